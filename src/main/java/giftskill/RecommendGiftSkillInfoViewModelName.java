/*
 * Returns one constant class name string, which RecommendGiftSkillInfoViewModelClass reads and
 * null-checks.
 */
package giftskill;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class RecommendGiftSkillInfoViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.giftSkill.viewmodel.RecommendGiftSkillInfoViewModel";
    }
}
