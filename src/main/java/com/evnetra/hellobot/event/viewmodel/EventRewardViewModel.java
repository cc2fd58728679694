/*
 * Presents one event reward in a dialog. Setting a reward copies its image URL, title, contents
 * and type text into bindable fields, and the binding adapters choose the button label from the
 * type and render the contents as spanned text. Close and OK clicks go to the RewardDialogHandler
 * given at construction, and both are ignored when it is null.
 */
package com.evnetra.hellobot.event.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.event.model.EventReward;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.handler.DialogHandler;

public class EventRewardViewModel extends BaseObservable {

    private final ObservableField<EventReward> observableReward;

    public final ObservableField<String> imageUrl;
    public final ObservableField<String> title;
    public final ObservableField<String> contents;
    public final ObservableField<String> type;

    private final RewardDialogHandler handler;

    public EventRewardViewModel(RewardDialogHandler dialogHandler) {
        this.observableReward = new ObservableField<>();
        this.imageUrl = new ObservableField<>();
        this.title = new ObservableField<>();
        this.contents = new ObservableField<>();
        this.type = new ObservableField<>();

        this.handler = dialogHandler;

        // Registered in the constructor so that the first setReward already reaches the bound
        // fields; a null reward leaves the previous values in place.
        observableReward.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                EventReward reward = getReward();
                if (reward == null) {
                    return;
                }

                imageUrl.set(reward.getImageUrl());
                title.set(reward.getTitle());
                contents.set(reward.getContents());
                // Stores the enum's value string, which setGiftButton maps back through
                // EventReward.Type.getValue. The reward's type must not be null here.
                type.set(reward.getType().value);
            }
        });
    }

    @Nullable
    public EventReward getReward() {
        return observableReward.get();
    }

    public void setReward(EventReward reward) {
        observableReward.set(reward);
    }

    public void closePopup() {
        if (handler == null) {
            return;
        }

        handler.closePopup();
    }

    public void clickOk() {
        if (handler == null) {
            return;
        }

        handler.onClickOk();
    }

    /**
     * A type string with no matching Type leaves the button text unchanged. Heart rewards get the
     * plain OK label, and any other type gets the set-info-for-gift label.
     */
    @BindingAdapter("rewardType")
    public static void setGiftButton(Button button, String rewardType) {
        if (button == null || button.getContext() == null) {
            return;
        }

        EventReward.Type type = EventReward.Type.getValue(rewardType);
        if (type == null) {
            return;
        }

        button.setText(button.getContext()
                .getString(type == EventReward.Type.Heart ?
                    R.string.label_ok :
                    R.string.event_button_set_info_for_gift));
    }

    @BindingAdapter("rewardContents")
    public static void setGiftGuide(TextView textView, String contents) {
        if (textView == null || textView.getContext() == null) {
            return;
        }

        CharSequence contentsText = Manager.getSpannedText(contents);
        textView.setText(contentsText);
    }

    /**
     * Adds an OK callback to the close callback inherited from DialogHandler.
     */
    public interface RewardDialogHandler extends DialogHandler {
        void onClickOk();
    }
}
