/*
 * Binds the event reward dialog's views to an EventRewardViewModel. It observes the view model and
 * its title, contents, imageUrl and type fields, then pushes their current values into a text
 * view, an image view, a guide text view and a gift button. Each change notification sets a bit in
 * mDirtyFlags (0x1 title, 0x2 contents, 0x4 imageUrl, 0x8 view model, 0x10 type, 0x20 full
 * refresh) and requests a rebind. executeBindings later takes and clears those bits and refreshes
 * only the views whose inputs changed. Clicks on the two buttons come back through
 * _internalCallbackOnClick and are forwarded to the view model.
 */
package com.evnetra.hellobot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Implementing the Listener lets both shared OnClickListener objects route their clicks back here,
 * tagged with a small source id.
 */
public class DialogEventRewardBindingImpl extends DialogEventRewardBinding implements com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both lookup tables are null, so there are no included layouts and every view is found by
        // its binding tag rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * mCallback11 carries source id 2 and goes on button3, while mCallback10 carries id 1 and goes
     * on imageButton2. Both are built once in the constructor and reused.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public DialogEventRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-slot array. Slot 0 is the root
        // ConstraintLayout, and slots 1 to 5 are the tagged child views handed to the superclass
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogEventRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching registration ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find each view.
        this.button3.setTag(null);
        this.eventRewardImage.setTag(null);
        this.imageButton2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView21.setTag(null);
        this.textView22.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask tested in executeBindings, so every block runs.
                // Assigning rather than OR-ing drops the smaller bits, which the full pass covers
                // anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from an observed field change not yet applied, counts as
            // pending.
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
        // unchanged and returns false.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.event.viewmodel.EventRewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.event.viewmodel.EventRewardViewModel ViewModel) {
        // Registering in slot 3 moves the listener from any earlier view model to this one, so its
        // own change notifications arrive as localFieldId 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all four field masks, so a new view model makes the next pass
            // re-read title, contents, imageUrl and type.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the viewModel variable changed; requestRebind then
        // schedules the refresh.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 contents, 2 imageUrl, 3
        // the view model, 4 type. A handler returns true only when it marked something dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelContents((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.evnetra.hellobot.event.viewmodel.EventRewardViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField sends from set; any other field
        // id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContents(androidx.databinding.ObservableField<java.lang.String> ViewModelContents, int fieldId) {
        // Bit 0x2 falls only inside the contents mask 0x2a.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        // Bit 0x4 falls only inside the imageUrl mask 0x2c.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.event.viewmodel.EventRewardViewModel ViewModel, int fieldId) {
        // A whole-object change on the view model re-reads all four fields, the same as setting a
        // new one.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<java.lang.String> ViewModelType, int fieldId) {
        // Bit 0x10 falls only inside the type mask 0x38.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while the
            // views update sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelContentsGet = null;
        java.lang.String viewModelImageUrlGet = null;
        // mViewModel is read once, so every block in this pass works from the same view model.
        com.evnetra.hellobot.event.viewmodel.EventRewardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelType = null;
        java.lang.String viewModelTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContents = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;

        // 0x3f covers all six bits; with none set, no field is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x29 is title 0x1 plus view model 0x8 plus full refresh 0x20. For example, if
            // only the title changed, dirtyFlags is 0x1: 0x1 & 0x29 is nonzero, so the title is
            // re-read, while 0x1 & 0x2a is 0, so contents is left alone.
            if ((dirtyFlags & 0x29L) != 0) {
                    // read viewModel.title
                    viewModelTitle = (viewModel != null) ? viewModel.title : null;
                    // Re-registering on each pass follows the field if the view model now holds a
                    // different ObservableField, and passing null drops the old listener.
                    updateRegistration(0, viewModelTitle);


                    // With a null view model or field the value stays null, and textView21 is
                    // given null.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    // read viewModel.contents
                    viewModelContents = (viewModel != null) ? viewModel.contents : null;
                    updateRegistration(1, viewModelContents);


                    if (viewModelContents != null) {
                        // read viewModel.contents.get()
                        viewModelContentsGet = viewModelContents.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = (viewModel != null) ? viewModel.imageUrl : null;
                    updateRegistration(2, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }
            // Mask 0x38 is type 0x10 plus view model 0x8 plus full refresh 0x20.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.type
                    viewModelType = (viewModel != null) ? viewModel.type : null;
                    updateRegistration(4, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }
            }
        }
        // Listeners are attached only on a full refresh because the callback objects never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.button3.setOnClickListener(mCallback11);
            this.imageButton2.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Hands button3 and the type string, which may be null, to the view model's static
            // adapter.
            com.evnetra.hellobot.event.viewmodel.EventRewardViewModel.setGiftButton(this.button3, viewModelTypeGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            com.evnetra.hellobot.utils.databinding.BindingAdapter.loadImage(this.eventRewardImage, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.evnetra.hellobot.event.viewmodel.EventRewardViewModel.setGiftGuide(this.textView22, viewModelContentsGet);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor: 1 from imageButton2, 2
        // from button3. The view model is read at click time, so a click with no view model set
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.evnetra.hellobot.event.viewmodel.EventRewardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closePopup();
                }
                break;
            }
            case 2: {
                // viewModel
                com.evnetra.hellobot.event.viewmodel.EventRewardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // button3 confirms through clickOk, while imageButton2 above closes the popup.
                    viewModel.clickOk();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
