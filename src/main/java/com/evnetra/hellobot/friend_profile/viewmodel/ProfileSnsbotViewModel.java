/*
 * Extends the base profile model for chatbots that have an external link and a badge. It mirrors
 * the chatbot URL and picks a badge drawable from the type. Its badge depends on the base
 * callback: when that callback stores a new type, the type listener here recomputes snsTypeRes.
 */
package com.evnetra.hellobot.friend_profile.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatBotType;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.model.ChatBotType;

public class ProfileSnsbotViewModel extends ProfileBaseViewModel {

    public final ObservableField<String> chatbotUrl = new ObservableField<>();
    /**
     * Holds a drawable resource id; it stays 0 until the type field changes for the first time.
     */
    public final ObservableInt snsTypeRes = new ObservableInt();

    public ProfileSnsbotViewModel(ProfileClickListener listener) {
        super(listener);

        addOnChatbotPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ChatbotData chatbot = getChatbot();
                if(chatbot == null) return;

                chatbotUrl.set(chatbot.getChatbotUrl());
            }
        });

        // Fires only when the base callback stores a type object different from the current one,
        // so a chatbot whose type is null or unchanged leaves the badge as it is.
        type.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setSnsTypeDrawable();
            }
        });
    }

    private void setSnsTypeDrawable() {
        ChatBotType type = this.type.get();
        // Only this one type gets its own badge; any other value, including null, falls through to
        // the other drawable.
        if(type == ChatBotType.Kakao) {
            snsTypeRes.set(R.drawable.badge_kakaotalk);
        } else {
            snsTypeRes.set(R.drawable.badge_facebook);
        }
    }
}
