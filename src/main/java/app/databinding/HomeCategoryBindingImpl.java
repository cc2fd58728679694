/*
 * Binds a NewHomeUIItem.Category to a title text, a RecyclerView of CategoryItem entries and the
 * visibility of the root layout. setCategory, or setVariable with id 34, stores the category and
 * sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits under the
 * lock and refreshes all three views on either bit. The root's visibility flag is true only when
 * the category has a list with at least one entry.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindings;
import app.binding3.RecyclerBindings;

import com.evnetra.hellobot.home.model.CategoryItem;

import java.util.ArrayList;

/**
 * Binds one home category section: its title and list. Dirty bits: 0x1 category, 0x2 full rebind.
 */
public class HomeCategoryBindingImpl extends HomeCategoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout root;

    /**
     * Every bit starts set, and the constructor's invalidateAll then replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    public HomeCategoryBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // There are 3 slots: 0 is the root, 1 the title and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeCategoryBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view0, final Object[] bindings) {
        // There are no observable fields (count 0), so onFieldChange() never marks anything. Updates come only
        // through setCategory.
        super(bindingComponent, view0, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        categoryList.setTag(null);
        titleText.setTag(null);
        setRootTag(view0);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setCategory call made
            // during the pass sets a new bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evnetra.hellobot.home.model.NewHomeUIItem.Category category = this.mCategory;
        java.lang.String categoryTitle = null;
        boolean CategorycategoriesCategorycategoriesSize0 = false;
        ArrayList<CategoryItem> categoryCategories = null;

        // A null category leaves the title and the list null, and a null list counts as size 0.
        // For example, null gives 0 > 0, which is false, while a list of 2 entries gives 2 > 0,
        // which is true.
        if ((dirtyFlags & 0x3L) != 0) {



                if (category != null) {
                    // read category.title
                    categoryTitle = category.getTitle();
                    // read category.categories
                    categoryCategories = category.getCategories();
                }


                // read category.categories.size()
                CategorycategoriesCategorycategoriesSize0 = (categoryCategories!=null? (categoryCategories.size()) : 0)>0;
        }
        // The same mask as above, so the visibility, list and title always update together.
        if ((dirtyFlags & 0x3L) != 0) {
            // The list and the title are written right after the visibility, even when the flag is
            // false.
            ViewBindings.setViewVisibility(this.root, CategorycategoriesCategorycategoriesSize0, false);
            RecyclerBindings.setItems(this.categoryList, categoryCategories, true);
            TextBindingAdapter.bindText(this.titleText, categoryTitle);
        }
    }
    @Override
    public void setCategory(final com.evnetra.hellobot.home.model.NewHomeUIItem.Category category) {
        // The category object is not observed. Changes inside it show only after setCategory is
        // called again.
        this.mCategory = category;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Other ids return false and change nothing.
        if (34 == variableId) {
            setCategory((com.evnetra.hellobot.home.model.NewHomeUIItem.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
