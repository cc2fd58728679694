/*
 * Holds one blink chain's state (gauge, index range, blinks left, final callback). Once the range
 * has been emptied, it refills the same range after twice the animation duration and passes itself
 * to EmptyNextCallback.
 */
package com.evnetra.hellobot.heart_charge.custom;

class EmptyStepCallback extends HeartGaugeBar.CompletionCallback {

    final HeartGaugeBar bar;
    final int from;
    final int to;
    final int count;
    final HeartGaugeBar.Callback callback;

    EmptyStepCallback(HeartGaugeBar bar, int from, int to, int count, HeartGaugeBar.Callback callback) {
        this.bar = bar;
        this.from= from;
        this.to = to;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        long delay = HeartGaugeBar.getAnimationDuration(bar) * 2;
        HeartGaugeBar.fillChainStep(bar, delay, from, to, new EmptyNextCallback(this));
    }

}
