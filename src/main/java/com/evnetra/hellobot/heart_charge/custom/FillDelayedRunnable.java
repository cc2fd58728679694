/*
 * Ends one full-gauge round: it clears every heart and reports onHeartsLost with the new count of
 * 0. If the leftover target still exceeds the slot count, it starts another refill round;
 * otherwise it completes. Example: with 10 slots, 15 left refills and 5 left completes.
 */
package com.evnetra.hellobot.heart_charge.custom;

class FillDelayedRunnable implements Runnable {

    final FillStepCallback step;
    final int remains;

    FillDelayedRunnable(FillStepCallback step, int remains) {
        this.step = step;
        this.remains = remains;
    }

    @Override
    public void run() {
        step.bar.setCurrentCount(0);
        if (HeartGaugeBar.getListener(step.bar) != null) HeartGaugeBar.getListener(step.bar).onHeartsLost(HeartGaugeBar.getCurrentCount(step.bar));
        if (remains > HeartGaugeBar.totalCountOf(step.bar)) {
            HeartGaugeBar.refillChainStep(step.bar, remains, step.callback);
        } else {
            if (step.callback == null) return;
            step.callback.onComplete();
        }
    }
}
