/*
 * Fills a banner card from a SkillBannerItemViewModel: title and price text, a rounded banner
 * image, and a view shown or hidden by isFreeToday. Each of the four observables and the view
 * model owns one bit of mDirtyFlags. Change callbacks set bits; executeBindings swaps the set for
 * zero under the lock, re-reads only the dirty fields, re-registers their observers and pushes the
 * values to the views. Bit 0x20 marks the initial pass from invalidateAll, which also attaches the
 * click listener on the root, and a click runs through _internalCallbackOnClick to onClickBanner.
 */
package com.evnetra.hellobot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.evnetra.hellobot.R;

public class LayoutBannerItemBindingImpl extends LayoutBannerItemBinding implements com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are looked up by id and carry no binding expression. The values 5 to 8
        // are their slots in the bindings array the constructor reads.
        sViewsWithIds.put(R.id.rl_card, 5);
        sViewsWithIds.put(R.id.textView28, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.imageView21, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public LayoutBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, 0 to 8. Slots 0 to 4 hold the views with bindings, and slots 5 to
        // 8 hold the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, local ids 0 to 4. In the slot order, ivBanner is 1, textView29
        // (price) is 3 and textView27 (title) is 4.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Only views that carry bindings have tags to clear; rlCard, textView28, imageView and
        // imageView21 were found by id.
        this.ivBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textView27.setTag(null);
        this.textView29.setTag(null);
        // Links the root to this binding, so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback27 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback27 exists, because the pass it schedules attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask of executeBindings, so this alone forces a full
                // refresh and the listener setup.
                mDirtyFlags = 0x20L;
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
        // Id 1 is the same id passed to notifyPropertyChanged in setViewModel. Other ids return
        // false, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.friends.viewmodel.SkillBannerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evnetra.hellobot.friends.viewmodel.SkillBannerItemViewModel ViewModel) {
        // Moves the field-4 observer to the new view model, or removes it when null is passed, so
        // an old item's events stop reaching this card.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four field masks, so the next pass re-reads every field from the
            // new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the index given to updateRegistration. A true return tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFreeToday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.evnetra.hellobot.friends.viewmodel.SkillBannerItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFreeToday(androidx.databinding.ObservableBoolean ViewModelIsFreeToday, int fieldId) {
        // fieldId 0 is sent when ObservableBoolean.set changes the value; it sets bit 0x2, and
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.friends.viewmodel.SkillBannerItemViewModel ViewModel, int fieldId) {
        // Only a whole-object notification on the view model marks all fields dirty; a change to
        // one named property is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change during this pass sets new
            // bits and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.evnetra.hellobot.friends.viewmodel.SkillBannerItemViewModel viewModel = mViewModel;
        boolean viewModelIsFreeToday = false;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelImageUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        androidx.databinding.ObservableBoolean viewModelIsFreeToday1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl1 = null;

        // Each field mask is 0x30 plus that field's bit. Example: price changes, the flags are
        // 0x04, so only the 0x34 block runs and only textView29 is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.title;
                    }
                    // Passing null when there is no view model unregisters the previously watched
                    // title.
                    updateRegistration(0, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.get()
                        viewModelTitle = viewModelTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFreeToday
                        viewModelIsFreeToday1 = viewModel.isFreeToday;
                    }
                    updateRegistration(1, viewModelIsFreeToday1);


                    // Stays false when the view model or the observable is missing, and that false
                    // is still applied to mboundView2 below.
                    if (viewModelIsFreeToday1 != null) {
                        // read viewModel.isFreeToday.get()
                        viewModelIsFreeToday = viewModelIsFreeToday1.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice1 = viewModel.price;
                    }
                    updateRegistration(2, viewModelPrice1);


                    if (viewModelPrice1 != null) {
                        // read viewModel.price.get()
                        viewModelPrice = viewModelPrice1.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl1 = viewModel.imageUrl;
                    }
                    updateRegistration(3, viewModelImageUrl1);


                    if (viewModelImageUrl1 != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrl = viewModelImageUrl1.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Height and corner radius come from dimension resources in pixels and are read again
            // on each pass where imageUrl or the view model changed; a null url is passed through
            // as is.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.loadRoundedImage(this.ivBanner, viewModelImageUrl, this.ivBanner.getResources().getDimension(R.dimen.skill_banner_height), this.ivBanner.getResources().getDimension(R.dimen.banner_card_radius), false);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on the 0x20 pass. The listener looks up mViewModel at click time, so
            // replacing the view model needs no new listener.
            this.mboundView0.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The LinearLayout is updated under the 0x32 mask, the same mask its isFreeToday value
            // was read under.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.mboundView2, viewModelIsFreeToday);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView27, viewModelTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView29, viewModelPrice);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evnetra.hellobot.friends.viewmodel.SkillBannerItemViewModel viewModel = mViewModel;



        // mViewModel is read once, so a click before a view model is set, or after it is cleared,
        // is ignored without a NullPointerException.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickBanner(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.isFreeToday
        flag 2 (0x4L): viewModel.price
        flag 3 (0x8L): viewModel.imageUrl
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
