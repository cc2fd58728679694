/*
 * Keeps a menu item row in step with a view model's six observable values: isNew, extraMessage,
 * isFreeToday, name, price and imageUrl. Observable callbacks and setViewModel only set bits in
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings takes and clears that
 * mask, reads just the groups of values whose bits are set, re-registers listeners on the objects
 * it read, and pushes the values into the views through the BindingAdapter helpers and the view
 * model's static binders. The constructor must run mapBindings first, because the superclass
 * fields and the private view fields are all filled from the array it returns.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.generated.callback.OnClickListener;

/**
 * Binds a FixedMenuItemViewModel to the fixed menu item layout and serves as the click listener
 * for the root view through callback id 1.
 */
public class FixedMenuItemBindingImpl extends FixedMenuItemBinding implements OnClickListener.Listener {

    /**
     * Null because the layout nests no other binding layouts, so mapBindings has no included
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view's resource id to its slot in the array that mapBindings returns, for views
        // found by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        // Views that only carry an id take slots 10 to 13 of the bindings array, while views with
        // bound expressions take slots 0 to 9.
        sViewsWithIds.put(R.id.imageView12, 10);
        sViewsWithIds.put(R.id.textView19, 11);
        sViewsWithIds.put(R.id.imageView13, 12);
        sViewsWithIds.put(R.id.imageView9, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    /**
     * mapBindings walks the view tree under root once and returns an array of 14 slots, so the
     * private constructor needs no further lookups.
     */
    public FixedMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 must cover the highest slot used below (13), or the casts in the
        // private constructor would index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0, 3 and 4 stay in private fields here, and the other eleven go up to the superclass
     * in the order its constructor declares them.
     */
    private FixedMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 here is the number of observable slots, matching registration ids 0 to 6 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Only views with bound expressions get their tag cleared; the id-only views in slots 10
        // to 13 are left untouched.
        this.constraintLayout2.setTag(null);
        this.imageView10.setTag(null);
        this.imageView14.setTag(null);
        // Slot 0 is the root view, and it is the only view that gets the click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        this.textView20.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        // Forces a first full binding pass even when no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock guards every read and write of mDirtyFlags, because observable callbacks can
        // arrive on other threads.
        synchronized(this) {
                // Setting only bit 7 is enough to rebind every view, because every group mask
                // below includes 0x80 (for example 0xc3 = 0x80 | 0x40 | 0x02 | 0x01).
                mDirtyFlags = 0x80L;
        }
        // Schedules a pass instead of running executeBindings now, so several changes in a row are
        // merged into one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet taken the flags, because it
            // clears them to 0 as its first step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model. Any other id returns false so the caller can tell this
        // layout does not declare that variable.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is accepted. The slot 6 listener is dropped, and the next pass reads every
     * value at its default: false, 0 or null.
     */
    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuItemViewModel ViewModel) {
        // Slot 6 observes the view model object itself. Registering the new value replaces the
        // listener that was on the previous view model.
        updateRegistration(6, ViewModel);
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads this new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 appears in every group mask, so a new view model re-reads all six fields.
            mDirtyFlags |= 0x40L;
        }
        // Tells anyone observing this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot n sets dirty bit 1 << n, so
        // slot 4 (price) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNew((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelExtraMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsFreeToday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPrice((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuItemViewModel) object, fieldId);
        }
        // An unknown slot returns false, so the dirty mask stays unchanged and no rebind follows.
        return false;
    }
    private boolean onChangeViewModelIsNew(androidx.databinding.ObservableBoolean ViewModelIsNew, int fieldId) {
        // Only field id 0, a change of the whole value, marks the bit. Any other id is reported as
        // not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads to rebinding mboundView3 and textView18's visibility (mask 0xc3) and
     * textView18's text (mask 0xc2).
     */
    private boolean onChangeViewModelExtraMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelExtraMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches imageView14 (0xc4) and textView16 (0xd4) but not constraintLayout2, whose
     * mask 0xd0 leaves it out.
     */
    private boolean onChangeViewModelIsFreeToday(androidx.databinding.ObservableBoolean ViewModelIsFreeToday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only textView17's text, through mask 0xc8.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches constraintLayout2 and textView20 (0xd0) and textView16 (0xd4).
     */
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableInt ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only imageView10's image, through mask 0xe0.
     */
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a change to all of the view model's properties (id 0) forces a full re-read. Changes to
     * single fields arrive through slots 0 to 5.
     */
    private boolean onChangeViewModel(com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Take the flags and clear them under the lock. A change that arrives while this pass runs
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            // Works on a local copy, so every group test below sees one consistent set of bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read the view model once, so that a concurrent setViewModel cannot swap it partway
        // through the pass.
        com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuItemViewModel viewModel = mViewModel;
        // Locals start at false, 0 or null. With no view model or a null field, the views receive
        // these defaults; for example, a missing price gives bindPrice 0.
        androidx.databinding.ObservableBoolean viewModelIsNew = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExtraMessage = null;
        androidx.databinding.ObservableBoolean viewModelIsFreeToday = null;
        androidx.databinding.ObservableInt viewModelPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        boolean viewModelIsNewGet = false;
        java.lang.String viewModelExtraMessageGet = null;
        boolean viewModelIsFreeTodayGet = false;
        int viewModelPriceGet = 0;
        // Computed and used only under mask 0xd0, so its false default never reaches a view on a
        // pass that skips that mask.
        boolean viewModelPriceGetInt0 = false;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelImageUrlGet = null;
        // 0xff covers all eight flags. When none is set, nothing is read and every view update
        // below is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // Worked case: if only extraMessage changed, dirtyFlags is 0x2. Then 0x2 & 0xc3 is
            // nonzero, so this group runs, while 0xd4, 0xc8 and 0xe0 each give 0, so their groups
            // are skipped.
            if ((dirtyFlags & 0xc3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNew
                        viewModelIsNew = viewModel.isNew;
                        // read viewModel.extraMessage
                        viewModelExtraMessage = viewModel.extraMessage;
                    }
                    // Registration also runs when the value is null, so a removed view model
                    // leaves no listener on the old fields.
                    updateRegistration(0, viewModelIsNew);
                    updateRegistration(1, viewModelExtraMessage);


                    if ((dirtyFlags & 0xc3L) != 0) {
                        // read viewModel.isNew.get()
                        viewModelIsNewGet = viewModelIsNew != null ? viewModelIsNew.get() : false;
                        // read viewModel.extraMessage.get()
                        viewModelExtraMessageGet = viewModelExtraMessage != null ? viewModelExtraMessage.get() : null;
                    }
            }
            // isFreeToday and price are read together because setVisibilityFree needs both. 0xd4
            // is bits 7, 6, 4 and 2.
            if ((dirtyFlags & 0xd4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFreeToday
                        viewModelIsFreeToday = viewModel.isFreeToday;
                        // read viewModel.price
                        viewModelPrice = viewModel.price;
                    }
                    // Both slots are re-registered whenever this group runs, even if only one of
                    // the two changed, so both listeners always follow the current view model.
                    updateRegistration(2, viewModelIsFreeToday);
                    updateRegistration(4, viewModelPrice);


                    // read viewModel.isFreeToday.get()
                    viewModelIsFreeTodayGet = viewModelIsFreeToday != null ? viewModelIsFreeToday.get() : false;
                    // read viewModel.price.get()
                    viewModelPriceGet = viewModelPrice != null ? viewModelPrice.get() : 0;
                    // 0xd0 leaves out the isFreeToday bit, so the price > 0 test is redone only
                    // when price or the view model changes. For example, a price of 0 passes false
                    // to constraintLayout2.
                    if ((dirtyFlags & 0xd0L) != 0) {
                            // read viewModel.price.get() > 0
                            viewModelPriceGetInt0 = (viewModelPriceGet) > (0);
                    }
            }
            // Bits 7, 6 and 3: only a full pass, a new view model or a name change reads name.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(3, viewModelName);


                    if ((dirtyFlags & 0xc8L) != 0) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
                    }
            }
            // Bits 7, 6 and 5: only a full pass, a new view model or an imageUrl change reads
            // imageUrl.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                    updateRegistration(5, viewModelImageUrl);


                    if ((dirtyFlags & 0xe0L) != 0) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl != null ? viewModelImageUrl.get() : null;
                    }
            }
        }
        // Each view update tests only the bits of the values it reads. For example, imageView14
        // uses 0xc4 because it depends only on isFreeToday.
        if ((dirtyFlags & 0xd0L) != 0) {

            // Worked case: a price of 1500 passes true to constraintLayout2 and the raw 1500 to
            // bindPrice, while a price of 0 passes false and 0.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.constraintLayout2, viewModelPriceGetInt0);
            com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuItemViewModel.bindPrice(this.textView20, viewModelPriceGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Receives a null url whenever the view model or its imageUrl field is null.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.loadImage(this.imageView10, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.imageView14, viewModelIsFreeTodayGet);
        }
        // Bit 7 is set only on the initial pass and by invalidateAll, so the listener is attached
        // just then. The callback reads mViewModel at click time, so a new view model needs no
        // rebind here.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setOnClickListener(mCallback38);
        }
        // The visibility of textView18 depends on both extraMessage and isNew (0xc3), while its
        // text below depends only on extraMessage (0xc2).
        if ((dirtyFlags & 0xc3L) != 0) {

            // Both binders receive the same two values, so the view model's static methods decide
            // how extraMessage and isNew combine for each view.
            com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuItemViewModel.setVisibilityExtraView(this.mboundView3, viewModelExtraMessageGet, viewModelIsNewGet);
            com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuItemViewModel.setVisibilityExtraMessage(this.textView18, viewModelExtraMessageGet, viewModelIsNewGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Driven by isNew alone, so mask 0xc1 leaves out the extraMessage bit.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.mboundView4, viewModelIsNewGet);
        }
        if ((dirtyFlags & 0xd4L) != 0) {

            // Both inputs come from the 0xd4 group, which is why isFreeToday and price are always
            // read together above.
            com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuItemViewModel.setVisibilityFree(this.textView16, viewModelPriceGet, viewModelIsFreeTodayGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Receives null when there is no view model or name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, viewModelExtraMessageGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuItemViewModel viewModel = mViewModel;



        // Clicks that arrive before a view model is set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // mViewModel is read when the click happens, so a click goes to the view model current
            // at that moment, not the one set at binding time.
            viewModel.onClickMenu();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNew
        flag 1 (0x2L): viewModel.extraMessage
        flag 2 (0x4L): viewModel.isFreeToday
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.price
        flag 5 (0x20L): viewModel.imageUrl
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
