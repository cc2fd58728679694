/*
 * Friend row view model for hellobot chatbots. Beyond the base fields, it exposes reserveDday text
 * and open, new-skill and cover-update flags, all refreshed when a different chatbot is set. A
 * click logs through the base class and then opens the hellobot profile dialog for the chatbot's
 * seq. Two static binding adapters turn the reserveDday text and the new-skill flag into view
 * visibility.
 */
package com.evnetra.hellobot.friends.viewmodel;

import android.content.Context;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import android.view.View;
import android.widget.TextView;

import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.friend_profile.ProfileHellobotDialog;
import com.evnetra.hellobot.friends.model.ChatbotData;

public class FriendsHellobotViewModel extends FriendsItemViewModel {

    public FriendsHellobotViewModel(final Context context) {
        addOnChatbotPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ChatbotData data = getChatbot();
                // A null chatbot leaves the previous reserveDday and flags in place.
                if (data == null)
                    return;
                reserveDday.set(data.getReserveDday());
                isOpen.set(data.isOpen());
                isNewSkill.set(data.isNew());
                isUpdateCover.set(data.isCoverUpdate());
            }
        });
    }

    /**
     * reserveDday is null and the three booleans are false until the first non-null chatbot is
     * set.
     */
    public final ObservableField<String> reserveDday = new ObservableField<>();
    public final ObservableBoolean isOpen = new ObservableBoolean();
    public final ObservableBoolean isNewSkill = new ObservableBoolean();
    public final ObservableBoolean isUpdateCover = new ObservableBoolean();

    @Override
    public void clickFriend(View view) {
        super.clickFriend(view);

        // The profile dialog needs a BaseAppCompatActivity for its fragment manager. A view hosted
        // in any other context gets only the logging done by super.
        if (getChatbot() == null || view == null || view.getContext() == null || !BaseAppCompatActivity.class.isInstance(view.getContext()))
            return;

        BaseAppCompatActivity activity = (BaseAppCompatActivity) view.getContext();
        ProfileHellobotDialog.show(activity, activity.getSupportFragmentManager(), getChatbot().getSeq());
    }

    @BindingAdapter("chatbotReserveDday")
    public static void setReserveDday(TextView view, String reserve_dday) {
        // Only null hides the view. Any non-null value, an empty string included, is shown and
        // made visible.
        if(reserve_dday == null){
            view.setVisibility(View.GONE);
        } else {
            view.setText(reserve_dday);
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"reserveDday", "isNewSkill"})
    public static void setVisibility(View view, String reserve_dday, boolean isNewSkillUpdate) {
        // The view stays visible if the skill is new or a reserveDday exists. A false flag with a
        // non-null reserveDday gives VISIBLE, and a false flag with null gives GONE.
        if (!isNewSkillUpdate && reserve_dday == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

}
