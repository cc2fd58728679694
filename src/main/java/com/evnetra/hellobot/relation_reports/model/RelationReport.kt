/*
 * Carries a relation report's fields and hands seq, imageUrl, title and a private flag to
 * RelationResultImage, and also marks itself as a RelationReportItem. shareScope and joinStateTag
 * are plain strings holding enum constant names. Any other string is stored as it is and never
 * matches PRIVATE.
 */
package com.evnetra.hellobot.relation_reports.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; every field has a default so absent JSON keys fall back to it. The
 * private flag passed to the parent is computed once from shareScope, so reassigning shareScope
 * later does not change it.
 */
@JsonClass(generateAdapter = true)
data class RelationReport (

    override var seq: Int = 0,
    override var title: String = "",
    override var imageUrl: String = "",

    var shareScope: String = ShareScope.PUBLIC.name,
    var countPlayData: Int = 0,
    var reportLink: String = "",

    var userSeq: String = "",
    var skill: FixedMenuInfo = FixedMenuInfo(),
    var isPlayDataAdded: Boolean = false,

    var isPlayDataAddable: Boolean = false,
    var hasPlayDataAdded: Boolean = false,

    var ownerPlayDataName: String = "",
    var extraUsersCount: Int = 0,

    var fromSkill: Boolean = false,
    val joinStateTag: String = JoinStateTag.USER_NOT_ATTENDING.name

) : RelationResultImage(seq, imageUrl, title, shareScope == ShareScope.PRIVATE.name), RelationReportItem {

    /**
     * Nested skill reference whose fields both default, so a missing skill object gives seq 0 and
     * an empty name.
     */
    @JsonClass(generateAdapter = true)
    data class FixedMenuInfo(
        var seq: Int = 0,
        var name: String = ""
    )

    /**
     * Stored by name in shareScope, so renaming a constant breaks parsing of existing values.
     */
    enum class ShareScope {
        PUBLIC,
        PRIVATE
    }

    /**
     * Stored by name in joinStateTag, which defaults to USER_NOT_ATTENDING.
     */
    enum class JoinStateTag {
        USER_ATTENDING,
        USER_NOT_ATTENDING,
        PLAY_DATA_FULL
    }

}
