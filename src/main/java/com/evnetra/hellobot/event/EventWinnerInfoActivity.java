/*
 * Lets a winner submit an email and a delivery address for the reward passed in the intent under
 * EventRewardDialog.REWARD_KEY. sendInfo validates the email, logs an analytics event, posts the
 * details along with the reward's seq, and finishes with RESULT_OK on success. clickClose finishes
 * with RESULT_CANCELED.
 */
package com.evnetra.hellobot.event;

import android.app.Activity;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.databinding.ActivityEventWinnerInfoBinding;
import com.evnetra.hellobot.event.model.EventReward;
import com.evnetra.hellobot.event.viewmodel.EventWinnerInfoViewModel;
import com.evnetra.hellobot.utils.Manager;
import resource.ResourceProvider;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.connector.RetrofitCallback;
import com.evnetra.hellobot.utils.connector.RetrofitManager;

public class EventWinnerInfoActivity extends BaseAppCompatActivity implements EventWinnerInfoViewModel.WinnerInfoHandler {

    private ActivityEventWinnerInfoBinding binding;
    private EventReward reward;

    private final EventWinnerInfoViewModel viewModel = new EventWinnerInfoViewModel(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_winner_info);
        if (binding == null) {
            return;
        }

        if (getIntent() != null) {
            // If the extra is missing, reward stays null and every later sendInfo call is ignored.
            reward = getIntent().getParcelableExtra(EventRewardDialog.REWARD_KEY);
        }

        binding.setViewModel(viewModel);
    }

    private void finish(int result) {
        // The result is set before finish so that the calling activity receives it.
        setResult(result);
        finish();
    }

    @Override
    public void clickClose() {
        finish(RESULT_CANCELED);
    }

    @Override
    public void sendInfo(String email, String address) {
        if (reward == null || binding == null || binding.inputViewEmail == null) {
            return;
        }

        // An email that fails the check stops here, before analytics or any network request.
        if (!Manager.checkEmail(ResourceProvider.getInstance(this), binding.inputViewEmail, email)) {
            return;
        }

        FAManager.submitEventContact(this, reward.getTitle());

        final Activity activity = this;
        RetrofitManager.postWinnerInfo(this, reward.getSeq(), email, address, new RetrofitCallback() {
            @Override
            public void onSuccess(String json) {
                finish(RESULT_OK);
            }

            // On failure the screen stays open, so the user can submit again.
            @Override
            public void onFailure(String message) {
                RetrofitManager.handleError(activity, message);
            }
        });
    }
}
