/*
 * Binds the free heart dialog's views to a FreeHeartDialogViewModel. It observes the view model
 * and its heartCount ObservableInt, then passes the count to bindObtainedHeart for textView21.
 * Change notifications set bits in mDirtyFlags (0x1 heartCount, 0x2 view model, 0x4 full refresh)
 * and request a rebind. executeBindings then takes and clears the bits and refreshes the views.
 * Both buttons route their clicks through _internalCallbackOnClick, and each one closes the popup.
 */
package com.evnetra.hellobot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evnetra.hellobot.R;

public class DialogFreeHeartBindingImpl extends DialogFreeHeartBinding implements com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // freeHeartImage is found by its id and placed in slot 4; the other views are found by
        // their binding tags.
        sViewsWithIds.put(R.id.free_heart_image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public DialogFreeHeartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 the root layout, 1 imageButton2, 2 textView21, 3 button3 and 4
        // freeHeartImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFreeHeartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two observable slots are 0 heartCount and 1 the view model.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tag-mapped views have their tags cleared; freeHeartImage, found by id, is left
        // as it is.
        this.button3.setTag(null);
        this.imageButton2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView21.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so the next pass re-reads heartCount and also attaches
                // the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.freeheart.viewmodel.FreeHeartDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.freeheart.viewmodel.FreeHeartDialogViewModel ViewModel) {
        // Slot 1 tracks the view model itself, so its own notifications arrive as localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside mask 0x7, so the heart count is re-read from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is heartCount and slot 1 the view model; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeartCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.evnetra.hellobot.freeheart.viewmodel.FreeHeartDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeartCount(androidx.databinding.ObservableInt ViewModelHeartCount, int fieldId) {
        // Field id 0 is the whole-value change an ObservableInt sends from set; other ids are
        // ignored.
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
    private boolean onChangeViewModel(com.evnetra.hellobot.freeheart.viewmodel.FreeHeartDialogViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelHeartCount = null;
        int viewModelHeartCountGet = 0;
        com.evnetra.hellobot.freeheart.viewmodel.FreeHeartDialogViewModel viewModel = mViewModel;

        // One mask, 0x7, covers all three bits because heartCount is the only value read.
        if ((dirtyFlags & 0x7L) != 0) {



                    // With no view model the field stays null, registering null in slot 0 drops
                    // any earlier listener, and the count stays 0.
                    if (viewModel != null) {
                        // read viewModel.heartCount
                        viewModelHeartCount = viewModel.heartCount;
                    }
                    updateRegistration(0, viewModelHeartCount);


                    if (viewModelHeartCount != null) {
                        // read viewModel.heartCount.get()
                        viewModelHeartCountGet = viewModelHeartCount.get();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.button3.setOnClickListener(mCallback13);
            this.imageButton2.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a view model whose heartCount holds 3 leads to
            // bindObtainedHeart(textView21, 3); with no view model the call gets 0.
            com.evnetra.hellobot.freeheart.viewmodel.FreeHeartDialogViewModel.bindObtainedHeart(this.textView21, viewModelHeartCountGet);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 comes from button3 and id 1 from imageButton2. Both call closePopup, and a
        // click with no view model set does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.evnetra.hellobot.freeheart.viewmodel.FreeHeartDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closePopup();
                }
                break;
            }
            case 1: {
                // viewModel
                com.evnetra.hellobot.freeheart.viewmodel.FreeHeartDialogViewModel viewModel = mViewModel;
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
