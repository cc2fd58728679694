/*
 * Binds one friend row layout to a FriendsAdbotViewModel. The view model's name, default message
 * and profile URL observables fill two text views and a circular profile image, and a click on the
 * inner container goes to the view model's clickFriend. Observable callbacks, setViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads and re-registers only the observables whose mask matches, and then
 * touches only the views those bits affect. All bit values follow the flag mapping at the end of
 * the class.
 */
package com.evnetra.hellobot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.evnetra.hellobot.R;

/**
 * Implementing the Listener interface lets the shared OnClickListener object route clicks back
 * into _internalCallbackOnClick of this binding.
 */
public class FriendItemAdbotBindingImpl extends FriendItemAdbotBinding implements com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots after the bound views in
        // slots 0 to 4: the shadow view goes in slot 5 and the linear layout in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_shadow_view, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * A single listener is created once in the constructor and attached to mboundView1 only when
     * the full-rebind bit 0x10 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FriendItemAdbotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-slot array, one view per slot,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FriendItemAdbotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0 to 3) that updateRegistration and
        // onFieldChange use. ivProfile comes from slot 2, and the two id-only views come from
        // slots 6 and 5.
        super(bindingComponent, root, 4
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Each bound view's tag is cleared once the view is stored, and setRootTag then ties the
        // root view back to this binding.
        this.ivProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones initial value with 0x10, which every mask in executeBindings
        // includes, so the first pass still reads and applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under synchronized(this), so a bit set while
        // executeBindings runs is either taken by that pass or left for the next one.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false so callers can
        // tell it was ignored. A value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.friends.viewmodel.FriendsAdbotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.friends.viewmodel.FriendsAdbotViewModel ViewModel) {
        // Registering on slot 3 moves the listener from the previous view model to the new one, or
        // to none when the argument is null. After that, whole-object notifications from the new
        // model set 0x8 through onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside masks 0x19, 0x1a and 0x1c, so a new view model causes all three
            // observables to be re-read.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding's own property 1 hear about the swap before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 0 is the name, 1 the
        // default message, 2 the profile URL and 3 the view model itself. An unknown slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDefaultMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProfileUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.evnetra.hellobot.friends.viewmodel.FriendsAdbotViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Only fieldId 0, the whole-object id that ObservableField sends from set, marks the name
        // dirty. Returning true tells the base class to request a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelDefaultMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.friends.viewmodel.FriendsAdbotViewModel ViewModel, int fieldId) {
        // Notifications from the view model for specific non-zero property ids are ignored. Only a
        // whole-object change re-reads all of its fields.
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
            // Taking the flags and clearing them inside one lock means a change that arrives while
            // views are being updated sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDefaultMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileUrl = null;
        java.lang.String viewModelProfileUrlGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelDefaultMessageGet = null;
        com.evnetra.hellobot.friends.viewmodel.FriendsAdbotViewModel viewModel = mViewModel;

        // 0x1f covers every flag, so when no bit is set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is name, view model or full rebind. For example, if only the name changed,
            // dirty is 0x1: 0x1 & 0x19 is nonzero, so the name is re-read, while 0x1 & 0x1a and
            // 0x1 & 0x1c are 0, so the message and image are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // Registration runs even when the field is null, so a null view model or a
                    // null name field drops the old listener on slot 0, and the text view then
                    // receives null.
                    updateRegistration(0, viewModelName);

                    if (viewModelName != null) {
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultMessage
                        viewModelDefaultMessage = viewModel.defaultMessage;
                    }
                    updateRegistration(1, viewModelDefaultMessage);

                    if (viewModelDefaultMessage != null) {
                        viewModelDefaultMessageGet = viewModelDefaultMessage.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileUrl
                        viewModelProfileUrl = viewModel.profileUrl;
                    }
                    updateRegistration(2, viewModelProfileUrl);

                    if (viewModelProfileUrl != null) {
                        viewModelProfileUrlGet = viewModelProfileUrl.get();
                    }
            }
        }
        // The image is reloaded only for a profile URL change, a new view model or a full rebind;
        // a null URL is passed to loadImage as it is.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.evnetra.hellobot.utils.databinding.BindingAdapter.loadImage(this.ivProfile, viewModelProfileUrlGet);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setText(viewModelNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDefaultMessageGet);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evnetra.hellobot.friends.viewmodel.FriendsAdbotViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checking the local copy for null means a click made while no view model is set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickFriend(callbackArg_0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.defaultMessage
        flag 2 (0x4L): viewModel.profileUrl
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag mapping end*/
}
