/*
 * Friend row view model for SNS chatbots. It watches the inherited type field to choose a badge
 * drawable, and a click logs the tap and then opens the SNS bot profile dialog for the chatbot's
 * seq.
 */
package com.evnetra.hellobot.friends.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import android.view.View;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.friend_profile.ProfileSnsbotDialog;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.model.ChatBotType;

public class FriendsSnsbotViewModel extends FriendsItemViewModel {

    public final ObservableInt snsTypeRes = new ObservableInt();

    public FriendsSnsbotViewModel() {
        // Listens to type rather than to the chatbot, so the badge follows whatever the base
        // callback writes there.
        type.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                setSnsTypeDrawable();
            }
        });
    }

    private void setSnsTypeDrawable() {
        // Any type other than Kakao, null included, gets the Facebook badge. snsTypeRes stays 0
        // until type first changes, so a first chatbot with a null type leaves it at 0.
        if (type.get() == ChatBotType.Kakao) {
            snsTypeRes.set(R.drawable.badge_kakaotalk);
        } else {
            snsTypeRes.set(R.drawable.badge_facebook);
        }
    }

    @Override
    public void clickFriend(View view) {
        super.clickFriend(view);

        // Like the hellobot row, a context that is not a BaseAppCompatActivity gets only the
        // logging from super.
        if (getChatbot() == null || view == null || view.getContext() == null || !BaseAppCompatActivity.class.isInstance(view.getContext()))
            return;

        BaseAppCompatActivity activity = (BaseAppCompatActivity) view.getContext();
        ProfileSnsbotDialog.show(activity, activity.getSupportFragmentManager(), getChatbot().getSeq());
    }
}
