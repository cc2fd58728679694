/*
 * Keeps the four charge buttons of free_heart_multi in step with a FreeHeartViewModel and routes
 * their clicks back to it. Setting the view model, or a change in any observed boolean, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock, then updates only the buttons whose mask matches. Each button is enabled only when
 * isChargeable and that button's own ready flag are both true, and a ready flag is read only after
 * isChargeable is known to be true. Clicks come through four listener objects carrying ids 1 to 4
 * and end in _internalCallbackOnClick, which calls getFreeHeart with one AdPlatform per button.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.evnetra.hellobot.R;

public class FreeHeartMultiBindingImpl extends FreeHeartMultiBinding implements com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // textView23 has an id but no bound value, so it is found by id and lands at index 5 of
        // the bindings array, after the root at 0 and the buttons at 1 to 4.
        sViewsWithIds.put(R.id.textView23, 5);
    }
    /**
     * Bits 0x1 to 0x10 track the five observed booleans in slots 0 to 4, 0x20 tracks the view
     * model itself, and 0x40 marks a full invalidation. Bits 0x80 and above are only ever set in
     * the local copy inside executeBindings. The constructor's call to invalidateAll replaces this
     * starting value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public FreeHeartMultiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped (the root layout, four buttons and textView23), and the super call
        // declares six observable slots, numbered 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FreeHeartMultiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.evnetra.hellobot.freeheart.custom.GaugeChargeButton) bindings[1]
            , (com.evnetra.hellobot.freeheart.custom.GaugeChargeButton) bindings[2]
            , (com.evnetra.hellobot.freeheart.custom.GaugeChargeButton) bindings[3]
            , (com.evnetra.hellobot.freeheart.custom.GaugeVideoButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views; textView23 was found by id,
        // so its tag is left alone.
        this.btnCharge1.setTag(null);
        this.btnCharge2.setTag(null);
        this.btnCharge3.setTag(null);
        this.btnCharge4.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 4);
        mCallback35 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which is also the pass that attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so a full invalidation
                // rereads every value and reattaches the click listeners. Assigning instead of
                // OR-ing is harmless because 0x40 already covers whatever other bits were pending.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change that arrived during
            // the previous pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable id this binding accepts, and it is the same id that
        // setViewModel announces through notifyPropertyChanged.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel ViewModel) {
        // Slot 5 watches the view model itself, so an all-properties change on it reaches
        // onChangeViewModel; registering a new object in the slot releases the listener on the
        // previous one.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 to 4 for the observed
        // booleans and 5 for the view model. Returning true tells the base class to request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTapjoyReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsRewardVideoReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsAdpopcornReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsChargeable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsTnkReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTapjoyReady(androidx.databinding.ObservableBoolean ViewModelIsTapjoyReady, int fieldId) {
        // Only fieldId 0 marks the state dirty; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRewardVideoReady(androidx.databinding.ObservableBoolean ViewModelIsRewardVideoReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAdpopcornReady(androidx.databinding.ObservableBoolean ViewModelIsAdpopcornReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChargeable(androidx.databinding.ObservableBoolean ViewModelIsChargeable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTnkReady(androidx.databinding.ObservableBoolean ViewModelIsTnkReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel ViewModel, int fieldId) {
        // The view model follows the same rule: only fieldId 0 sets 0x20, so a change announced
        // under a specific property id does not trigger a rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives while
            // the views are being updated sets fresh bits and causes a new rebind, instead of
            // being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsChargeableGet = false;
        androidx.databinding.ObservableBoolean viewModelIsTapjoyReady = null;
        com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel viewModel = mViewModel;
        boolean viewModelIsTnkReadyGet = false;
        boolean viewModelIsAdpopcornReadyGet = false;
        androidx.databinding.ObservableBoolean viewModelIsTnkReady = null;
        androidx.databinding.ObservableBoolean viewModelIsRewardVideoReady = null;
        androidx.databinding.ObservableBoolean viewModelIsAdpopcornReady = null;
        boolean viewModelIsTapjoyReadyGet = false;
        boolean viewModelIsRewardVideoReadyGet = false;
        androidx.databinding.ObservableBoolean viewModelIsChargeable = null;

        // 0x7f covers all seven stored bits, so any pending change rereads isChargeable. Slot 3 is
        // re-registered to the current instance, or to null when there is no view model.
        if ((dirtyFlags & 0x7fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isChargeable
                    viewModelIsChargeable = viewModel.isChargeable;
                }
                updateRegistration(3, viewModelIsChargeable);


                if (viewModelIsChargeable != null) {
                    // read viewModel.isChargeable.get()
                    viewModelIsChargeableGet = viewModelIsChargeable.get();
                }

            // the ready flags are only read while the view model is chargeable
            if ((dirtyFlags & 0x6aL) != 0) {
                // Each mask in this block is the set of bits one button depends on: 0x6a for
                // btnCharge4, 0x69 for btnCharge3, 0x78 for btnCharge2 and 0x6c for btnCharge1. A
                // true isChargeable adds the bit that makes the matching ready flag be read below;
                // a false one adds a bit that nothing later tests, so that ready flag stays false.
                // For example, a lone change in slot 2 gives 0x4, which only 0x6c matches, so only
                // 0x4000 is added and only btnCharge1 is updated.
                if (viewModelIsChargeableGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x69L) != 0) {
                if (viewModelIsChargeableGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x78L) != 0) {
                if (viewModelIsChargeableGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                if (viewModelIsChargeableGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Reached only when isChargeable was true and a bit of 0x69 was set; re-registering slot 0
        // makes later changes to this flag set bit 0x1.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTapjoyReady
                    viewModelIsTapjoyReady = viewModel.isTapjoyReady;
                }
                updateRegistration(0, viewModelIsTapjoyReady);


                if (viewModelIsTapjoyReady != null) {
                    // read viewModel.isTapjoyReady.get()
                    viewModelIsTapjoyReadyGet = viewModelIsTapjoyReady.get();
                }
        }
        // Reached only when isChargeable was true and a bit of 0x6a was set; slot 1 feeds
        // btnCharge4.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRewardVideoReady
                    viewModelIsRewardVideoReady = viewModel.isRewardVideoReady;
                }
                updateRegistration(1, viewModelIsRewardVideoReady);


                if (viewModelIsRewardVideoReady != null) {
                    // read viewModel.isRewardVideoReady.get()
                    viewModelIsRewardVideoReadyGet = viewModelIsRewardVideoReady.get();
                }
        }
        // Reached only when isChargeable was true and a bit of 0x6c was set; slot 2 feeds
        // btnCharge1.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAdpopcornReady
                    viewModelIsAdpopcornReady = viewModel.isAdpopcornReady;
                }
                updateRegistration(2, viewModelIsAdpopcornReady);


                if (viewModelIsAdpopcornReady != null) {
                    // read viewModel.isAdpopcornReady.get()
                    viewModelIsAdpopcornReadyGet = viewModelIsAdpopcornReady.get();
                }
        }
        // Reached only when isChargeable was true and a bit of 0x78 was set; slot 4 feeds
        // btnCharge2.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTnkReady
                    viewModelIsTnkReady = viewModel.isTnkReady;
                }
                updateRegistration(4, viewModelIsTnkReady);


                if (viewModelIsTnkReady != null) {
                    // read viewModel.isTnkReady.get()
                    viewModelIsTnkReadyGet = viewModelIsTnkReady.get();
                }
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            // When isChargeable is false, both operands are false because the ready flag was never
            // read; for example, isChargeable true with the slot 2 flag false still disables
            // btnCharge1.
            this.btnCharge1.setEnabled(viewModelIsChargeableGet && viewModelIsAdpopcornReadyGet);
        }
        // Listeners are attached only on a full invalidation, which happens once from the
        // constructor unless invalidateAll is called again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnCharge1.setOnClickListener(mCallback34);
            this.btnCharge2.setOnClickListener(mCallback35);
            this.btnCharge3.setOnClickListener(mCallback36);
            this.btnCharge4.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x78L) != 0) {

            // Depends on slots 3 and 4: isChargeable and the flag read under bit 0x1000.
            this.btnCharge2.setEnabled(viewModelIsChargeableGet && viewModelIsTnkReadyGet);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            // Depends on slots 3 and 0: isChargeable and the flag read under bit 0x400.
            this.btnCharge3.setEnabled(viewModelIsChargeableGet && viewModelIsTapjoyReadyGet);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            // Depends on slots 3 and 1: btnCharge4 is enabled only when isChargeable and the flag
            // read under bit 0x100 are both true.
            this.btnCharge4.setEnabled(viewModelIsChargeableGet && viewModelIsRewardVideoReadyGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel viewModel = mViewModel;



        // Each case maps one button to one platform: 1 (btnCharge1) to ADPOPCORN, 2 (btnCharge2)
        // to TNK, 3 (btnCharge3) to TAPJOY_OFFERWALL and 4 (btnCharge4) to TAPJOY_VIDEO. A click
        // with no view model set does nothing, an unknown id matches no case, and the enabled
        // state is not rechecked here.
        switch(sourceId) {
            case 1: {
                // viewModel.getFreeHeart(AdPlatform.ADPOPCORN)
                com.evnetra.hellobot.freeheart.model.AdPlatform viewModelGetFreeHeartADPOPCORN = com.evnetra.hellobot.freeheart.model.AdPlatform.ADPOPCORN;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.getFreeHeart(viewModelGetFreeHeartADPOPCORN);
                }
                break;
            }
            case 2: {
                // viewModel.getFreeHeart(AdPlatform.TNK)
                com.evnetra.hellobot.freeheart.model.AdPlatform viewModelGetFreeHeartTNK = com.evnetra.hellobot.freeheart.model.AdPlatform.TNK;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.getFreeHeart(viewModelGetFreeHeartTNK);
                }
                break;
            }
            case 3: {
                // viewModel.getFreeHeart(AdPlatform.TAPJOY_OFFERWALL)
                com.evnetra.hellobot.freeheart.model.AdPlatform viewModelGetFreeHeartTAPJOY_OFFERWALL = com.evnetra.hellobot.freeheart.model.AdPlatform.TAPJOY_OFFERWALL;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.getFreeHeart(viewModelGetFreeHeartTAPJOY_OFFERWALL);
                }
                break;
            }
            case 4: {
                // viewModel.getFreeHeart(AdPlatform.TAPJOY_VIDEO)
                com.evnetra.hellobot.freeheart.model.AdPlatform viewModelGetFreeHeartTAPJOY_VIDEO = com.evnetra.hellobot.freeheart.model.AdPlatform.TAPJOY_VIDEO;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.getFreeHeart(viewModelGetFreeHeartTAPJOY_VIDEO);
                }
                break;
            }
        }
    }
}
