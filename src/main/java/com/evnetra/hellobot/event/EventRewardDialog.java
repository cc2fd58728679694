/*
 * Shows a single EventReward in a dialog. show() creates one only for a non-null reward and only
 * when canShowDialog allows it, passing the reward and the isFinal flag through the fragment
 * arguments. onCreateView reads these back into EventRewardViewModel. onResume logs a view event
 * as either final or middle. The OK action just closes for Heart rewards; for other types it opens
 * the delivery info page and then closes.
 */
package com.evnetra.hellobot.event;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseDialogFragment;
import com.evnetra.hellobot.databinding.DialogEventRewardBinding;
import com.evnetra.hellobot.event.model.EventReward;
import com.evnetra.hellobot.event.viewmodel.EventRewardViewModel;
import com.evnetra.hellobot.more.WebActivity;
import com.evnetra.hellobot.utils.analytics.FAManager;

public class EventRewardDialog extends BaseDialogFragment implements EventRewardViewModel.RewardDialogHandler {

    /**
     * The same tag is used for the canShowDialog check and for adding the fragment.
     */
    private static final String EVENT_DIALOG_TAG = "EVENT_REWARD_DIALOG";
    private static final String IS_FINAL_KEY = "is_final";
    /**
     * Public because EventWinnerInfoActivity reads its reward extra under this same key.
     */
    public static final String REWARD_KEY = "reward";

    private final EventRewardViewModel viewModel = new EventRewardViewModel(this);
    private DialogEventRewardBinding binding;
    private EventReward reward;
    private boolean isFinal = false;

    public static void show(Activity activity, FragmentManager manager, @Nullable EventReward reward,
                            boolean isFinal) {

        if (reward != null && canShowDialog(activity, manager, EVENT_DIALOG_TAG)) {
            EventRewardDialog rewardDialog = newInstance(reward, isFinal);
            rewardDialog.show(manager, EVENT_DIALOG_TAG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (reward == null) {
            return;
        }

        if (isFinal) {
            FAManager.viewGiftFinal(getContext(), reward.getTitle());
        } else {
            FAManager.viewGiftMiddle(getContext(), reward.getTitle());
        }
    }

    @NonNull
    public static EventRewardDialog newInstance(EventReward reward, boolean isFinal) {
        EventRewardDialog fragment = new EventRewardDialog();
        Bundle args = new Bundle();
        // Values stored in the arguments Bundle survive fragment recreation, unlike fields set
        // directly on the instance.
        args.putParcelable(REWARD_KEY, reward);
        args.putBoolean(IS_FINAL_KEY, isFinal);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated once per fragment instance and reused when the view is created again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_event_reward, container, false);
        }

        // Without arguments, reward stays null: onResume then logs nothing and onClickOk does
        // nothing.
        if (getArguments() != null) {
            reward = getArguments().getParcelable(REWARD_KEY);
            isFinal = getArguments().getBoolean(IS_FINAL_KEY, false);
        }

        viewModel.setReward(reward);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void closePopup() {
        dismiss();
    }

    @Override
    public void onClickOk() {
        if (viewModel.getReward() == null) {
            return;
        }

        // Heart rewards only close the dialog; every other type opens the delivery page first.
        if (viewModel.getReward().getType() == EventReward.Type.Heart) {
            closePopup();
        } else {
            openGiftInfoPage();
            dismiss();
        }
    }

    /**
     * Opens the same delivery page and title as EventPuzzleActivity.openGiftInfoPage.
     */
    public void openGiftInfoPage() {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra(getString(R.string.param_key_redirect_url), "https://events.example:4443/event/delivery");
        intent.putExtra(getString(R.string.param_key_title), getString(R.string.event_title_delivery_web));
        startActivity(intent);
    }
}
