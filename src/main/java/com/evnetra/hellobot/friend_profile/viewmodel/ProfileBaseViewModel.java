/*
 * A data-binding view model for a chatbot profile screen: it copies one chatbot record into
 * separate observable fields and passes button clicks on to a listener. Calling setChatbot
 * triggers the callback registered in the constructor, which copies the type, name, job, profile
 * URL and intro message into public fields. Subclasses hook the same change through
 * addOnChatbotPropertyChangedCallback. Each click handler does nothing when the listener is null.
 */
package com.evnetra.hellobot.friend_profile.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.friends.model.ChatBotType;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.model.ChatBotType;

public class ProfileBaseViewModel extends BaseObservable {
    public interface ProfileClickListener {
        void clickProfileButton();
        void clickShare(String name);
        void clickClose();
    }

    /**
     * May be null; every click handler checks it before forwarding.
     */
    private final ProfileClickListener listener;
    private final ObservableField<ChatbotData> observableChatbot = new ObservableField<>();

    public final ObservableField<ChatBotType> type = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> job = new ObservableField<>();
    public final ObservableField<String> profileUrl = new ObservableField<>();
    public final ObservableField<String> introMessage = new ObservableField<>();

    public ProfileBaseViewModel(ProfileClickListener listener) {
        this.listener = listener;

        // ObservableField.set notifies only when the new object differs from the held one, so
        // passing the same ChatbotData instance again does not re-copy its values.
        addOnChatbotPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ChatbotData data = observableChatbot.get();
                // Clearing the chatbot with null leaves the last copied values in place rather
                // than blanking them.
                if(data == null) return;

                type.set(data.getType());
                name.set(data.getName());
                job.set(data.getJob());
                profileUrl.set(data.getProfileUrl());
                introMessage.set(data.getIntroMessage());
            }
        });
    }

    /**
     * Lets subclasses react to the same chatbot change as the base copy, without reaching the
     * private field.
     */
    protected void addOnChatbotPropertyChangedCallback(OnPropertyChangedCallback callback) {
        observableChatbot.addOnPropertyChangedCallback(callback);
    }

    public void setChatbot(ChatbotData chatbot) {
        this.observableChatbot.set(chatbot);
    }

    @Nullable
    public ChatbotData getChatbot() {
        return observableChatbot.get();
    }

    public void onClickProfileButton() {
        if(listener == null) return;

        listener.clickProfileButton();
    }

    public void onClickShare() {
        if(listener == null) return;

        // Shares the name copied from the current chatbot, which is null until a chatbot with a
        // name has been set.
        listener.clickShare(name.get());
    }

    public void onClickClose() {
        if(listener == null) return;

        listener.clickClose();
    }
}
