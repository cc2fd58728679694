/*
 * Extends the charge button into a video button with a cooldown. While disabled it shows a red
 * countdown label and a thin progress bar under the image, and its timer counts seconds down
 * instead of animating dots. Each one-second tick computes minutes, seconds and percent elapsed on
 * the timer thread, posts the view update to the Activity's UI thread, and decrements remainSecond
 * there. When the count passes zero it resets to the full cooldown and reports
 * onVideoEnabled(true) to the listener. Cooldown length and remaining time come from
 * TapjoyManager.
 */
package com.evnetra.hellobot.freeheart.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.tapjoy.TapjoyManager;

import java.util.TimerTask;

public class GaugeVideoButton extends GaugeChargeButton {
    private final Context context;
    private final ProgressBar cooltimeProgress;
    private final TextView cooltimeTextView;
    private LinearLayout spaceForVideo;

    /**
     * Seconds left in the running countdown; written only by executeTimer and by
     * updateRemainSecond on the UI thread.
     */
    private int remainSecond = 0;
    /**
     * Starting value for the first countdown, replaced in initialize() by the stored remaining
     * cooldown when one exists.
     */
    private int remainCooltime = TapjoyManager.getCooltime();
    /**
     * True until the first executeTimer call, which alone may start from a saved or short
     * countdown.
     */
    private boolean isCreate =true;

    @Nullable
    private VideoEnableListener listener;

    public GaugeVideoButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // These fields are assigned only after the base constructor returns, so the countdown
        // views are built here and attached afterwards by initialize().
        this.context = context;
        this.cooltimeTextView = new TextView(context);
        this.cooltimeProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        this.spaceForVideo = (LinearLayout)findViewById(R.id.space_for_video_btn);

        super.initializeAttrs(attrs, defStyleAttr);
        initialize();
    }

    public GaugeVideoButton(Context context) {
        this(context, null);
    }

    public GaugeVideoButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initialize() {
        if(TapjoyManager.isRemainCooltime(this.context)){
            remainCooltime = TapjoyManager.remainCooltime(this.context);
        }
        initializeTextView();
        initializeProgressBar();
    }

    private void initializeTextView() {

        // Label padding of 4 dp vertical and 6 dp horizontal, converted to pixels.
        int padH = (int) Manager.convertDpToPixel(4.0f, context);
        int padW = (int) Manager.convertDpToPixel(6.0f, context);

        // Shows zero minutes and seconds until the first tick fills in the real countdown.
        cooltimeTextView.setText(context.getString(R.string.freeheart_timer_remain_cooltime, 0, 0));
        cooltimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        cooltimeTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        cooltimeTextView.setTypeface(null, Typeface.BOLD);
        cooltimeTextView.setBackgroundResource(R.drawable.rounded_box_red);
        cooltimeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_charge_time_2, 0, 0, 0);
        cooltimeTextView.setCompoundDrawablePadding((int) Manager.convertDpToPixel(2.0f, context));
        cooltimeTextView.setPadding(padW, padH, padW, padH);

        spaceForVideo.addView(cooltimeTextView);
        cooltimeTextView.bringToFront();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.topMargin = (int) Manager.convertDpToPixel(6.0f, context);

        cooltimeTextView.setLayoutParams(params);
    }

    private void initializeProgressBar() {
        cooltimeProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.video_reward_progress));
        cooltimeProgress.setProgress(0);

        spaceForVideo.addView(cooltimeProgress);
        cooltimeProgress.bringToFront();

        // Full-width bar 5 dp tall, placed 6 dp below the label.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Manager.convertDpToPixel(5.0f, context));

        params.topMargin = (int) Manager.convertDpToPixel(6.0f, context);

        cooltimeProgress.setLayoutParams(params);
    }

    public void setListener(@Nullable VideoEnableListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setEnable() {
        super.setEnable();

        cooltimeTextView.setVisibility(GONE);
        cooltimeProgress.setVisibility(GONE);
    }

    /**
     * Shows the countdown views before the base class dims the image and calls the overridden
     * executeTimer, which starts the countdown.
     */
    @Override
    protected void setDisable() {
        cooltimeTextView.setVisibility(VISIBLE);
        cooltimeProgress.setVisibility(VISIBLE);

        super.setDisable();
    }

    /**
     * Called once per tick on the UI thread. With remainSecond 1, the next ticks give 0 and then
     * -1. The -1 resets it to the full cooldown and fires the listener, so zero is displayed for
     * one tick before the video is reported as enabled.
     */
    private void updateRemainSecond() {
        if (isEnabled()) return;

        int next = remainSecond - 1;

        if (next >= 0) {
            remainSecond = next;
        } else {
            remainSecond = TapjoyManager.getCooltime();

            if (listener != null) {
                listener.onVideoEnabled(true);
            }
        }
    }

    private void updateTimerText() {

        // check activity
        if ( !isEnabled() && Activity.class.isInstance(context)) {
            final int min = remainSecond / 60;
            final int sec = remainSecond % 60;

            // Share of the cooldown already elapsed. With a 60 s cooldown and 45 s left, (60 - 45)
            // * 100 / 60 = 25.
            final int percent = (TapjoyManager.getCooltime() -remainSecond)*100 /TapjoyManager.getCooltime();
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(cooltimeTextView != null && cooltimeProgress != null){
                        cooltimeTextView.setText(context.getString(R.string.freeheart_timer_remain_cooltime, min, sec));
                        cooltimeProgress .setProgress(percent);
                    }
                    // The decrement comes after the text is set, so the displayed value is the one
                    // computed before this tick's countdown step.
                    updateRemainSecond();
                }
            });
        }
    }

    @Override
    protected void createTimerTask() {
        // Replaces the loading-dots task, so a disabled video button shows the countdown label
        // rather than dots.
        loadingTimerTask = new TimerTask() {
            @Override
            public void run() {
                updateTimerText();
            }
        };
    }

    @Override
    protected void executeTimer() {
        prepareTimer();
        // On the first start, a saved cooldown resumes from remainCooltime. With no cooldown but
        // ready content it starts at 0, so the first tick reports the video enabled. With neither
        // it waits 3 seconds. Every later disable starts a full cooldown.
        if(isCreate) {
            if (TapjoyManager.isRemainCooltime(this.context) || TapjoyManager.isContentReady()) {
                if (!TapjoyManager.isRemainCooltime(this.context))
                {
                    remainSecond = 0;
                } else {
                    remainSecond = remainCooltime;
                }
            } else{
                remainSecond = 3;
            }
            isCreate = false;
        }else{
            remainSecond = TapjoyManager.getCooltime();
        }
        // Ticks once per second, with the first tick immediately.
        timer.schedule(loadingTimerTask, 0, 1000);
    }

    @Override
    public void stopTimer() {
        super.stopTimer();
    }

    public interface VideoEnableListener {
        void onVideoEnabled(boolean isEnabled);
    }
}
