/*
 * Binds the full hellobot friend row to a FriendsHellobotViewModel. Seven observables (new-skill
 * flag, open flag, reserve d-day text, name, cover-update flag, default message and profile URL)
 * drive the profile image and the content or visibility of eight other views, and a click on the
 * inner container goes to clickFriend. Observable callbacks and setViewModel only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes those bits, re-reads the observables
 * each mask selects and updates only the matching views. Several views depend on two observables,
 * so their masks overlap, and the reserve d-day value is re-read whenever any view that uses it
 * may need it.
 */
package com.evnetra.hellobot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.evnetra.hellobot.R;

public class FriendItemHellobotBindingImpl extends FriendItemHellobotBinding implements com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id-only views take slots 11 and 12, after the bound views in slots 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_shadow_view, 11);
        sViewsWithIds.put(R.id.linearLayout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * This listener is created once and attached to mboundView1 only when the full-rebind bit
     * 0x100 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FriendItemHellobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array from the view tree under root before the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FriendItemHellobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots (0 to 7) used by updateRegistration and
        // onFieldChange. ivProfile comes from slot 3.
        super(bindingComponent, root, 8
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        this.ivProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        // This overwrites the all-ones start value with 0x100, so the first pass runs every
        // branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, and it is the only bit that
                // attaches the click listener, so it forces a complete pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; other ids return false, and a value of
        // the wrong type fails the cast.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.friends.viewmodel.FriendsHellobotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.friends.viewmodel.FriendsHellobotViewModel ViewModel) {
        // Slot 7 follows the view model itself, and registering there drops the listener on any
        // previous model.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every read mask from 0x185 to 0x1c0, so a new view model causes all seven
            // observables to be re-read.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 6 are the view model's observables in the order of the flag mapping, and slot
        // 7 is the view model; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNewSkill((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelReserveDday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsUpdateCover((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelDefaultMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelProfileUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((com.evnetra.hellobot.friends.viewmodel.FriendsHellobotViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNewSkill(androidx.databinding.ObservableBoolean ViewModelIsNewSkill, int fieldId) {
        // Only the whole-object id 0 marks the field dirty, and returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOpen(androidx.databinding.ObservableBoolean ViewModelIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReserveDday(androidx.databinding.ObservableField<java.lang.String> ViewModelReserveDday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 appears in masks 0x184, 0x185, 0x186 and 0x187, so one change to the
                    // reserve d-day updates four views.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdateCover(androidx.databinding.ObservableBoolean ViewModelIsUpdateCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelDefaultMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.friends.viewmodel.FriendsHellobotViewModel ViewModel, int fieldId) {
        // Property-specific notifications from the view model are ignored; only a whole-object
        // change re-reads everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps bits set during the pass for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsNewSkill = null;
        androidx.databinding.ObservableBoolean viewModelIsOpen = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReserveDday = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableBoolean viewModelIsUpdateCover = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDefaultMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileUrl = null;
        // Booleans default to false and strings to null, and these defaults are what the views
        // receive when the view model or a field is null.
        boolean viewModelIsOpenGet = false;
        boolean viewModelIsNewSkillGet = false;
        java.lang.String viewModelReserveDdayGet = null;
        java.lang.String viewModelProfileUrlGet = null;
        java.lang.String viewModelDefaultMessageGet = null;
        boolean viewModelIsUpdateCoverGet = false;
        java.lang.String viewModelNameGet = null;
        com.evnetra.hellobot.friends.viewmodel.FriendsHellobotViewModel viewModel = mViewModel;
        boolean viewModelReserveDdayNotNull = false;

        // 0x1ff is every flag.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // isNewSkill is read for a change to itself or to reserveDday (0x185), because
            // mboundView7's visibility is computed from both values.
            if ((dirtyFlags & 0x185L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNewSkill
                        viewModelIsNewSkill = viewModel.isNewSkill;
                    }
                    updateRegistration(0, viewModelIsNewSkill);

                    if (viewModelIsNewSkill != null) {
                        viewModelIsNewSkillGet = viewModelIsNewSkill.get();
                    }
            }
            // isOpen is also read when reserveDday changes, because setChatbotOpenStatus takes
            // both. For example, if the reserve d-day is set, dirty is 0x4; 0x4 & 0x186 is
            // nonzero, so mboundView4 gets the new string together with the current open flag.
            if ((dirtyFlags & 0x186L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpen
                        viewModelIsOpen = viewModel.isOpen;
                    }
                    updateRegistration(1, viewModelIsOpen);

                    if (viewModelIsOpen != null) {
                        viewModelIsOpenGet = viewModelIsOpen.get();
                    }
            }
            // Mask 0x187 re-reads the reserve d-day when either boolean changes, because the views
            // tied to those booleans also need the string. For example, if isOpen toggles, dirty
            // is 0x2: 0x2 & 0x187 supplies the string to setChatbotOpenStatus, while 0x2 & 0x184
            // is 0, so mboundView5 and mboundView9 stay untouched.
            if ((dirtyFlags & 0x187L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reserveDday
                        viewModelReserveDday = viewModel.reserveDday;
                    }
                    updateRegistration(2, viewModelReserveDday);

                    if (viewModelReserveDday != null) {
                        viewModelReserveDdayGet = viewModelReserveDday.get();
                    }


                    // read viewModel.reserveDday != null
                    viewModelReserveDdayNotNull = (viewModelReserveDdayGet) != (null);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // Registering even when the field is null drops the listener from a previous
                    // view model's name.
                    updateRegistration(3, viewModelName);

                    if (viewModelName != null) {
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUpdateCover
                        viewModelIsUpdateCover = viewModel.isUpdateCover;
                    }
                    updateRegistration(4, viewModelIsUpdateCover);

                    if (viewModelIsUpdateCover != null) {
                        viewModelIsUpdateCoverGet = viewModelIsUpdateCover.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultMessage
                        viewModelDefaultMessage = viewModel.defaultMessage;
                    }
                    updateRegistration(5, viewModelDefaultMessage);

                    if (viewModelDefaultMessage != null) {
                        viewModelDefaultMessageGet = viewModelDefaultMessage.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileUrl
                        viewModelProfileUrl = viewModel.profileUrl;
                    }
                    updateRegistration(6, viewModelProfileUrl);

                    if (viewModelProfileUrl != null) {
                        viewModelProfileUrlGet = viewModelProfileUrl.get();
                    }
            }
        }
        // The image is reloaded for a profile URL change, a new view model or a full rebind, and a
        // null URL is passed through.
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.evnetra.hellobot.utils.databinding.BindingAdapter.loadImage(this.ivProfile, viewModelProfileUrlGet);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelDefaultMessageGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // mboundView2 follows only the cover-update flag.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.mboundView2, viewModelIsUpdateCoverGet);
        }
        if ((dirtyFlags & 0x186L) != 0) {

            // This runs when either the reserve d-day or the open flag changes, and both values
            // are fresh because masks 0x186 and 0x187 both matched.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setChatbotOpenStatus(this.mboundView4, viewModelReserveDdayGet, viewModelIsOpenGet);
        }
        // Both of these views depend only on the reserve d-day. The string was read because every
        // bit in 0x184 is also in 0x187.
        if ((dirtyFlags & 0x184L) != 0) {

            com.evnetra.hellobot.friends.viewmodel.FriendsHellobotViewModel.setReserveDday(this.mboundView5, viewModelReserveDdayGet);
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.mboundView9, viewModelReserveDdayNotNull);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView6.setText(viewModelNameGet);
        }
        if ((dirtyFlags & 0x185L) != 0) {

            // The visibility of mboundView7 combines the reserve d-day and the new-skill flag;
            // both were read, since 0x185 is contained in 0x185 and in 0x187.
            com.evnetra.hellobot.friends.viewmodel.FriendsHellobotViewModel.setVisibility(this.mboundView7, viewModelReserveDdayGet, viewModelIsNewSkillGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // 0x181 reacts only to the new-skill flag, which was read because 0x181 is contained
            // in 0x185.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.mboundView8, viewModelIsNewSkillGet);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evnetra.hellobot.friends.viewmodel.FriendsHellobotViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click made while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickFriend(callbackArg_0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isNewSkill
        flag 1 (0x2L): viewModel.isOpen
        flag 2 (0x4L): viewModel.reserveDday
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.isUpdateCover
        flag 5 (0x20L): viewModel.defaultMessage
        flag 6 (0x40L): viewModel.profileUrl
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag mapping end*/
}
