/*
 * Binds one chat-list row to a ChatItemViewModel: the profile image, an open-status icon, a badge,
 * the last message, its time and the chat name, plus a click and a long-click on the whole row.
 * Each observable the row reads is registered under its own local field id, and a change to it
 * marks one bit of mDirtyFlags and schedules a rebind. executeBindings then takes and clears those
 * bits under the lock, rereads only the observables whose bits are set and pushes their values
 * into the views. Replacing the view model sets bit 0x40, which every read group tests, so every
 * observable is reread. Bit 0x80, set by invalidateAll, also attaches the row listeners.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evnetra.hellobot.R;

/**
 * This binding is passed as the Listener to both callback objects built in the constructor, so the
 * row's click and long-click come back here and are handed on to the current view model.
 */
public class ChattingItemHellobotBindingImpl extends ChattingItemHellobotBinding implements com.evnetra.hellobot.generated.callback.OnClickListener.Listener, com.evnetra.hellobot.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // profile_shadow_view has an id but no bound expression; mapBindings stores it at index 7,
        // the slot the constructor passes on as the layout view.
        sViewsWithIds.put(R.id.profile_shadow_view, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback31;

    public ChattingItemHellobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 8 slots: index 0 the
        // root layout, 1 to 6 the views that carry bound expressions, and 7 the id-only view
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChattingItemHellobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of observable slots, matching the local field ids 0 to 6
        // used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the marker that mapping used to find the view, leaving the
        // view's tag free.
        this.ivChatProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvChatBadge.setTag(null);
        this.tvChatLast.setTag(null);
        this.tvChatLastTime.setTag(null);
        this.tvChatName.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback30 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        // Each callback is given this binding as its listener and a source id, 1 for click and 2
        // for long-click; the handlers below do not branch on that id.
        mCallback31 = new com.evnetra.hellobot.generated.callback.OnLongClickListener(this, 2);
        // Requests the first bind; until executeBindings runs, no view shows view model data and
        // no listener is attached to the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, yet every read mask includes it (for example 0xc1 = 0x80 |
                // 0x40 | 0x1), so the next pass rereads every observable and also attaches the
                // click listeners, which only 0x80 does.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts; any other id leaves the binding
        // unchanged and returns false so the caller knows it was not used.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.chat.viewmodel.ChatItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.chat.viewmodel.ChatItemViewModel ViewModel) {
        // Registers the view model itself as local field 6, which moves the listener off any
        // previous view model; with null the slot simply stops listening.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every read mask from 0xc1 to 0xe0, so a new view model forces all six
            // observables to be reread and re-registered; it does not reattach the row listeners,
            // which read mViewModel at click time anyway.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its view model property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable, by the local field id it was registered
        // under, to the handler that sets its dirty bit; an unknown id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsBadge((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLastMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastChatTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelProfileUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.evnetra.hellobot.chat.viewmodel.ChatItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, which data binding uses for a change of the
     * whole observable: it sets one dirty bit and returns true so a rebind is scheduled, while any
     * other field id returns false.
     */
    private boolean onChangeViewModelIsOpen(androidx.databinding.ObservableBoolean ViewModelIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBadge(androidx.databinding.ObservableBoolean ViewModelIsBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelLastMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
    private boolean onChangeViewModelLastChatTime(androidx.databinding.ObservableField<java.lang.String> ViewModelLastChatTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the view model itself only a whole-object change marks bit 0x40; changes reported for a
     * single property of it mark nothing here.
     */
    private boolean onChangeViewModel(com.evnetra.hellobot.chat.viewmodel.ChatItemViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are taken and cleared together under the lock, so a change arriving while the
        // views are being set marks fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model or an observable is null: null for
        // the texts and the image URL, false for the two flags.
        java.lang.String viewModelLastChatTimeGet = null;
        com.evnetra.hellobot.chat.viewmodel.ChatItemViewModel viewModel = mViewModel;
        boolean viewModelIsBadgeGet = false;
        java.lang.String viewModelLastMessageGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelProfileUrlGet = null;
        boolean viewModelIsOpenGet = false;

        // 0xff covers all eight flags, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a change to isOpen sets 0x1; 0x1 & 0xc1 is nonzero while 0x1 masked with
            // 0xc2, 0xc4, 0xc8, 0xd0 or 0xe0 is zero, so only isOpen is reread and only the status
            // icon is updated.
            if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsOpen = null;
                    if (viewModel != null) {
                        // read viewModel.isOpen
                        viewModelIsOpen = viewModel.isOpen;
                    }
                    // Registration is repeated on every reread so the listener follows the current
                    // view model's observable; with a null view model this passes null and the
                    // slot stops listening.
                    updateRegistration(0, viewModelIsOpen);
                    if (viewModelIsOpen != null) {
                        viewModelIsOpenGet = viewModelIsOpen.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsBadge = null;
                    if (viewModel != null) {
                        // read viewModel.isBadge
                        viewModelIsBadge = viewModel.isBadge;
                    }
                    updateRegistration(1, viewModelIsBadge);
                    if (viewModelIsBadge != null) {
                        viewModelIsBadgeGet = viewModelIsBadge.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelLastMessage = null;
                    if (viewModel != null) {
                        // read viewModel.lastMessage
                        viewModelLastMessage = viewModel.lastMessage;
                    }
                    updateRegistration(2, viewModelLastMessage);
                    if (viewModelLastMessage != null) {
                        viewModelLastMessageGet = viewModelLastMessage.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(3, viewModelName);
                    if (viewModelName != null) {
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelLastChatTime = null;
                    if (viewModel != null) {
                        // read viewModel.lastChatTime
                        viewModelLastChatTime = viewModel.lastChatTime;
                    }
                    updateRegistration(4, viewModelLastChatTime);
                    if (viewModelLastChatTime != null) {
                        viewModelLastChatTimeGet = viewModelLastChatTime.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelProfileUrl = null;
                    if (viewModel != null) {
                        // read viewModel.profileUrl
                        viewModelProfileUrl = viewModel.profileUrl;
                    }
                    updateRegistration(5, viewModelProfileUrl);
                    if (viewModelProfileUrl != null) {
                        viewModelProfileUrlGet = viewModelProfileUrl.get();
                    }
            }
        }
        // The same masks guard the reads above and the view updates below, so a view is written
        // only when its value was just reread.
        if ((dirtyFlags & 0xe0L) != 0) {
            // With no view model or no profileUrl, loadImage still runs and receives null rather
            // than being skipped.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.loadImage(this.ivChatProfile, viewModelProfileUrlGet);
        }
        // Only 0x80 attaches the row listeners; they stay on the root layout across later view
        // model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setOnClickListener(mCallback30);
            this.mboundView0.setOnLongClickListener(mCallback31);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The open flag is applied to mboundView2, the image view at index 2 that has no
            // public field.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setChatroomOpenStatus(this.mboundView2, viewModelIsOpenGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The badge is driven by the boolean isBadge; false is passed when no view model is
            // set.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.tvChatBadge, viewModelIsBadgeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChatLast, viewModelLastMessageGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChatLastTime, viewModelLastChatTimeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChatName, viewModelNameGet);
        }
    }
    /**
     * sourceId is ignored; mViewModel is read when the click happens, so whichever view model is
     * set at that moment receives it, and nothing happens while it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evnetra.hellobot.chat.viewmodel.ChatItemViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickChatroom(callbackArg_0);
        }
    }
    /**
     * Returns false when no view model is set, leaving the long click unconsumed; otherwise the
     * result of longClickChatroom goes back to the view.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.longClickChatroom(v)
        boolean viewModelLongClickChatroomViewJavaLangBooleanFalseJavaLangObjectNull = false;
        // viewModel
        com.evnetra.hellobot.chat.viewmodel.ChatItemViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelLongClickChatroomViewJavaLangBooleanFalseJavaLangObjectNull = viewModel.longClickChatroom(callbackArg_0);
        }
        return viewModelLongClickChatroomViewJavaLangBooleanFalseJavaLangObjectNull;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOpen
        flag 1 (0x2L): viewModel.isBadge
        flag 2 (0x4L): viewModel.lastMessage
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.lastChatTime
        flag 5 (0x20L): viewModel.profileUrl
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
