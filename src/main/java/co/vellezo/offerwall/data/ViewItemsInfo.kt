/*
 * Gson fills these fields from the ad's JSON, and fields without SerializedName use their own
 * names as keys. Absent text fields stay null.
 */
package co.vellezo.offerwall.data

import com.google.gson.annotations.SerializedName

/**
 * What an ad's detail screen shows ("view_items" of an ad): its texts (macros filled by Ad), its
 * images, the title bar and the call-to-action button.
 */
class ViewItemsInfo {
    var title: String? = null
    var subtitle: String? = null
    var image: String? = null

    @SerializedName("title_bar")
    var titleBar: String? = null

    @SerializedName("call_to_action")
    var callToAction: String? = null

    /**
     * Defaults to true, so the button stays enabled when the key is missing.
     */
    @SerializedName("call_to_action_enabled")
    var callToActionEnabled: Boolean = true

    @SerializedName("event_notice")
    var eventNotice: String? = null

    @SerializedName("event_notice_image")
    var eventNoticeImage: String? = null

    @SerializedName("notice_detail")
    var noticeDetail: String? = null
}
