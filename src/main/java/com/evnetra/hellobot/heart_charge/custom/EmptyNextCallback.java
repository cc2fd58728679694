/*
 * Runs after one empty-then-refill blink: counts that blink off and, while blinks remain, starts
 * the next empty step on the same range after twice the animation duration; otherwise hands
 * completion to the caller's callback.
 */
package com.evnetra.hellobot.heart_charge.custom;

class EmptyNextCallback extends HeartGaugeBar.CompletionCallback {

    final EmptyStepCallback step;

    EmptyNextCallback(EmptyStepCallback step) {
        this.step = step;
    }

    @Override
    public void onComplete() {

        final int nextCount = step.count - 1;
        if (nextCount > 0) {
            long delay = 2 * HeartGaugeBar.getAnimationDuration(step.bar);
            HeartGaugeBar.emptyChainStep(step.bar, nextCount, delay, step.from, step.to, step.callback);
        } else {
            if (step.callback == null) return;
            step.callback.onComplete();
        }
    }
}
