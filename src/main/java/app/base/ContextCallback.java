package app.base;

import android.content.Context;

/**
 * Work a SafeFragment or SafeDialogFragment holds until it has a context: run at once when
 * attached, else on attach.
 */
public interface ContextCallback {
    void onReady(Context context);
}
