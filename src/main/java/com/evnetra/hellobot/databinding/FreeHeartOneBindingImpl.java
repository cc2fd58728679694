/*
 * Keeps the single button of free_heart_one in step with a FreeHeartViewModel: its text follows
 * offerwallBtnTitle, and it is enabled only when isChargeable and isAdpopcornReady are both true.
 * A change to any of these observables, or to the view model, sets a bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and rereads only the values that a
 * set bit calls for. The one click listener ends in _internalCallbackOnClick, which asks the view
 * model for a free heart with AdPlatform.ADPOPCORN.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.freeheart.model.AdPlatform;

public class FreeHeartOneBindingImpl extends FreeHeartOneBinding implements com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // textView23 is found by id at index 2, after the root at 0 and the button at 1.
        sViewsWithIds.put(R.id.textView23, 2);
    }
    /**
     * Bit 0x1 tracks the title, 0x2 the ready flag, 0x4 isChargeable, 0x8 the view model and 0x10
     * a full invalidation. Bits 0x20 and 0x40 exist only in executeBindings' local copy, and the
     * constructor's invalidateAll replaces this starting value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FreeHeartOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The two counts differ: three views are mapped (root, button and textView23), while the
        // super call declares four observable slots, numbered 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FreeHeartOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnFreeHeart.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings, so a full invalidation rereads
                // the title and both flags and attaches the click listener.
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
        // Id 1 is the only variable id accepted, and it is the same id announced by setViewModel.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel ViewModel) {
        // Slot 3 watches the view model itself; only an all-properties change on it (fieldId 0)
        // sets 0x8 again.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the title, 1 for the ready flag,
        // 2 for isChargeable and 3 for the view model. A handler returning true makes the base
        // class request a rebind, and only fieldId 0 does so.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfferwallBtnTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAdpopcornReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsChargeable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfferwallBtnTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelOfferwallBtnTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAdpopcornReady(androidx.databinding.ObservableBoolean ViewModelIsAdpopcornReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChargeable(androidx.databinding.ObservableBoolean ViewModelIsChargeable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel ViewModel, int fieldId) {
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
            // Clearing inside the lock keeps any change that arrives mid-pass for the next pass
            // instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsChargeableGet = false;
        java.lang.String viewModelOfferwallBtnTitleGet = null;
        boolean viewModelIsAdpopcornReadyGet = false;
        androidx.databinding.ObservableBoolean viewModelIsAdpopcornReady = null;
        androidx.databinding.ObservableBoolean viewModelIsChargeable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOfferwallBtnTitle = null;
        com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1e is the set of bits the enabled state depends on; a title-only change (0x1)
            // skips this block, so isChargeable is neither reread nor re-registered.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isChargeable
                        viewModelIsChargeable = viewModel.isChargeable;
                    }
                    updateRegistration(2, viewModelIsChargeable);


                    if (viewModelIsChargeable != null) {
                        // read viewModel.isChargeable.get()
                        viewModelIsChargeableGet = viewModelIsChargeable.get();
                    }
                // isAdpopcornReady is only read while the view model is chargeable
                if (viewModelIsChargeableGet) {
                        // 0x40 makes the block below read isAdpopcornReady. 0x20 is set when
                        // isChargeable is false and is never tested, so in that case the ready
                        // flag stays false and is not re-registered.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x19 covers the title, the view model and invalidation, so a lone isChargeable
            // change (0x4) leaves the text untouched. The text becomes null when there is no view
            // model or no title field.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offerwallBtnTitle
                        viewModelOfferwallBtnTitle = viewModel.offerwallBtnTitle;
                    }
                    updateRegistration(0, viewModelOfferwallBtnTitle);


                    if (viewModelOfferwallBtnTitle != null) {
                        // read viewModel.offerwallBtnTitle.get()
                        viewModelOfferwallBtnTitleGet = viewModelOfferwallBtnTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAdpopcornReady
                    viewModelIsAdpopcornReady = viewModel.isAdpopcornReady;
                }
                updateRegistration(1, viewModelIsAdpopcornReady);


                if (viewModelIsAdpopcornReady != null) {
                    // read viewModel.isAdpopcornReady.get()
                    viewModelIsAdpopcornReadyGet = viewModelIsAdpopcornReady.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFreeHeart, viewModelOfferwallBtnTitleGet);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // With isChargeable false, the second operand keeps its default of false, so the
            // button is disabled.
            this.btnFreeHeart.setEnabled(viewModelIsChargeableGet && viewModelIsAdpopcornReadyGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on a full invalidation, normally the one run from the
            // constructor.
            this.btnFreeHeart.setOnClickListener(mCallback26);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is never checked because there is only one listener. A click with no view model
        // set does nothing, and nothing here rechecks whether the button is enabled.
        if (viewModelJavaLangObjectNull) {



            viewModel.getFreeHeart(AdPlatform.ADPOPCORN);
        }
    }
}
