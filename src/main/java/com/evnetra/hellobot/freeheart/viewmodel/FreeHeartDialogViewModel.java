/*
 * Backs the free-heart result dialog: heartCount is an observable the layout can bind, closePopup
 * forwards to the DialogHandler, and a static binding adapter formats an obtained heart count into
 * a TextView.
 */
package com.evnetra.hellobot.freeheart.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableInt;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.handler.DialogHandler;

public class FreeHeartDialogViewModel extends BaseObservable {

    private final DialogHandler handler;

    public final ObservableInt heartCount = new ObservableInt();

    public FreeHeartDialogViewModel(DialogHandler handler) {
        this.handler = handler;
    }

    public void closePopup() {
        // A null handler makes closing a no-op rather than an error.
        if (handler == null) return;
        handler.closePopup();
    }

    @BindingAdapter("obtainedHeart")
    public static void bindObtainedHeart(TextView textView, int heartCount) {
        // Skips when there is no view or context to resolve the string resource from.
        if (textView == null || textView.getContext() == null) return;
        textView.setText(textView.getContext().getString(R.string.freeheart_label_obtained_heart, heartCount));
    }
}
