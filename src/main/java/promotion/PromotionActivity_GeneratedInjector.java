/*
 * accept takes the activity whose fields the component fills in.
 */
package promotion;

import com.evnetra.hellobot.promotion.PromotionActivity;

/**
 * Implemented by the generated component, which injects the PromotionActivity.
 */
public interface PromotionActivity_GeneratedInjector {
    void accept(PromotionActivity promotionActivity);
}
