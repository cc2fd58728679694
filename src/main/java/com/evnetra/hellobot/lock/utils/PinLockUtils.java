/*
 * Decides from the stored passcode whether the app is locked, and launches LockActivity with a
 * mode code in the PINLOCK_KEY extra. The same code picks the screen's initial status and whether
 * it may be cancelled.
 */
package com.evnetra.hellobot.lock.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.evnetra.hellobot.lock.LockActivity;
import com.evnetra.hellobot.utils.database.PreferenceManager;

public class PinLockUtils {

    /**
     * These mode codes are also used as request codes by the for-result launchers.
     */
    public static final int PINLOCK_CREATE = 0;
    public static final int PINLOCK_UNLOCK = 1;

    public static final String PINLOCK_KEY = "pin_lock_code";

    public static boolean isAppLocked(Context context) {
        String passcode = PreferenceManager.getInstance(context).getPasscode();
        // A stored passcode that is not null is enough to count as locked.
        return passcode != null;
    }

    public static boolean isFingerprintEnabled(Context context) {
        // Fingerprint unlock needs an active lock, a capable device and the user's saved
        // preference, all together.
        return isAppLocked(context) && FingerprintUtils.isFingerprintAvailable(context) && PreferenceManager.getInstance(context).isFingerprintEnabled();
    }

    public static void startLockActivity(Activity activity, int code) {
        Intent intent = new Intent(activity, LockActivity.class);
        intent.putExtra(PINLOCK_KEY, code);

        activity.startActivity(intent);
    }

    public static void startLockActivityForResult(Activity activity, int code) {
        Intent intent = new Intent(activity, LockActivity.class);
        intent.putExtra(PINLOCK_KEY, code);

        // The mode code doubles as the request code, so onActivityResult can tell create from
        // unlock.
        activity.startActivityForResult(intent, code);
    }

    public static void startLockActivityForResult(Fragment fragment, int code) {
        Intent intent = new Intent(fragment.getContext(), LockActivity.class);
        intent.putExtra(PINLOCK_KEY, code);

        fragment.startActivityForResult(intent, code);
    }

    public static boolean isCancelable(int code) {
        // Only creating a PIN can be backed out of, so an unlock screen cannot be dismissed.
        return code == PINLOCK_CREATE;
    }

    /**
     * Create mode always gives Create. Any other code gives Unlock only when a pin exists,
     * otherwise null, e.g. code 1 with a null pin returns null.
     */
    public static LockActivity.Status initStatus(int code, String pin) {
        LockActivity.Status status = null;
        if (code == PINLOCK_CREATE) {
            status = LockActivity.Status.Create;
        } else if (pin != null) {
            status = LockActivity.Status.Unlock;
        }
        return status;
    }
}
