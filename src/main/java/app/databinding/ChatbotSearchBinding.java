/*
 * Binds a ChatbotSearchScreenViewModel to a search screen. The search text LiveData fills an edit
 * field and is written back on every edit, its emptiness controls the clear button, and a loading
 * LiveData controls a progress bar. The two LiveData slots mark dirty bits 0x1 and 0x2,
 * setViewModel marks 0x4 and invalidateAll marks 0x8. executeBindings takes the mask under a lock,
 * rereads the affected values and writes them to the views. The click and text listeners are
 * attached only in a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import binding.BindingAdapters;
import com.evnetra.hellobot.generated.callback.OnClickListener;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.search.viewmodel.ChatbotSearchScreenViewModel;
import com.evnetra.hellobot.utils.custom.BackButton;

public class ChatbotSearchBinding extends ActivityChatbotSearchBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views in this map are found by id rather than by binding tag. mapBindings places them at the
     * given indices so the constructor can pass them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    // writes the edited search text back to the view model
    private InverseBindingListener inverseBindingListener = new InverseBindingListener(){
    @Override
    public void onChange() {
        // Reads the field's current text. The write is skipped when there is no view model or no
        // LiveData, so edits made before setViewModel are not stored.
        String viewModelTextGet = TextViewBindingAdapter.getTextString(mSearchInput);
        ChatbotSearchScreenViewModel viewModel = mViewModel;
        if (viewModel != null) {
            androidx.lifecycle.MutableLiveData viewModelText = viewModel.getSearchText();
            if (viewModelText != null) {
                viewModelText.setValue(viewModelTextGet);
            }
        }
    }
};
    /**
     * Created once in the constructor with source id 1, and attached to the clear button during a
     * full pass.
     */
    private final View.OnClickListener mCallback2;
    // bits: 0 text, 1 loading, 2 view model, 3 all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_search, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }
    public ChatbotSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 3 come from layout tags and 4 to 6 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatbotSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 covers only the two LiveData slots; the view model itself is not
        // observed.
        super(bindingComponent, root, 2
            , (BackButton) bindings[5]
            , (ImageButton) bindings[2]
            , (EditText) bindings[1]
            , (FrameLayout) bindings[6]
            , (ProgressBar) bindings[3]
            , (ConstraintLayout) bindings[4]
            );
        this.mClearButton.setTag(null);
        this.mSearchInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mProgressBar.setTag(null);
        setRootTag(root);
        // Forwards clicks to this binding's _internalCallbackOnClick with source id 1.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects every branch, since masks 0xd and 0xe both include it. It is
                // also the only bit that attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the search text LiveData and slot 1 is the loading LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData ViewModelIsLoading, int fieldId) {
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
        LiveData viewModelText = null;
        boolean viewModelIsLoadingDataBooleanBooleanViewVisibleGone = false;
        int viewModelDataTextJavaLangStringLength = 0;
        LiveData viewModelIsLoadingData = null;
        boolean viewModelDataTextJavaLangStringLengthGreaterThan0 = false;
        String viewModelDataTextJavaLangString = null;
        Boolean viewModelIsLoadingDataBoolean = null;

        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set during this pass for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatbotSearchScreenViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines the text bit, the view model bit and the full-rebind bit.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getSearchText();
                }
                // Changes to a LiveData are observed only once a lifecycle owner is set on the
                // binding. Without one, the value is still read here, but later changes do not
                // schedule a rebind.
                updateLiveDataRegistration(0, viewModelText);


                if (viewModelText != null) {
                    viewModelDataTextJavaLangString = (String) viewModelText.getValue();
                }


                // A null text counts as length 0. Example: null or "" gives false for the clear
                // button's visibility, and "ab" (length 2) gives true.
                if (viewModelDataTextJavaLangString != null) {
                    viewModelDataTextJavaLangStringLength = viewModelDataTextJavaLangString.length();
                }


                viewModelDataTextJavaLangStringLengthGreaterThan0 = (viewModelDataTextJavaLangStringLength) > (0);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoadingData = viewModel.getViewIsLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoadingData);


                if (viewModelIsLoadingData != null) {
                    viewModelIsLoadingDataBoolean = (Boolean) viewModelIsLoadingData.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a missing value or LiveData is
                // treated as not loading.
                viewModelIsLoadingDataBooleanBooleanViewVisibleGone = ViewDataBinding.safeUnbox(viewModelIsLoadingDataBoolean);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on a full rebind (0x8), from the constructor or a later
            // invalidateAll. The text watcher reports every edit to inverseBindingListener.
            this.mClearButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.mSearchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setViewVisibility(this.mClearButton, viewModelDataTextJavaLangStringLengthGreaterThan0, false);
            // TextViewBindingAdapter.setText leaves the view alone when its contents already
            // match, so a value written back by inverseBindingListener does not feed back into the
            // field.
            TextViewBindingAdapter.setText(this.mSearchInput, viewModelDataTextJavaLangString);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setViewVisibility(this.mProgressBar, viewModelIsLoadingDataBooleanBooleanViewVisibleGone, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because mCallback2 is the only callback. With no view model the
        // click does nothing; otherwise onBackClick is called.
        ChatbotSearchScreenViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackClick();
        }
    }

    public void setViewModel(@Nullable ChatbotSearchScreenViewModel ViewModel) {
        // The view model is not registered as an observable. Bit 0x4 makes both read branches
        // switch to the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 55 is accepted; any other id returns false.
        if (55 == variableId) {
            setViewModel((ChatbotSearchScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
