/*
 * Builds analytics events for relationship-map screens, where each subclass gives a fixed name and
 * a parameter bundle built from its fields. LogEventFromWebView instead passes through an event
 * name and a JSON string from a web view. That string becomes a Bundle through a recursive parser
 * that maps nested objects to nested bundles and merges arrays of objects into the enclosing
 * bundle.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.relation_reports.model.RelationResultTab
import org.json.JSONArray
import org.json.JSONObject

@Suppress("FunctionName")
sealed class RelationshipMapEvent : AnalyticsEvent {
    override val isEnabled: Boolean = true

    /**
     * Returns null for null input, so a web-view event can be logged without parameters; a
     * malformed string makes the JSONObject constructor throw, and nothing here catches it.
     */
    private fun parseJsonToBundle(array: String?): Bundle? {
        if (array == null) return null
        return Bundle().also { bundle ->
            val obj = JSONObject(array)
            obj.keys().forEach {
                // Example: {"a":1,"b":{"c":true},"d":[{"e":"x"}]} gives int a, a nested bundle b
                // holding boolean c, and string e at the top level with the key d dropped; a later
                // array element overwrites earlier keys of the same name, and JSON null falls to
                // the string branch.
                when (val item = obj[it]) {
                    is String -> bundle.putString(it, item)
                    is Int -> bundle.putInt(it, item)
                    is Long -> bundle.putLong(it, item)
                    is Boolean -> bundle.putBoolean(it, item)
                    is Float -> bundle.putFloat(it, item)
                    is Double -> bundle.putDouble(it, item)
                    is JSONObject -> bundle.putBundle(it, parseJsonToBundle(item.toString()))
                    is JSONArray -> JSONArray(item.toString()).let { jsonArray ->
                        repeat(jsonArray.length()) { index ->
                            bundle.putAll(parseJsonToBundle(jsonArray[index].toString()))
                        }
                    }

                    else -> bundle.putString(it, item.toString())
                }
            }
        }
    }

    override val name: String
        get() = when (this) {
            is ViewListRelationshipMapThisSkill -> "view_list_relationship_map_this_skill"
            is ViewListRelationshipCollectResults -> "view_list_relationship_collect_results"
            is TouchRelationshipMap -> "touch_relationship_map"
            is TouchRelationshipMapInList -> "touch_relationship_map_in_list"
            is LogEventFromWebView -> event
        }

    /**
     * skillSeq is always sent as a string, and TouchRelationshipMapInList sends hasAdded as 1 or 0
     * and picks screen_name from inSkill.
     */
    override val parameters: Bundle?
        get() = when (this) {
            is ViewListRelationshipMapThisSkill -> bundleOf(
                "menu_seq" to skillSeq.toString(),
                "menu_name" to skillName,
                "tap_name" to when (tab) {
                    // The tab goes under the key tap_name; this when has no else, so a new tab
                    // value must also be mapped in the ViewListRelationshipCollectResults branch.
                    RelationResultTab.Report -> "relationship_map"
                    RelationResultTab.Collection -> "collect_results"
                },
            )

            is ViewListRelationshipCollectResults -> bundleOf(
                "tap_name" to when (tab) {
                    RelationResultTab.Report -> "relationship_map"
                    RelationResultTab.Collection -> "collect_results"
                },
            )

            is TouchRelationshipMap -> bundleOf(
                "menu_seq" to skillSeq.toString(),
                "menu_name" to skillName,
            )

            is TouchRelationshipMapInList -> bundleOf(
                "screen_name" to if (inSkill) "list_relationship_map_this_skill" else "list_relationship_map_collect_results",
                "relationship_map_name" to title,
                "is_joined_relationship_map" to if (hasAdded) 1 else 0,
                "relationship_map_member_count" to memberCount,
                "menu_seq" to skillSeq.toString(),
                "menu_name" to skillName,
            )

            is LogEventFromWebView -> parseJsonToBundle(params)
        }

    data class TouchRelationshipMapInList(
        val inSkill: Boolean,
        val title: String,
        val hasAdded: Boolean,
        val memberCount: Int,
        val skillSeq: Int,
        val skillName: String,
    ) : RelationshipMapEvent()

    data class ViewListRelationshipMapThisSkill(
        val tab: RelationResultTab,
        val skillSeq: Int,
        val skillName: String,
    ) : RelationshipMapEvent()

    data class ViewListRelationshipCollectResults(
        val tab: RelationResultTab,
    ) : RelationshipMapEvent()

    data class TouchRelationshipMap(
        val skillSeq: Int,
        val skillName: String,
    ) : RelationshipMapEvent()

    /**
     * params holds a JSON object string or null for no parameters, and event is used unchanged as
     * the event name.
     */
    data class LogEventFromWebView(
        val event: String,
        val params: String?,
    ) : RelationshipMapEvent()
}
