/*
 * Drives the result history screen from a ResultHistoryListViewModel through a bit mask of pending
 * changes. setMenuViewModel stores the model in slot 4 and sets 0x10, and callbacks from the
 * observables in slots 0 to 3 arrive through onFieldChange and set one bit each. executeBindings
 * takes and clears the bits, re-reads and re-registers only the observables whose masks hit, then
 * updates visibility, the enabled state and the list. Click listeners carry a source id that
 * onClick maps to stopEditing, requestDelete or startEditing on the current model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.ResultHistoryListViewModel;
import click.ClickHandler;
import app.binding2.ViewBindings;

import java.util.ArrayList;

/**
 * Binds the result history list screen: edit and delete buttons, an empty state, a progress bar
 * and the item list, all driven by a ResultHistoryListViewModel.
 */
public class FragmentResultHistoryBindingImpl extends FragmentResultHistoryBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null: there are no includes, and every bound view is found by its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * The root, the empty container and the progress bar are held here because the base class has
     * no fields for them.
     */
    @NonNull
    private final android.widget.LinearLayout mEmptyContainer;
    @NonNull
    private final android.widget.ProgressBar mProgressBar;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public FragmentResultHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 views indexed by tag: 0 root, 1 empty container, 2 list, 3
        // progress bar, 4 content layout, 5 emptyView, 6 titleView and 7 subtitleView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentResultHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed slots: loading, enabled, items LiveData, visible and the
        // view model itself (localFieldId 0 to 4).
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.emptyView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mEmptyContainer = (android.widget.LinearLayout) bindings[1];
        this.mEmptyContainer.setTag(null);
        this.mProgressBar = (android.widget.ProgressBar) bindings[3];
        this.mProgressBar.setTag(null);
        this.historyList.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Called last, after the listeners exist, so the first full pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit. 0x1 to 0x10 are loading, enabled, items,
                // visible and the view model, although the handlers set those bits under names
                // that do not match the getters they came from.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1, and the constructor's invalidateAll narrows it to 0x20, so a
        // fresh binding always reports pending work until its first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setMenuViewModel((ResultHistoryListViewModel) variable);
        }
        else {
            // Other variable ids are not handled here and are reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuViewModel(@Nullable ResultHistoryListViewModel MenuViewModel) {
        // Observing the view model lets its own property changes (field 0) trigger a rebind
        // through onChangeMenuViewModel.
        updateRegistration(4, MenuViewModel);
        this.mViewModel = MenuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies this binding's own property listeners of id 55; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // handler sets its dirty bit only for fieldId 0, a whole-object change, and returns false
        // otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemsLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMenuViewModel((ResultHistoryListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the model's getHasSelection flag; its bit 0x1 is read under mask 0x31, which
     * refreshes subtitleView's enabled state.
     */
    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean ViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getEditMode; its bit 0x2 falls under mask 0x32, which sets the visibility of
     * titleView, subtitleView and emptyView.
     */
    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean ViewModelEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the histories LiveData; bit 0x4 is in both 0x34 and 0x3c, so a new list
     * refreshes the list views and the empty state.
     */
    private boolean onChangeItemsLiveData(androidx.lifecycle.LiveData ViewModelItemsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new model, or a change of the model as a whole, sets 0x10, which every read mask includes.
     */
    private boolean onChangeMenuViewModel(ResultHistoryListViewModel MenuViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getLoading; bit 0x8 falls under 0x3c for the empty state and under 0x38 for the
     * progress bar.
     */
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean ViewModelVisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // MenuViewModel
        ResultHistoryListViewModel menuViewModel = this.mViewModel;
        // MenuViewModel.getEnabledFlag().get()
        boolean menuViewModelEnabledFlag;
        // MenuViewModel.getVisibleFlag().get()
        boolean menuViewModelVisibleFlag;
        // !MenuViewModel.getVisibleFlag().get()
        boolean menuViewModelVisibleFlagNot;
        // MenuViewModel.getItemsLiveData()
        LiveData menuViewModelItemsLiveData;
        // MenuViewModel.getItemsLiveData().getValue().size()
        int menuViewModelItemsSize;
        // MenuViewModel.getLoading().get()
        boolean menuViewModelLoading;
        // !MenuViewModel.getLoading().get()
        boolean menuViewModelLoadingNot;
        // MenuViewModel.getItemsLiveData().getValue()
        ArrayList menuViewModelItems;
        // MenuViewModel.getItemsLiveData().getValue().size() > 0
        boolean menuViewModelItemsSizeGt0;

        // 0x3f means any source is dirty. Each sub-mask includes 0x10 and 0x20, so a new view
        // model or a full invalidate re-reads every observable.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 covers slot 0's bit plus a new model or a full invalidate.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean enabledFlag = null;
                if (menuViewModel != null) {
                    // read MenuViewModel.getEnabledFlag()
                    enabledFlag = menuViewModel.getHasSelection();
                }
                // Re-registering on every read moves the listener to the new ObservableBoolean
                // when the view model swaps it. A null unregisters the slot.
                updateRegistration(0, enabledFlag);
                if (enabledFlag != null) {
                    menuViewModelEnabledFlag = enabledFlag.get();
                } else {
                    // A missing model or flag counts as false, so subtitleView is given false for
                    // its enabled state.
                    menuViewModelEnabledFlag = false;
                }
            } else {
                menuViewModelEnabledFlag = false;
            }
            // Mask 0x32 covers the edit-mode bit, a new model or a full invalidate; both the flag
            // and its inverse are kept for the three views it drives.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean visibleFlag = null;
                if (menuViewModel != null) {
                    // read MenuViewModel.getVisibleFlag()
                    visibleFlag = menuViewModel.getEditMode();
                }
                updateRegistration(1, visibleFlag);
                if (visibleFlag != null) {
                    menuViewModelVisibleFlag = visibleFlag.get();
                } else {
                    // A missing model or flag counts as false here too, which makes the inverse
                    // true.
                    menuViewModelVisibleFlag = false;
                }
                menuViewModelVisibleFlagNot = !menuViewModelVisibleFlag;
            } else {
                menuViewModelVisibleFlag = false;
                menuViewModelVisibleFlagNot = false;
            }
            // Mask 0x34 covers the list bit, a new model or a full invalidate.
            if ((dirtyFlags & 0x34L) != 0) {
                menuViewModelItemsLiveData = null;
                if (menuViewModel != null) {
                    // read MenuViewModel.getItemsLiveData()
                    menuViewModelItemsLiveData = menuViewModel.getHistoriesLiveData();
                }
                // A null argument clears slot 2, so an old list stops causing rebinds.
                updateLiveDataRegistration(2, menuViewModelItemsLiveData);
                if (menuViewModelItemsLiveData != null) {
                    // The LiveData value is cast to ArrayList, so any other List type would fail
                    // here. A null value counts as size 0.
                    menuViewModelItems = (ArrayList) menuViewModelItemsLiveData.getValue();
                } else {
                    menuViewModelItems = null;
                }
                if (menuViewModelItems != null) {
                    menuViewModelItemsSize = menuViewModelItems.size();
                } else {
                    menuViewModelItemsSize = 0;
                }
                // For example, 3 histories give true, while 0 or a null list gives false.
                menuViewModelItemsSizeGt0 = menuViewModelItemsSize > 0;
            } else {
                menuViewModelItemsSize = 0;
                menuViewModelItemsSizeGt0 = false;
                menuViewModelItemsLiveData = null;
                menuViewModelItems = null;
            }
            // Mask 0x3c includes the list bit 0x4 as well as the loading bit 0x8, so a new list
            // alone also recomputes the empty state.
            if ((dirtyFlags & 0x3cL) != 0) {
                ObservableBoolean loading = null;
                if (menuViewModel != null) {
                    // read MenuViewModel.getLoading()
                    loading = menuViewModel.getLoading();
                }
                updateRegistration(3, loading);
                if (loading != null) {
                    menuViewModelLoading = loading.get();
                } else {
                    // A missing loading observable counts as not loading, so the empty state can
                    // still be computed.
                    menuViewModelLoading = false;
                }
                menuViewModelLoadingNot = !menuViewModelLoading;
                if ((dirtyFlags & 0x3cL) != 0) {
                    if (menuViewModelLoadingNot) {
                        // 0x80 marks "not loading", which is the only state in which the empty
                        // container is computed.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                menuViewModelLoading = false;
                menuViewModelLoadingNot = false;
            }
        } else {
            // Nothing relevant is dirty, so every value takes its default. Every update block
            // below tests a mask that missed, and 0x80 is never set on this path, so no view
            // changes.
            menuViewModelEnabledFlag = false;
            menuViewModelLoading = false;
            menuViewModelLoadingNot = false;
            menuViewModelVisibleFlag = false;
            menuViewModelVisibleFlagNot = false;
            menuViewModelItemsSize = 0;
            menuViewModelItemsSizeGt0 = false;
            menuViewModelItemsLiveData = null;
            menuViewModelItems = null;
        }
        // empty state: not loading and no items
        boolean showEmptyContainer;
        // The items are re-read here because the earlier read ran only under mask 0x34, while 0x80
        // can be set by a loading change alone.
        if ((dirtyFlags & 0x80L) != 0) {
            if (menuViewModel != null) {
                // read MenuViewModel.getItemsLiveData()
                menuViewModelItemsLiveData = menuViewModel.getHistoriesLiveData();
            }
            // Registers the LiveData again in slot 2, so this path keeps observing the list even
            // when mask 0x34 missed.
            updateLiveDataRegistration(2, menuViewModelItemsLiveData);
            if (menuViewModelItemsLiveData != null) {
                // With no model both variables stay as set earlier, which is null, so the size
                // falls back to menuViewModelItemsSize.
                menuViewModelItems = (ArrayList) menuViewModelItemsLiveData.getValue();
            }
            // Empty means no list or a size of 0 or below. For example, a value of null gives
            // true.
            showEmptyContainer = (menuViewModelItems != null ? menuViewModelItems.size() : menuViewModelItemsSize) <= 0;
        } else {
            showEmptyContainer = false;
        }
        // Example: when not loading with an empty list, 0x80 is set and size 0 gives true.
        // loadingDirtyFlags is nonzero and the model is not loading, so showEmptyContainer stays
        // true. The same list while loading takes the 0x40 branch and the value stays false.
        long loadingDirtyFlags = dirtyFlags & 0x3cL;
        // While loading, or when no loading-related bit is dirty, the empty container stays
        // hidden.
        if (loadingDirtyFlags == 0 || !menuViewModelLoadingNot) {
            showEmptyContainer = false;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Click listeners are attached only on a full invalidate. Their handlers read
            // this.viewModel at click time, so swapping the view model needs no rebinding.
            this.titleView.setOnClickListener(mCallback2);
            this.subtitleView.setOnClickListener(mCallback3);
            this.emptyView.setOnClickListener(mCallback1);
        }
        // Runs under the same mask as the read of the edit-mode flag, so the values used here were
        // just refreshed.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindings.setViewVisibility(this.titleView, menuViewModelVisibleFlag, false);
            ViewBindings.setViewVisibility(this.subtitleView, menuViewModelVisibleFlag, false);
            // emptyView is the inverse of titleView and subtitleView: it shows only when the
            // visible flag is false.
            ViewBindings.setViewVisibility(this.emptyView, menuViewModelVisibleFlagNot, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // subtitleView, whose click calls requestDelete, gets the getHasSelection value as its
            // enabled state.
            this.subtitleView.setEnabled(menuViewModelEnabledFlag);
        }
        if (loadingDirtyFlags != 0) {
            // The empty container is updated whenever a loading or list bit is dirty, always with
            // the value worked out above.
            ViewBindings.setViewVisibility(this.mEmptyContainer, showEmptyContainer, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Mask 0x38 covers the loading bit, a new model or a full invalidate; the list bit
            // alone does not touch the progress bar.
            ViewBindings.setViewVisibility(this.mProgressBar, menuViewModelLoading, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The list is submitted even when it is null or empty, and the list and content layout
            // hide together when it is empty.
            ViewBindings.submitFixedList(this.historyList, menuViewModelItems, false);
            // Both use the size computed in the 0x34 branch, which ran under this same mask.
            ViewBindings.setViewVisibility(this.historyList, menuViewModelItemsSizeGt0, false);
            ViewBindings.setViewVisibility(this.contentLayout, menuViewModelItemsSizeGt0, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // MenuViewModel != null
        boolean menuViewModelJavaLangObjectNull1 = false;
        // MenuViewModel
        ResultHistoryListViewModel menuViewModel1 = this.mViewModel;
        // MenuViewModel != null
        boolean menuViewModelJavaLangObjectNull2 = false;
        // MenuViewModel
        ResultHistoryListViewModel menuViewModel2 = this.mViewModel;



        // Every action is skipped when no view model is set, so clicks before binding do nothing.
        switch(sourceId) {
            // Source 2 is titleView's listener; it calls stopEditing.
            case 2: {
                // MenuViewModel != null
                menuViewModelJavaLangObjectNull1 = (menuViewModel1) != (null);
                if (menuViewModelJavaLangObjectNull1) {



                    menuViewModel1.stopEditing();
                }
                break;
            }
            // Source 3 is subtitleView's listener, which calls requestDelete.
            case 3: {
                // MenuViewModel != null
                menuViewModelJavaLangObjectNull2 = (menuViewModel2) != (null);
                if (menuViewModelJavaLangObjectNull2) {



                    menuViewModel2.requestDelete();
                }
                break;
            }
            // Source 1 is emptyView's listener, which calls startEditing.
            case 1: {
                // MenuViewModel != null
                menuViewModelJavaLangObjectNull2 = (menuViewModel2) != (null);
                if (menuViewModelJavaLangObjectNull2) {



                    menuViewModel2.startEditing();
                }
                break;
            }
        }
    }
}
