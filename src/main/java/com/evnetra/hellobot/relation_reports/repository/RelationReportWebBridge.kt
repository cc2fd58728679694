/*
 * Turns JSON strings sent from a WebView page into RelationReportWebResponse objects and passes
 * each one to the result callback. A Moshi instance with a polymorphic factory picks the subtype
 * from the action field, so the page's message decides which subtype adapter runs.
 */
package com.evnetra.hellobot.relation_reports.repository

import android.webkit.JavascriptInterface
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.io.IOException

/**
 * Receives calls from page JavaScript and hands every parsed message, possibly null, to result.
 */
class RelationReportWebBridge(private val result: (RelationReportWebResponse?) -> Unit) {

  /**
   * Built once per bridge. Any action string not registered below decodes to the Unknown instance
   * given to withDefaultValue instead of failing.
   */
  private val moshi = Moshi.Builder()
      .add(
          PolymorphicJsonAdapterFactory.of(RelationReportWebResponse::class.java, "action")
              .withSubtype(RelationReportWebResponse.Close::class.java, RelationReportWebResponse.ActionType.GO_BACK.action)
              .withSubtype(RelationReportWebResponse.SkillDetail::class.java, RelationReportWebResponse.ActionType.GO_SKILL_DETAIL.action)
              .withSubtype(RelationReportWebResponse.RelationReports::class.java, RelationReportWebResponse.ActionType.GO_RELATION_REPORTS.action)
              .withSubtype(RelationReportWebResponse.ShareLink::class.java, RelationReportWebResponse.ActionType.DO_SHARE.action)
              .withSubtype(RelationReportWebResponse.ChatRoom::class.java, RelationReportWebResponse.ActionType.GO_CHATROOM.action)
              .withSubtype(
                  RelationReportWebResponse.ReloadRelationReportList::class.java,
                  RelationReportWebResponse.ActionType.DO_RELOAD_RELATION_REPORT_LIST.action
              )
              .withSubtype(RelationReportWebResponse.LogEventGA::class.java, RelationReportWebResponse.ActionType.LOG_EVENT_GA.action)
              .withDefaultValue(RelationReportWebResponse.Unknown())
      ).build()
  private val responseAdapter: JsonAdapter<RelationReportWebResponse> =
      moshi.adapter(RelationReportWebResponse::class.java)

  @Suppress("unused")
  @JavascriptInterface
  @Throws(IOException::class)
  fun hbReport(jsonString: String) {
    // A literal JSON null gives a null response, and result still receives it.
    val response = responseAdapter.fromJson(jsonString)
    result(response)
  }
}
