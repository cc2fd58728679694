/*
 * Backs the push prompt layout. The suggestion text is observable, so bound views update when it
 * is set, and both click handlers forward to the ClickButton listener given at construction.
 */
package com.evnetra.hellobot.push.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class PushAllowViewModel extends BaseObservable {
    public final ObservableField<String> suggestText = new ObservableField<>();

    private final ClickButton listener;

    public PushAllowViewModel(ClickButton listener) {
        this.listener = listener;
    }

    public void setSuggestText(String text) {
        this.suggestText.set(text);
    }

    public void onClickOk() {
        // With a null listener, clicks do nothing instead of throwing.
        if (listener == null) return;

        listener.onClickOk();
    }

    public void onClickCancel() {
        if (listener == null) return;

        listener.onClickCancel();
    }

    public interface ClickButton {
        void onClickOk();

        void onClickCancel();
    }

}
