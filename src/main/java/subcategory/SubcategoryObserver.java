/*
 * Injects a SubCategoryFragment's members through a single method.
 */
package subcategory;

/**
 * Implemented by the generated component, which injects the SubCategoryFragment.
 */
public interface SubcategoryObserver {
    void injectSubCategoryFragment(SubCategoryFragment subCategoryFragment);
}
