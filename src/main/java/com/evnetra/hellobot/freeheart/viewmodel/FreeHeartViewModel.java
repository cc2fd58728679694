/*
 * Drives the free-heart screen: observable fields for heart count, colour, chargeability and
 * per-platform readiness feed the layout, and button taps are forwarded to a FreeHeartListener
 * with the chosen AdPlatform. While the offerwall isn't ready, a Timer cycles a loading label with
 * one to three dots every animationDuration milliseconds. When isAdpopcornReady turns true the
 * timer is torn down and the label becomes the charge text; turning false restarts the animation.
 */
package com.evnetra.hellobot.freeheart.viewmodel;

import android.content.Context;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.freeheart.model.AdPlatform;
import com.evnetra.hellobot.utils.firebase.RemoteConfigUtil;

import java.util.Timer;
import java.util.TimerTask;

public class FreeHeartViewModel extends BaseObservable {

    public interface FreeHeartListener {
        void getFreeHeart(AdPlatform platform);
    }


    private final FreeHeartListener listener;

    private final Context context;

    public final ObservableField<String> myHeartCount = new ObservableField<>();

    public final ObservableField<String> offerwallBtnTitle = new ObservableField<>();

    public final ObservableInt heartColor = new ObservableInt();

    /**
     * The initial true is overwritten in the constructor from remote config.
     */
    public final ObservableBoolean isAllowMultiPlatform = new ObservableBoolean(true);

    public final ObservableBoolean isChargeable = new ObservableBoolean();

    public final ObservableBoolean isAdpopcornReady = new ObservableBoolean(false);

    public final ObservableBoolean isTnkReady = new ObservableBoolean(false);

    public final ObservableBoolean isTapjoyReady = new ObservableBoolean(false);

    public final ObservableBoolean isRewardVideoReady = new ObservableBoolean(false);

    // title loading animation
    private Timer timer = new Timer();

    private TimerTask loadingTimerTask;

    private long animationDuration;

    /**
     * Animation frames, shown in order by the timer task and cycled by updateDotsIndex.
     */
    private final String[] loadingDots = {"·  ", "·· ","···"};

    private int dotsIndex = 0;


    /**
     * The loading animation starts here, so it runs until the Adpopcorn flag turns true or destroy
     * is called.
     */
    public FreeHeartViewModel(Context context, FreeHeartListener listener, long animationDuration) {
        this.context = context;
        this.listener = listener;
        this.animationDuration = animationDuration;
        this.isAllowMultiPlatform.set(RemoteConfigUtil.isAllowMultiPlatform());
        this.heartColor.set(R.color.heart_gauge_icon_gray);
        // Only isAdpopcornReady drives the button label; the other platform flags never touch the
        // timer.
        this.isAdpopcornReady.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (FreeHeartViewModel.this.isAdpopcornReady.get()) {
                    // Cancelling first stops later ticks from overwriting the charge text set
                    // next.
                    destroy();
                    offerwallBtnTitle.set(context.getString(R.string.freeheart_button_charge));
                }else {
                    executeTimer();
                }
            }
        });
        executeTimer();
    }

    public void destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (loadingTimerTask != null) {
            loadingTimerTask.cancel();
            loadingTimerTask = null;
        }
    }

    private void createTimerTask() {
        loadingTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread once per period, writing the current frame
                // and then advancing the index.
                offerwallBtnTitle.set(
                        context.getString(R.string.freeheart_button_contents_loading, loadingDots[dotsIndex]));
                updateDotsIndex();
            }
        };
    }

    /**
     * Recreates the timer and task when destroy has nulled them, since a cancelled Timer or
     * TimerTask cannot be scheduled again; the zero delay shows the first frame at once.
     */
    private void executeTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        if (loadingTimerTask == null) {
            createTimerTask();
        }
        dotsIndex = 0;
        timer.schedule(loadingTimerTask, 0, animationDuration);
    }

    private void updateDotsIndex(){
        // Wraps after the last frame: index 0 to 1 to 2, then back to 0.
        if (dotsIndex >= loadingDots.length - 1) dotsIndex = 0;
        else dotsIndex++;
    }

    // One-Way ViewModel bindings (ViewModel-- >  View Rendering)
    public void setHeartColor(int color) {
        heartColor.set(color);
    }

    public void setMyHeartCount(int count) {
        // Concatenation turns a count such as 5 into the string "5".
        myHeartCount.set("" + count);
    }

    public void setOfferwallBtnTitle(String offerwallBtnTitle) {
        this.offerwallBtnTitle.set(offerwallBtnTitle);
    }

    public void setIsChargeable(boolean isChargeable) {
        this.isChargeable.set(isChargeable);
    }

    public void setIsReady(AdPlatform platform, boolean isready) {
        // Each AdPlatform constant sets only its own readiness flag.
        switch (platform) {
            case ADPOPCORN:
                isAdpopcornReady.set(isready);
                break;
            case TNK:
                isTnkReady.set(isready);
                break;
            case TAPJOY_OFFERWALL:
                isTapjoyReady.set(isready);
                break;
            case TAPJOY_VIDEO:
                isRewardVideoReady.set(isready);
                break;
        }
    }

    public void getFreeHeart(AdPlatform platform) {
        // Taps are ignored when no listener was supplied.
        if (listener == null) return;
        listener.getFreeHeart(platform);
    }

}
