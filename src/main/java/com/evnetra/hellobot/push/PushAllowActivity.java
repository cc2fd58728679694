/*
 * Shows a screen asking the user to allow push notifications, with its text taken from remote
 * config, and records the answer. The view model sends its two button clicks back here through the
 * ClickButton interface. Ok marks the suggestion as accepted and opens the system notification
 * settings. Cancel stores the refusal time and raises the refusal count that PushUtils reads when
 * deciding whether to ask again. Back is ignored, so the screen closes only through a button.
 */
package com.evnetra.hellobot.push;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.databinding.ActivityPushAllowBinding;
import com.evnetra.hellobot.push.viewmodel.PushAllowViewModel;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.database.PreferenceManager;
import com.evnetra.hellobot.utils.firebase.RemoteConfigUtil;

import java.util.Date;

public class PushAllowActivity extends BaseAppCompatActivity implements PushAllowViewModel.ClickButton {

    /**
     * Built when the field is initialised, with this activity as the listener; the layout reaches
     * it through setViewModel in onCreate.
     */
    private final PushAllowViewModel viewModel = new PushAllowViewModel(this);
    private ActivityPushAllowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_up_anim, R.anim.slide_down_anim);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_push_allow);
        this.binding.setViewModel(this.viewModel);

        this.viewModel.setSuggestText(RemoteConfigUtil.getPushSuggestTitle());
    }

    @Override public void onBackPressed() {
        // onBackPressed 막음
    }

    @Override
    public void onClickOk() {
        FAManager.viewSuggestPush(this, true);

        PreferenceManager.getInstance(this).savePushSuggestAllow(true);

        /** 시스템 설정 페이지 열기 */
        Manager.openPushSetting(this);

        finish();
    }

    @Override
    public void onClickCancel() {
        FAManager.viewSuggestPush(this, false);

        // The count is read before saving so it rises by exactly one. For example, 1 becomes 2,
        // and from then on PushUtils no longer allows the prompt.
        int disallowNumber = PreferenceManager.getInstance(this).getPushDisallowNumber();
        PreferenceManager.getInstance(this).savePushDisallowTime(new Date());
        PreferenceManager.getInstance(this).savePushDisallowNumber(disallowNumber + 1);

        finish();
    }
}
