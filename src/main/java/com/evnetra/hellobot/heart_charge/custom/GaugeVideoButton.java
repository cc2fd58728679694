/*
 * Variant of GaugeChargeButton that, while disabled, shows a countdown label and a horizontal
 * progress bar in the space_for_video_btn container instead of loading dots. Its timer task ticks
 * every second on the Timer thread. Each tick computes minutes, seconds and percent elapsed from
 * remainingSeconds and RewardTimer's total, then posts them to the UI thread, where the views are
 * set and the count drops by one. The first loading phase starts from RewardTimer's stored
 * remaining time and later phases from the full total. Enabling stops the timer and hides both
 * views.
 */
package com.evnetra.hellobot.heart_charge.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evnetra.hellobot.R;

import java.util.TimerTask;

import reward.RewardTimer;
import util.ChatUtils;

/**
 * 영상 보기용 gauge 버튼.
 * 비활성 상태에서는 남은 시간과 진행바를 보여줌.
 */
public class GaugeVideoButton extends GaugeChargeButton {

    public interface RewardListener {
    }

    /**
     * Kept as a separate copy because the parent's context field is private.
     */
    private final Context context2;
    private final TextView timeText;
    private final ProgressBar progressBar;
    private final LinearLayout container;
    /**
     * Seconds left in the countdown; scheduleDots resets it and decrementRemaining lowers it on
     * the UI thread.
     */
    private int remainingSeconds = 0;   // 남아있는 시간
    /**
     * True until the first loading phase has read the remaining time from RewardTimer.
     */
    private boolean firstRun = true;

    public GaugeVideoButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GaugeVideoButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        context2 = context;
        timeText = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        container = findViewById(R.id.space_for_video_btn);

        super.readAttributes(attrs, defStyleAttr);

        setupViews();
    }

    private void setupViews() {
        setupTimeText();
        setupProgress();
    }

    private void setupProgress() {
        final int px6 = (int)ChatUtils.dpToPx(6, context2);

        progressBar.setProgressDrawable(ContextCompat.getDrawable(context2, R.drawable.video_reward_progress));
        progressBar.setProgress(0);
        container.addView(progressBar);
        progressBar.bringToFront();

        // Full container width, 5 dp tall, with a 6 dp top margin.
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int)ChatUtils.dpToPx(5, context2));
        progressParams.topMargin = px6;
        progressBar.setLayoutParams(progressParams);
    }

    private void setupTimeText() {
        final int px6 = (int)ChatUtils.dpToPx(6, context2);
        final int px4 = (int)ChatUtils.dpToPx(4, context2);

        // Shows 00:00 until the first tick posts the real remaining time.
        timeText.setText(String.format("%02d", 0) +":"+ String.format("%02d", 0));
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        timeText.setTextColor(ContextCompat.getColor(context2, R.color.white));
        timeText.setTypeface(null, Typeface.BOLD);
        timeText.setBackgroundResource(R.drawable.rounded_box_red);
        timeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_charge_time_2, 0, 0, 0);
        timeText.setCompoundDrawablePadding((int)ChatUtils.dpToPx(2, context2));
        timeText.setPadding(px6, px4, px6, px4);

        container.addView(timeText);
        timeText.bringToFront();
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        timeParams.topMargin = px6;
        timeText.setLayoutParams(timeParams);

    }

    private void updateTime(int minutes, int seconds, int progress) {
        if (timeText != null && progressBar != null) {
            timeText.setText(String.format("%02d", minutes) +":"+ String.format("%02d", seconds));
            progressBar.setProgress(progress);
        }
        // The count drops only after the value is shown, so the first tick displays the starting
        // time. Example: starting at 3, the label reads 00:03, 00:02, 00:01, 00:00.
        decrementRemaining();
    }

    private void onTimeout() {
    }

    private void decrementRemaining() {
        // While enabled the countdown is frozen.
        if (isEnabled()) return;

        int nextRemaining = remainingSeconds - 1;
        // Floors at 0: from then on each tick shows 00:00 and calls onTimeout again.
        if (nextRemaining >= 0) {
            remainingSeconds = nextRemaining;
        } else {
            remainingSeconds = 0;
            onTimeout();
        }
    }

    private void postTimeUpdate() {
        // Runs on the Timer thread; it returns early when enabled or when the context cannot post
        // to the UI thread.
        if (isEnabled()) return;
        if (!(context2 instanceof Activity)) return;

        // Example: with a total of 300 and 125 left, this gives 2 minutes, 5 seconds and (175 ×
        // 100) / 300 = 58 percent, since integer division rounds down.
        final int minutes = remainingSeconds / 60;
        final int seconds = remainingSeconds % 60;
        final int progress = (RewardTimer.getTotalSeconds() - remainingSeconds) * 100 / RewardTimer.getTotalSeconds();

        ((Activity)context2).runOnUiThread(() -> updateTime(minutes, seconds, progress));
    }

    @Override
    protected void showLoading() {
        // Shows the countdown views before the parent dims the icon and schedules the timer.
        timeText.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        super.showLoading();
    }

    @Override
    protected void showEnabled() {
        super.showEnabled();
        timeText.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    @Override
    public void stopTimer() {
        super.stopTimer();
    }

    public void setListener(RewardListener l) {
    }

    @Override
    protected void createTask() {
        // Replaces the dot animation: each tick only posts a countdown update.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                postTimeUpdate();
            }
        };
    }

    @Override
    protected void scheduleDots() {
        startTimer();
        // The first phase resumes from the time RewardTimer reports for this context; each later
        // phase restarts from the full total.
        if (firstRun) {
            remainingSeconds = RewardTimer.getRemainingSeconds(context2);
            firstRun = false;
        } else {
            remainingSeconds = RewardTimer.getTotalSeconds();
        }
        // Ticks every 1000 ms starting at once; dotIndex is left alone because no dots are shown.
        timer.schedule(timerTask, 0, DateUtils.SECOND_IN_MILLIS);
    }
}
