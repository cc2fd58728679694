/*
 * Wraps a search screen laid out as a NestedScrollView around five ComposeViews, each found by id
 * and handed to the superclass. No variables are bound, so the dirty flag only tracks whether the
 * initial pass has run. invalidateAll sets the flag, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.R;

public class TagSearchLayoutBinding extends FragmentSearchIngBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 5 of the bindings array are the five ComposeViews looked up by id; slot 0 is
        // the root scroll view.
        sViewsWithIds.put(R.id.compose_empty_view, 1);
        sViewsWithIds.put(R.id.compose_recent_tags_view, 2);
        sViewsWithIds.put(R.id.compose_recommended_tags_view, 3);
        sViewsWithIds.put(R.id.compose_search_popular_view, 4);
        sViewsWithIds.put(R.id.compose_category_view, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TagSearchLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 sizes the bindings array for the root plus the five ComposeViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TagSearchLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Views go to the superclass in its constructor parameter order, so the category view from
        // slot 5 comes first.
        super(bindingComponent, root, 0
                , (androidx.compose.ui.platform.ComposeView) bindings[5]
                , (androidx.compose.ui.platform.ComposeView) bindings[1]
                , (androidx.compose.ui.platform.ComposeView) bindings[2]
                , (androidx.compose.ui.platform.ComposeView) bindings[3]
                , (androidx.compose.ui.platform.ComposeView) bindings[4]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables belong to this layout; every id is reported as set without anything being
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a rebind only clears the flag and hasPendingBindings
        // returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
