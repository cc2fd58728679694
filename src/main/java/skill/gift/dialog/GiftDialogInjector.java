package skill.gift.dialog;

import com.evnetra.hellobot.syraVex.RecommendSyraVexInfoActivity;

/**
 * Implemented by the generated component, which injects the RecommendSyraVexInfoActivity.
 */
public interface GiftDialogInjector {
    void injectRecommendSyraVexInfoActivity(RecommendSyraVexInfoActivity recommendSyraVexInfoActivity);
}
