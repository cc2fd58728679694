/*
 * Shows a search result list from a view model's LiveData, hiding the list when it has no items.
 * The LiveData is the only observed value (slot 0, bit 1); setViewModel sets bit 2 and
 * invalidateAll sets bit 4. Any of the three bits makes executeBindings read the list again, hand
 * it to the RecyclerView and recompute its visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindings;
import com.evnetra.hellobot.search.viewmodel.SearchResultTabViewModel;
import app.binding3.RecyclerBindings;

import java.util.ArrayList;

public class SearchResultTabBinding extends FragmentSearchResultTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both lookup tables are null, so the root and the list are found by layout tags alone, in
     * slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    public SearchResultTabBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SearchResultTabViewModel vm = this.mSearchViewModel;
        boolean visibleTarget = false;
        ArrayList resultListData = null;

        long bindFlags = 7L & dirtyFlags;
        if (bindFlags != 0L) {
            LiveData results = vm != null ? vm.getResults() : null;
            // Re-registering on each pass follows a LiveData that changed along with the model,
            // and a null one drops the old observer. Updates arrive only once a lifecycle owner is
            // set.
            updateLiveDataRegistration(0, results);

            if (results != null) {
                resultListData = (ArrayList) results.getValue();
            }

            int resultCount = resultListData != null ? resultListData.size() : 0;
            // Visibility follows the item count: a null or empty list gives 0 and false, while
            // three results give true.
            visibleTarget = resultCount > 0;
        }

        if (bindFlags != 0L) {
            // Items are handed over before the visibility is set, and a null list is passed
            // through unchanged.
            RecyclerBindings.setItems(resultList, resultListData, true);
            ViewBindings.setViewVisibility(resultList, visibleTarget, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 alone is enough, because every step checks the combined mask 7.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListData(
                        (LiveData<?>) object,
                        fieldId
                );
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (55 == variableId) {
            handled = true;
            setViewModel((SearchResultTabViewModel) variable);
        }
        return handled;
    }

    private boolean onChangeListData(LiveData<?> data, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            changed = true;
        }
        return changed;
    }

    public void setViewModel(SearchResultTabViewModel viewModel) {
        // The model itself is not registered, unlike its LiveData, so its state is read again only
        // when it is set again or its LiveData emits.
        this.mSearchViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    private SearchResultTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up matches the single listener slot, used by the results LiveData.
        super(
                bindingComponent,
                root,
                1,
                (RecyclerView) bindings[1]
        );
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        resultList.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
}
