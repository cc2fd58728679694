/*
 * Binds a heart-history screen: a RecyclerView fed with the view model's histories list, and an
 * included toolbar whose title comes from a string resource. Changes arrive through setViewModel
 * and through onFieldChange callbacks for the observed list, view model and toolbar, and each one
 * sets a bit in mDirtyFlags under the object's lock. executeBindings then takes and clears those
 * bits, observes the current list, hands it to the adapter helper, sets the title when needed and
 * runs the toolbar's own bindings. The constructor ends with invalidateAll so that the first pass
 * binds everything.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.heartstore.viewmodel.HeartHistoryDataSource;

import com.evnetra.hellobot.R;

import app.binding2.ViewBindings;

public class HeartHistoryBinding extends EarnedHeartHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit set of pending work: 0x1 histories list changed, 0x2 view model replaced, 0x4 toolbar
     * changed, 0x8 full rebind.
     */
    private long mDirtyFlags;

    static {
        // Three bound slots: root at index 0, list at 1 and the included toolbar at 2, which the
        // include entry for slot 0 places at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{2}, new int[]{R.layout.toolbar_with_back});
        sViewsWithIds = null;
    }

    public HeartHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeartHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
                (RecyclerView) bindings[1],
                (ToolbarWithBackBinding) bindings[2]);

        mDirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        historyList.setTag(null);

        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(toolbar);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks every binding dirty, including the toolbar title
            mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately; otherwise
        // executeBindingsOn(toolbar) would find nothing pending.
        toolbar.invalidateAll();
        requestRebind();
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

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given when registering: 0 for the histories list, 1 for the
        // view model and 2 for the toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableList) object, fieldId);
            case 1 :
                return onChangeViewModel((HeartHistoryDataSource) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableList DataSourceHistories, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(HeartHistoryDataSource TitleViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWithBackBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // No mask in executeBindings includes 0x4, so a toolbar change only makes
                // hasPendingBindings report true until the next pass.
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
            // Copying and clearing under the lock means a change made during the pass is kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeartHistoryDataSource viewModel = this.mViewModel;
        ObservableList DataSourceHistoriesGet;

        // 0xb is 0x1|0x2|0x8: a list change, a new view model or a full rebind. Flags of 0x4 alone
        // skip this block.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                DataSourceHistoriesGet = viewModel.getHistories();

            } else {
                DataSourceHistoriesGet = null;
            }
            // Moves observation in slot 0 to the current list. With no view model, null is
            // registered and passed to the helper.
            updateRegistration(0, DataSourceHistoriesGet);

            ViewBindings.submitAdapterList(this.historyList, DataSourceHistoriesGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.heart_history_screen_title));
        }
        // Runs on every pass; the toolbar binding decides from its own flags whether anything
        // changes.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id of the view model variable
        if (55 == variableId) {
            setViewModel((HeartHistoryDataSource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HeartHistoryDataSource ViewModel) {
        // Registering in slot 1 routes later changes in the view model to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
