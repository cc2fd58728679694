/*
 * Shows a screen asking the user to allow night-time push notifications and records which screen
 * sent them there. The launcher passes a referral string in the intent. onCreate binds the
 * inherited view model and reads that referral. Each choice is logged with the referral, marks the
 * view model completed, and is passed to the listener when one is set.
 */
package com.evnetra.hellobot.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evnetra.hellobot.R;

import app.common.core.databinding.ActivityNightPushAllowBinding;
import app.common.core.util.analytics.EventLogger;

public class NightPushAllowActivity extends BasePushAllowActivity {
    private ActivityNightPushAllowBinding binding;
    /**
     * Stays "unknown" when the activity is started without a referral extra.
     */
    private String referral = "unknown";

    public static void launch(final Context context, final String referral) {
        final Intent intent = new Intent(context, NightPushAllowActivity.class);
        intent.putExtra("referral", referral);
        context.startActivity(intent);
    }

    /**
     * Overwrites the default referral only when the intent exists and carries a non-null
     * "referral" extra.
     */
    private void loadReferral() {
        final Intent intent = getIntent();
        if (intent == null) return;
        final String referral = intent.getStringExtra("referral");
        if(referral == null) return;
        this.referral = referral;
    }

    @Override
    public void onPushDenied() {
        // The referral read at creation is sent with the denial event.
        EventLogger.logNightPushAllow(referral, false);
        viewModel.setCompleted(true);
        if(pushAllowListener == null) return;
        pushAllowListener.onNightPushDenied(requestKey, requestExtra);
    }

    @Override
    public void onPushAllowed() {
        EventLogger.logNightPushAllow(referral, true);
        viewModel.setCompleted(true);
        if(pushAllowListener == null) return;
        pushAllowListener.onNightPushAllowed(requestKey, requestExtra);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_night_push_allow);
        binding.setViewModel(viewModel);
        // Runs during onCreate, so later allow or deny events log the launcher's referral.
        loadReferral();
    }

    @Override
    public void onBackPressed() {}
}
