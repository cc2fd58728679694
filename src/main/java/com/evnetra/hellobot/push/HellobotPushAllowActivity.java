/*
 * Shows a screen asking the user to allow service push notifications, sliding up on open and
 * sliding down on close. Each choice is logged, marks the inherited view model completed, and is
 * then passed to the inherited listener with the request key and extra when a listener is set.
 * Back presses are ignored, so the screen closes only through its own controls.
 */
package com.evnetra.hellobot.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evnetra.hellobot.R;

import com.evnetra.hellobot.databinding.ActivityPushAllowBinding;
import app.common.core.util.analytics.EventLogger;

public class HellobotPushAllowActivity extends BasePushAllowActivity {

    private ActivityPushAllowBinding binding;

    public static void launch(final Context context) {
        context.startActivity(new Intent(context, HellobotPushAllowActivity.class));
    }

    @Override
    public void onPushDenied() {
        // The choice is logged and marked complete even when no listener is registered.
        EventLogger.logPushAllow(false);
        viewModel.setCompleted(true);
        if (pushAllowListener == null) {
            return;
        }
        pushAllowListener.onServicePushDenied(requestKey, requestExtra);
    }

    @Override
    public void onPushAllowed() {
        EventLogger.logPushAllow(true);
        viewModel.setCompleted(true);
        if (pushAllowListener == null) {
            return;
        }
        pushAllowListener.onServicePushAllowed(requestKey, requestExtra);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation reverses the slide-up used in onCreate, keeping the old screen in
        // place while this one slides down.
        overridePendingTransition(R.anim.hold, R.anim.slide_down_anim);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so the screen slides up over a held previous screen.
        overridePendingTransition(R.anim.slide_up_anim, R.anim.hold);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_push_allow);
        binding.setViewModel(viewModel);
    }

    /**
     * Back is swallowed, so the user must answer the prompt.
     */
    @Override
    public void onBackPressed() {}
}
