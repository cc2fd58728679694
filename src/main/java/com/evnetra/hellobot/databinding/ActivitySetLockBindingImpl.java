/*
 * Binds the lock-settings screen. It pushes three ObservableBoolean values from SetLockViewModel
 * onto two switches and two containers. It also forwards switch toggles and a text click back to
 * the view model. Pending work is kept as bits in mDirtyFlags, which setViewModel, invalidateAll
 * and the onChange handlers set. executeBindings takes and clears those bits under the object
 * lock, then updates only the views that the set bits cover. The three listeners are built once in
 * the constructor and attached only on a full pass, which bit 0x10 marks.
 */
package com.evnetra.hellobot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.evnetra.hellobot.R;

/**
 * Each listener wrapper is built with this binding and a numeric id and calls back into the
 * _internalCallback methods below. There the id chooses which view-model action runs.
 */
public class ActivitySetLockBindingImpl extends ActivitySetLockBinding implements com.evnetra.hellobot.generated.callback.OnCheckedChangeListener.Listener, com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views found by id their slots in the bindings array: 6 relativeLayout, 7 back
        // button, 8 title, 9 textView4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 6);
        sViewsWithIds.put(R.id.webview_back_btn, 7);
        sViewsWithIds.put(R.id.webview_title, 8);
        sViewsWithIds.put(R.id.textView4, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mAppLockCallback;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mFingerprintCallback;
    @Nullable
    private final android.view.View.OnClickListener mChangePasscodeCallback;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFingerprintEnabled
        flag 1 (0x2L): viewModel.isAppLocked
        flag 2 (0x4L): viewModel.isFingerprintAvailable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): invisible
        flag 6 (0x40L): visible
    flag mapping end*/
    
    public ActivitySetLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array. Slots 0 to 5 hold the views that the constructor
        // reads and then clears the tags on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySetLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots are the three ObservableBoolean fields (0 to 2) and the view
        // model itself (3), matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.evnetra.hellobot.utils.custom.BackButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.switchFingerprint.setTag(null);
        this.switchLock.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mAppLockCallback = new com.evnetra.hellobot.generated.callback.OnCheckedChangeListener(this, 1);
        mFingerprintCallback = new com.evnetra.hellobot.generated.callback.OnCheckedChangeListener(this, 2);
        mChangePasscodeCallback = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x10, so the first executeBindings does a full pass that includes attaching the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 alone passes every mask that executeBindings
                // tests (0x1f, 0x19, 0x1a, 0x1c, 0x10), so older bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts, and setViewModel notifies with the same
        // id. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.lock.viewmodel.SetLockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.lock.viewmodel.SetLockViewModel ViewModel) {
        // Slot 3 tracks changes on the view-model object itself, and onChangeViewModel turns those
        // into bit 0x8.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new view model rereads and
            // re-registers all three booleans.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its bit and returns true only when fieldId is 0. Any other fieldId
        // returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFingerprintEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsAppLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsFingerprintAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.evnetra.hellobot.lock.viewmodel.SetLockViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFingerprintEnabled(androidx.databinding.ObservableBoolean ViewModelIsFingerprintEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAppLocked(androidx.databinding.ObservableBoolean ViewModelIsAppLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFingerprintAvailable(androidx.databinding.ObservableBoolean ViewModelIsFingerprintAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.lock.viewmodel.SetLockViewModel ViewModel, int fieldId) {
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
        // The bits are copied and zeroed while the lock is held. A change that arrives during this
        // pass then sets fresh bits for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsFingerprintEnabled = null;
        boolean viewModelIsFingerprintEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelIsAppLocked = null;
        boolean viewModelIsAppLockedGet = false;
        int viewModelIsFingerprintAvailableMboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE = 0;
        com.evnetra.hellobot.lock.viewmodel.SetLockViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsFingerprintAvailable = null;
        boolean viewModelIsFingerprintAvailableGet = false;

        // 0x1f covers bits 0 to 4. Bits 0x20 and 0x40 are set only on the local copy, further
        // down.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is enabled (0x1), view model (0x8) and full pass (0x10). Registration is redone
            // every time, so slot 0 follows the field of the current view model.
            if ((dirtyFlags & 0x19L) != 0) {
                    // Without a view model the field stays null, its get is skipped, and the
                    // switch falls back to unchecked.
                    if (viewModel != null) {
                        // read viewModel.isFingerprintEnabled
                        viewModelIsFingerprintEnabled = viewModel.isFingerprintEnabled;
                    }
                    updateRegistration(0, viewModelIsFingerprintEnabled);
                    if (viewModelIsFingerprintEnabled != null) {
                        viewModelIsFingerprintEnabledGet = viewModelIsFingerprintEnabled.get();
                    }
            }
            // 0x1a is locked (0x2), view model (0x8) and full pass (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isAppLocked
                        viewModelIsAppLocked = viewModel.isAppLocked;
                    }
                    updateRegistration(1, viewModelIsAppLocked);
                    if (viewModelIsAppLocked != null) {
                        viewModelIsAppLockedGet = viewModelIsAppLocked.get();
                    }
            }
            // 0x1c is available (0x4), view model (0x8) and full pass (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFingerprintAvailable
                        viewModelIsFingerprintAvailable = viewModel.isFingerprintAvailable;
                    }
                    updateRegistration(2, viewModelIsFingerprintAvailable);
                    if (viewModelIsFingerprintAvailable != null) {
                        viewModelIsFingerprintAvailableGet = viewModelIsFingerprintAvailable.get();
                    }
                // Example: with dirtyFlags 0x8 and available true, the flags become 0x48 and
                // mboundView3 gets VISIBLE. If available is false, or there is no view model, it
                // gets GONE and takes up no space.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsFingerprintAvailableGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isFingerprintAvailable ? View.VISIBLE : View.GONE
                    viewModelIsFingerprintAvailableMboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE = ((viewModelIsFingerprintAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both mboundView2 and switchLock follow isAppLocked, and the adapter receives the
            // boolean as it is.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.mboundView2, viewModelIsAppLockedGet);
            // On the first pass this runs before the listeners are attached below. On later passes
            // a change in checked state notifies the attached listener, which reaches
            // checkAppLock.
            this.switchLock.setChecked(viewModelIsAppLockedGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView3.setVisibility(viewModelIsFingerprintAvailableMboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.switchFingerprint.setChecked(viewModelIsFingerprintEnabledGet);
        }
        // Only the constructor and invalidateAll set 0x10. A later setViewModel needs no reattach,
        // because the callbacks read mViewModel when they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            // Because the InverseBindingListener is null, binding writes no switch state back into
            // the model. Changes reach the model only through the callbacks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchFingerprint, (android.widget.CompoundButton.OnCheckedChangeListener)mFingerprintCallback, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchLock, (android.widget.CompoundButton.OnCheckedChangeListener)mAppLockCallback, (androidx.databinding.InverseBindingListener)null);
            this.textView3.setOnClickListener(mChangePasscodeCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int callbackId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evnetra.hellobot.lock.viewmodel.SetLockViewModel viewModel = mViewModel;



        // Id 1 passes the new checked state to checkAppLock and id 2 passes it to
        // checkFingerprint. Any other id, or a null view model, does nothing.
        switch(callbackId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.checkAppLock(callbackArg_1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.checkFingerprint(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evnetra.hellobot.lock.viewmodel.SetLockViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set is dropped without effect.
        if (viewModelJavaLangObjectNull) {


            viewModel.changePasscode();
        }
    }
}
