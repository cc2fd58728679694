/*
 * Holds the lock screen's observable state for data binding. Digits typed through addPinNumber and
 * deletePinNumber change the private pin string, and a callback mirrors its length into typedCount
 * for the dot display. A second callback maps the status to the result icon and its visibility.
 * The prompt text comes from the status plus the fingerprint flag, and setStatus or a fingerprint
 * change refreshes it.
 */
package com.evnetra.hellobot.lock.viewmodel;

import android.content.res.Resources;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.annotation.NonNull;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.lock.LockActivity;
import com.evnetra.hellobot.lock.custom.PinTypingView;
import resource.ResourceProvider;

public class LockViewModel extends BaseObservable {

    public final ObservableField<LockActivity.Status> status = new ObservableField<>();
    public final ObservableField<String> statusString = new ObservableField<>();
    public final ObservableInt typedCount = new ObservableInt();

    /**
     * Kept private so the layout sees only the count, not the digits.
     */
    private final ObservableField<String> pinString = new ObservableField<>();
    public final ObservableBoolean isFingerprintEnabled = new ObservableBoolean();
    public final ObservableBoolean isVisibleResult = new ObservableBoolean();
    public final ObservableInt resultRes = new ObservableInt();

    private final Resources resources;

    public LockViewModel(@NonNull ResourceProvider resourceProvider) {
        resources = resourceProvider.getResources();

        pinString.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs on every pin change, and null counts as 0, e.g. "12" gives 2.
                typedCount.set(pinString.get() == null? 0 : pinString.get().length());
            }
        });

        status.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // getStatus turns a null status into Unlock, so clearing the status hides the
                // result icon.
                switch (getStatus()) {
                    case Success:
                        resultRes.set(R.drawable.icon_password_ok);
                        isVisibleResult.set(true);
                        break;

                    case Failed:
                        resultRes.set(R.drawable.icon_password_error);
                        isVisibleResult.set(true);
                        break;

                    // Create, Check and Unlock all hide the result icon.
                    default:
                        isVisibleResult.set(false);
                        break;
                }
            }
        });

        // Changing the flag rewrites the prompt, so the Unlock text switches between the
        // fingerprint and PIN wording. ObservableBoolean only fires when the value actually
        // changes.
        isFingerprintEnabled.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setStatusString();
            }
        });
    }

    @NonNull
    public LockActivity.Status getStatus() {
        LockActivity.Status value = status.get();
        // A null status is reported as Unlock, which lets the switches below run without a null
        // check.
        if(value == null) {
            value = LockActivity.Status.Unlock;
        }

        return  value;
    }

    public void setStatus(LockActivity.Status status) {
        this.status.set(status);

        // This must run after the status is set, because setStatusString reads getStatus.
        setStatusString();
    }

    @NonNull
    public String getPinString() {
        String pin = pinString.get();
        if(pin == null) {
            pin = "";
        }

        return pin;
    }

    public void setIsFingerprintEnabled(boolean enabled) {
        isFingerprintEnabled.set(enabled);
    }

    /**
     * Text set here stays until the next setStatus or fingerprint change overwrites it.
     */
    public void setStatusString(String statusString) {
        this.statusString.set(statusString);
    }

    public void setPinString(String pinString) {
        this.pinString.set(pinString);
    }

    public void addPinNumber(int pin) {
        // Appends the decimal form of the int, e.g. "12" plus 3 gives "123". No length limit is
        // applied here.
        String pinString = getPinString() + pin;
        this.pinString.set(pinString);
    }

    public void deletePinNumber() {
        String pinString = getPinString();
        int length = pinString.length();
        // Deleting from an empty pin leaves it unchanged and fires no callback.
        if(length <= 0) {
            return;
        }

        // Drops the last character, e.g. "123" becomes "12".
        this.pinString.set(pinString.substring(0, length - 1));
    }

    private void setStatusString() {
        // A status not matched below leaves the current text in place.
        switch (getStatus()) {
            case Success:
                statusString.set(resources.getString(R.string.lock_guide_pin_unlock_success));
                break;

            case Failed:
                statusString.set(resources.getString(R.string.lock_guide_pin_failed));

                break;

            case Create:
                statusString.set(resources.getString(R.string.lock_guide_pin_create));
                break;

            case Check:
                statusString.set(resources.getString(R.string.lock_guide_pin_check));
                break;

            case Unlock:
                if(isFingerprintEnabled.get()) {
                    statusString.set(resources.getString(R.string.lock_guide_pin_unlock_with_fingerprint));
                } else {
                    statusString.set(resources.getString(R.string.lock_guide_pin_unlock));
                }
                break;
        }
    }

    /**
     * Layouts that bind typedCount on a PinTypingView call this to pass the count on to the view.
     */
    @BindingAdapter("typedCount")
    public static void setTypedCount(PinTypingView pinTypingView, int count) {
        pinTypingView.setTypedCount(count);
    }
}
