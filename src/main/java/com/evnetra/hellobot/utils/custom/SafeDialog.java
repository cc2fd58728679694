/*
 * Wraps AlertDialog.Builder so that the usual show() call checks the activity first. create() is
 * left as it is, so only dialogs shown through show() are guarded.
 */
package com.evnetra.hellobot.utils.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

/**
 * Alert dialogs that are not shown once their activity is finishing or destroyed, where showing
 * them would fail with a bad window token.
 */
public class SafeDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(@NonNull Context context) {
            super(context);
        }

        /** Returns null, showing nothing, when the activity is going away. */
        @Override
        @Nullable
        public AlertDialog show() {
            Activity activity = findActivity(getContext());
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return null;
            }
            return super.show();
        }

        @Nullable
        private static Activity findActivity(Context context) {
            // Unwraps context wrappers until an Activity turns up; the application context or any
            // other non-activity context gives null, and show() then goes ahead.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) return (Activity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
