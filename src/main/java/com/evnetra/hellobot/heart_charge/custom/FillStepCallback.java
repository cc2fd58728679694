/*
 * After a refill round reaches the gauge's end, subtracts one gauge's worth from the target, shows
 * every slot full, reports onStep, and waits seven animation durations before FillDelayedRunnable
 * continues.
 */
package com.evnetra.hellobot.heart_charge.custom;

class FillStepCallback extends HeartGaugeBar.CompletionCallback {

    final HeartGaugeBar bar;
    final int target;
    final HeartGaugeBar.Callback callback;

    FillStepCallback(HeartGaugeBar bar, int target, HeartGaugeBar.Callback callback) {
        this.bar = bar;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        final int remains = target - HeartGaugeBar.totalCountOf(bar);
        // On the last fill, advanceCount wrapped the count to 0 and redrew all slots empty; this
        // redraws them all full in the same step.
        bar.setCurrentCount(HeartGaugeBar.totalCountOf(bar));
        if (callback != null) callback.onStep();

        final long delayMillis = 7 * HeartGaugeBar.getAnimationDuration(bar);
        HeartGaugeBar.getHandler(bar).postDelayed(new FillDelayedRunnable(this, remains), delayMillis);
    }
}
