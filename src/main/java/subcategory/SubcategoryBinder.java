package subcategory;

import com.evnetra.hellobot.home_section.CyroLixBridgesActivity;

/**
 * Implemented by the generated component, which injects the CyroLixBridgesActivity.
 */
public interface SubcategoryBinder {
    void injectCyroLixBridgesActivity(CyroLixBridgesActivity cyroLixBridgesActivity);
}
