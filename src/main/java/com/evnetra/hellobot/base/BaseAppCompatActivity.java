/*
 * Calls the ActivityCallbacks hooks for four lifecycle steps, with super on the outside of each.
 */
package com.evnetra.hellobot.base;

import app.base.ActivityCallbacks;

/**
 * Shared base of the app's screens: forwards the activity's start, stop, pause and resume to
 * ActivityCallbacks (SDK hooks and the lock screen on return from the background).
 */
public abstract class BaseAppCompatActivity extends BaseActivity implements ActivityCallbacks {

    @Override
    protected void onStart() {
        super.onStart();
        // On the way up, the hook runs after super, so the activity has already started.
        onStart2(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResume2(this);
    }

    @Override
    protected void onPause() {
        // On the way down, the hook runs before super, while the activity is still resumed.
        onPause2(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        onStop2(this);
        super.onStop();
    }
}
