/*
 * Counts the activities in the started state to tell when the whole app has gone to the
 * background. On each resume, it checks the activity against four offerwall screen types and
 * against Vellezo.hostActivity. The count is kept on a singleton object, so every activity in the
 * process adds to the same number. It depends on Android calling the started and stopped callbacks
 * in pairs.
 */
package vellezo.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.activity.OfwDetailWebViewActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import logging.Logger

internal object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    // Number of started activities; dropping to zero means the app went to the background.
    private var startedActivityCount = 0

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Opening a new screen starts it before the old one stops, so going from A to B moves the
        // count 1, 2, 1 and never reaches zero in between.
        startedActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // Installed packages are re-registered whenever an offerwall screen comes to the front, or
        // when the activity equals the delegate from Vellezo.
        if(activity is OfwListActivity
            || activity is OfwDetailActivity
            || activity is OfwDetailWebViewActivity
            || activity is OfwSupportActivity
            || activity == Vellezo.hostActivity){
            Vellezo.registerInstalledPackages()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if(activity is OfwListActivity
            || activity == Vellezo.hostActivity){

        }
        startedActivityCount--
        if (startedActivityCount == 0) {
            Logger.log("cache is dirty - background")
            Vellezo.let {
                it.repository.cacheIsDirty = true
                it.repository.placementCacheIsDirty = true
                // With no current instance, impressions are skipped, but both cache flags are
                // still set.
                Vellezo.currentOrNull?.sendImpressions()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

}
