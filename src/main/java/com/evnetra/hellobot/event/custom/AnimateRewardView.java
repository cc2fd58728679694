/*
 * One slot cell: an image view that shows a ticket icon, a frame-by-frame spin animation, or a
 * reward image loaded with Glide. hasTicket and hasReward decide whether the cell may spin: only a
 * cell with a ticket and no reward can animate. animateReward(reward) spins for a fixed 2000 ms
 * and then shows that reward. animateReward() starts an open-ended spin and records its start
 * time. stopAnimation(reward, handler) later schedules the reveal so that it lines up with that
 * timing, then calls RewardHandler. stopAnimation() without a reward returns the cell to its
 * ticket look.
 */
package com.evnetra.hellobot.event.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.event.model.EventReward;

public class AnimateRewardView extends AppCompatImageView {

    /**
     * The Handler is bound to the looper of the creating thread, the UI thread for views, so
     * delayed reveals run there.
     */
    @NonNull private final Handler handler = new Handler();

    private final Context context;
    private final AnimationDrawable animation;

    private boolean hasTicket = false;
    private boolean hasReward = false;
    /**
     * -1 means no open-ended spin is being timed; animateReward() sets it and
     * stopAnimation(reward, handler) resets it.
     */
    private long startMilliSeconds = -1;

    public AnimateRewardView(Context context) {
        this(context, null);
    }

    public AnimateRewardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimateRewardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The drawable is loaded once per view, and that same instance is started, stopped and
        // reused for every spin.
        animation = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.animated_reward_slot);

        // A new cell starts as a filled ticket until the slot machine sets its real state.
        setHasTicket(true);
    }

    public void setHasTicket(boolean hasTicket) {
        this.hasTicket = hasTicket;
        setTicketImageview();
    }

    private void setTicketImageview() {
        if (getDrawable() == null || !getDrawable().equals(ContextCompat.getDrawable(getContext(), R.drawable.icon_event_ticket))) {
            setImageResource(R.drawable.icon_event_ticket);
        }

        // An accent background marks a usable ticket; the empty-ticket colour marks a spent one.
        int backgroundColor = ContextCompat.getColor(getContext(),
                hasTicket ? R.color.colorAccent : R.color.event_empty_ticket);
        setBackgroundColor(backgroundColor);
    }

    public void setEventReward(@NonNull String imageUrl) {
        // Once a reward is set the cell never animates again, and its background is cleared so the
        // image does not sit on the ticket colour.
        hasReward = true;
        setBackgroundColor(Color.TRANSPARENT);
        Glide.with(context).load(imageUrl).into(this);
    }

    public boolean canAnimate() {

        // 티켓이 있을 때에만 RewardView를 animate함
        if (!hasTicket || hasReward) { return false; }

        return true;
    }

    public void animateReward(final EventReward reward) {
        // 티켓이 있을 때에만 RewardView를 animate함
        if (!canAnimate()) { return; }

        setBackgroundColor(Color.TRANSPARENT);
        setImageDrawable(animation);
        animation.start();

        // After a fixed 2000 ms the reward image replaces the animation and the cell is marked as
        // rewarded; no handler is told.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Glide.with(context.getApplicationContext()).load(reward.getImageUrl()).into(AnimateRewardView.this);
                animation.stop();
                hasReward = true;
            }
        }, 2000);
    }

    public void animateReward() {
        // 티켓이 있을 때에만 RewardView를 animate함
        if (!canAnimate()) { return; }

        setBackgroundColor(Color.TRANSPARENT);
        setImageDrawable(animation);
        startMilliSeconds = System.currentTimeMillis();
        animation.start();
    }

    public void stopAnimation() {
        if (animation.isRunning()) {
            animation.stop();
        }
        setHasTicket(hasTicket);
    }

    public void stopAnimation(@NonNull final EventReward reward, @NonNull final RewardHandler rewardHandler) {
        if (reward.getSlotImageUrl() != null) {
            // The slot image is fetched into Glide's cache while the spin goes on, so showReward
            // can display it quickly later.
            Glide.with(context.getApplicationContext()).load(reward.getSlotImageUrl()).preload();
        }

        // If nothing is spinning, no reveal is scheduled and the handler is never called.
        if (!animation.isRunning()) { return; }

        long elapsedMillis = System.currentTimeMillis() - startMilliSeconds;
        startMilliSeconds = -1;

        // Example: a spin that ran 730 ms is revealed 1270 ms later, at the 2000 ms mark. A spin
        // that ran 2340 ms waits 100 - 40 = 60 ms, until the next 100 ms step at 2400.
        final long showDelayMillis = elapsedMillis >= 2000 ? 100 - (elapsedMillis % 100) : 2000 - elapsedMillis;
        if (showDelayMillis <= 0) { return; }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showReward(reward, rewardHandler);
            }
        }, showDelayMillis);
    }

    /**
     * With no slot image URL, the stopped animation frame stays on screen. The handler is always
     * called after the cell is marked as rewarded.
     */
    private void showReward(@NonNull final EventReward reward, @NonNull RewardHandler rewardHandler) {
        if (reward.getSlotImageUrl() != null) {
            Glide.with(context.getApplicationContext()).load(reward.getSlotImageUrl()).into(AnimateRewardView.this);
        }
        animation.stop();
        hasReward = true;

        rewardHandler.getReward(reward);
    }

    /**
     * Implemented by callers of stopAnimation(reward, handler) and called once per scheduled
     * reveal.
     */
    public interface RewardHandler {
        void getReward(EventReward reward);
    }
}
