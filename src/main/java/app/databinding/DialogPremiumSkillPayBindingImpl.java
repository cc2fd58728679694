/*
 * Binds the premium skill pay dialog to a PremiumSkillViewModel and its five observables.
 * setViewModel registers the model in slot 5. executeBindings reads discountedLive, imageUrlLive,
 * priceLive, currentPriceLive and nameLive, registers each in slots 0 to 4, and writes each value
 * to its view only when that value's own bit, or bit 5 or 6, is set. When an observable fires,
 * onFieldChange routes by slot to an onChange method that sets the matching bit, and the base
 * class schedules the next pass. The three click listeners attached on the first bind call
 * onClick, which dispatches by source id to the current model's back, purchase or info handler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Binds the premium-skill pay dialog to a PremiumSkillViewModel; bits 0-4 of mDirtyFlags track its
 * five observables, bit 5 the view model itself and bit 6 a full rebind.
 */
public class DialogPremiumSkillPayBindingImpl extends DialogPremiumSkillPayBinding implements click.ClickHandler.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are indexes into the bindings array built by mapBindings, so each must match
        // the cast used for that index in the constructor.
        sViewsWithIds.put(R.id.tv_message, 9);
        sViewsWithIds.put(R.id.tv_alert, 10);
        sViewsWithIds.put(R.id.imageView14, 11);
        sViewsWithIds.put(R.id.container_payback, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout13;
    private final android.widget.ImageButton backButton;
    private final android.widget.TextView titleText3;
    // listeners
    private final android.view.View.OnClickListener callback3;
    private final android.view.View.OnClickListener callback1;
    private final android.view.View.OnClickListener callback2;

    public DialogPremiumSkillPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the size of the bindings array; indexes 0 to 12 are all read by the
        // constructor, so it can never be smaller.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogPremiumSkillPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields, matching the registration slots 0 to 5 used in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.evnetra.hellobot.heart.custom.HeartPaybackView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags drops the binding markers the layout carried, so they are not mistaken
        // for view tags later.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.closeImage.setTag(null);
        // Slot 0 is the root layout, kept here and cleared of its tag like the others.
        this.rootLayout13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout13.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText3 = (android.widget.TextView) bindings[4];
        this.titleText3.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        callback3 = new click.ClickHandler(this, 3);
        // The ids 1, 2 and 3 select the case in onClick, so each must stay paired
        // with the view it is set on in executeBindings.
        callback1 = new click.ClickHandler(this, 1);
        callback2 = new click.ClickHandler(this, 2);
        // Sets bit 6 and requests the first bind, which is what attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: only bit 6 is set here, yet it still passes the 0x7f
                // test, so every observable is reread and the listeners are set again.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked so bits set by a listener on another thread are seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (55 == variableId) {
            setViewModel((app.skill.ui2.PremiumSkillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.skill.ui2.PremiumSkillViewModel ViewModel) {
        // Registering in slot 5 moves the change listener from any earlier view model to this one;
        // a null argument just removes it.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 is in every group mask, so a new model rereads all five observables.
            mDirtyFlags |= 0x20L;
        }
        // Lets listeners on this binding know the view model variable changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateRegistration, so they must stay in step
        // with executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAmount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeAlert((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((app.skill.ui2.PremiumSkillViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlag(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        // Only a fieldId of 0 marks the flag dirty; changes to any other property id return false
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds imageUrlLive at bind time; a whole-object change sets bit 0x2, so only the
     * image is refreshed.
     */
    private boolean onChangeMessage(androidx.databinding.ObservableField<java.lang.String> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds priceLive; bit 0x4 refreshes countText.
     */
    private boolean onChangeAmount(androidx.databinding.ObservableInt Amount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds currentPriceLive; bit 0x8 refreshes priceText.
     */
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds nameLive; bit 0x10 refreshes confirmText.
     */
    private boolean onChangeAlert(androidx.databinding.ObservableField<java.lang.String> Alert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the view model itself; bit 0x20 makes every group reread its observable.
     */
    private boolean onChangeViewModel(app.skill.ui2.PremiumSkillViewModel ViewModel, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change arriving during the
            // bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or an observable is null: null strings and false.
        java.lang.String viewModelImageUrl = null;
        boolean flagGet = false;
        java.lang.String priceInteger = null;
        java.lang.String currentPriceInteger = null;
        java.lang.String viewModelName = null;
        // Read once so every group below uses the same model even if setViewModel runs during the
        // bind.
        app.skill.ui2.PremiumSkillViewModel viewModel = this.mViewModel;

        // 0x7f covers all seven bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0 (discounted), bit 5 (view model) and bit 6 (full rebind); every group
            // below also includes bits 5 and 6.
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelDiscounted = null;
                    if (viewModel != null) {
                        // read viewModel.isDiscountedLive
                        viewModelDiscounted = viewModel.getDiscountedLive();
                    }
                    // Registering even when the value is null drops the listener on the old
                    // observable once the view model is swapped or cleared.
                    updateRegistration(0, viewModelDiscounted);
                    if (viewModelDiscounted != null) {
                        flagGet = viewModelDiscounted.get();
                    }
            }
            // Example: if only currentPriceLive fires, the flags are 0x8; only the 0x68 group
            // passes, so priceText alone is rewritten and the other views are left as they are.
            if ((dirtyFlags & 0x62L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelImageUrlLive = null;
                    if (viewModel != null) {
                        // read viewModel.imageUrlLive
                        viewModelImageUrlLive = viewModel.getImageUrlLive();
                    }
                    updateRegistration(1, viewModelImageUrlLive);
                    if (viewModelImageUrlLive != null) {
                        viewModelImageUrl = viewModelImageUrlLive.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    androidx.databinding.ObservableInt viewModelPrice = null;
                    if (viewModel != null) {
                        // read viewModel.priceLive
                        viewModelPrice = viewModel.getPriceLive();
                    }
                    updateRegistration(2, viewModelPrice);


                    // read java.lang.Integer.toString(viewModel.priceLive)
                    priceInteger = java.lang.Integer.toString(viewModelPrice != null ? viewModelPrice.get() : 0);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    androidx.databinding.ObservableInt viewModelCurrentPrice = null;
                    if (viewModel != null) {
                        // read viewModel.currentPriceLive
                        viewModelCurrentPrice = viewModel.getCurrentPriceLive();
                    }
                    updateRegistration(3, viewModelCurrentPrice);


                    // read java.lang.Integer.toString(viewModel.currentPriceLive)
                    currentPriceInteger = java.lang.Integer.toString(viewModelCurrentPrice != null ? viewModelCurrentPrice.get() : 0);
            }
            // 0x70 is bit 4 (nameLive) with bits 5 and 6.
            if ((dirtyFlags & 0x70L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelNameLive = null;
                    if (viewModel != null) {
                        // read viewModel.nameLive
                        viewModelNameLive = viewModel.getNameLive();
                    }
                    updateRegistration(4, viewModelNameLive);
                    if (viewModelNameLive != null) {
                        viewModelName = viewModelNameLive.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are set only on a full rebind, since changing the view model does not
            // replace them.
            this.contentLayout.setOnClickListener(callback3);
            // Back button uses source id 1 and the title text source id 2.
            this.backButton.setOnClickListener(callback1);
            this.titleText3.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The discount layout visibility comes from isDiscountedLive; with no view model it is
            // false.
            adapters.ViewBindingAdapter.setViewVisibility(this.rootLayout, flagGet, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // imageUrlLive is loaded into closeImage; a null URL is passed through unchanged.
            adapters.ViewBindingAdapter.loadImageArgb(this.closeImage, viewModelImageUrl, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // countText receives the text built from priceLive and priceText the one from
            // currentPriceLive.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, priceInteger);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, currentPriceInteger);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // nameLive goes into confirmText, null when there is no model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, viewModelName);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.skill.ui2.PremiumSkillViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click made before a view model is set does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.skill.ui2.PremiumSkillViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPurchaseClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                app.skill.ui2.PremiumSkillViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onInfoClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.discountedLive
        flag 1 (0x2L): viewModel.imageUrlLive
        flag 2 (0x4L): viewModel.priceLive
        flag 3 (0x8L): viewModel.currentPriceLive
        flag 4 (0x10L): viewModel.nameLive
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
