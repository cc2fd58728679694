/*
 * Collects a winner's email and phone. Two TextWatchers copy edited text into observable fields,
 * and isEnabled follows setEnabled, which needs the agreement check and a non-null email. sendInfo
 * passes both values to the WinnerInfoHandler, skips the call while the email is null, and may
 * pass a null phone.
 */
package com.evnetra.hellobot.event.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import android.text.Editable;
import android.text.TextWatcher;

import com.evnetra.hellobot.event.utils.TextWatcherAdapter;

import java.util.Objects;

public class EventWinnerInfoViewModel extends BaseObservable {

    public final ObservableField<String> email = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();

    public final ObservableBoolean isChecked = new ObservableBoolean();
    public final ObservableBoolean isEnabled = new ObservableBoolean();

    private final WinnerInfoHandler handler;

    public interface WinnerInfoHandler {
        void clickClose();
        void sendInfo(String email, String phone);
    }

    public final TextWatcher emailWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Only a change in text is stored and re-evaluates the send state.
            if (!Objects.equals(email.get(), s.toString())) {
                email.set(s.toString());

                setEnabled();
            }
        }
    };

    public final TextWatcher phoneWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Phone edits do not call setEnabled, because enabling depends only on the check and
            // the email.
            if (!Objects.equals(phone.get(), s.toString())) {
                phone.set(s.toString());
            }
        }
    };

    public EventWinnerInfoViewModel(WinnerInfoHandler handler) {
        this.handler = handler;
    }

    public void setEnabled() {
        String emailValue = email.get();
        // Only null disables. Once text has been typed, even an empty string left after deleting
        // it counts as an email.
        if (!isChecked.get() || emailValue == null) {
            isEnabled.set(false);
            return;
        }

        isEnabled.set(true);
    }

    /**
     * Stores the flag before re-evaluating, so setEnabled reads the new value.
     */
    public void checkAgree(boolean isChecked) {
        this.isChecked.set(isChecked);
        setEnabled();
    }

    public void clickClose() {
        if (handler == null) {
            return;
        }

        handler.clickClose();
    }

    public void sendInfo() {
        if (handler == null) {
            return;
        }

        String emailValue = email.get();
        String phoneValue = phone.get();
        if (emailValue == null) {
            return;
        }

        handler.sendInfo(emailValue, phoneValue);
    }
}
