/*
 * Serves as the static entry point for host apps and forwards each call to Vellezo. Calls that go
 * through coreInstance (Vellezo.currentOrNull) do nothing until an instance exists, while the
 * others reach Vellezo's shared state directly. Initialization needs a non-null context, and setup
 * exceptions are logged rather than thrown. Every show variant ends in showWithOptions.
 */
package vellezo.core

import android.content.Context
import androidx.core.app.TaskStackBuilder
import logging.Logger

object OfferwallSdk {
    private var debugEnabled: Boolean = false
    private val coreInstance: Vellezo? get() = Vellezo.currentOrNull

    @JvmStatic
    fun fetchTotalRewards(callback: (String?, String?, Int) -> Unit) {
        // Uses only the first map entry's value, cast to Int, and passes null for both strings. An
        // empty map means the callback never runs.
        fetchValidRewards {
            it.entries.iterator().apply {
                if (hasNext()) {
                    val first = next()
                    callback.invoke(null, null, first.value as Int)
                }
            }
        }
    }

    @JvmStatic
    fun fetchValidRewards(callback: (Map<*, *>) -> Unit) {
        Vellezo.repository.getTotalValidRewards { callback(it) }
    }

    /**
     * Returns the contact URL of whichever environment Vellezo has selected.
     */
    @get:JvmStatic
    val currentKey: String get() = Vellezo.environment.contactUrl

    @JvmStatic
    val offerwallListener: OfferwallListener?
        get() = coreInstance?.offerwallListener

    /**
     * Adds the stored gap to device time: a device clock of 1000 with a gap of 250 gives 1250.
     * With no stored gap, or before preferences are initialized, the gap is 0.
     */
    @JvmStatic
    val serverTimeMillis: Long
        get() = System.currentTimeMillis() + PrefsStore.PrefsStoreAccessor.getLong(
            PrefsStore.PrefsStoreAccessor.PrefsKey.SERVER_TIME_GAP,
            0,
        )

    @JvmStatic
    val userId: String? get() = coreInstance?.params?.uid

    @JvmStatic
    @Synchronized
    fun initialize(context: Context?, appKey: String?) {
        initializeWithUserId(context, appKey, null)
    }

    @JvmStatic
    @Synchronized
    fun initializeWithUserId(context: Context?, appKey: String?, userId: String?) {
        // A null context returns quietly, so nothing is logged.
        if (context == null) {
            return
        }
        try {
            Vellezo.initializeSdk(context, appKey, userId)
        } catch (e: java.lang.Exception) {
            Logger.log("error= %s", e.message)
        }
    }

    @JvmStatic
    fun setConfig(config: OfferwallConfig) {
        Vellezo.config = config
    }

    @JvmStatic
    fun setDebugEnabled(enabled: Boolean) {
        // One flag switches all four logger levels together.
        debugEnabled = enabled
        Logger.setLogEnabled(debugEnabled)
        Logger.setDebugLogEnabled(debugEnabled)
        Logger.setVerboseEnabled(debugEnabled)
        Logger.setErrorLogEnabled(debugEnabled)
    }

    @JvmStatic
    fun setAutoReload(autoReload: Boolean) {
        coreInstance?.isEnabled = autoReload
    }

    @JvmStatic
    fun setRewardListener(rewardListener: RewardListener?) {
        Vellezo.setEventListener(rewardListener)
    }

    @JvmStatic
    fun setOfferwallListener(offerwallListener: OfferwallListener) {
        coreInstance?.offerwallListener = offerwallListener
    }

    @JvmStatic
    fun setServerProvider(server: ServerProvider) {
        Vellezo.setServerMode(server)
    }

    @JvmStatic
    fun setUserTag(userTag: String?) {
        coreInstance?.setUserId(userTag)
    }

    @JvmStatic
    fun show() {
        // Opens the list with no placement and with auto reload on.
        showWithOptions(null, true, null, null, null, null)
    }

    @JvmStatic
    fun showPlacement(placementId: Int, autoReload: Boolean) {
        showWithOptions(placementId, autoReload, null, null, null, null)
    }

    @JvmStatic
    fun showWithOptions(placementId: Int?, autoReload: Boolean, title: String?, subtitle: String?, extras: Map<String, String>?, options: TaskStackBuilder?) {
        coreInstance?.openOfwList(placementId, autoReload, title, subtitle, extras, options)
    }

    val isDebugEnabled: Boolean
        get() = debugEnabled

    val sdkVersion: String
        get() = "3.5.2"
}
