/*
 * Connects the push permission screen to a PushAllowViewModel: the model's suggestText is shown in
 * a text view, and two buttons forward clicks to onClickOk and onClickCancel. setViewModel,
 * onFieldChange and invalidateAll only set bits in mDirtyFlags. executeBindings takes those bits
 * to refresh the text and, only after a full invalidate, to attach the click listeners. Clicks go
 * through _internalCallbackOnClick, which reads the current model at the moment of the click.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.evnetra.hellobot.R;

public class ActivityPushAllowBindingImpl extends ActivityPushAllowBinding implements com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view with an id takes slot 4, after the root, the text view and the two
        // buttons at 0 to 3, for the five slots mapBindings fills.
        sViewsWithIds.put(R.id.imageView3, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * mCallback8 carries source id 1 and goes on the first button; mCallback9 carries id 2 and
     * goes on the second. That id picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityPushAllowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPushAllowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 for suggestText and 1 for the model itself.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 2);
        // Built before invalidateAll requests the first pass, which attaches them.
        mCallback8 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only bit that attaches the click listeners. They are set after
                // construction or a later invalidateAll, not on every text change.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; other ids return false and leave the model unchanged.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.push.viewmodel.PushAllowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evnetra.hellobot.push.viewmodel.PushAllowViewModel ViewModel) {
        // Moves the slot-1 listener to the new model, so events from a replaced model stop
        // arriving; null just drops it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class a bit was set and a rebind is due; slots other than 0
        // and 1 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuggestText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.evnetra.hellobot.push.viewmodel.PushAllowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuggestText(androidx.databinding.ObservableField<java.lang.String> ViewModelSuggestText, int fieldId) {
        // Only a change reported with field id 0 marks the text dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.push.viewmodel.PushAllowViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared together under the lock, so a change arriving
            // mid-pass sets them again for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelSuggestText = null;
        java.lang.String viewModelSuggestTextGet = null;
        com.evnetra.hellobot.push.viewmodel.PushAllowViewModel viewModel = mViewModel;

        // Any bit, including a model change or a full invalidate, re-reads suggestText and
        // re-registers its listener, so a new model's field replaces the old one's.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.suggestText
                    viewModelSuggestText = viewModel.suggestText;
                }
                updateRegistration(0, viewModelSuggestText);


                // With no model or no field, the text stays null and the view is given null.
                if (viewModelSuggestText != null) {
                    // read viewModel.suggestText.get()
                    viewModelSuggestTextGet = viewModelSuggestText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSuggestTextGet);
        }
        // Example: a suggestText change sets only 0x1, so the text is updated but this block is
        // skipped and the listeners already attached stay in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evnetra.hellobot.push.viewmodel.PushAllowViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read into a local before the null check, so the check and the call see the
        // same object. A click with no model does nothing, and source ids other than 1 and 2 are
        // ignored.
        switch(sourceId) {
            case 1: {
                // viewModel.onClickOk()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickOk();
                }
                break;
            }
            case 2: {
                // viewModel.onClickCancel()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.suggestText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
