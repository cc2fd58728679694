/*
 * Keeps a swipe-refresh layout and a recycler view in step with a HomeTabViewModel. setViewModel
 * and the two LiveData change callbacks only OR bits into mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings later takes and clears those bits, re-reads just the affected
 * LiveData values from the current model, re-points the LiveData observers to them, and writes the
 * results to the views. The constructor ends with invalidateAll, whose setup bit sends the first
 * pass through both groups.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecyclerBindings;
import com.evnetra.hellobot.home.viewmodel.HomeTabViewModel;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;

import java.util.ArrayList;

/**
 * Binds the home tab. Bit 0x1 is the list, 0x2 is the refreshing flag, 0x4 is the view model, and
 * 0x8 is setup.
 */
public class HomeTabBindingImpl extends HomeTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Holds the pending-change bits. Every write happens inside synchronized (this), and
     * executeBindings is the only place that resets them to zero.
     */
    private long mDirtyFlags;

    public HomeTabBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the private constructor turns slot 0 into
        // swipeRefresh and slot 1 into recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two observed fields are the list LiveData (id 0) and the refreshing LiveData (id 1).
        super(bindingComponent, root, 2
                , (LeafySwipeRefresh) bindings[0]
                , (RecyclerView) bindings[1]
        );
        // Every bit is set here, but invalidateAll just below overwrites the value with 0x8, so
        // the first pass sees only the setup bit.
        this.mDirtyFlags = -1L;
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks a data variable as dirty.
     *
     * @param localFieldId The id of the data variable that changes.
     * @param object       The new data variable object.
     * @param fieldId      The field id of the variable from the {@code BR} file.
     * @return {@code true} if the Binding should be invalidated.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot passed to updateLiveDataRegistration in executeBindings. An
        // unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeListData((LiveData) object, fieldId);
            case 1:
                return this.onChangeRefreshingData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Executes data binding, updating the views whose values are dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // reset the value of mDirtyFlags
            this.mDirtyFlags = 0L;
        }

        boolean refreshingDataToRefreshFlag = false;
        HomeTabViewModel viewModel = this.viewModel;
        ArrayList listDataToAdapterItems = null;

        // Example: a refreshing-only change leaves 0x2. Since 0x2 & 0xd is 0, the list is neither
        // re-read nor reapplied. Since 0x2 & 0xe is 0x2, only the refresh flag is re-read and set
        // on swipeRefresh.
        if ((dirtyFlags & 0xfL) != 0) { // dirtyFlags & 0xfL != 0

            // 0xd = 0x1 | 0x4 | 0x8: the list rebinds when its data, the view model, or everything
            // changes.
            if ((dirtyFlags & 0xdL) != 0) { // dirtyFlags & 0xdL != 0

                // read viewModel.listData
                LiveData listData = null;
                if (viewModel != null) {
                    listData = viewModel.getListData();
                }
                // Re-registering slot 0 on each pass moves the observer to whatever LiveData the
                // current model returns. Passing null, as happens when there is no model, drops
                // the old observer.
                this.updateLiveDataRegistration(0, listData);

                // The unchecked cast means a non-ArrayList value in listData throws at bind time.
                listDataToAdapterItems = (listData != null ? (ArrayList) listData.getValue() : null);
            } // dirtyFlags & 0xdL != 0

            // 0xe = 0x2 | 0x4 | 0x8, so the refresh flag follows its LiveData, a new model and a
            // full invalidation.
            if ((dirtyFlags & 0xeL) != 0) { // dirtyFlags & 0xeL != 0

                // read viewModel.refreshing
                LiveData<Boolean> viewModelRefreshing = null;
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                this.updateLiveDataRegistration(1, viewModelRefreshing);

                Boolean viewModelRefreshingF_ = (viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
                // safeUnbox turns a null or missing value into false, so the spinner stops.
                refreshingDataToRefreshFlag = ViewDataBinding.safeUnbox(viewModelRefreshingF_);
            } // dirtyFlags & 0xeL != 0
        } // dirtyFlags & 0xfL != 0

        // Each view is written only under the same mask that computed its value, so a skipped
        // group never pushes its default false or null.
        if ((dirtyFlags & 0xeL) != 0) { // dirtyFlags & 0xeL != 0
            this.swipeRefresh.setRefreshing(refreshingDataToRefreshFlag);
        } // dirtyFlags & 0xeL != 0

        if ((dirtyFlags & 0xdL) != 0) { // dirtyFlags & 0xdL != 0
            RecyclerBindings.setItems(this.recyclerView, listDataToAdapterItems, true);
        } // dirtyFlags & 0xdL != 0
    }

    /**
     * Returns whether any bound value is still waiting to be applied to the views.
     *
     * @return {@code true} if the Binding has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is the id of the bound view model variable
        if (55 == variableId) {
            this.setViewModel((HomeTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks every binding as dirty and requests a new rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the setup bit is needed, since both group masks include 0x8.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private boolean onChangeListData(LiveData listData, int fieldId) {
        // Only fieldId 0 marks the list bit. Any other id leaves mDirtyFlags untouched and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshingData(LiveData<Boolean> refreshingData, int fieldId) {
        // Follows the same rule as onChangeListData, but sets bit 0x2, which rebinds only the
        // refresh group.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable HomeTabViewModel viewModel) {
        // The model itself is not registered for changes. Only the LiveData it returns are
        // registered, and that happens in executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        // Because bits only accumulate, several setter calls made before the pass runs are all
        // handled by a single executeBindings.
        super.requestRebind();
    }
}
