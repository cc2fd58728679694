/*
 * Builds a clickable button from an inflated layout holding one image and one label, taking both
 * from XML attributes or from defaults. Enabling and disabling drive its look. Disabling dims the
 * image and starts a java.util.Timer whose task shows a cycling loading-dots label. Enabling
 * cancels that timer and restores the label. Timer ticks run off the main thread, so each update
 * is posted back through the hosting Activity's runOnUiThread.
 */
package com.evnetra.hellobot.freeheart.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetra.hellobot.R;

import java.util.Timer;
import java.util.TimerTask;

public class GaugeChargeButton extends ConstraintLayout {
    @NonNull
    private final Context context;
    @NonNull
    protected final TextView textView;
    @NonNull
    private final ImageView imageView;

    private Drawable drawable;

    protected String text;
    protected TimerTask loadingTimerTask;
    protected Timer timer;

    /**
     * Frames shown in turn while disabled; dotsIndex walks them 0, 1, 2, then back to 0.
     */
    private final String[] loadingDots = {"·  ", "·· ", "···"};
    private int dotsIndex = 0;
    /**
     * Period in milliseconds between loading-dots frames, so one full three-frame cycle takes 1200
     * ms.
     */
    private long animationDuration = 400;


    public GaugeChargeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come first, because the findViewById lookups below only succeed once the
        // layout is attached to this view.
        inflate(context, R.layout.gauge_charge_button, this);

        this.context = context;
        imageView = (ImageView) findViewById(R.id.gauge_charge_image);
        textView = (TextView) findViewById(R.id.gauge_charge_text);

        initializeAttrs(attrs, defStyleAttr);
    }

    public GaugeChargeButton(Context context) {
        this(context, null);
    }

    public GaugeChargeButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes at indices 1 and 2 of the styleable give the image and the label. Each falls back
     * to the built-in default when it is absent, or when no attributes were passed at all. Ends by
     * pushing both values into the child views.
     */
    public void initializeAttrs(@Nullable AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            this.drawable = ContextCompat.getDrawable(context, R.drawable.img_btn_chargeheart_1);
            this.text = context.getString(R.string.freeheart_button_gauge_charge_default);
        } else {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GaugeChargeButtonAttr, defStyleAttr, 0);
            this.drawable = typedArray.getDrawable(1);
            if (this.drawable == null) this.drawable = ContextCompat.getDrawable(context, R.drawable.img_btn_chargeheart_1);

            this.text = typedArray.getString(2);
            if (this.text == null) this.text = context.getString(R.string.freeheart_button_gauge_charge_default);
        }

        initializeViews();
    }

    private void initializeViews() {
        setBackgroundResource(R.drawable.charge_button_selector);
        setClickable(true);

        imageView.setImageDrawable(drawable);

        textView.setText(this.text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Skipping an unchanged state stops a repeated disable from scheduling the same task twice
        // on one timer. Views start enabled, so the first setEnabled(false) is what starts the
        // animation.
        if (isEnabled() == enabled) {
            return;
        }

        super.setEnabled(enabled);

        if (enabled) {
            setEnable();
        } else {
            setDisable();
        }
    }

    protected void setEnable() {
        stopTimer();

        textView.setText(text);
        imageView.setAlpha(1.0f);
    }

    protected void setDisable() {
        imageView.setAlpha(0.25f);
        executeTimer();
    }

    /**
     * Cancels and drops both objects because a cancelled Timer or TimerTask cannot be scheduled
     * again. prepareTimer then builds fresh ones on the next disable.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (loadingTimerTask != null) {
            loadingTimerTask.cancel();
            loadingTimerTask = null;
        }
    }

    protected void createTimerTask() {
        loadingTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Without an Activity there is no way to reach the UI thread here, so the tick
                // does nothing.
                if (!Activity.class.isInstance(context)) return;

                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick can still arrive after the button was re-enabled, so it restores
                        // the normal label instead of drawing dots.
                        if (isEnabled()) {
                            textView.setText(text);
                            return;
                        }

                        textView.setText(context.getString(R.string.freeheart_button_contents_loading_with_newline,loadingDots[dotsIndex] ));
                        updateDotsIndex();
                    }
                });
            }
        };
    }

    protected void prepareTimer() {
        if (timer == null)  timer = new Timer();
        if (loadingTimerTask == null) createTimerTask();
    }

    protected void executeTimer() {
        prepareTimer();

        // Restarts the dots at the first frame; the first run is immediate, then one follows every
        // animationDuration ms.
        dotsIndex = 0;
        timer.schedule(loadingTimerTask, 0, animationDuration);
    }

    private void updateDotsIndex() {
        if (dotsIndex >= loadingDots.length - 1) {
            dotsIndex = 0;
        } else {
            dotsIndex++;
        }
    }
}
