/*
 * Keeps the share-link dialog in sync with a ShareLinkViewModel in both directions. When the model
 * or its link field changes, a bit is set in mDirtyFlags and a rebind is requested: 0x1 means link
 * changed, 0x2 means the model changed, 0x4 means full setup. executeBindings then reads and
 * clears those bits under the lock and copies link into editText. An inverse listener copies user
 * edits back into link. Clicks on imageButton2 and button3 go through _internalCallbackOnClick by
 * source id to closePopup or sendLink.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.event.viewmodel.ShareLinkViewModel;
import com.evnetra.hellobot.generated.callback.OnClickListener;

public class DialogShareLinkBindingImpl extends DialogShareLinkBinding implements com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // textView34 has no binding expression, so it is looked up by id into slot 4; slots 0 to 3
        // hold the bound views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.textView34, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * mCallback28 has source id 1 and closes the popup from imageButton2; mCallback29 has source
     * id 2 and sends the link from button3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    // writes the edited text back into viewModel.link
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // If there is no model or its link is null, the edit is dropped. Setting link marks 0x1
        // and triggers a rebind, but TextViewBindingAdapter.setText skips identical text, so the
        // round trip does not loop.
        @Override
        public void onChange() {
            java.lang.String textString = TextViewBindingAdapter.getTextString(editText);
            ShareLinkViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelLink = viewModel.link;
                if (viewModelLink != null) {
                    viewModelLink.set(textString);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll immediately replaces this with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogShareLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogShareLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for viewModel.link and 1 for the view model itself.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (EditText) bindings[2]
            , (ImageButton) bindings[1]
            , (TextView) bindings[4]
            );
        this.button3.setTag(null);
        this.editText.setTag(null);
        this.imageButton2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass with 0x4 so the listeners are attached and the text is filled
        // in.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than adding to the other bits; 0x4 lies inside the 0x7 mask,
                // so a full pass also refreshes the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised; other ids return false and change nothing. A wrong
        // object type fails in the cast.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.event.viewmodel.ShareLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.event.viewmodel.ShareLinkViewModel ViewModel) {
        // Watches the new model in slot 1 so its change notifications reach onChangeViewModel; any
        // previous model in that slot stops being watched.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLink((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.evnetra.hellobot.event.viewmodel.ShareLinkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLink(ObservableField<java.lang.String> ViewModelLink, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField.set sends; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.event.viewmodel.ShareLinkViewModel ViewModel, int fieldId) {
        // Only whole-model notifications mark 0x2; property-specific ones return false and cause
        // no rebind.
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
        // Takes the flags and clears them in one locked step, so changes made during this pass
        // start another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLinkGet = null;
        com.evnetra.hellobot.event.viewmodel.ShareLinkViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelLink = null;

        // Any of the three bits re-reads link. For example, after setViewModel only 0x2 is set:
        // the text is refreshed, but the listeners from the 0x4 block are not reattached.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.link
                    viewModelLink = viewModel.link;
                }
                // With a null link this stops watching slot 0, so a link field from an old model
                // cannot trigger rebinds.
                updateRegistration(0, viewModelLink);

                if (viewModelLink != null) {
                    // read viewModel.link.get()
                    viewModelLinkGet = viewModelLink.get();
                }
        }
        // Runs only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button3.setOnClickListener(mCallback29);
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            this.imageButton2.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Sets null text when the model or its link is missing.
            TextViewBindingAdapter.setText(this.editText, viewModelLinkGet);
        }
    }
    private final void mViewModelClosePopup(android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evnetra.hellobot.event.viewmodel.ShareLinkViewModel viewModel = mViewModel;



        // Clicks that arrive before a model is set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.closePopup();
        }
    }
    private final void mViewModelSendLink(android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evnetra.hellobot.event.viewmodel.ShareLinkViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Passes on the clicked view, which here is button3.
            viewModel.sendLink(callbackArg_0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids are the ones given to the callbacks in the constructor; any other id is ignored.
        switch(sourceId) {
            case 1: {
                mViewModelClosePopup(callbackArg_0);
                break;
            }
            case 2: {
                mViewModelSendLink(callbackArg_0);
                break;
            }
        }
    }
}
