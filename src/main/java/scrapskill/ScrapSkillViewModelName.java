/*
 * No state and no computation: the one static method returns a string literal unchanged.
 */
package scrapskill;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class ScrapSkillViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.scrapSkill.viewModel.ScrapSkillViewModel";
    }
}
