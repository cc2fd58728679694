/*
 * One method through which the component fills an AllSkillActivity's members.
 */
package subcategory;

import com.evnetra.hellobot.home_section.AllSkillActivity;

/**
 * Implemented by the generated component, which injects the AllSkillActivity.
 */
public interface SubcategoryDialogInjector {
    void injectAllSkillActivity(AllSkillActivity allSkillActivity);
}
