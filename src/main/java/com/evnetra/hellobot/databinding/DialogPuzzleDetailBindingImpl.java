/*
 * Binds the puzzle-detail dialog's views to a PuzzleDetailViewModel. Two text views show the title
 * and contents, and one image view loads the puzzle image. The completion flag drives two more
 * image views and the card background, and the close button and image button both call closePopup.
 * Changes flow through a dirty mask: setViewModel and the onChange handlers set bits,
 * requestRebind schedules executeBindings, and that method snapshots and clears the mask, then
 * touches only the views whose bits are set. Observables are registered under local field ids 0 to
 * 4, which onFieldChange uses to route their notifications back.
 */
package com.evnetra.hellobot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.event.viewmodel.PuzzleDetailViewModel;
import com.evnetra.hellobot.generated.callback.OnClickListener;

public class DialogPuzzleDetailBindingImpl extends DialogPuzzleDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the negative-margin view is located by id, in slot 9; slots 0 to 8 hold the
        // expression-bound views.
        sViewsWithIds.put(R.id.puzzle_negative_margin, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 is kept here because its background is bound but the base class has no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Source ids are 1 for mCallback32 and 2 for mCallback33, set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public DialogPuzzleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 10 views of the inflated layout into an array indexed as in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogPuzzleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 gives one registration slot per observable id 0 to 4. The views
        // follow the order of the base constructor's parameters, not the order of their slots.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[8]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        // Clears the tags that marked these views for mapBindings.
        this.button3.setTag(null);
        this.imageButton2.setTag(null);
        this.imageView17.setTag(null);
        this.imageView18.setTag(null);
        this.imageView19.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView21.setTag(null);
        this.textView22.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; hasPendingBindings is true until it runs.
        invalidateAll();
    }

    /**
     * Bit 0x20 is inside every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20
     * itself). One pass therefore re-reads all four observables, picks the background and attaches
     * both click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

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
     * Only variable id 1 is accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((PuzzleDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.event.viewmodel.PuzzleDetailViewModel ViewModel) {
        // Moves the listener from the old view model to the new one, or removes it for null. Bit
        // 0x10 then forces every field block to re-read from the new model.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Dispatches by registration id: 0 title, 1 contents, 2 isComplete, 3 imageUrl, 4 the view
     * model. A true result requests a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelContents((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelIsComplete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModel((com.evnetra.hellobot.event.viewmodel.PuzzleDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, reported when the observable's value changes, sets bit 0x1; the other
        // handlers use 0x2, 0x4, 0x8 and 0x10 the same way.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContents(androidx.databinding.ObservableField<java.lang.String> ViewModelContents, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsComplete(androidx.databinding.ObservableBoolean ViewModelIsComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.evnetra.hellobot.event.viewmodel.PuzzleDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes arriving mid-pass set new bits for the
        // next pass instead of being cleared by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnetra.hellobot.event.viewmodel.PuzzleDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContents = null;
        androidx.databinding.ObservableBoolean viewModelIsComplete = null;
        boolean viewModelIsCompleteGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelContentsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.graphics.drawable.Drawable mboundView1androidBackgroundRoundedTopBoxEventMboundView1androidBackgroundRoundedTopBoxUnsolved = null;
        java.lang.String viewModelImageUrlGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: setting the title sets only 0x1. Since 0x1 & 0x31 is nonzero, title is
            // re-read and textView21 updated; since 0x1 & 0x34 is zero, the completion views and
            // background are untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Runs even with a null view model, which unregisters the previous title
                    // observable and leaves the text null.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contents
                        viewModelContents = viewModel.contents;
                    }
                    updateRegistration(1, viewModelContents);


                    if (viewModelContents != null) {
                        // read viewModel.contents.get()
                        viewModelContentsGet = viewModelContents.get();
                    }
            }
            // Runs when isComplete, its view model or a full refresh is dirty. It reads the flag
            // and resolves the background from mboundView1's resources: rounded_top_box_event when
            // complete, rounded_top_box_unsolved otherwise.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isComplete
                        viewModelIsComplete = viewModel.isComplete;
                    }
                    updateRegistration(2, viewModelIsComplete);


                    // With no observable, completion stays false, which selects the unsolved
                    // background.
                    if (viewModelIsComplete != null) {
                        // read viewModel.isComplete.get()
                        viewModelIsCompleteGet = viewModelIsComplete.get();
                    }


                    if ((dirtyFlags & 0x34L) != 0) {
                        if(viewModelIsCompleteGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read viewModel.isComplete ? @drawable/rounded_top_box_event : @drawable/rounded_top_box_unsolved
                    mboundView1androidBackgroundRoundedTopBoxEventMboundView1androidBackgroundRoundedTopBoxUnsolved = ((viewModelIsCompleteGet) ? (getDrawableFromResource(mboundView1, R.drawable.rounded_top_box_event)) : (getDrawableFromResource(mboundView1, R.drawable.rounded_top_box_unsolved)));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                    // The URL stays null when the view model or observable is missing, and that
                    // null is still passed to loadPuzzleImage.
                    updateRegistration(3, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh; both listeners look up mViewModel at click time, so
            // swapping the view model does not require re-attaching.
            this.button3.setOnClickListener(mCallback33);
            this.imageButton2.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The URL goes to the static loader on PuzzleItemViewModel rather than to the shared
            // BindingAdapter.
            com.evnetra.hellobot.event.viewmodel.PuzzleItemViewModel.loadPuzzleImage(this.imageView17, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both completion images and the background use the same flag value read in this pass,
            // so they switch together.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.imageView18, viewModelIsCompleteGet);
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.imageView19, viewModelIsCompleteGet);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1androidBackgroundRoundedTopBoxEventMboundView1androidBackgroundRoundedTopBoxUnsolved);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView22, viewModelContentsGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 is the image button's listener and 2 the button's; both close the popup.
        // Unknown ids are ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.evnetra.hellobot.event.viewmodel.PuzzleDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The local copy keeps the null check and the call on the same object even if
                // setViewModel(null) runs in between; without a view model the tap does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closePopup();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.evnetra.hellobot.event.viewmodel.PuzzleDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closePopup();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.contents
        flag 2 (0x4L): viewModel.isComplete
        flag 3 (0x8L): viewModel.imageUrl
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isComplete ? @drawable/rounded_top_box_event : @drawable/rounded_top_box_unsolved
        flag 7 (0x80L): viewModel.isComplete ? @drawable/rounded_top_box_event : @drawable/rounded_top_box_unsolved
    flag mapping end*/
}
