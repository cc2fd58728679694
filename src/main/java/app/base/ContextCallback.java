/*
 * A single method, handed the Context once the fragment has one.
 */
package app.base;

import android.content.Context;

/**
 * Work a fragment runs once it has a context: at once when it is attached, or else on attach.
 */
public interface ContextCallback {
    void onReady(Context context);
}
