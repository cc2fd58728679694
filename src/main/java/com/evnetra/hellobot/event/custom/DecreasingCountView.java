/*
 * A text view that shows a zero-padded count with a fixed width, and flickers through random
 * numbers before settling on each new remaining count. setTotalCount picks the digit count and
 * locks the width to it. setRemainCount stores the value and runs ten random frames, 50 ms apart,
 * before showing the value itself. Data binding feeds both numbers through setDecreasingCount.
 */
package com.evnetra.hellobot.event.custom;

import android.content.Context;
import androidx.databinding.BindingAdapter;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Random;

public class DecreasingCountView extends AppCompatTextView {

    @NonNull private final Handler handler = new Handler();
    /**
     * The defaults go together: a total of 10 gives 2 digits.
     */
    private int totalCount = 10;
    private int remainCount;
    private int digit = 2;

    public DecreasingCountView(Context context) {
        super(context);
    }

    public DecreasingCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecreasingCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
        animateCount(10);
    }

    public void setCounts(int totalCount, int remainCount) {
        setTotalCount(totalCount);
        setRemainCount(remainCount);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        setDigit();
    }

    private void setCountText(int count) {
        // Example: with digit 3 and count 7 the text is "007".
        setText(String.format("%0" + String.valueOf(digit) + "d", count));
    }

    /**
     * The width is measured on an all-zero string of the final length and then fixed, so random
     * numbers of the same length never resize the view. Example: a total of 150 gives digit 3 and
     * measures "000".
     */
    private void setDigit() {
        this.digit = String.valueOf(totalCount).length();
        setCountText(0);
        measure(0, 0);
        setMinWidth(getMeasuredWidth());
        setMaxWidth(getMeasuredWidth());
        setPadding(0, getPaddingTop(), 0, getPaddingBottom());
    }

    /**
     * Each step shows a random value from 0 to 10^digit - 1 and schedules the next step after 50
     * ms. Example: animateCount(10) shows ten random frames over about 500 ms before the real
     * value. A second call while one is running starts a second chain; each chain reads
     * remainCount when it ends, so both settle on the latest value.
     */
    private void animateCount(final int viewingCount) {
        if (viewingCount <= 0) {
            setCountText(remainCount);
            return;
        }

        setCountText(new Random().nextInt((int) Math.pow(10, digit)));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateCount(viewingCount-1);
            }
        }, 50);
    }

    @BindingAdapter({"event_dailyTotal", "event_dailyRemain"})
    public static void setDecreasingCount(DecreasingCountView view, int totalCount, int remainCount) {
        if (view == null) { return; }
        view.setCounts(totalCount, remainCount);
    }
}
