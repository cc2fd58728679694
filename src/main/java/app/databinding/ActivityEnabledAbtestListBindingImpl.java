/*
 * Binds a screen with a button, a recycler and an included back toolbar to an AbTestConfig.
 * setListViewModel registers the model as local field 0, marks 0x1 and requests a rebind.
 * executeBindings then submits getItems() to the recycler whenever 0x1 or 0x4 is set, attaches the
 * button listener only on 0x4, and ends with the toolbar's own bindings. A button click goes
 * through ClickHandler to onClick, which calls onActionClick on whatever model is current then,
 * and invalidateAll, hasPendingBindings and setLifecycleOwner all reach the toolbar too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import abtest.AbTestConfig;
import app.binding2.ViewBindings;
import click.ClickHandler;

import com.evnetra.hellobot.R;

import java.util.ArrayList;

/**
 * Binds a list screen to an AbTestConfig, with an included back toolbar whose state is kept in
 * step with this binding. Bits: 0x1 view model, 0x2 toolbar, 0x4 full rebind.
 */
public class ActivityEnabledAbtestListBindingImpl extends ActivityEnabledAbtestListBinding implements
        ClickHandler.Listener {

    /**
     * Shared by all instances; it tells mapBindings where the include lives, so its binding lands
     * in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots; the included toolbar_with_back layout fills slot 3 in the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_back"},
            new int[] {3},
            new int[] {R.layout.toolbar_with_back});
        // No view is found by id alone, so there is no id map.
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityEnabledAbtestListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-entry array: 0 the root, 1 the button, 2 the recycler and 3 the
        // toolbar binding, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEnabledAbtestListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 is the view model and slot 1 is the toolbar binding.
        super(bindingComponent, root, 2
            , (Button) bindings[1]
            , (RecyclerView) bindings[2]
            , (ToolbarWithBackBinding) bindings[3]
            );
        // Tags are needed only by mapBindings, so they are cleared once the views are resolved.
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.abTestRecycler.setTag(null);
        // Makes the toolbar a child binding so that it rebinds along with this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // Sets 0x4, so the first pass attaches the listener and submits the list, which may be
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so a full refresh reaches its views.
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
        // Pending work in the toolbar counts as pending for this binding as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id of the list view model variable; any other id returns false.
        if (55 == variableId) {
            setListViewModel((AbTestConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every call marks 0x1, even for the same model, so the list is resubmitted on the next pass.
     */
    public void setListViewModel(@Nullable AbTestConfig ListViewModel) {
        // Slot 0 observes the model, so a whole-object change on it sets 0x1 through
        // onChangeListViewModel.
        updateRegistration(0, ListViewModel);
        this.mAbTestConfig = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that LiveData bindings in the toolbar observe the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModel((AbTestConfig) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewModel(AbTestConfig ListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 matches no mask in executeBindings; it only triggers a pass that ends in
     * executeBindingsOn(toolbar).
     */
    private boolean onChangeToolbar(ToolbarWithBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set during binding remain for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AbTestConfig listViewModel = this.mAbTestConfig;
        // 0x5 is 0x1 | 0x4; for example, 0x2 alone gives 0 and the list is left untouched.
        long listFlags = dirtyFlags & 0x5L;
        // The items are read only when the view model or full bit is set; a null view model gives
        // a null list to submitFixedList.
        ArrayList listViewModel1 = listFlags != 0 && listViewModel != null ? listViewModel.getItems() : null;
        if ((dirtyFlags & 0x4L) != 0) {
                // The click listener is attached only on a full rebind, because it reads the view
                // model when clicked, not when bound.
                this.actionButton.setOnClickListener(mCallback2);
        }
        if (listFlags != 0) {
                ViewBindings.submitFixedList(this.abTestRecycler, listViewModel1, false);
        }
        // Run last, so the toolbar's own pending bindings run in this same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Reads the model at click time, so the latest one set receives the click.
        AbTestConfig listViewModel = this.mAbTestConfig;
        // A click before a view model is set does nothing.
        boolean listViewModelJavaLangObjectNull = (listViewModel != null);
        if (listViewModelJavaLangObjectNull) {

            listViewModel.onActionClick();
        }
    }
}
