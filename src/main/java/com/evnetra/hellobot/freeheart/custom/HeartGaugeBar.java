/*
 * Draws a row of equal-width heart images, the first currentCount of them full and the rest empty,
 * and animates the count rising. animateGettingGauge chains three stages through callbacks posted
 * on a Handler. First come whole fill-and-reset cycles when the target reaches totalCount, then
 * single hearts filled one per animationDuration, then a blink of the hearts just gained. Each
 * stage calls onFinish to start the next, and isAnimating stays true from the start of the chain
 * until the blink ends. GaugeListener hears of each heart about to fill and of each reset after a
 * full cycle.
 */
package com.evnetra.hellobot.freeheart.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evnetra.hellobot.R;

public class HeartGaugeBar extends LinearLayout {

    @NonNull
    private final Handler handler = new Handler();
    @NonNull
    private final Context context;
    @NonNull
    private final AppCompatImageView[] gaugeViews;
    private int totalCount = 10;
    private int currentCount = 0;
    /**
     * Number of off-on rounds in the final blink.
     */
    private int blinkCount = 2;
    /**
     * Base delay in ms: one per filled heart, double between blink steps, and seven times while
     * holding a full gauge.
     */
    private long animationDuration = 100;
    private boolean isAnimating = false;

    @Nullable
    private GaugeListener listener;

    public HeartGaugeBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Attributes must be read before the array is sized, since they can change totalCount.
        initializeAttrs(attrs, defStyleAttr);

