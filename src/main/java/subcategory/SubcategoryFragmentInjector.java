/*
 * One method through which the component fills a TagSkillsActivity's members.
 */
package subcategory;

import com.evnetra.hellobot.home_section.TagSkillsActivity;

/**
 * Implemented by the generated component, which injects the TagSkillsActivity.
 */
public interface SubcategoryFragmentInjector {
    void injectTagSkillsActivity(TagSkillsActivity tagSkillsActivity);
}
