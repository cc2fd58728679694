/*
 * Binds a HeartStoreViewModel to the heart store screen: a goods RecyclerView, a loading
 * ProgressBar and a bottom product bar. setViewModel registers the model in observable slot 4.
 * executeBindings registers the goods LiveData in slot 0 and three ObservableBoolean values in
 * slots 1 to 3, so a change in any of them sets its own dirty bit and requests a rebind.
 * executeBindings takes a snapshot of dirtyFlags and clears it under the lock. It then tests masks
 * so that each view is refreshed only when one of its inputs, the model itself (0x10) or the
 * initial invalidation (0x20) is flagged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import adapters.UIBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.custom.GoodsProductBottomView;

import heartstore.viewmodel.HeartStoreViewModel;
import app.binding2.ViewBindings;

import java.util.ArrayList;

public class StorePageBinding extends FragmentHeartStoreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout root;

    /**
     * Starts at all bits set, so everything counts as dirty until invalidateAll() sets the initial 0x20 flag.
     */
    private long dirtyFlags = -1L;

    public StorePageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 4 is the size of the bindings array, for indices 0 to 3 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StorePageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view0, final Object[] bindings) {
        // Five local field slots: 0 is the goods LiveData, 1 is emptyState, 2 is bottomBarVisible,
        // 3 is isLoading and 4 is the view model.
        super(bindingComponent, view0, 5, (ProgressBar) bindings[3], (RecyclerView) bindings[1], (GoodsProductBottomView) bindings[2]);
        progressBar.setTag(null);
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        recyclerView.setTag(null);
        productBottomView.setTag(null);
        setRootTag(view0);
        invalidateAll();
    }

    /**
     * A model change with fieldId 0 sets 0x10. That bit is part of the 0x31, 0x36 and 0x38 masks,
     * so every property read from the model is read again.
     */
    private boolean onViewModelChanged(HeartStoreViewModel data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10;
                }
                return true;
        }
        return false;
    }
    /**
     * Handles slot 1, emptyState. Bit 0x2 is part of the 0x36 mask, so the bottom bar visibility
     * is recomputed.
     */
    private boolean onFirstFlagChanged(ObservableBoolean data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }
    /**
     * Handles slot 2, bottomBarVisible. Bit 0x4 is also part of the 0x36 mask.
     */
    private boolean onSecondFlagChanged(ObservableBoolean data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
        }
        return false;
    }
    /**
     * Handles slot 3, isLoading. Bit 0x8 is part only of the 0x38 mask, so only the progress bar
     * is refreshed.
     */
    private boolean onThirdFlagChanged(ObservableBoolean data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8;
                }
                return true;
        }
        return false;
    }
    /**
     * Handles slot 0, the goods LiveData. Bit 0x1 is part of the 0x31 mask, so the list is
     * submitted again.
     */
    private boolean onItemsChanged(androidx.lifecycle.MutableLiveData data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    /**
     * Routes a change to a handler by local field slot. The slot numbers must match the indices
     * passed to updateLiveDataRegistration and updateRegistration in executeBindings().
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onFirstFlagChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onSecondFlagChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onThirdFlagChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onViewModelChanged((HeartStoreViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeartStoreViewModel model = this.mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxSviewModelBottomBarVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxProgressVisible = false;
        java.util.ArrayList flag = null;
        boolean dirtyEmptyState = false;
        LiveData items = null;
        androidx.databinding.ObservableBoolean bottomBarVisible = null;
        androidx.databinding.ObservableBoolean emptyState = null;
        androidx.databinding.ObservableBoolean progressVisible = null;

        // 0x3f covers the six bits set by the handlers, by setViewModel and by invalidateAll. Bits
        // 0x40 and 0x80 are set only below, on this local copy of the flags.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read viewModel.goodsList
                    items = model.getGoodsList();
                }
                // Slot 0 is updated on every pass through this block, even with null, so it
                // follows whatever LiveData the current model returns.
                updateLiveDataRegistration(0, items);
                if (items != null) {
                    // flag stays null when there is no model or no LiveData. Whatever it holds is
                    // the list submitted to the RecyclerView below.
                    flag = (java.util.ArrayList) items.getValue();
                }
            }

            if ((dirtyFlags & 0x36L) != 0) {
                if (model != null) {
                    // read viewModel.bottomBarVisible
                    bottomBarVisible = model.getBottomBarVisible();
                }
                updateRegistration(2, bottomBarVisible);

                if(bottomBarVisible != null) {
                    // read viewModel.bottomBarVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxSviewModelBottomBarVisible = bottomBarVisible.get();
                }
                // Records the branch in a local bit: 0x80 when the bottom bar is wanted, which
                // makes the emptyState block below run, and 0x40 otherwise.
                if((dirtyFlags & 0x36L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSviewModelBottomBarVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read viewModel.isLoading
                    progressVisible = model.isLoading();
                }
                updateRegistration(3, progressVisible);

                if(progressVisible != null) {
                    // read viewModel.isLoading.get()
                    androidxDatabindingViewDataBindingSafeUnboxProgressVisible = progressVisible.get();
                }
            }
        }
        // emptyState is read and registered only when bottomBarVisible is true, because the &&
        // that combines them ignores it otherwise.
        if ((dirtyFlags & 0x80L) != 0) {

                if (model != null) {
                    // read viewModel.emptyState
                    emptyState = model.getEmptyState();
                }
            updateRegistration(1, emptyState);

            // read !viewModel.emptyState.get()
            dirtyEmptyState = !(emptyState != null ? emptyState.get() : false);
        }
        // read viewModel.bottomBarVisible.get() && !viewModel.emptyState.get()
        androidxDatabindingViewDataBindingSafeUnboxSviewModelBottomBarVisible = (androidxDatabindingViewDataBindingSafeUnboxSviewModelBottomBarVisible) && (dirtyEmptyState);

        // Runs on 0x8, 0x10 or 0x20. For example, a change to isLoading alone gives 0x8, so only
        // the outer block, the 0x38 read and this call run.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindings.setViewVisibility(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxProgressVisible, false);
        }

        // 0x20 is set only by invalidateAll, so the padding is applied once per full invalidation
        // and not on data changes.
        if ((dirtyFlags & 0x20L) != 0) {
            UIBindingAdapter.setViewPadding(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.store_rv_padding_without_banner));
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // Receives the list read in the 0x31 block above, or null if none was read.
            ViewBindings.submitFixedList(this.recyclerView, flag, false);
        }

        // Example: bottomBarVisible true and emptyState false give true && !false, so the bar is
        // shown. With emptyState true the result is false. With bottomBarVisible false, emptyState
        // is never read and the result is false.
        if ((dirtyFlags & 0x36L) != 0) {
            ViewBindings.setViewVisibility(this.productBottomView, androidxDatabindingViewDataBindingSafeUnboxSviewModelBottomBarVisible, false);
        }
    }
    public void setViewModel(final HeartStoreViewModel viewModel) {
        // Registering the new model in slot 4 replaces any model held there before, so
        // notifications from that earlier model no longer reach onFieldChange.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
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
            // Assigns 0x20 rather than ORing it in. 0x20 is part of every mask tested in
            // executeBindings except the local 0x80 bit, so all three views are refreshed.
            dirtyFlags = 0x20;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 55 is accepted, the same id that setViewModel passes to notifyPropertyChanged.
        if (55 == variableId) {
            setViewModel((HeartStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
