/*
 * Declares a single inject call through which a ScrapSkillActivity receives its dependencies.
 */
package scrap;

import com.evnetra.hellobot.scrapSkill.ScrapSkillActivity;

/**
 * Implemented by the generated component, which injects the ScrapSkillActivity.
 */
public interface ScrapSkillInjector {
    void inject(ScrapSkillActivity scrapSkillActivity);
}
