/*
 * One method through which the component fills a SkillListActivity's members.
 */
package subcategory;

import com.evnetra.hellobot.home_section.SkillListActivity;

/**
 * Implemented by the generated component, which injects the SkillListActivity.
 */
public interface SubcategoryInjector {
    void injectSkillListActivity(SkillListActivity skillListActivity);
}
