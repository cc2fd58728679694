/*
 * Routes AppCompatActivityBase lifecycle events into the ActivityCallbacks default hooks. Start,
 * resume and pause call the hook after super returns, while stop calls it first and then lets the
 * superclass stop.
 */
package app.base;

public abstract class LifecycleAppCompatActivityBase extends AppCompatActivityBase implements ActivityCallbacks {
    @Override
    protected void onPause() {
        super.onPause();
        ActivityCallbacks.super.onPause2(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityCallbacks.super.onResume2(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityCallbacks.super.onStart2(this);
    }

    @Override
    protected void onStop() {
        ActivityCallbacks.super.onStop2(this);
        super.onStop();
    }
}
