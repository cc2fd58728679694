/*
 * Horizontal row of equally weighted heart images, one per slot: slots below currentCount show
 * full and the rest show empty. animateTo drives a callback chain on a single Handler.
 * refillToTotal fills the remaining slots one by one and, when the target is at least the slot
 * count, runs full-then-cleared rounds through FillStepCallback and FillDelayedRunnable.
 * fillHearts then adds the leftover hearts, and loseHeartsNow makes those new hearts blink twice
 * through EmptyStepCallback and EmptyNextCallback. Each step is posted with postDelayed and starts
 * only when the previous one calls onComplete; the package-level static accessors let those
 * callback classes read and drive the bar's private state.
 */
package com.evnetra.hellobot.heart_charge.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.evnetra.hellobot.R;

import styleable.StyleableAttrs;

/***
 * 하트충전 custom view
 * wrapper 아님. 그냥 심플하게 하트충전 게이지바에 애니메이션 넣음.
 */
public class HeartGaugeBar extends LinearLayout {

    public interface CountListener {
        public void onHeartsFilled(int fillCount);
        public void onHeartsLost(int lostCount);
    }

    public interface Callback {
        public void onComplete();
        public void onStep();
    }

    /**
     * onStep() 이 필요 없는 Callback
     */
    public abstract static class CompletionCallback implements Callback {
        @Override
        public void onStep() {}
    }

    private final int backoffFactor = 2;//빈 이미지 교체 시 애니메이션속도(default 애니메이션 속도에 대한 배수값)
    private final Context context;
    private final AppCompatImageView[] gaugeImages;    //게이지 이미지들을 관리하는 배열
    /**
     * Built on the constructing thread's Looper, so every delayed step below runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Slot count, read from attributes before gaugeImages is sized; nothing assigns it after
     * construction.
     */
    private int totalCount = 10;       //전체 하트 개수 (최대 갯수)
    /**
     * Number of full slots, and also the index of the next slot fillHearts fills; advanceCount
     * wraps it to 0 on reaching totalCount.
     */
    private int currentCount = 0;      //(충전된) 하트 개수 (초기값 0)
    private long animationDuration = 100;//애니메이션 속도(ms)
    /**
     * True from the start of animateTo's chain until its last callback; animateTo's early return
     * leaves it unchanged.
     */
    private boolean animating = false;
    private HeartGaugeBar.CountListener listener;      //빈 이미지에 하트 채워질 때 발생하는 이벤트 리스너

