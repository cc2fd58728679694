/*
 * Wires the confirm text of the birthday time layout to BirthDayBottomViewModel.onConfirmClick.
 * The constructor maps three views, builds one ClickHandler and calls invalidateAll.
 * executeBindings then attaches that handler, and each tap looks up the current view model.
 * setViewModel only stores the model and marks a bit, since no view here shows model data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickHandler;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

/**
 * Binds the birthday bottom sheet. Only the confirm button's click is bound; the time picker has
 * an id but no expression.
 */
public class ViewstubBirthdayTimeBindingImpl extends ViewstubBirthdayTimeBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The time picker takes slot 2, after the tagged root in slot 0 and the confirm text in
        // slot 1.
        sViewsWithIds.put(R.id.time_picker, 2);
    }

    public ViewstubBirthdayTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewstubBirthdayTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields; this binding registers none.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TimePicker) bindings[2]);
        this.tvConfirm.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // The single click source, with id 1. onClick does not branch on the id.
        mCallback1 = new ClickHandler(this, 1);
        // Called last, so the bind it schedules finds the listener already built.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including the 0x1 left by setViewModel, even though that bit
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. 0x1 marks a view model change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-rebind bit attaches the listener. Setting the view model (0x1) does not
        // rebind anything, because the click reads mViewModel when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvConfirm.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int localId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        BirthDayBottomViewModel viewModel = mViewModel;

        // A tap before the view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onConfirmClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the same view model variable id used by the info binding.
        if (55 == variableId) {
            setViewModel((BirthDayBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BirthDayBottomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding, then schedules a bind. That bind only
        // clears the flags unless 0x2 is also set.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
