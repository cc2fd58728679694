/*
 * Drives a store header from a HeartStoreHeaderViewModel: a coupon count text, a total heart text,
 * a coupon notice icon, and a back-button layout whose taps call the model's onCloseClicked.
 * Changes to the model or to its three observable fields set bits in mDirtyFlags, and
 * executeBindings reads and clears those bits so it updates only the views affected. Slots 0 to 3
 * hold the coupon notice flag, the coupon count, the total heart count and the model itself, and
 * bit 0x10 marks a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evnetra.hellobot.R;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import click.ClickHandler;
import heartstore.viewmodel.HeartStoreHeaderViewModel;

public class StoreBinding extends ActivityStoreBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions: the top bar at index 5 and the fragment container at
     * index 6; indices 0 to 4 are the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_top_bar, 5);
        sViewsWithIds.put(R.id.container_store, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout backButtonLayout;
    @NonNull
    private final ImageView backButtonIcon;
    private final View.OnClickListener mClickListener;

    public StoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped: the root, the back-button layout and its icon, the title, the
        // subtitle, and then the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed slots; the casts pass the container, the top bar, the title and the subtitle
        // to the superclass.
        super(bindingComponent, root, 4
            , (FragmentContainerView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButtonLayout = (LinearLayout) bindings[1];
        this.backButtonLayout.setTag(null);
        this.backButtonIcon = (ImageView) bindings[2];
        this.backButtonIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // A single listener, attached to backButtonLayout only on a full refresh.
        mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 55 is accepted; any other id returns false.
        if (55 == variableId) {
            setStoreViewModel((HeartStoreHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoreViewModel(@Nullable HeartStoreHeaderViewModel StoreViewModel) {
        // Slot 3 observes the model object. Bit 0x8 is in masks 0x19, 0x1a, 0x1c and 0x18, so a
        // new model refreshes every view but not the click listener.
        updateRegistration(3, StoreViewModel);
        this.mViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set while binding runs wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables without an initializer are assigned on every branch below, so each has a value
        // before it is used.
        java.lang.String integerToStringViewModelCouponCount;
        java.lang.String integerToStringViewModelTotalHeart = null;
        boolean viewModelCouponNoticeGet;
        boolean couponCountVisible;
        int viewModelCouponCountGet;
        androidx.databinding.ObservableInt viewModelCouponCount = null;
        androidx.databinding.ObservableInt viewModelTotalHeart = null;
        androidx.databinding.ObservableBoolean viewModelCouponNotice = null;
        HeartStoreHeaderViewModel storeViewModel = mViewModel;

        // 0x1f covers every input bit; when none is set, the else branch falls back to false, 0 or
        // null, and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers a full refresh, a new model or a coupon notice change; a null model or
            // field reads as false, which hides the notice icon.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (storeViewModel != null) {
                        viewModelCouponNotice = storeViewModel.getCouponNotice();
                    }
                    updateRegistration(0, viewModelCouponNotice);


                    if (viewModelCouponNotice != null) {
                        viewModelCouponNoticeGet = viewModelCouponNotice.get();
                    } else {
                        viewModelCouponNoticeGet = false;
                    }
            } else {
                viewModelCouponNoticeGet = false;
            }
            // 0x1a covers a full refresh, a new model or a coupon count change; isBottomType is
            // read only here, and it also decides whether the title text is visible.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (storeViewModel != null) {
                        viewModelCouponCount = storeViewModel.getCouponCount();
                        couponCountVisible = storeViewModel.isBottomType();
                    } else {
                        couponCountVisible = false;
                    }
                    updateRegistration(1, viewModelCouponCount);
                // Records the visibility result in local bit 0x40 (visible) or 0x20 (hidden), and
                // the back-button rule below reads 0x40.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(couponCountVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    if (viewModelCouponCount != null) {
                        viewModelCouponCountGet = viewModelCouponCount.get();
                    } else {
                        viewModelCouponCountGet = 0;
                    }


                    // A null count field gives "0"; a count of 3 gives "3".
                    integerToStringViewModelCouponCount = java.lang.Integer.toString(viewModelCouponCountGet);
            } else {
                viewModelCouponCountGet = 0;
                couponCountVisible = false;
                integerToStringViewModelCouponCount = null;
            }
            // 0x1c covers a full refresh, a new model or a total heart change; a null field is
            // formatted as "0".
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (storeViewModel != null) {
                        viewModelTotalHeart = storeViewModel.getTotalHeart();
                    }
                    updateRegistration(2, viewModelTotalHeart);


                    integerToStringViewModelTotalHeart = java.lang.Integer.toString(viewModelTotalHeart != null ? viewModelTotalHeart.get() : 0);
            }
        } else {
            viewModelCouponNoticeGet = false;
            viewModelCouponCountGet = 0;
            couponCountVisible = false;
            integerToStringViewModelTotalHeart = null;
            integerToStringViewModelCouponCount = null;
        }
        // the back button layout shows only when the count is visible and above zero
        boolean backButtonLayoutVisible = (dirtyFlags & 0x40L) != 0 && viewModelCouponCountGet > 0;
        long couponCountFlags = dirtyFlags & 0x1aL;
        // When couponCountFlags is 0, this result is never applied, because the visibility write
        // below needs the same mask.
        if (couponCountFlags == 0 || !couponCountVisible) {
            backButtonLayoutVisible = false;
        }
        // The listener never changes, so it is set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButtonLayout.setOnClickListener(mClickListener);
        }
        // The back-button visibility and the coupon count text are updated together, both from the
        // 0x1a inputs.
        if (couponCountFlags != 0) {

            ViewBindings.setViewVisibility(this.backButtonLayout, backButtonLayoutVisible, false);
            TextBindingAdapter.setText(this.titleText, integerToStringViewModelCouponCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindings.setViewVisibility(this.backButtonIcon, viewModelCouponNoticeGet, false);
        }
        // 0x18 covers only a full refresh or a new model; a coupon count field change alone does
        // not re-apply the title's visibility, because isBottomType is a plain method call and is
        // not observed.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindings.setViewVisibility(this.titleText, couponCountVisible, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextBindingAdapter.setText(this.subtitleText, integerToStringViewModelTotalHeart);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCouponNotice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCouponCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTotalHeart((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeStoreViewModel((HeartStoreHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCouponNotice(androidx.databinding.ObservableBoolean ViewModelCouponNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponCount(androidx.databinding.ObservableInt ViewModelCouponCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalHeart(androidx.databinding.ObservableInt ViewModelTotalHeart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreViewModel(HeartStoreHeaderViewModel StoreViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        HeartStoreHeaderViewModel storeViewModel = mViewModel;
        boolean storeViewModelJavaLangObjectNull = false;



        storeViewModelJavaLangObjectNull = (storeViewModel) != (null);
        if (storeViewModelJavaLangObjectNull) {



            storeViewModel.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
