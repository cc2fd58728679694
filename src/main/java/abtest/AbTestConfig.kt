/*
 * Builds the list of enabled tests once, when the object is created, and again only in
 * onActionClick, which replaces the list and calls notifyChange so every bound property is read
 * anew. Each build reads the remote config's current values and fetches nothing itself.
 */
package abtest

import androidx.databinding.BaseObservable
import app.deeplink.RemoteConfigKey
import com.evnetra.hellobot.debug.model.EnabledAbTestItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONArray

/**
 * The A/B tests enabled for this user, as the debug screen (activity_enabled_abtest_list) lists
 * them: the remote config's enabled_abtest_list names each test (a JSON array of objects with its
 * key and description), and the value this user got is the remote config's value under that key.
 * The action button reads them again, as after a fetch.
 */
class AbTestConfig : BaseObservable() {

    private var items = readItems()

    /**
     * Answers the current list object; anyone holding an earlier result keeps the old list after a
     * rebuild, because the field is reassigned, not refilled.
     */
    fun getItems(): ArrayList<EnabledAbTestItem> = items

    fun onActionClick() {
        items = readItems()
        notifyChange()
    }

    private fun readItems(): ArrayList<EnabledAbTestItem> {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val list = ArrayList<EnabledAbTestItem>()
        // A blank or malformed list shows no tests.
        val tests = runCatching { JSONArray(remoteConfig.getString(RemoteConfigKey.EnabledABTestList.key)) }.getOrNull()
            ?: return list
        for (i in 0 until tests.length()) {
            val test = tests.optJSONObject(i) ?: continue
            val key = test.optString("key").takeIf { it.isNotEmpty() } ?: continue
            list.add(EnabledAbTestItem(key, remoteConfig.getString(key), test.optString("description")))
        }
        return list
    }
}
