/*
 * The caller passes the activity instance itself, and this one method fills in its injected
 * members.
 */
package skill.gift.dialog;

import com.evnetra.hellobot.giftSkill.RecommendGiftSkillInfoActivity;

/**
 * Implemented by the generated component, which injects the RecommendGiftSkillInfoActivity.
 */
public interface GiftDialogInjector {
    void injectRecommendGiftSkillInfoActivity(RecommendGiftSkillInfoActivity recommendGiftSkillInfoActivity);
}
