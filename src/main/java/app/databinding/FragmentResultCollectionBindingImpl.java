/*
 * Connects a GuideHeaderViewModel to a list and a progress bar through dirty bits. setViewModel
 * and the observable callbacks routed through onFieldChange only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits and reads the model's items and
 * loading observables only for the bits that hit. It re-registers them in slots 0 and 1 and then
 * pushes the values to the views, while the model itself sits in slot 2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a loading header: items go to the RecyclerView and the loading flag toggles the
 * ProgressBar, both read from a GuideHeaderViewModel held in the adapter field.
 */
public class FragmentResultCollectionBindingImpl extends FragmentResultCollectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null, so mapBindings locates views only through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept here because the base class exposes only the RecyclerView, as resultList.
     */
    private final android.widget.ProgressBar progressBar;

    public FragmentResultCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size for indexes 0 to 2; with sViewsWithIds null, only tagged views
        // fill it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentResultCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, for slots 0 (items), 1 (loading) and 2 (the view model).
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        // Runs last, once all view fields are assigned, so the first pass can use them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the full-rebind flag; it is contained in both 0xd and 0xe, so both
                // views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The constructor's invalidateAll leaves 0x8 set, so a new binding reports pending
            // work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The setter stores its argument in the adapter field, which executeBindings reads.
        if (55 == variableId) {
            setViewModel((app.binding.GuideHeaderViewModel) variable);
        }
        else {
            // Any other id is left unhandled and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.binding.GuideHeaderViewModel Adapter) {
        // Slot 2 watches the view model itself, so its changes set bit 2 and reread both
        // properties.
        updateRegistration(2, Adapter);
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells this binding's property listeners that variable 55 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so each case casts to the
        // type stored in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.databinding.ObservableList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((app.binding.GuideHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.databinding.ObservableList<java.lang.Object> LoadingState, int fieldId) {
        // Only fieldId 0, meaning the observed object as a whole changed, marks the bit; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.binding.GuideHeaderViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoadingGet = false;
        androidx.databinding.ObservableList<java.lang.Object> loadingState = null;
        app.binding.GuideHeaderViewModel adapter = this.mAdapter;

        // Example: the loading flag flips, so onChangeIsLoading sets 0x2. 0x2 & 0xe is nonzero and
        // 0x2 & 0xd is zero, so only the progress bar is refreshed and the list is not
        // resubmitted.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: a change in the items list, a new view model or a full
            // rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (adapter != null) {
                        // read adapter.items
                        loadingState = adapter.getItems();
                    }
                    // Registered even when null, so the old list stops triggering rebinds once the
                    // view model is replaced.
                    updateRegistration(0, loadingState);
            }
            // 0xe is bits 1, 2 and 3: the loading flag, a new view model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableBoolean adapterLoading = null;
                    if (adapter != null) {
                        // read adapter.loading
                        adapterLoading = adapter.getLoading();
                    }
                    // Re-registering moves the listener to whatever ObservableBoolean the model
                    // now returns, or clears slot 1 when it is null.
                    updateRegistration(1, adapterLoading);
                    if (adapterLoading != null) {
                        isLoadingGet = adapterLoading.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model or no loading observable the progress bar gets false.
            adapters.ViewBindingAdapter.setViewVisibility(this.progressBar, isLoadingGet, false);
        }
        // Uses the same 0xd mask as the read above, so loadingState here is always the freshly
        // read list, or null when there is no model.
        if ((dirtyFlags & 0xdL) != 0) {

            // A null list is passed on as is when there is no view model.
            adapters.ViewBindingAdapter.submitAdapterList(this.resultList, loadingState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LoadingState
        flag 1 (0x2L): IsLoading
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
