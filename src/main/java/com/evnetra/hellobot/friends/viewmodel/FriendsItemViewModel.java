/*
 * Base view model for a friend row. setChatbot stores a ChatbotData, and a callback registered in
 * the constructor copies its type, name, default message and active profile URL into bindable
 * fields. Subclasses add their own reactions through addOnChatbotPropertyChangedCallback and call
 * clickFriend first, so the tap is logged through FAManager before their own action.
 */
package com.evnetra.hellobot.friends.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.annotation.Nullable;
import android.view.View;

import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.model.ChatBotType;
import com.evnetra.hellobot.utils.analytics.FAManager;

public class FriendsItemViewModel extends BaseObservable {

    private final ObservableField<ChatbotData> observableChatbot = new ObservableField<>();
    public final ObservableField<ChatBotType> type = new ObservableField<>();
    public final ObservableField<String> profileUrl = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> defaultMessage = new ObservableField<>();

    public FriendsItemViewModel() {
        addOnChatbotPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ChatbotData data = getChatbot();
                // A null chatbot leaves the previously copied fields unchanged.
                if (data == null)
                    return;

                // Each set fires that field's own observers right away. getDefaultMessage() is
                // dereferenced without a check, so ChatbotData must supply a non-null message.
                type.set(data.getType());
                name.set(data.getName());
                // non-breaking spaces keep the message from wrapping between words
                defaultMessage.set(data.getDefaultMessage().replace(" ", "\u00a0"));
                profileUrl.set(data.getActiveProfileUrl());
            }
        });
    }

    /**
     * Callbacks attach to the private chatbot field, not to this BaseObservable, and fire when
     * setChatbot stores a different instance.
     */
    protected void addOnChatbotPropertyChangedCallback(Observable.OnPropertyChangedCallback callback){
        observableChatbot.addOnPropertyChangedCallback(callback);
    }

    public void setChatbot(ChatbotData chatbot) {
        // ObservableField.set notifies only on a different instance, so passing the same
        // ChatbotData again does not refresh the fields even if its contents changed.
        this.observableChatbot.set(chatbot);
    }

    @Nullable
    public ChatbotData getChatbot() {
        return observableChatbot.get();
    }

    public void clickFriend(View view) {
        // Logging needs both a chatbot and a view context. Subclasses repeat these checks before
        // acting on their own.
        if (getChatbot() == null || view == null || view.getContext() == null)
            return;

        FAManager.clickFriends(view.getContext(), getChatbot());
    }

}
