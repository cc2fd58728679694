/*
 * Binds a profile dialog's views to a ProfileSnsbotViewModel. Three text views show its name, job
 * and intro message, two image views load its profile URL and SNS type resource, and three
 * clickable views pass taps to its close, share and profile-button handlers. A 64-bit dirty mask
 * ties the pieces together: setViewModel and the onChange handlers set bits, requestRebind
 * schedules executeBindings, and that method snapshots and clears the mask, then refreshes only
 * the views whose bits are set. Observables are registered through updateRegistration under local
 * field ids 0 to 5, which onFieldChange uses to route their change notifications back.
 */
package com.evnetra.hellobot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileSnsbotViewModel;
import com.evnetra.hellobot.generated.callback.OnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the click-listener callback interface so a single _internalCallbackOnClick receives
 * taps from all three listeners, told apart by the source id each was created with.
 */
public class DialogProfileSnsbotBindingImpl extends DialogProfileSnsbotBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 to 13 of the bindings array for views that have ids but no binding
     * expressions; slots 0 to 8 hold the expression-bound views, which are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraint, 9);
        sViewsWithIds.put(R.id.profile_negative_margin, 10);
        sViewsWithIds.put(R.id.profile_cover, 11);
        sViewsWithIds.put(R.id.curved_background, 12);
        sViewsWithIds.put(R.id.profile_view, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    /**
     * The three listeners are created once in the constructor with source ids 3, 1 and 2
     * respectively. Each reads mViewModel only when clicked, so swapping the view model needs no
     * new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Collects the 14 views of the inflated hierarchy into an array, indexed as described for
     * sViewsWithIds, and hands it to the private constructor.
     */
    public DialogProfileSnsbotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogProfileSnsbotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, one slot per observable registered through
        // updateRegistration (ids 0 to 5), followed by the base-class views taken from their fixed
        // slots.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (CircleImageView) bindings[2]
                , (CircleImageView) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (android.view.View) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (ScrollView) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        // Clears the tags that marked each bound view for mapBindings.
        this.ivProfile.setTag(null);
        this.ivSnsType.setTag(null);
        // These three views have no public field in the base binding, so this class keeps its own
        // references to attach click listeners.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.scrollView.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        // Stores this binding on the root view so later lookups from the root can find it.
        setRootTag(root);
        // listeners
        mCallback19 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first bind; until that bind runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, yet every mask tested in executeBindings contains it (for example 0x61 =
     * 0x40 | 0x20 | 0x1). One pass therefore re-reads all observables and attaches the click
     * listeners. Plain assignment drops any partial bits, which the full pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit in the mask is set, that is, between a change and the executeBindings
     * pass that clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1, the viewModel; any other id returns false so callers know the
     * variable does not belong to this layout. A value of another type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((ProfileSnsbotViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.friend_profile.viewmodel.ProfileSnsbotViewModel ViewModel) {
        // Registering under local field 5 listens for change notifications from the new view model
        // and drops the listener on the previous one; passing null just unregisters.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is part of every field mask in executeBindings, so a new view model
            // refreshes all five values, not just one.
            mDirtyFlags |= 0x20L;
        }
        // Reports a change of bindable property 1 to observers of this binding, then asks for a
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable by the local field id it was registered under:
     * 0 introMessage, 1 snsTypeRes, 2 name, 3 job, 4 profileUrl, 5 the view model itself.
     * Returning true requests a rebind; an unknown id returns false and is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIntroMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSnsTypeRes((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelJob((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelProfileUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModel((com.evnetra.hellobot.friend_profile.viewmodel.ProfileSnsbotViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIntroMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelIntroMessage, int fieldId) {
        // Only fieldId 0, which an observable field reports when its value changes, marks bit 0x1;
        // any other id is ignored. The next four handlers follow the same pattern with bits 0x2,
        // 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSnsTypeRes(androidx.databinding.ObservableInt ViewModelSnsTypeRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelJob(androidx.databinding.ObservableField<java.lang.String> ViewModelJob, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProfileUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * For the view model, only fieldId 0 sets 0x20; changes reported under a single bindable
     * property id do not trigger a rebind here.
     */
    private boolean onChangeViewModel(com.evnetra.hellobot.friend_profile.viewmodel.ProfileSnsbotViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so changes that arrive while views are being
        // updated set fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIntroMessageGet = null;
        java.lang.String viewModelProfileUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIntroMessage = null;
        androidx.databinding.ObservableInt viewModelSnsTypeRes = null;
        int viewModelSnsTypeResGet = 0;
        // Read once into a local so every block of this pass works from the same view model
        // reference.
        com.evnetra.hellobot.friend_profile.viewmodel.ProfileSnsbotViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileUrl = null;
        java.lang.String viewModelJobGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelJob = null;

        // 0x7f covers bits 0 to 6, every bit this binding uses; when none is set, nothing is read
        // and every later check also fails.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block reads one observable when its own bit, the view-model bit 0x20 or the
            // full-refresh bit 0x40 is set. Example: a name change sets 0x4 only. Since 0x4 & 0x64
            // is nonzero, name is re-read and textView13 updated; since 0x4 & 0x61 is zero,
            // introMessage is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.introMessage
                        viewModelIntroMessage = viewModel.introMessage;
                    }
                    // Runs even when the view model is null, so the listener moves to the current
                    // observable or is removed. In that case the value stays null and the text
                    // view receives null.
                    updateRegistration(0, viewModelIntroMessage);


                    if (viewModelIntroMessage != null) {
                        // read viewModel.introMessage.get()
                        viewModelIntroMessageGet = viewModelIntroMessage.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.snsTypeRes
                        viewModelSnsTypeRes = viewModel.snsTypeRes;
                    }
                    updateRegistration(1, viewModelSnsTypeRes);


                    // Stays 0 when no observable is present, and that 0 is then passed to
                    // loadImage.
                    if (viewModelSnsTypeRes != null) {
                        // read viewModel.snsTypeRes.get()
                        viewModelSnsTypeResGet = viewModelSnsTypeRes.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.job
                        viewModelJob = viewModel.job;
                    }
                    updateRegistration(3, viewModelJob);


                    if (viewModelJob != null) {
                        // read viewModel.job.get()
                        viewModelJobGet = viewModelJob.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileUrl
                        viewModelProfileUrl = viewModel.profileUrl;
                    }
                    updateRegistration(4, viewModelProfileUrl);


                    if (viewModelProfileUrl != null) {
                        // read viewModel.profileUrl.get()
                        viewModelProfileUrlGet = viewModelProfileUrl.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            // Each view update reuses its field's mask, so a view changes only when the value it
            // shows was re-read in this pass.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.loadImage(this.ivProfile, viewModelProfileUrlGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.evnetra.hellobot.utils.databinding.BindingAdapter.loadImage(this.ivSnsType, viewModelSnsTypeResGet);
        }
        // Listeners are attached only on a full refresh; they read mViewModel at click time, so a
        // new view model needs no re-attachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback18);
            this.mboundView8.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, viewModelNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, viewModelJobGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, viewModelIntroMessageGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 for mboundView1 (close), 2 for mboundView4 (share),
        // 3 for mboundView8 (profile button). Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.evnetra.hellobot.friend_profile.viewmodel.ProfileSnsbotViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The view model was copied into a local first, so a concurrent setViewModel(null)
                // between this check and the call cannot cause a NullPointerException. A click
                // with no view model is dropped; the other two cases work the same way.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.evnetra.hellobot.friend_profile.viewmodel.ProfileSnsbotViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickShare();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.evnetra.hellobot.friend_profile.viewmodel.ProfileSnsbotViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickProfileButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.introMessage
        flag 1 (0x2L): viewModel.snsTypeRes
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.job
        flag 4 (0x10L): viewModel.profileUrl
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
