package app.base

import androidx.appcompat.app.AppCompatActivity
import app.chatlog.AppPreferences
import com.ironsource.mediationsdk.IronSource
import com.tapjoy.Tapjoy
import com.evnetra.hellobot.base.ApplicationObserver
import com.evnetra.hellobot.lock.LockActivity
import com.evnetra.hellobot.main.SplashActivity
import com.evnetra.hellobot.user.SignupActivity
import lock.LockScreenLauncher

interface ActivityCallbacks {
    /**
     * Called when the activity starts.
     *
     * @param activity an activity itself.
     */
    fun onStart2(activity: AppCompatActivity) {

        Tapjoy.onActivityStart(activity);//for the Tapjoy SDK
    }

    /**
     * Called when the activity stops.
     *
     * @param activity an activity itself.
     */
    fun onStop2(activity: AppCompatActivity) {
        Tapjoy.onActivityStop(activity);//for the Tapjoy SDK

    }

    fun onPause2(activity: AppCompatActivity) {
        // IronSource needs pause and resume forwarded from every activity.
        IronSource.onPause(activity);
    }

    fun onResume2(activity: AppCompatActivity) {
        IronSource.onResume(activity);
        // The splash screen never triggers the lock screen.
        if(activity is SplashActivity){

        }else {
            // The lock screen is shown only when returning from background with a passcode set.
            if (ApplicationObserver.wasInBackground && AppPreferences.instance.getPasscode() != null){
                // Lock and signup screens are excluded so the lock screen is not stacked on itself
                // or shown during signup.
                if (activity is LockActivity || activity is SignupActivity){

                }else {
                    LockScreenLauncher.launch(activity, 1);
                }
            }
        }
    }
}
