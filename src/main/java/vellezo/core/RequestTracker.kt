/*
 * Keeps one request id per instance, fixed at creation, plus an action id and tab and tag slugs
 * that startAction sets and reset clears; toParams reports all four, nulls included.
 */
package vellezo.core

import java.util.HashMap
import java.util.UUID

class RequestTracker {

  companion object {
  }

  private var actionId: String? = null
  private var tabSlug: String? = null
  private var tagSlug: String? = null

  var requestId: String = newRequestId()
    private set

  fun reset() {
    actionId = null
    tabSlug = null
    tagSlug = null
  }

  fun newRequestId(): String {
    // Ids read t, then epoch seconds, a dash and a random UUID.
    return  "t" + System.currentTimeMillis()/1000 + "-" + UUID.randomUUID()
  }

  fun startAction(tabSlug: String?, tagSlug: String?) {
    actionId = newRequestId()
    this.tabSlug = tabSlug
    this.tagSlug = tagSlug
  }

  fun toParams(): HashMap<String, String?> {
    return hashMapOf(
        "request_id" to requestId,
        "action_id" to actionId,
        "tab_slug" to tabSlug,
        "tag_slug" to tagSlug,
    )
  }

  override fun toString(): String {
    return "\nrequestId: $requestId\nactionId: $actionId\ntabSlug: $tabSlug\ntagSlug: $tagSlug"
  }
}
