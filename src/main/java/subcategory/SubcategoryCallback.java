/*
 * The component fills a CategoryDetailActivity's injected members through this one method.
 */
package subcategory;

import com.evnetra.hellobot.home_section.CategoryDetailActivity;

/**
 * Implemented by the generated component, which injects the CategoryDetailActivity.
 */
public interface SubcategoryCallback {
    void injectCategoryDetailActivity(CategoryDetailActivity categoryDetailActivity);
}
