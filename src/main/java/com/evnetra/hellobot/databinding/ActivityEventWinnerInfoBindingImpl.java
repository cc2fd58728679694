/*
 * Connects the event-winner info screen's views to an EventWinnerInfoViewModel. It finds the views
 * once, then copies the view model's email, phone, watchers and enabled state into the two edit
 * fields and the confirm button, and sends button clicks and checkbox changes back to view-model
 * methods. All pending work is one bitmask, mDirtyFlags, guarded by locking on this. setViewModel
 * and the observable change handlers set bits, and executeBindings takes and clears the mask in
 * one step, then updates only the views whose bits match.
 */
package com.evnetra.hellobot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.evnetra.hellobot.R;

/**
 * Implements both callback listener interfaces so the three callback objects can call back into
 * this instance with a source id: 1 for the back button, 2 for the agree checkbox and 3 for the
 * confirm button.
 */
public class ActivityEventWinnerInfoBindingImpl extends ActivityEventWinnerInfoBinding implements com.evnetra.hellobot.generated.callback.OnCheckedChangeListener.Listener, com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that only need to be found, with no bound expression, go to slots 6 to 12 of the
        // bindings array. Slots 0 to 5 hold the views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 6);
        sViewsWithIds.put(R.id.tv_event_title, 7);
        sViewsWithIds.put(R.id.linearLayout4, 8);
        sViewsWithIds.put(R.id.input_view_email, 9);
        sViewsWithIds.put(R.id.input_view_phone, 10);
        sViewsWithIds.put(R.id.event_terms_policy, 11);
        sViewsWithIds.put(R.id.signin_reset_password, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ActivityEventWinnerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-entry array, so the count must stay
        // above the highest slot used here, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEventWinnerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can watch, matching ids 0 to 3 in
        // onFieldChange. The order of the casts must match the superclass constructor parameters.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (com.evnetra.hellobot.utils.custom.ClearEditText) bindings[2]
            , (com.evnetra.hellobot.utils.custom.ClearEditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Bound views are found through tags, so the tags are cleared once each view is held in a
        // field.
        this.btnConfirm.setTag(null);
        this.btnEventBack.setTag(null);
        this.etEmail.setTag(null);
        this.etPhone.setTag(null);
        this.eventWinnerAgree.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind call on that view returns this same
        // instance.
        setRootTag(root);
        // listeners
        mCallback15 = new com.evnetra.hellobot.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback16 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        // Called last so the first executeBindings both attaches the listeners and reads the whole
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x10 replaces any pending bits. Every view-model
                // read group tests a mask that contains 0x10 (0x19, 0x1a, 0x18, 0x1c), so this one
                // bit alone forces a full refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Variable id 1 is the only variable this layout declares. Any other id is ignored and
        // reported as false.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.event.viewmodel.EventWinnerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.event.viewmodel.EventWinnerInfoViewModel ViewModel) {
        // Moves the slot-3 listener from the old view model to the new one, so whole-object
        // changes reach onChangeViewModel. Passing null only drops the listener.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks every expression that reads through viewModel as stale, so email,
            // phone, the watchers and isEnabled are all read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is email, 1 is phone, 2 is
        // isEnabled and 3 is the view model. Returning true reports the change as relevant, and
        // the base class then schedules a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeViewModel((com.evnetra.hellobot.event.viewmodel.EventWinnerInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // Field id 0 is the id an ObservableField or ObservableBoolean reports for a change of its
        // value. Any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(androidx.databinding.ObservableBoolean ViewModelIsEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a notification for the whole object (field 0) counts. Notifications for single
     * properties of the view model are not acted on.
     */
    private boolean onChangeViewModel(com.evnetra.hellobot.event.viewmodel.EventWinnerInfoViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under the lock means a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnetra.hellobot.event.viewmodel.EventWinnerInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGet = null;
        boolean viewModelIsEnabledGet = false;
        android.text.TextWatcher viewModelPhoneWatcher = null;
        android.text.TextWatcher viewModelEmailWatcher = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableBoolean viewModelIsEnabled = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    // Re-registering slot 0 follows whichever email field the current view model
                    // holds. When viewModel is null, the null argument detaches the old field's
                    // listener.
                    updateRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // The watchers are plain fields, not observables, so they are read again only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.phoneWatcher
                        viewModelPhoneWatcher = viewModel.phoneWatcher;
                        // read viewModel.emailWatcher
                        viewModelEmailWatcher = viewModel.emailWatcher;
                    }
            }
            // Reading isEnabled here leaves viewModelIsEnabledGet false when either the view model
            // or the field is null, which keeps the confirm button disabled.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabled
                        viewModelIsEnabled = viewModel.isEnabled;
                    }
                    updateRegistration(2, viewModelIsEnabled);


                    if (viewModelIsEnabled != null) {
                        // read viewModel.isEnabled.get()
                        viewModelIsEnabledGet = viewModelIsEnabled.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnConfirm.setEnabled(viewModelIsEnabledGet);
        }
        // Listeners are attached only on a full invalidate. The callbacks look up mViewModel at
        // event time, so swapping the view model does not require attaching them again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback16);
            this.btnEventBack.setOnClickListener(mCallback14);
            // Passing a null inverse listener means the checked state is not written into any
            // view-model field. The change reaches the view model only through mCallback15.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.eventWinnerAgree, mCallback15, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which keeps the cursor in place while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.evnetra.hellobot.utils.databinding.BindingAdapter.bindEditText(this.etEmail, viewModelEmailWatcher);
            com.evnetra.hellobot.utils.databinding.BindingAdapter.bindEditText(this.etPhone, viewModelPhoneWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        com.evnetra.hellobot.event.viewmodel.EventWinnerInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read when the event fires. If none is set, the check change is
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.checkAgree(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.evnetra.hellobot.event.viewmodel.EventWinnerInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evnetra.hellobot.event.viewmodel.EventWinnerInfoViewModel viewModel1 = mViewModel;



        // Only ids 1 and 3 arrive here. Id 2 is the checkbox, which comes through the
        // checked-change callback. A null view model makes either click do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel1.clickClose();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.sendInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.isEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
