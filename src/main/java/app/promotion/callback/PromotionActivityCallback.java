/*
 * Callback that hands a PromotionActivity instance to implementers through its single accept
 * method.
 */
package app.promotion.callback;

import com.evnetra.hellobot.promotion.PromotionActivity;

public interface PromotionActivityCallback {
    void accept(PromotionActivity activity);
}
