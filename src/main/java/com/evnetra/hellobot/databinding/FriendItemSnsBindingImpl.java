/*
 * Binds a FriendsSnsbotViewModel to the friend_item_sns views and keeps them current. Each of the
 * four observables (snsTypeRes, name, defaultMessage, profileUrl) owns one bit of mDirtyFlags, and
 * so does the view model itself. Change callbacks set bits; executeBindings then takes and clears
 * the whole set under the lock, re-reads only the dirty fields, re-registers their observers and
 * pushes the values to the views. Bit 0x20 marks the initial pass requested by invalidateAll,
 * which also attaches the click listener, and a click runs through _internalCallbackOnClick to
 * clickFriend.
 */
package com.evnetra.hellobot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.evnetra.hellobot.R;

public class FriendItemSnsBindingImpl extends FriendItemSnsBinding implements com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only profile_shadow_view is looked up by id. The value 6 is its slot in the bindings
        // array the constructor reads.
        sViewsWithIds.put(R.id.profile_shadow_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FriendItemSnsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a 7-slot array, indices 0 to 6, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FriendItemSnsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields, local ids 0 to 4, as used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the tags mapBindings used to find these views, so the views carry no leftover
        // binding markers.
        this.chatbotName.setTag(null);
        this.chatbotSnsType.setTag(null);
        this.ivProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback2 is assigned, because the pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20. Every mask in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38)
                // contains 0x20, so this alone refreshes every view and attaches the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id passed to notifyPropertyChanged in setViewModel. A value of another
        // type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.friends.viewmodel.FriendsSnsbotViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evnetra.hellobot.friends.viewmodel.FriendsSnsbotViewModel ViewModel) {
        // Moves the field-4 observer from any previous view model to the new one, or removes it on
        // null, so events from an old item stop marking this binding dirty.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four field masks, so the next pass re-reads every field from the
            // new view model.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers that the viewModel variable changed, then schedules a pass rather
        // than binding at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 to 3 for the observables and 4
        // for the view model. A true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSnsTypeRes((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDefaultMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelProfileUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.evnetra.hellobot.friends.viewmodel.FriendsSnsbotViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSnsTypeRes(androidx.databinding.ObservableInt ViewModelSnsTypeRes, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableInt sends when set changes it;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelDefaultMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.friends.viewmodel.FriendsSnsbotViewModel ViewModel, int fieldId) {
        // Only a whole-object notification on the view model marks all fields dirty; a
        // notification about one named property is ignored here.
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
            // Copying and clearing in one locked step means a change arriving during this pass
            // sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        int viewModelSnsTypeRes = 0;
        com.evnetra.hellobot.friends.viewmodel.FriendsSnsbotViewModel viewModel = mViewModel;
        java.lang.String viewModelDefaultMessage = null;
        java.lang.String viewModelProfileUrl = null;
        androidx.databinding.ObservableInt viewModelSnsTypeRes1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDefaultMessage1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileUrl1 = null;

        // 0x3f covers all six bits. Each inner mask is 0x30 plus one field's bit, so a field is
        // re-read when it, the view model or the initial pass is dirty. Example: name changes, the
        // flags are 0x02, and only the 0x32 block runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.snsTypeRes
                        viewModelSnsTypeRes1 = viewModel.snsTypeRes;
                    }
                    // Registering even a null observable drops the listener on the one watched
                    // before, for example after the view model is set to null.
                    updateRegistration(0, viewModelSnsTypeRes1);


                    // With no view model, the int stays 0 and the strings stay null, and those
                    // defaults are still pushed to the views below.
                    if (viewModelSnsTypeRes1 != null) {
                        // read viewModel.snsTypeRes.get()
                        viewModelSnsTypeRes = viewModelSnsTypeRes1.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.name;
                    }
                    updateRegistration(1, viewModelName1);


                    if (viewModelName1 != null) {
                        // read viewModel.name.get()
                        viewModelName = viewModelName1.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultMessage
                        viewModelDefaultMessage1 = viewModel.defaultMessage;
                    }
                    updateRegistration(2, viewModelDefaultMessage1);


                    if (viewModelDefaultMessage1 != null) {
                        // read viewModel.defaultMessage.get()
                        viewModelDefaultMessage = viewModelDefaultMessage1.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileUrl
                        viewModelProfileUrl1 = viewModel.profileUrl;
                    }
                    updateRegistration(3, viewModelProfileUrl1);


                    if (viewModelProfileUrl1 != null) {
                        // read viewModel.profileUrl.get()
                        viewModelProfileUrl = viewModelProfileUrl1.get();
                    }
            }
        }
        // Each view is updated under the same mask its value was read under, so a view is never
        // overwritten with a default that was not re-read.
        if ((dirtyFlags & 0x32L) != 0) {

            this.chatbotName.setText(viewModelName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // chatbotSnsType receives the snsTypeRes int (0 when no view model is set), while
            // ivProfile below receives the profileUrl string.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.loadImage(this.chatbotSnsType, viewModelSnsTypeRes);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.evnetra.hellobot.utils.databinding.BindingAdapter.loadImage(this.ivProfile, viewModelProfileUrl);
        }
        // Only the 0x20 pass attaches the listener. Replacing the view model needs no new
        // listener, because the listener reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDefaultMessage);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evnetra.hellobot.friends.viewmodel.FriendsSnsbotViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so clearing it between the check and the call
        // cannot cause a NullPointerException; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickFriend(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.snsTypeRes
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.defaultMessage
        flag 3 (0x8L): viewModel.profileUrl
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
