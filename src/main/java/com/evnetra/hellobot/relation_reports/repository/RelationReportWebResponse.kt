/*
 * Models the messages a web page posts to the app as a sealed hierarchy. Each subtype is tagged by
 * an action string from ActionType, and some also carry a parameter object. The bridge's
 * polymorphic adapter matches these tags to pick a subtype, and returns Unknown for any action not
 * registered there.
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonClass

/**
 * Each subtype defaults its action to its own ActionType string, so a message that omits "action"
 * still decodes with the matching tag.
 */
sealed class RelationReportWebResponse(open val action: String) {

  /**
   * These strings are the action names sent by the web page; renaming one breaks matching for that
   * message type.
   */
  enum class ActionType(val action: String) {
    /**
     * Close carries only this tag.
     */
    GO_BACK("goBack"),
    GO_SKILL_DETAIL("goSkillDetailPage"),
    DO_SHARE("doShare"),
    /**
     * Tag for RelationReports, which carries no parameter.
     */
    GO_RELATION_REPORTS("goCyroLixListPage"),
    GO_CHATROOM("goChatRoomPage"),
    /**
     * Tag for ReloadRelationReportList, which also carries no parameter.
     */
    DO_RELOAD_RELATION_REPORT_LIST("doReloadCyroLixList"),
    /**
     * Unlike the other actions, this tag carries a GA event name and an optional params string
     * rather than a navigation or share request.
     */
    LOG_EVENT_GA("logEvent"),
    /**
     * Not registered as a subtype with the bridge, so this string only appears as Unknown's
     * default action.
     */
    UNKNOWN("unknown")
  }

  // 뒤로 가기
  @JsonClass(generateAdapter = true)
  data class Close (
    override val action: String = ActionType.GO_BACK.action
  ) : RelationReportWebResponse(action)

  // 스킬 상세 화면으로
  @JsonClass(generateAdapter = true)
  data class SkillDetail(
    override val action: String = ActionType.GO_SKILL_DETAIL.action,
    val parameter: SkillParam
  ) : RelationReportWebResponse(action) {
    /**
     * skillSeq has no default, so a parameter object without it fails to decode.
     */
    @JsonClass(generateAdapter = true)
    data class SkillParam(
      val skillSeq: Int
    )
  }
  // 공유
  @JsonClass(generateAdapter = true)
  data class ShareLink(
    override val action: String = ActionType.DO_SHARE.action,
    val parameter: ShareParam
  ) : RelationReportWebResponse(action) {
    /**
     * Both strings are required, and neither has a fallback value.
     */
    @JsonClass(generateAdapter = true)
    data class ShareParam(
      val shareLink: String,
      val shareTitle: String
    )
  }

  // 관계 레포트 목록으로 이동
  @JsonClass(generateAdapter = true)
  data class RelationReports(
    override val action: String = ActionType.GO_RELATION_REPORTS.action
  ) : RelationReportWebResponse(action)

  // 채팅방으로 이동
  @JsonClass(generateAdapter = true)
  data class ChatRoom(
    override val action: String = ActionType.GO_CHATROOM.action,
    val parameter: ChatRoomParam
  ) : RelationReportWebResponse(action) {
    /**
     * Both ids are required Ints, and ChatRoom's parameter is also required, so a chat room
     * message always carries both.
     */
    @JsonClass(generateAdapter = true)
    data class ChatRoomParam(
      val chatbotSeq: Int,
      val skillSeq: Int
    )
  }

  //관계리포트 목록 업데이트
  @JsonClass(generateAdapter = true)
  data class ReloadRelationReportList(
    override val action: String = ActionType.DO_RELOAD_RELATION_REPORT_LIST.action,
  ) : RelationReportWebResponse(action)

  //GA 로그 이벤트
  @JsonClass(generateAdapter = true)
  data class LogEventGA(
    override val action: String = ActionType.LOG_EVENT_GA.action,
    val parameter: GAParam
  ) : RelationReportWebResponse(action) {
    /**
     * params is nullable, so an event with no extra parameters still decodes.
     */
    @JsonClass(generateAdapter = true)
    data class GAParam(
      val name: String,
      val params: String?
    )
  }

  // ETC
  @JsonClass(generateAdapter = true)
  data class Unknown(
    override val action: String = ActionType.UNKNOWN.action
  ) : RelationReportWebResponse(action)

}
