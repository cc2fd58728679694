/*
 * Binds a ButtonViewModel to a dialog layout with an action button, a submit button and an
 * included header layout, and sends clicks on both buttons back to the model. The model and its
 * three observable members (text, visibleFlag, enabledFlag) are registered as local fields 2, 0, 3
 * and 4. A change to any of them sets its dirty bit through onFieldChange and schedules a rebind.
 * executeBindings re-reads only the members whose bits are set, re-registers the current
 * observables, updates the buttons, passes the model to the header binding and then runs the
 * header's own pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ViewBindings;
import click.ClickHandler;
import app.dormant.ButtonViewModel;

import com.evnetra.hellobot.R;

public class SkillRegisterBinding extends DialogRegisterAttributeBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included layout is declared inside the view at index 1. Its binding is stored in
        // slot 4, which the constructor hands to the superclass as headerBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"layout_register_attribute"}, new int[] {4}, new int[] {R.layout.layout_register_attribute});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView2, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    private final android.widget.Button btnSubmit;
    private final android.widget.LinearLayout containerBody;
    /**
     * Each listener carries an id, 1 or 2, that onClick switches on to choose the model method to
     * call.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public SkillRegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkillRegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots. It matches the field ids 0 to 4 that
        // onFieldChange handles.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (LayoutRegisterAttributeBinding) bindings[4]
            );
        this.actionButton.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.containerBody = (android.widget.LinearLayout) bindings[1];
        this.containerBody.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[3];
        this.btnSubmit.setTag(null);
        // Links the header binding to this one as a contained binding, so it rebinds as part of
        // this binding's passes.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and appears in every mask in executeBindings. The
                // header is invalidated as well, so both bindings rebuild.
                mDirtyFlags = 0x20L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, because executeBindings always finishes by
        // running the header's bindings.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setItemModel((ButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(ButtonViewModel ItemModel) {
        // The model is registered as local field 2 before it is stored. A later property change on
        // the model then reaches onChangeViewModel and sets 0x4. Passing null removes the
        // registration.
        updateRegistration(2, ItemModel);
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification to the handler for that local field id. An id outside 0 to
        // 4 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableText((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeIncludedViewModel((LayoutRegisterAttributeBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((ButtonViewModel) object, fieldId);
            case 3 :
                return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableText(androidx.databinding.ObservableField ObservableText, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which makes the base class schedule a
        // rebind. Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedViewModel(LayoutRegisterAttributeBinding IncludedViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ButtonViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean VisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so any lifecycle-aware bindings there follow
        // this owner.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibleFlagGetJ = false;
        boolean enabledFlagGetJ = false;
        ButtonViewModel itemModel = this.itemModel;
        java.lang.String textJString = null;
        androidx.databinding.ObservableBoolean visibleFlag = null;
        androidx.databinding.ObservableField text2 = null;
        androidx.databinding.ObservableBoolean enabledFlag = null;

        // 0x3d combines every bit that can require reading the model (0x1, 0x4, 0x8, 0x10 and
        // 0x20). Bit 0x2 alone skips all model reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.text
                        text2 = itemModel.getText();
                    }
                    // The current text field is re-registered each time, so later set() calls on
                    // it raise bit 0x1. If the model or its text is null, the slot is cleared and
                    // textJString stays null.
                    updateRegistration(0, text2);


                    if (text2 != null) {
                        // read itemModel.text.get()
                        textJString = (java.lang.String) text2.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (itemModel != null) {
                        // read itemModel.visibleFlag
                        visibleFlag = itemModel.getVisibleFlag();
                    }
                    updateRegistration(3, visibleFlag);


                    if (visibleFlag != null) {
                        // read itemModel.visibleFlag.get()
                        visibleFlagGetJ = visibleFlag.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.enabledFlag
                        enabledFlag = itemModel.getEnabledFlag();
                    }
                    updateRegistration(4, enabledFlag);


                    if (enabledFlag != null) {
                        // read itemModel.enabledFlag.get()
                        enabledFlagGetJ = enabledFlag.get();
                    }
            }
        }
        // A null model or null enabledFlag leaves enabledFlagGetJ false, so the action button is
        // disabled.
        if ((dirtyFlags & 0x34L) != 0) {
            this.actionButton.setEnabled(enabledFlagGetJ);
        }
        // Listeners are attached only on a full rebind. The header's setEnabled(false) is also
        // applied only then.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
            this.btnSubmit.setOnClickListener(mCallback2);
            this.headerBinding.setEnabled(false);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, textJString);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewBindings.setViewVisibility(this.btnSubmit, visibleFlagGetJ, false);
        }
        // The header receives the same model whenever the model reference changes or on a full
        // rebind, but not when only a member observable changes.
        if ((dirtyFlags & 0x24L) != 0) {
            this.headerBinding.setViewModel(itemModel);
        }
        // Runs the header's pending bindings after this binding has handed it the current model.
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                // The model is read when the click happens, so a model set after binding is used.
                // A null model turns the click into a no-op.
                ButtonViewModel itemModel = this.itemModel;
                if (itemModel != null) {

                    itemModel.onActionClick();
                }
                break;
            }
            case 2: {
                ButtonViewModel itemModel = this.itemModel;
                if (itemModel != null) {

                    itemModel.onSubmitClick();
                }
                break;
            }
        }
    }
    /**
     * The constructor's invalidateAll replaces this initial all-ones value with 0x20. Reads and
     * writes after that happen under this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.text
        flag 1 (0x2L): headerBinding
        flag 2 (0x4L): itemModel
        flag 3 (0x8L): itemModel.visibleFlag
        flag 4 (0x10L): itemModel.enabledFlag
        flag 5 (0x20L): null
    flag mapping end*/
}