    public HeartGaugeBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartGaugeBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // Attributes must be read first because the image array is sized from totalCount.
        readAttributes(attrs, defStyleAttr);
        gaugeImages = new AppCompatImageView[totalCount];
        createImages();
    }

    // 콜백 클래스에서 사용하는 접근자
    static long getAnimationDuration(HeartGaugeBar bar) {
        return bar.animationDuration;
    }

    static int getCurrentCount(HeartGaugeBar bar) {
        return bar.currentCount;
    }

    static Handler getHandler(HeartGaugeBar bar) {
        return bar.handler;
    }

    static CountListener getListener(HeartGaugeBar bar) {
        return bar.listener;
    }

    static int totalCountOf(HeartGaugeBar bar) {
        return bar.totalCount;
    }

    static void emptyChainStep(HeartGaugeBar bar, int count, long duration, int iFrom, int iTo, Callback callback) {
        bar.emptyChain(count, duration, iFrom, iTo, callback);
    }

    static void refillChainStep(HeartGaugeBar bar, int total, Callback callback) {
        bar.refillToTotal(total, callback);
    }

    static void fillChainStep(HeartGaugeBar bar, long duration, int iFrom, int iTo, Callback callback) {
        bar.fillImagesDelayed(duration, iFrom, iTo, callback);
    }

    /***
     * (복수형) 주어진 이미지 배열을 순서대로 채움.
     */
    private void fillHearts(final int count, Callback callback) {
        // A zero or negative count completes at once; otherwise each heart takes one animateFill
        // step of animationDuration, so a count of 3 runs three delayed steps before the callback.
        if (count <= 0) {
            if (callback != null) callback.onComplete();
            return;
        }

        final AppCompatImageView imageView = getFirstEmptyGaugeItem();
        animateFill(imageView, new CompletionCallback() {

            @Override
            public void onComplete() {
                final int nextCount = count - 1;
                if (nextCount > 0) {
                    fillHearts(nextCount, callback);
                } else {
                    if (callback == null) return;
                    callback.onComplete();
                }
            }
        });
    }

    private void refillToTotal(final int total, Callback callback) {
        // Example: with 10 slots and 3 full, 7 are filled; a target of 25 then goes to
        // FillStepCallback, which leaves 15 for the next round.
        int remain = totalCount - currentCount;     //남아있는 하트개수 (갯수 == 채워야할 하트개수)
        // Targets below the slot count skip the refill rounds entirely.
        if (total < totalCount || remain <= 0) {    //목표 수가 최대 수보다 작거나, 채울 하트가 없을 경우.
            if (callback != null) callback.onComplete();
        } else {
            fillHearts(remain, new FillStepCallback(this, total, callback));
        }
    }

    /***
     * 애니메이션같은 동작이 없는 버전. Thread.sleep() 로 애니메이션 구현 하지 않음.
     */
    private void emptyImagesDelayed(final long duration, final int iFrom, final int iTo, Callback callback) {

        // An empty or out-of-range index range completes immediately without touching any image.
        if (iFrom > iTo || iTo >= totalCount) {
            callback.onComplete();
            return ;
        }

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // Empties the whole range in a single step after the delay.
                for (int i = iFrom; i <= iTo; i++) {
                    AppCompatImageView imageView = gaugeImages[i];
                    imageView.setImageResource(R.drawable.heart_gauge_empty);
                }

                callback.onComplete();
            }
        }, duration);
    }

    private void fillImagesDelayed(final long duration, final int iFrom, final int iTo, Callback callback) {

        // Same checks as emptyImagesDelayed, but sets the range to full.
        if (iFrom > iTo || iTo >= totalCount) {
            callback.onComplete();
            return ;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = iFrom; i <= iTo; i++) {
                    AppCompatImageView imageView = gaugeImages[i];
                    imageView.setImageResource(R.drawable.heart_gauge_full);
                }

                callback.onComplete();
            }
        }, duration);
    }

    private void applyGaugeImage(AppCompatImageView gaugeImage, int index) {
        // Example: with currentCount 4, indices 0 to 3 show full and 4 onward show empty.
        if (index < currentCount) gaugeImage.setImageResource(R.drawable.heart_gauge_full);
        else gaugeImage.setImageResource(R.drawable.heart_gauge_empty);
    }

    private void setGaugeImage(int index) {

        // Ignores indices past the array and slots not yet created.
        if (index >= gaugeImages.length) return;

        AppCompatImageView gaugeImage = gaugeImages[index];
        if (gaugeImage == null) return;

        applyGaugeImage(gaugeImage, index);
    }

    /***
     * 하트가 공백일 경우, animationDuration 만큼의 시간텀을 주고 하트를 채움.
     * @param imageView : 대상 하트 이미지
     */
    private void animateFill(AppCompatImageView imageView, Callback callback) {
        // The listener is called at once, before the delay, and gets the count from before this
        // heart is added.
        if (listener != null) listener.onHeartsFilled(currentCount);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setImageResource(R.drawable.heart_gauge_full);
                // When this was the last slot, the count wraps to 0 and every slot is redrawn
                // empty.
                advanceCount();
                callback.onComplete();
            }
        }, animationDuration);
    }

    private AppCompatImageView createImage(int index) {
        AppCompatImageView imageView = new AppCompatImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Equal weights split the row width evenly across all slots.
        params.weight = 1;
        imageView.setLayoutParams(params);
        applyGaugeImage(imageView, index);
        addView(imageView, index);
        return imageView;
    }

    /**
     * 빈 게이지 아이템 중에서 가장 앞의 아이템을 가져옴.
     * @return ImageView, null
     */
    private AppCompatImageView getFirstEmptyGaugeItem () {
        // Falls back to slot 0 when the count is past the last slot.
        if (currentCount >= gaugeImages.length || gaugeImages[currentCount] == null) {
            setCurrentCount(currentCount >= gaugeImages.length ? 0 : currentCount);
        }
        return gaugeImages[currentCount];
    }

    private void loseHeartsNow(final int lossCount, final int animRange, Callback callback) {
        // Example: currentCount 7 and animRange 4 give indices 3 to 6, the four hearts just added.
        int iFrom = currentCount - animRange;   //애니메이션 이미지 범위의 시작 index
        int iTo = currentCount - 1;             //애니메이션 이미지 범위의 끝 index
        // Nothing blinks when there is nothing to lose, when the gauge is empty or full, or when
        // the range would start before slot 0.
        if (lossCount <= 0 || currentCount == 0 || currentCount == totalCount || currentCount < animRange) {
            if (callback != null) callback.onComplete();
        } else {
            //잃어버리는 하트 갯수만큼 루프 돌면서, 각 애니메이션을 재생
            emptyChain(lossCount, animationDuration, iFrom, iTo, callback);
        }
    }

    private void emptyChain(int count, final long duration, final int iFrom, final int iTo, Callback callback) {
        // Each blink empties the range after duration, then EmptyStepCallback refills it; count is
        // the number of blinks.
        emptyImagesDelayed(duration, iFrom, iTo, new EmptyStepCallback(this, iFrom, iTo, count, callback));
    }

    /***
     *
     * @param totalCountMax 최대갯수 = 채울 숫자
     */
    public void setCountAndAnimate(int setCount, int totalCountMax, Callback callback) {
        setCurrentCount(setCount);

        animateTo(totalCountMax, callback);
    }

    public void animateTo (int countMax, Callback callback1) {

        // setCountAndAnimate 에서 setCurrentCount(setCount); 가 수행되었는데, 하트수가 countMax 와 같으면 작업할 것이 없음
        if (currentCount == countMax) {
            if (callback1 != null) callback1.onComplete();
            return;
        }
        // Hearts left after the refill rounds. Below the slot count it is the gap from the current
        // count (3 to 7 gives 4), and a target below the current count gives a negative value that
        // fillHearts treats as nothing. Otherwise it is the target modulo the slot count (25 with
        // 10 slots gives 5; exactly 10 gives 0).
        final int lossRange = (countMax < totalCount) ? (countMax - currentCount) : (countMax % totalCount);

        animating = true;

        // onStep is forwarded so the caller hears each time a full round is shown.
        refillToTotal(countMax, new Callback() {

            @Override
            public void onComplete() {

                fillHearts(lossRange, new CompletionCallback() {

                    @Override
                    public void onComplete() {

                        // 2 is the number of blinks passed on to emptyChain.
                        loseHeartsNow(2, lossRange, new CompletionCallback() {

                            @Override
                            public void onComplete() {
                                animating = false;
                                if (callback1 == null) return;
                                callback1.onComplete();
                            }
                        });
                    }
                });
            }

            @Override
            public void onStep() {
                if (callback1 == null) return;
                callback1.onStep();
            }
        });
    }

    public boolean isAnimating() {
        return animating;
    }

    private void readAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) return;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.HeartGaugeBar, defStyleAttr, 0);
        // Index 1 is the slot count (default 10) and index 0 the starting count (default 0); a
        // slot count of zero or less becomes 10.
        totalCount = typedArray.getInt(1, 10);
        currentCount = typedArray.getInt(0, 0);

        if (totalCount <= 0) totalCount = 10;

        typedArray.recycle();
    }

    private void createImages() {
        for (int i=0; i<totalCount; i++) gaugeImages[i] = createImage(i);
    }

    public int getTotalCount() { return totalCount; }

    /**
     * 하트충전 카운없을 1 씩 증가시키는 함수
     */
    public void advanceCount() {
        currentCount++;

        // On reaching the last slot the count wraps to 0 and every image is redrawn empty.
        if (currentCount >= totalCount) {
            setCurrentCount(0);
        }
    }

    /**
     * 애니메이션 진행속도 재정의
     */
    public void setAnimationDuration(final long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setCurrentCount(int count) {

        // Counts above the slot count are ignored; a count equal to it is allowed and draws every
        // slot full.
        if (count > totalCount) return;

        // 하트충전 카운트가 동일하다면 return 시킴.
        if (currentCount == count) return;
        currentCount = count;

        //기존 하트 개수랑 다를 경우 -> 다시 그림
        if (gaugeImages.length != totalCount) {
            removeAllViews();
            createImages();
            return;
        }

        // Redraws every slot from the new count.
        for (int i=0; i<totalCount; i++) applyGaugeImage(gaugeImages[i], i);
    }

    public void setListener(HeartGaugeBar.CountListener l) { listener = l; }
}
