/*
 * A factory for createSafely: JSONObject.put declares JSONException, which createSafely would turn
 * into a null event. The two ids go under the short keys cid and a.
 */
package app.core

import org.json.JSONObject

/**
 * Builds a push story page click InternalEvent whose JSON holds the campaign id and page id.
 */
class PushStoryPageClickEventData(
    private val campaignId: String,
    private val pageId: String,
) : Function0<InternalEvent> {
    override fun invoke(): InternalEvent {
        val event =
            JSONObject()
                .put("cid", campaignId)
                .put("a", pageId)
        return InternalEvent(EventType.PUSH_STORY_PAGE_CLICK, event)
    }
}
