/*
 * Forwards to data binding's setClickListener, which sets the listener and then the clickable flag
 * given.
 */
package adapters;

import android.view.View;

/** A click listener on a view that can be switched off (android:onClick with android:clickable). */
public final class ClickBindingAdapter {
    private ClickBindingAdapter() {
    }

    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        androidx.databinding.adapters.ViewBindingAdapter.setClickListener(view, listener, clickable);
    }
}