        gaugeViews = new AppCompatImageView[totalCount];
        initializeView();
    }

    public HeartGaugeBar(Context context) {
        this(context, null);
    }

    public HeartGaugeBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setListener(@Nullable GaugeListener listener) {
        this.listener = listener;
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    private void initializeAttrs(@Nullable AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HeartGaugeBarAttr, defStyleAttr, 0);
        // Attribute index 1 gives the heart count and index 0 the starting filled count. A heart
        // count of zero or less falls back to 10, while the starting count is used as given.
        totalCount = typedArray.getInt(1, 10);

        currentCount = typedArray.getInt(0, 0);

        if (totalCount <= 0) {
            totalCount = 10;
        }
    }

    private void initializeView() {
        for (int i = 0; i < totalCount; i++) {
            gaugeViews[i] = createGaugeItemView(i);
        }
    }

    private AppCompatImageView createGaugeItemView(int index) {
        AppCompatImageView gaugeItem = new AppCompatImageView(context);
        // Width MATCH_PARENT with weight 1 gives every heart an equal share of the row.
        ViewGroup.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((LayoutParams) params).weight = 1.0f;

        gaugeItem.setLayoutParams(params);
        setGaugeImage(gaugeItem, index);

        addView(gaugeItem, index);

        return gaugeItem;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    /**
     * Hearts at indices below currentCount are full; with currentCount 3, indices 0 to 2 are full
     * and 3 onward empty.
     */
    private void setGaugeImage(AppCompatImageView gaugeItem, int index) {
        if (index < currentCount) {
            gaugeItem.setImageResource(R.drawable.heart_gauge_full);
        } else {
            gaugeItem.setImageResource(R.drawable.heart_gauge_empty);
        }
    }

    private void setGaugeImage(int index) {
        if (index >= gaugeViews.length) return;

        AppCompatImageView gaugeItem = gaugeViews[index];
        if (gaugeItem == null) return;

        setGaugeImage(gaugeItem, index);
    }

    @NonNull
    private AppCompatImageView getFirstEmptyGaugeItem() {
        // A full gauge wraps back to empty first; a missing view rebuilds the views.
        if (currentCount >= gaugeViews.length || gaugeViews[currentCount] == null) {
            setCurrentCount(currentCount >= gaugeViews.length ? 0 : currentCount);
        }

        return gaugeViews[currentCount];
    }

    /**
     * Reaching totalCount wraps straight to 0 and redraws every heart empty, so this method never
     * leaves a full gauge showing.
     */
    public void addCurrentCount() {
        currentCount++;

        if (currentCount >= totalCount) setCurrentCount(0);
    }

    /**
     * Accepts values up to totalCount inclusive, where totalCount shows every heart full; an
     * unchanged value does nothing. Otherwise every image is redrawn, or the views are rebuilt if
     * the array length no longer matches totalCount.
     */
    public void setCurrentCount(int currentCount) {
        if (currentCount > totalCount) return;
        if (this.currentCount == currentCount) return;

        this.currentCount = currentCount;

        if (gaugeViews.length != totalCount) {
            removeAllViews();
            initializeView();
        } else {
            for (int i = 0; i < totalCount; i++) {
                setGaugeImage(gaugeViews[i], i);
            }
        }
    }

    /**
     * A range that is empty or runs past the last heart calls onFinish at once, synchronously,
     * without waiting.
     */
    private void animateGaugeOn(long duration, int start, int end, @NonNull final GaugeAnimationListener animationListener) {
        if (start > end || end >= totalCount) {
            animationListener.onFinish();
            return;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = start; i <= end; i++) {
                    gaugeViews[i].setImageResource(R.drawable.heart_gauge_full);
                }

                animationListener.onFinish();
            }
        }, duration);
    }

    private void animateGaugeOff(long duration, int start, int end, @NonNull final GaugeAnimationListener animationListener) {
        if (start > end || end >= totalCount) {
            animationListener.onFinish();
            return;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = start; i <= end; i++) {
                    gaugeViews[i].setImageResource(R.drawable.heart_gauge_empty);
                }

                animationListener.onFinish();
            }
        }, duration);
    }

    /**
     * Each round turns the range off after duration ms and back on 2 * animationDuration later;
     * later rounds also wait 2 * animationDuration before turning off. With animationDuration 100
     * and count 2, the range goes off at 100 ms, on at 300, off at 500 and on at 700, and then the
     * listener finishes.
     */
    private void animateContinuousBlink(final int count, long duration, final int start, final int end, @Nullable final GaugeAnimationListener listener) {
        animateGaugeOff(duration, start, end, new GaugeAnimationAdapter() {
            @Override
            public void onFinish() {
                animateGaugeOn(animationDuration*2, start, end, new GaugeAnimationAdapter() {
                    @Override
                    public void onFinish() {
                        int next = count - 1;
                        if (next > 0) {
                            animateContinuousBlink(next, animationDuration*2, start, end, listener);
                        } else {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Blinks the last delta filled hearts; with currentCount 7 and delta 3 that is indices 4 to 6.
     * An empty or full gauge, a zero count or a delta larger than currentCount finishes without
     * blinking.
     */
    private void animateContinuousBlink(int count, int delta, @Nullable GaugeAnimationListener listener) {
        int start = currentCount - delta;
        int end = currentCount - 1;

        if (count > 0 && currentCount != 0 && currentCount != totalCount && currentCount >= delta) {
            animateContinuousBlink(count, animationDuration, start, end, listener);
        } else if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * startChange receives the count before this heart is added. The image is filled after
     * animationDuration, and then the count advances.
     */
    private void animateOneCharged(@NonNull final AppCompatImageView item, @NonNull final GaugeAnimationListener animationListener) {
        if (listener != null) listener.startChange(currentCount);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                item.setImageResource(R.drawable.heart_gauge_full);
                addCurrentCount();
                animationListener.onFinish();
            }
        }, animationDuration);
    }

    private void animateContinuousCharged(final int count, @Nullable final GaugeAnimationListener animationListener) {
        if (count <= 0) {
            if (animationListener != null) {
                animationListener.onFinish();
            }

            return;
        }

        // The target heart is looked up on every step, so each step follows the count left by the
        // previous one.
        animateOneCharged(getFirstEmptyGaugeItem(), new GaugeAnimationAdapter() {
            @Override
            public void onFinish() {
                int next = count - 1;
                if (next > 0) {
                    animateContinuousCharged(next, animationListener);
                } else {
                    if (animationListener == null) return;
                    animationListener.onFinish();
                }
            }
        });
    }

    /**
     * Runs only when count is at least totalCount and the gauge is not already full. It fills the
     * remaining hearts, holds the full gauge for 7 * animationDuration, resets to empty, and
     * repeats while more than totalCount remains. With totalCount 10, currentCount 6 and count 23,
     * it fills 4 and leaves 13, then fills 10 and leaves 3, and finishes.
     */
    private void animateFullCharged(final int count, @Nullable final GaugeAnimationListener animationListener) {
        final int delta = totalCount - currentCount;

        if (count < totalCount || delta <= 0) {
            if (animationListener != null) {
                animationListener.onFinish();
            }

            return;
        }

        animateContinuousCharged(delta, new GaugeAnimationAdapter() {
            @Override
            public void onFinish() {
                final int nextCount = count - totalCount;
                // The last fill above wrapped the count to 0 and emptied every image through
                // addCurrentCount, so this redraws the gauge full before onFullCharge.
                setCurrentCount(totalCount);
                if (animationListener != null) {
                    animationListener.onFullCharge();
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setCurrentCount(0);

                        if (listener != null) {
                            listener.changeCount(currentCount);
                        }

                        if (nextCount > totalCount) {
                            animateFullCharged(nextCount, animationListener);
                        } else {
                            if (animationListener == null) return;
                            animationListener.onFinish();
                        }
                    }
                }, animationDuration * 7);
            }
        });
    }

    /**
     * Below totalCount, count is the target: going from 1 to 4 fills 3 hearts and blinks indices 1
     * to 3 twice. At or above totalCount, the full cycles run first and count % totalCount hearts
     * are filled afterwards, so 23 ends with 3 full. A target equal to currentCount finishes at
     * once without setting isAnimating. A target below it fills nothing, and the blink finishes
     * without redrawing.
     */
    public void animateGettingGauge(int count, @Nullable final GaugeAnimationListener animationListener) {
        if (currentCount == count) {
            if (animationListener != null) {
                animationListener.onFinish();
            }

            return;
        }

        final int remainChargedCount = count < totalCount ? count - currentCount : count % totalCount;
        isAnimating = true;

        animateFullCharged(count, new GaugeAnimationListener() {
            @Override
            public void onFullCharge() {
                if (animationListener == null) return;
                animationListener.onFullCharge();
            }

            @Override
            public void onFinish() {
                animateContinuousCharged(remainChargedCount, new GaugeAnimationAdapter() {
                    @Override
                    public void onFinish() {
                        animateContinuousBlink(blinkCount, remainChargedCount, new GaugeAnimationAdapter() {
                            @Override
                            public void onFinish() {
                                isAnimating = false;

                                if (animationListener != null) {
                                    animationListener.onFinish();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Jumps to beforeCount without animation, then animates toward afterCount.
     */
    public void animateGettingGauge(int beforeCount, int afterCount, @Nullable final GaugeAnimationListener animationListener) {
        setCurrentCount(beforeCount);
        animateGettingGauge(afterCount, animationListener);
    }

    /**
     * changeCount is called only with the count after a full-cycle reset, which is 0.
     */
    public interface GaugeListener {
        void startChange(int count);
        void changeCount(int count);
    }

    public interface GaugeAnimationListener {
        void onFullCharge();
        void onFinish();
    }

    /**
     * Empty defaults let a caller override just onFinish; as an inner class, each instance holds a
     * reference to its gauge.
     */
    public class GaugeAnimationAdapter implements GaugeAnimationListener {
        @Override public void onFullCharge() {}
        @Override public void onFinish() {}
    }
}
