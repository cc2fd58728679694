/*
 * Binds a capture screen layout to a ChatImageViewModel held in mHandler, and includes a
 * toolbar_with_back layout as contentState. setHandler, invalidateAll and the field-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose bits are set. The view
 * model's getVisible and getText observables are registered as local fields 0 and 2, so their
 * changes come back through onFieldChange. Clicks on the button reach the view model through
 * onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import click.ClickHandler;
import app.card.ChatImageViewModel;

@SuppressWarnings("unchecked")
public class CaptureScreenBinding extends ActivityCaptureBinding implements ClickHandler.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots in all; the include at root slot 0 places the
        // toolbar_with_back binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_back"},
            new int[] {3},
            new int[] {R.layout.toolbar_with_back});
        // Views with plain ids go into slots 4 to 7, which match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capture_share_view, 6);
        sViewsWithIds.put(R.id.textView27, 5);
        sViewsWithIds.put(R.id.textView28, 7);
        sViewsWithIds.put(R.id.linearLayout11, 4);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final Button mboundView2;
    // listeners
    private final View.OnClickListener mCallback10;

    public CaptureScreenBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an eight-element array indexed by slot,
        // which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }
    
    private CaptureScreenBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 4 reserves registration slots 0 to 3, the slots used by
        // updateRegistration and onFieldChange. The arguments must follow the parent constructor's
        // order.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ToolbarWithBackBinding) bindings[3]
            );
        // Tags consumed by mapBindings are cleared once the views are mapped.
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the included toolbar binding as contained by this one.
        setContainedBinding(this.contentState);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickHandler(this, 1);
        // Sets the invalidate-all bit so the first executeBindings pass binds every view,
        // including the click listener and the title.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, because the invalidate-all bit alone
                // selects every branch of executeBindings: 0x10 & 0x1d, 0x10 & 0x19 and 0x10 &
                // 0x1c are all nonzero.
                mDirtyFlags = 0x10L;
        }
        // The included toolbar is invalidated too, since it keeps its own dirty state.
        contentState.invalidateAll();
        requestRebind();
    }

    /**
     * Indicates if any of the bindings, including the included toolbar, have pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because executeBindings ends by
        // executing that binding.
        if (contentState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Re-executes the bindings that have updates.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so bits set while views are being bound
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmVisible = false;
        ObservableBoolean vmEnabled = null;
        ChatImageViewModel vmIsVisibleField = mHandler;
        ObservableField<String> vmText = null;
        String vmTextGet = null;

        // 0x1d is the union of the two masks below. A toolbar-only change (0x2) matches neither
        // mask and goes straight to the included binding.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Mask 0x19 covers the enabled observable, the view model and invalidate-all. For
            // example, setHandler's 0x8 gives 0x8 & 0x19 = 0x8, so the observable is read again.
            if ((dirtyFlags & 0x19L) != 0) {

                if (vmIsVisibleField != null) {
                    // read vm.isVisible
                    vmEnabled = vmIsVisibleField.getVisible();
                }
                // Registered as local field 0, so changes to it come back through onChangeEnabled;
                // re-registering on each pass follows a replaced observable.
                updateRegistration(0, vmEnabled);

                if (vmEnabled != null) {
                    // read vm.isVisible.get()
                    vmVisible = vmEnabled.get();
                }
            }
            // Mask 0x1c covers text, the view model and invalidate-all. An enabled-only change
            // (0x1) gives 0x1 & 0x1c = 0 and skips the image reload.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (vmIsVisibleField != null) {
                    // read vm.text
                    vmText = vmIsVisibleField.getText();
                }
                // Registered as local field 2, so text changes come back through onChangeTitle.
                updateRegistration(2, vmText);

                if (vmText != null) {
                    // read vm.text.get()
                    vmTextGet = vmText.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With no view model or no text, vmTextGet stays null and loadImage receives null.
            ChatImageViewModel.ImageBinder.loadImage(this.imageView, vmTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // vmVisible defaults to false, so the button is disabled while no view model or
            // observable is set.
            this.mboundView2.setEnabled(vmVisible);
        }
        // Only invalidate-all binds the click listener and the toolbar title, since neither
        // depends on the view model.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback10);
            this.contentState.setTitle(getRoot().getResources().getString(R.string.capture_screen_title));
        }
        // Runs the included toolbar's own pending bindings after this binding's views.
        executeBindingsOn(contentState);
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        ChatImageViewModel vm = mHandler;
        // vm != null
        boolean viewModelJavaLangObjectNull = false;

        // The click is ignored while no view model is set, whatever source id arrives.
        viewModelJavaLangObjectNull = (vm) != (null);
        if (viewModelJavaLangObjectNull) {
            vm.notifyClicked();
        }
    }
    /**
     * Sets the variable to the given {@code variable} and {@code value}.
     *
     * @return {@code true} if the variable was set, {@code false otherwise.}
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 55, the same id that setHandler notifies, is accepted. Any other id
        // returns false and leaves the state untouched.
        if (55 == variableId) {
            setHandler((ChatImageViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(ChatImageViewModel Handler) {
        // Registering the view model as local field 3 makes its own change notifications arrive at
        // onChangeViewModel.
        updateRegistration(3, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 matches both the 0x19 and 0x1c masks, so the next pass reads both the
            // enabled observable and the text again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to the bit it marks. Returning true tells the base class
        // that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 1 :
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((ChatImageViewModel) object, fieldId);
            case 0 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWithBackBinding Toolbar, int fieldId) {
        // Only fieldId 0 counts as a change; any other field id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ChatImageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the same bit as setHandler, so a notification from the view model
                    // reads both observables again.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the text bit, which reloads the image without touching the
                    // button.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the enabled bit, which updates the button's enabled state without
                    // reloading the image.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included toolbar gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        contentState.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isVisible
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): vm.text
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
