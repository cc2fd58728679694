/*
 * Binds a purchase-packages screen to a PackageGuideViewModel. It shows the progress bar while the
 * model's loading flag is true and the packages view otherwise, passes the model's package list to
 * that view, and sets the toolbar title. setItem and the observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.package_product.custom.PurchasePackagesView;

import app.binding2.ViewBindings;
import app.imagetext.PackageGuideViewModel;

public class PurchasePackagesBindingImpl extends PurchasePackagesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 the packages view, 2 the progress bar and 3 the
        // included toolbar layout, which is attached under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {3}, new int[] {R.layout.toolbar_with_back});
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final ProgressBar progressBar;

    public PurchasePackagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PurchasePackagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (PurchasePackagesView) bindings[1]
            , (ToolbarWithBackBinding) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.purchasePackagesView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This runs last, so the first rebind finds every view already assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, leaving only bit 0x10 set. That bit is
                // in every mask, so the next pass sets the title once and recomputes the loading
                // and package bindings.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 is the toolbar, 1 the loading
        // flag, 2 the view model and 3 the package list. Any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
        case 0 :
            return onToolbarChanged((ToolbarWithBackBinding) object, fieldId);
        case 1 :
            return onLoadingChanged((ObservableBoolean) object, fieldId);
        case 2 :
            return onViewModelChanged((PackageGuideViewModel) object, fieldId);
        case 3 :
            return onPackagesChanged((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarWithBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(PackageGuideViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPackagesChanged(ObservableList Packages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 55 is handled here. A false result tells the caller the id was not
        // applied.
        if (55 == variableId) {
            setItem((PackageGuideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(PackageGuideViewModel Item) {
        // Registers the new model as local field 2, so later changes on it reach
        // onViewModelChanged.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a change that arrives during the view
        // updates sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingViewVisible;
        PackageGuideViewModel viewModel = this.mItem;
        ObservableList packages = null;
        boolean recyclerListVisible;

        // 0x1e covers every bit except the toolbar's. The toolbar bit alone recomputes nothing
        // here.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x16 means loading, item or full refresh. For example, a flipped loading flag sets
            // only 0x2, which passes this test but not 0x1c, so only the visibility changes.
            if ((dirtyFlags & 0x16L) != 0) {
                    ObservableBoolean loading;
                    if (viewModel != null) {
                        // read item.loading
                        loading = viewModel.isLoading();
                    } else {
                        loading = null;
                    }
                    // Re-points local field 1 at the current loading flag, or clears it when there
                    // is no model, so later toggles set bit 0x2.
                    updateRegistration(1, loading);

                    if (loading != null) {
                        // read item.loading.get()
                        loadingViewVisible = loading.get();
                    } else {
                        loadingViewVisible = false;
                    }
                    // read !item.loading.get()
                    recyclerListVisible = !loadingViewVisible;
            } else {
                // These defaults are never applied, because the visibility block below tests the
                // same 0x16 bits.
                loadingViewVisible = false;
                recyclerListVisible = false;
            }
            // 0x1c means item, package list or full refresh. With a null model, packages stays
            // null and is passed on as null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read item.packages
                        packages = viewModel.getEventRegistry();
                    }
                    updateRegistration(3, packages);
            }
        } else {
            loadingViewVisible = false;
            recyclerListVisible = false;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindings.setViewVisibility(this.progressBar, loadingViewVisible, false);
            ViewBindings.setViewVisibility(this.purchasePackagesView, recyclerListVisible, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This runs only on bit 0x10, so the title and the in-chatroom setting are applied
            // once after each invalidateAll.
            this.purchasePackagesView.setIsInChatroom(false);
            // read @string/purchase_packages_screen_title
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.purchase_packages_screen_title));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A change reported on the registered list sets 0x8, which leads back to this call.
            this.purchasePackagesView.setPackages((java.util.ArrayList) packages);
        }
        executeBindingsOn(this.toolbar);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x10 before any
     * binding runs.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): item.loading
        flag 2 (0x4L): item
        flag 3 (0x8L): item.packages
        flag 4 (0x10L): null
    flag mapping end*/
}
