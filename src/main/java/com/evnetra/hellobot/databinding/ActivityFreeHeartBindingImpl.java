/*
 * Binds the free-heart screen to a FreeHeartViewModel. It shows the heart count, applies a heart
 * color to an icon tint and two labels, and uses a flag to show either a single-station or a
 * multi-station included layout. Two nested bindings, mboundView01 (free_heart_one) and
 * multiChargeStation (free_heart_multi), get the same view model. They are invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this binding. Pending
 * work is one bitmask, mDirtyFlags, guarded by locking on this. onFieldChange sets bits, and
 * executeBindings takes and clears them, then updates only the views whose masks match.
 */
package com.evnetra.hellobot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.evnetra.hellobot.R;

public class ActivityFreeHeartBindingImpl extends ActivityFreeHeartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes sit inside the root view (index 0) and are placed in slots 5 and 6 of a
        // 12-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"free_heart_one", "free_heart_multi"},
            new int[] {5, 6},
            new int[] {com.evnetra.hellobot.R.layout.free_heart_one, com.evnetra.hellobot.R.layout.free_heart_multi});
        // Views that only need to be found, with no bound expression, get slots 7 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.free_heart_top_bar, 7);
        sViewsWithIds.put(R.id.textView24, 8);
        sViewsWithIds.put(R.id.running_leafy, 9);
        sViewsWithIds.put(R.id.imageView20, 10);
        sViewsWithIds.put(R.id.heart_gauge_bar, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final FreeHeartOneBinding mboundView01;

    public ActivityFreeHeartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFreeHeartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 observable slots are 0 for multiChargeStation, 1 to 3 for the view model's
        // myHeartCount, heartColor and isAllowMultiPlatform, and 4 for the view model itself.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[7]
            , (com.evnetra.hellobot.freeheart.custom.HeartGaugeBar) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (FreeHeartMultiBinding) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.ivGaugeHeart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (FreeHeartOneBinding) bindings[5];
        // Registers this binding as the parent of free_heart_one, as the superclass does for
        // multiChargeStation, so both children rebind through this binding.
        setContainedBinding(this.mboundView01);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        this.tvHeartCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit. Both children are invalidated too, since their
                // own views are not covered by this binding's mask.
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        multiChargeStation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if this binding or either child has unapplied changes.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (multiChargeStation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel ViewModel) {
        // Slot 4 now watches the new view model, and bit 0x10 marks all view-model expressions as
        // stale.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both children so that all three bindings share one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        multiChargeStation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMultiChargeStation((FreeHeartMultiBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMyHeartCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHeartColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsAllowMultiPlatform((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change in the nested multi binding sets bit 0x1. The executeBindings masks that read
     * view-model values (0x3e and its subsets) do not include 0x1.
     */
    private boolean onChangeMultiChargeStation(FreeHeartMultiBinding MultiChargeStation, int fieldId) {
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
    private boolean onChangeViewModelMyHeartCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMyHeartCount, int fieldId) {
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
    private boolean onChangeViewModelHeartColor(androidx.databinding.ObservableInt ViewModelHeartColor, int fieldId) {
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
    private boolean onChangeViewModelIsAllowMultiPlatform(androidx.databinding.ObservableBoolean ViewModelIsAllowMultiPlatform, int fieldId) {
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
    private boolean onChangeViewModel(com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMyHeartCount = null;
        int viewModelHeartColor = 0;
        int viewModelIsAllowMultiPlatformViewVISIBLEViewGONE = 0;
        int viewModelIsAllowMultiPlatformViewGONEViewVISIBLE = 0;
        java.lang.String viewModelMyHeartCountGet = null;
        androidx.databinding.ObservableInt viewModelHeartColor1 = null;
        boolean viewModelIsAllowMultiPlatformGet = false;
        androidx.databinding.ObservableBoolean viewModelIsAllowMultiPlatform = null;

        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x32 combines myHeartCount (0x2), view model replaced (0x10) and full invalidate
            // (0x20).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myHeartCount
                        viewModelMyHeartCount = viewModel.myHeartCount;
                    }
                    updateRegistration(1, viewModelMyHeartCount);


                    if (viewModelMyHeartCount != null) {
                        // read viewModel.myHeartCount.get()
                        viewModelMyHeartCountGet = viewModelMyHeartCount.get();
                    }
            }
            // With no view model or no heartColor field, the color stays 0, which as an ARGB int
            // is fully transparent. The icon tint and both labels then get that value.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heartColor
                        viewModelHeartColor1 = viewModel.heartColor;
                    }
                    updateRegistration(2, viewModelHeartColor1);


                    if (viewModelHeartColor1 != null) {
                        // read viewModel.heartColor.get()
                        viewModelHeartColor = viewModelHeartColor1.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAllowMultiPlatform
                        viewModelIsAllowMultiPlatform = viewModel.isAllowMultiPlatform;
                    }
                    updateRegistration(3, viewModelIsAllowMultiPlatform);


                    if (viewModelIsAllowMultiPlatform != null) {
                        // read viewModel.isAllowMultiPlatform.get()
                        viewModelIsAllowMultiPlatformGet = viewModelIsAllowMultiPlatform.get();
                    }
                // The bits 0x40 to 0x200 record which branch the visibility choice took, in the
                // local copy only: true sets 0x80 and 0x200, false sets 0x40 and 0x100.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsAllowMultiPlatformGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isAllowMultiPlatform.get() ? View.VISIBLE : View.GONE
                    viewModelIsAllowMultiPlatformViewVISIBLEViewGONE = ((viewModelIsAllowMultiPlatformGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isAllowMultiPlatform.get() ? View.GONE : View.VISIBLE
                    viewModelIsAllowMultiPlatformViewGONEViewVISIBLE = ((viewModelIsAllowMultiPlatformGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setImageTintList exists only from API 21. On older devices the icon keeps its tint
            // from the layout, while the labels still change color.
            if (getBuildSdkInt() >= 21) {
                this.ivGaugeHeart.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelHeartColor));
            }
            this.textView25.setTextColor(viewModelHeartColor);
            this.textView26.setTextColor(viewModelHeartColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Exactly one include is shown at a time. If isAllowMultiPlatform is true, the
            // multi-station layout is VISIBLE and free_heart_one is GONE. If it is false, or the
            // view model is null, the reverse applies.
            this.mboundView01.getRoot().setVisibility(viewModelIsAllowMultiPlatformViewGONEViewVISIBLE);
            this.multiChargeStation.getRoot().setVisibility(viewModelIsAllowMultiPlatformViewVISIBLEViewGONE);
        }
        // 0x30 means the view model was replaced or everything was invalidated. Only then do the
        // children receive the view model again.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView01.setViewModel(viewModel);
            this.multiChargeStation.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeartCount, viewModelMyHeartCountGet);
        }
        // The children run after this binding has handed them the view model, so they pick up the
        // new object in the same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(multiChargeStation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): multiChargeStation
        flag 1 (0x2L): viewModel.myHeartCount
        flag 2 (0x4L): viewModel.heartColor
        flag 3 (0x8L): viewModel.isAllowMultiPlatform
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isAllowMultiPlatform ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isAllowMultiPlatform ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isAllowMultiPlatform ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.isAllowMultiPlatform ? View.GONE : View.VISIBLE
    flag mapping end*/
}
