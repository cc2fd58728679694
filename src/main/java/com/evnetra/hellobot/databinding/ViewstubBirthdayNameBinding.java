/*
 * Binds the layout with a single EditText, exposed as editName. It keeps a BirthDayBottomViewModel
 * reference, but executeBindings reads no variable and registers no observables, so each pass only
 * clears the dirty mask. setVariable and the getter exist so that code using a generic binding can
 * still hand over and read back the view model.
 */
package com.evnetra.hellobot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.BR;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

/**
 * Binding of viewstub_birthday_name: the name input of the birthday sheet.
 */
public class ViewstubBirthdayNameBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // edit_name takes slot 1 and the root takes slot 0, which is why the array at construction
        // has size 2.
        sViewsWithIds.put(R.id.edit_name, 1);
    }

    // views
    @NonNull
    public final android.widget.EditText editName;

    @Nullable
    private BirthDayBottomViewModel viewModel;

    public ViewstubBirthdayNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewstubBirthdayNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is ever registered, so onFieldChange below has no change
        // to handle.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.editName = (android.widget.EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BirthDayBottomViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable BirthDayBottomViewModel viewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, since
        // executeBindings reads no variable.
        this.viewModel = viewModel;
    }

    @Nullable
    public BirthDayBottomViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole pass is clearing the mask, so hasPendingBindings turns false after the first
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
