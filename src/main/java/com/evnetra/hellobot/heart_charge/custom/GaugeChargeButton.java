/*
 * Compound button that inflates the gauge_charge_button layout, shows an icon and a title, and
 * switches between a ready look and a loading look when its enabled state flips. Disabling dims
 * the icon and starts a java.util.Timer. The timer's task, running on the timer thread, posts to
 * the UI thread a title that cycles through one to three dots. Enabling cancels and drops both
 * timer and task and restores the title. GaugeVideoButton replaces createTask and scheduleDots to
 * show a countdown instead.
 */
package com.evnetra.hellobot.heart_charge.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evnetra.hellobot.R;

import java.util.Timer;
import java.util.TimerTask;

import styleable.StyleableAttrs;

/***
 * 버튼. gauge_bar 의 title 붙어있는 것
 */
public class GaugeChargeButton extends ConstraintLayout {

    private final Context context;
    private final ImageView image;
    protected final TextView text;
    /**
     * Loading suffixes, cycled in order by advanceDot; all three are three characters long.
     */
    private final String[] dots = new String[] {"·  ", "·· ", "···"};
    /**
     * Period of the dot task: the text shows one, two, then three dots at about 0, 400 and 800 ms,
     * then starts over.
     */
    private final long interval = 400;//ms
    private int dotIndex = 0;

    private Drawable drawable;
    protected String title;
    protected Timer timer;
    protected TimerTask timerTask;

    public GaugeChargeButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GaugeChargeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.gauge_charge_button, this);

        this.context = context;
        image = findViewById(R.id.gauge_charge_image);
        text = findViewById(R.id.gauge_charge_text);

        readAttributes(attrs, defStyleAttr);
    }

    private void advanceDot() {
        // Wraps after the last suffix, so index 2 goes back to 0 and the sequence repeats 0, 1, 2,
        // 0.
        dotIndex = (dotIndex >= dots.length -1) ? 0 : dotIndex+1;
    }

    /**
     * 기본 init
     */
    private void resetView() {
        // Applies background, clickability, icon and title together; readAttributes ends here so
        // every value it read is shown at once.
        setBackgroundResource(R.drawable.charge_button_selector);
        setClickable(true);
        image.setImageDrawable(drawable);
        text.setText(title);
    }

    /**
     * 타이머가 없으면 만들고, TimerTask 가 없으면 createTask() 를 호출
     */
    protected void startTimer() {
        // stopTimer sets both to null because a cancelled Timer or TimerTask cannot be scheduled
        // again, so each loading phase gets a fresh pair here.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            createTask();
        }
    }

    protected void showLoading() {
        image.setAlpha(.25f);
        scheduleDots();
    }

    protected void showEnabled() {
        stopTimer();
        text.setText(title);
        image.setAlpha(1f);
    }

    /**
     * 타이머를 cancel() 시키고, null 로 할당하는 함수
     */
    public void stopTimer() {
        // purge clears cancelled tasks from the timer's queue; setting the fields to null lets
        // startTimer build a new pair next time.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 버튼의 enable 상태가 아닐경우는, 아직 광고가 load 가 되지 않은 상태임.
     * 이때는 버튼을 눌러도 동작이 안되고, loading 아이콘이 보여야 함.
     */
    @Override
    public void setEnabled(boolean on) {
        // Acts only on a real change: a second setEnabled(false) would otherwise schedule the same
        // TimerTask twice, which Timer rejects with IllegalStateException.
        if (isEnabled() == on) return;
        super.setEnabled(on);
        if (on) showEnabled();
        else showLoading();
    }

    /**
     * TimerTask 를 생성하는 함수 정의.
     * GaugeVideoButton 에서 override
     */
    protected void createTask() {
        timerTask = new TimerTask() {
            private void updateText() {
                if (isEnabled()) {
                    text.setText(title);
                } else {
                    // Fills the loading template with the current suffix, then moves to the next
                    // suffix for the following tick.
                    text.setText(context.getString(R.string.heart_screen_title_ad_contents_loading, dots[dotIndex]));
                    advanceDot();
                }
            };
            @Override
            public void run() {
                // run executes on the Timer's own thread, so the text change is posted to the UI
                // thread; with a non-Activity context nothing is shown.
                if (!(context instanceof Activity)) return;
                ((Activity)context).runOnUiThread(() -> updateText());
            }
        };
    }

    protected void scheduleDots() {
        startTimer();
        // Each loading phase restarts the dots at one.
        dotIndex = 0;
        timer.schedule(timerTask, 0, interval);
    }

    public void readAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {

        if (attrs == null) {
            drawable = ContextCompat.getDrawable(context, R.drawable.img_btn_chargeheart_1);
            title = context.getString(R.string.heart_screen_title_ad_contents_default);

        } else {
            // Index 1 is the icon, index 2 a value formatted into the gauge_charge_1 title
            // template, and index 3 a title used as is. Missing values fall back to the default
            // icon and the default title.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.GaugeChargeButton, defStyleAttr, 0);

            drawable = typedArray.getDrawable(1);
            if (drawable == null) {
                drawable = ContextCompat.getDrawable(context, R.drawable.img_btn_chargeheart_1);
            }

            title = typedArray.getString(2);
            if (title == null) {
                String maybe = typedArray.getString(3);
                if (maybe == null) maybe = context.getString(R.string.heart_screen_title_ad_contents_default);
                title = maybe;
            } else title = context.getString(R.string.heart_screen_title_gauge_charge_1, title);

            typedArray.recycle();
        }

        resetView();
    }
}
