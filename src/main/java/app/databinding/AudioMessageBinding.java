/*
 * Binds the views of an audio chat item to an AudioMessageViewModel through a dirty-flag scheme.
 * The public constructor maps five views from the root, hands four of them to the superclass and
 * calls invalidateAll, which schedules executeBindings. setViewModel and each registered
 * observable's change (through onFieldChange) set bits in mDirtyFlags. executeBindings snapshots
 * and clears those bits, re-reads only the observables whose bit group is set, and pushes the
 * values into the profile image, name, message text and audio player views. Clicks on the profile
 * image arrive in onClick and go to the bound model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click listener interface so the ClickHandler built in the constructor can route
 * the profile image's clicks back into onClick.
 */
public class AudioMessageBinding extends ChatbotAudioItemBinding  implements click.ClickHandler.Listener {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings finds no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings resolves views only through their binding tags rather than through an
     * id-to-index table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * One listener, created in the constructor and attached to the profile image only in a pass
     * where the invalidate bit 0x400 is set.
     */
    @NonNull
    private final android.view.View.OnClickListener onClickListener;

    /**
     * mapBindings fills an array of five slots: index 0 is the root ConstraintLayout, and indices
     * 1 to 4 hold two text views, the circle image and the audio player that the private
     * constructor passes on.
     */
    public AudioMessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AudioMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 tells the superclass how many observable slots to reserve; it matches local field
        // ids 0 to 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.evnetra.hellobot.chatroom.custom.AudioPlayerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers mapBindings used to locate these views.
        this.profileImageView.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.audioPlayerView.setTag(null);
        this.nameView.setTag(null);
        this.messageView.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        this.onClickListener = new click.ClickHandler(this, 1);
        // Must come last: it sets the invalidate bit and requests the first executeBindings pass,
        // which is also the pass that attaches onClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 10 alone is enough because every mask tested in
                // executeBindings includes 0x400, so all blocks run.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it here; the flag stays set until that pass
        // clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidation, a new model or an observable change, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each case sets bit 1 <<
        // localFieldId, e.g. slot 5 (the model's duration ObservableInt) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeDuration((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeAudioEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeName((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeSubtitle((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeTimeText((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeAudioViewModel((app.card.AudioMessageViewModel) object, fieldId);
            case 9 :
                return onChangePosition((androidx.databinding.ObservableLong) object, fieldId);
        }
        // An id outside 0 to 9 reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Slot 0 holds the model's createdAt ObservableLong; a change sets 0x1.
     */
    private boolean onChangeDuration(androidx.databinding.ObservableLong Duration, int fieldId) {
        // Only fieldId 0, the whole-observable change code, marks the bit; any other property id
        // is ignored and returns false, as in every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the model's looping ObservableBoolean; bit 0x2.
     */
    private boolean onChangeAudioEnabled(androidx.databinding.ObservableBoolean AudioEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the model's audioUrl field; bit 0x4.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the model's profileUrl field; bit 0x8.
     */
    private boolean onChangeName(androidx.databinding.ObservableField Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the model's timeText field; bit 0x10.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the model's duration ObservableInt; bit 0x20.
     */
    private boolean onChangeProgress(androidx.databinding.ObservableInt Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the model's senderName field; bit 0x40.
     */
    private boolean onChangeTimeText(androidx.databinding.ObservableField TimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the model's showProfile ObservableBoolean; bit 0x80.
     */
    private boolean onChangeVisible(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the model itself, registered in setViewModel; bit 0x100.
     */
    private boolean onChangeAudioViewModel(app.card.AudioMessageViewModel AudioViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds the model's expires ObservableLong; bit 0x200.
     */
    private boolean onChangePosition(androidx.databinding.ObservableLong Position, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is the only variable id this binding accepts; it is the same id setViewModel passes
        // to notifyPropertyChanged.
        if (55 == variableId) {
            setViewModel((app.card.AudioMessageViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, telling the caller the
            // variable does not belong here.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.card.AudioMessageViewModel ViewModel) {
        // Registering under slot 8 replaces the previous model's listener, so later changes of the
        // new model set 0x100 through onFieldChange.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every mask in executeBindings except the plain 0x400 test, so a new
            // model, or null, refreshes every view but leaves the click listener as is.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(55);
        // Only schedules the rebind; the views change on the next executeBindings pass, not within
        // this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means bits set by changes that arrive during
        // this pass survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults (0, false, null) when the model or an observable is
        // null, and those defaults are what the views then receive.
        long viewModelDuration1 = 0;
        androidx.databinding.ObservableBoolean viewModelAudioEnabled = null;
        boolean viewModelAudioEnabledGet = false;
        androidx.databinding.ObservableField viewModelTitle = null;
        androidx.databinding.ObservableField viewModelName = null;
        // Read once, so the whole pass works on a single model reference.
        app.card.AudioMessageViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        int viewModelProgress = 0;
        androidx.databinding.ObservableInt viewModelProgress1 = null;
        androidx.databinding.ObservableBoolean viewModelNameVisible = null;
        long viewModelPosition = 0;
        androidx.databinding.ObservableLong viewModelPosition1 = null;
        androidx.databinding.ObservableField viewModelTimeText = null;
        androidx.databinding.ObservableLong viewModelDuration = null;
        androidx.databinding.ObservableField viewModelMessage = null;
        java.lang.String viewModelMessageGet = null;
        java.lang.String viewModelTimeTextGet = null;
        int viewModelTimeTextGetLength = 0;
        boolean viewModelTimeTextGetViewModelTimeTextGetLength = false;
        boolean viewModelNameVisibleGet = false;
        java.lang.String viewModelNameGet = null;

        // 0x7ff covers bits 0 to 10; only the reads sit under this test, while the view updates
        // below are gated separately.
        if ((dirtyFlags & 0x7ffL) != 0) {



                // 0x727 groups the five audio inputs (slots 0, 1, 2, 5, 9) with the model and
                // invalidate bits, and any one changing re-reads all five because playAudio takes
                // them together. Example: an expires change sets 0x200, which matches 0x727 but
                // none of 0x510, 0x580, 0x540 or 0x508.
                if ((dirtyFlags & 0x727L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.looping
                            viewModelAudioEnabled = viewModel.isLooping();
                        }
                        // With a null model this registers null, which drops whatever listener
                        // slot 1 held on an earlier model's observable.
                        updateRegistration(1, viewModelAudioEnabled);


                        if (viewModelAudioEnabled != null) {
                            // read viewModel.looping.get()
                            viewModelAudioEnabledGet = viewModelAudioEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x727L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.createdAt
                            viewModelDuration = viewModel.getCreatedAt();
                        }
                        updateRegistration(0, viewModelDuration);


                        if (viewModelDuration != null) {
                            // read viewModel.createdAt.get()
                            viewModelDuration1 = viewModelDuration.get();
                        }
                }
                if ((dirtyFlags & 0x727L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.audioUrl
                            viewModelTitle = viewModel.getAudioUrl();
                        }
                        updateRegistration(2, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.audioUrl.get()
                            viewModelTitleGet = (java.lang.String) viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x727L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.duration
                            viewModelProgress1 = viewModel.getDuration();
                        }
                        updateRegistration(5, viewModelProgress1);


                        if (viewModelProgress1 != null) {
                            // read viewModel.duration.get()
                            viewModelProgress = viewModelProgress1.get();
                        }
                }
                if ((dirtyFlags & 0x727L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.expires
                            viewModelPosition1 = viewModel.getExpires();
                        }
                        updateRegistration(9, viewModelPosition1);


                        if (viewModelPosition1 != null) {
                            // read viewModel.expires.get()
                            viewModelPosition = viewModelPosition1.get();
                        }
                }
                // 0x510 = bit 4, the model and invalidation. The time text is read here, and its
                // length decides visibility further down.
                if ((dirtyFlags & 0x510L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.timeText
                            viewModelTimeText = viewModel.getTimeText();
                        }
                        updateRegistration(4, viewModelTimeText);


                        if (viewModelTimeText != null) {
                            // read viewModel.timeText.get()
                            viewModelTimeTextGet = (java.lang.String) viewModelTimeText.get();
                        }


                        // A null text leaves the length at 0, so the test below yields false: a
                        // null or empty text hides the message view, while a four-character text
                        // such as "0:12" gives 4 > 0 and shows it.
                        if (viewModelTimeTextGet != null) {
                            // read viewModel.timeText.get().length()
                            viewModelTimeTextGetLength = viewModelTimeTextGet.length();
                        }


                        // read (viewModel.message.get().length()) > (0)
                        viewModelTimeTextGetViewModelTimeTextGetLength = ((viewModelTimeTextGetLength) > (0));
                }
                // 0x580 = bit 7, the model and invalidation; the name and profile image visibility
                // depend on it.
                if ((dirtyFlags & 0x580L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showProfile
                            viewModelNameVisible = viewModel.getShowProfile();
                        }
                        updateRegistration(7, viewModelNameVisible);


                        if (viewModelNameVisible != null) {
                            // read viewModel.showProfile.get()
                            viewModelNameVisibleGet = viewModelNameVisible.get();
                        }
                }
                // 0x540 is slot 6 together with the model and invalidate bits; the sender name
                // read here only feeds the name view's text.
                if ((dirtyFlags & 0x540L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.senderName
                            viewModelMessage = viewModel.getSenderName();
                        }
                        updateRegistration(6, viewModelMessage);


                        if (viewModelMessage != null) {
                            // read viewModel.senderName.get()
                            viewModelMessageGet = (java.lang.String) viewModelMessage.get();
                        }
                }
                // 0x508 is slot 3 together with the model and invalidate bits; its value feeds the
                // profile image load.
                if ((dirtyFlags & 0x508L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.profileUrl
                            viewModelName = viewModel.getProfileUrl();
                        }
                        updateRegistration(3, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.profileUrl.get()
                            viewModelNameGet = (java.lang.String) viewModelName.get();
                        }
                }
        }
        // Only a full invalidation attaches the listener; a new model alone (0x100) does not,
        // since the listener reads mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.profileImageView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // With no model or no profileUrl observable, a null URL is passed through.
            app.binding2.ViewBindings.loadImageArgb(this.profileImageView, viewModelNameGet, false);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            // The message view is visible only for a non-empty time text.
            adapters.TextBindingAdapter.setText(this.messageView, viewModelTimeTextGet);
            app.binding2.ViewBindings.setViewVisibility(this.messageView, viewModelTimeTextGetViewModelTimeTextGetLength, false);
        }
        if ((dirtyFlags & 0x727L) != 0) {
            // Each change in the 0x727 group calls playAudio again with all five current values; a
            // missing model yields null, 0 and false here.
            app.card.AudioMessageViewModel.playAudio(this.audioPlayerView, viewModelTitleGet, viewModelDuration1, viewModelPosition, viewModelProgress, viewModelAudioEnabledGet);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            adapters.TextBindingAdapter.setText(this.nameView, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            // One boolean drives both the profile image and the name view, so they show or hide
            // together.
            app.binding2.ViewBindings.setViewVisibility(this.profileImageView, viewModelNameVisibleGet, false);
            app.binding2.ViewBindings.setViewVisibility(this.nameView, viewModelNameVisibleGet, false);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // viewModel
        app.card.ActionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no bound model a click does nothing; callbackId is not consulted, so every callback
        // routed here reaches onSenderClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSenderClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): duration
        flag 1 (0x2L): audioEnabled
        flag 2 (0x4L): title
        flag 3 (0x8L): name
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): progress
        flag 6 (0x40L): timeText
        flag 7 (0x80L): visible
        flag 8 (0x100L): audioViewModel
        flag 9 (0x200L): position
        flag 10 (0x400L): null
    flag mapping end*/
}
