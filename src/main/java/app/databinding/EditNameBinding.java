/*
 * Binds an edit-name screen to a NameViewModel. It fills the title, header text, button label,
 * name input and length label from the model, enables the submit button, copies typed text back
 * into the model's name field and forwards submit clicks to onClickSave. onFieldChange sets one
 * bit in mDirtyFlags for each watched source, and executeBindings later swaps that mask out under
 * the lock and touches only the views whose bits are set. Observables are tracked in slots 0 to 4
 * through updateRegistration. The included toolbar binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import click.ClickHandler;
import app.dormant.NameViewModel;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.ClearEditText;

public class EditNameBinding extends ActivityEditNameBinding implements ClickHandler.Listener {

    /**
     * Seven bound views in total: index 0, the root layout, includes toolbar_with_back, whose
     * binding lands at index 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{5}, new int[]{R.layout.toolbar_with_back});
        sViewsWithIds = new SparseIntArray();
        // tv_name has an id but no binding expression, so it is only mapped to index 6 for the
        // superclass field.
        sViewsWithIds.put(R.id.tv_name, 6);
    }

    /**
     * Registered as the input's text watcher in executeBindings when bit 0x20 is set, it copies
     * the current text into nameField on each edit. With no model or no field, the edit is not
     * stored.
     */
    private InverseBindingListener editNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into model.nameField
            String nameText = TextViewBindingAdapter.getTextString(emailInput);
            NameViewModel model = mViewModel;

            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                ObservableField<String> modelNameText = model.getNameField();

                boolean modelNameTextJavaLangObjectNull = (modelNameText) != (null);
                if (modelNameTextJavaLangObjectNull) {
                    modelNameText.set(nameText);
                }
            }
        }
    };
    /**
     * Bits: 0x1 toolbar, 0x2 isPublicName, 0x4 the isLoading slot, 0x8 nameField, 0x10 the model
     * itself, 0x20 full rebind. Starting at -1 sets every bit until invalidateAll in the
     * constructor replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final View.OnClickListener mCallback2;

    public EditNameBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a seven-element array by index, which the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices map to the superclass fields as 4 submit button, 3 input, 2 errorText, 5 toolbar
        // binding and 6 tv_name.
        super(bindingComponent, root, 5, (Button) bindings[4], (ClearEditText) bindings[3], (TextView) bindings[2],
                (ToolbarWithBackBinding) bindings[5], (TextView) bindings[6]);
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.errorText.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // ClickHandler is built with this listener and id 1, and onClick below ignores the id.
        mCallback2 = new ClickHandler(this, 1);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the toolbar counts, and the flags are read under
        // the same lock that executeBindings uses to clear them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 rather than OR-ing is enough, because every view-update check in
            // executeBindings includes 0x20.
            mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 toolbar, 1 isPublicName, 2
        // isLoading, 3 nameField, 4 the model. Each handler reacts only to fieldId 0, sets its bit
        // and returns true to request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedToolbar((ToolbarWithBackBinding) object, fieldId);
            case 1:
                return onChangeModelIsPublicName((ObservableBoolean) object, fieldId);
            case 2:
                // Slot 2 holds the ObservableBoolean returned by isLoading, registered in
                // executeBindings.
                return onChangeModelCanSave((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelNameText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeModel((NameViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedToolbar(ToolbarWithBackBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsPublicName(ObservableBoolean ModelIsPublicName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCanSave(ObservableBoolean ModelCanSave, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelNameText(ObservableField<String> ModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(NameViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes with the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NameViewModel model = mViewModel;
        String nameTextTextView;
        String toolbarTitle;
        String submitButtonText;
        String nameText;
        int hasName;
        String nameLength;

        // 0x3e covers every source except the toolbar, so a toolbar-only change skips straight to
        // executeBindingsOn.
        if ((dirtyFlags & 0x3eL) != 0) {
            // 0x32 is full rebind, model or isPublicName, the only sources the three screen texts
            // depend on.
            long isPublicFlags = dirtyFlags & 0x32L;
            if (isPublicFlags != 0) {
                ObservableBoolean modelIsPublicName = null;
                if (model != null) {
                    modelIsPublicName = model.isPublicName();
                }
                // Re-pointing slot 1 at the current observable, or clearing it when null, stops
                // notifications from a model that was swapped out.
                updateRegistration(1, modelIsPublicName);
                boolean isPublicBoolean;
                if (modelIsPublicName != null) {
                    isPublicBoolean = modelIsPublicName.get();
                } else {
                    isPublicBoolean = false;
                }
                if (isPublicFlags != 0) {
                    long flagsWithPublic;
                    long textFlag;
                    if (isPublicBoolean) {
                        flagsWithPublic = dirtyFlags | 0x200L | 0x800L;
                        textFlag = 0x2000L;
                    } else {
                        flagsWithPublic = dirtyFlags | 0x100L | 0x400L;
                        textFlag = 0x1000L;
                    }
                    dirtyFlags = flagsWithPublic | textFlag;
                }
                // errorText, the toolbar title and the button label each pick a public or plain
                // string. With no model, isPublicBoolean is false and the plain strings are used.
                nameTextTextView = errorText.getResources()
                        .getString(isPublicBoolean ? R.string.edit_name_screen_title_edit_public_name
                        : R.string.edit_name_screen_title_edit_name);
                toolbarTitle = getRoot().getResources()
                        .getString(isPublicBoolean ? R.string.edit_name_screen_title_nickname : R.string.edit_name_screen_title);
                Resources resources;
                int submitButtonTextRes;
                if (isPublicBoolean) {
                    resources = submitButton.getResources();
                    submitButtonTextRes = R.string.edit_name_screen_button_call_me_public;
                } else {
                    resources = submitButton.getResources();
                    submitButtonTextRes = R.string.edit_name_screen_button_call_me;
                }
                submitButtonText = resources.getString(submitButtonTextRes);
            } else {
                nameTextTextView = null;
                toolbarTitle = null;
                submitButtonText = null;
            }
            // 0x3c adds isLoading (0x4) and nameField (0x8). Submit enablement depends on all of
            // them.
            long nameFlags = dirtyFlags & 0x3cL;
            if (nameFlags != 0) {
                ObservableField<String> modelNameText = null;
                if (model != null) {
                    modelNameText = model.getNameField();
                }
                // Tracking slot 3 means each write to nameField, including writes from
                // editNameAttrChanged, sets 0x8 and rebinds the input and length label.
                updateRegistration(3, modelNameText);
                if (modelNameText != null) {
                    nameText = modelNameText.get();
                } else {
                    nameText = null;
                }
                int length;
                if (nameText != null) {
                    length = nameText.length();
                } else {
                    length = 0;
                }
                // The length label is only refreshed under 0x38, which excludes a change in
                // isLoading alone. Example: "Kim" gives "3".
                nameLength = (dirtyFlags & 0x38L) != 0 ? Integer.toString(length) : null;
                if (length > 0) {
                    hasName = 1;
                } else {
                    hasName = 0;
                }
                if (nameFlags != 0) {
                    if (hasName != 0) {
                        // 0x80 marks that a name is present. Only then is isLoading read and
                        // registered in slot 2.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                nameText = null;
                nameLength = null;
                hasName = 0;
            }
        } else {
            nameTextTextView = null;
            nameText = null;
            nameLength = null;
            toolbarTitle = null;
            submitButtonText = null;
            hasName = 0;
        }

        boolean modelCanSave1;
        // Example: typing "Kim" sets 0x8. That matches 0x3c, length 3 sets 0x80, and isLoading is
        // read, so submitEnabled is true only if isLoading is true.
        if ((dirtyFlags & 0x80L) != 0) {
            ObservableBoolean modelCanSave = null;
            if (model != null) {
                modelCanSave = model.isLoading();
            }
            updateRegistration(2, modelCanSave);
            if (modelCanSave != null) {
                modelCanSave1 = modelCanSave.get();
            } else {
                modelCanSave1 = false;
            }
        } else {
            modelCanSave1 = false;
        }
        long nameFlags = dirtyFlags & 0x3cL;
        // Submit is enabled only when the name is non-empty and no save is running (isLoading
        // true). An empty name disables it either way.
        boolean submitEnabled = nameFlags != 0 && hasName != 0 ? modelCanSave1 : false;

        // The button state is written only when a source in 0x3c changed; otherwise the view keeps
        // its last value.
        if (nameFlags != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // The click listener and text watcher are installed only on a full rebind, and only
        // invalidateAll sets 0x20.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, editNameAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
            TextViewBindingAdapter.setText(this.errorText, nameTextTextView);
            this.toolbar.setTitle(toolbarTitle);
        }
        // The input gets back the text it just produced through the watcher.
        // TextViewBindingAdapter.setText skips text equal to what is shown, so this echo does not
        // loop.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, nameText);
            TextViewBindingAdapter.setText(this.mboundView1, nameLength);
        }
        // The toolbar rebinds after its title was set above.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void onClick(int localId, View callbackArg_0) {
        // localId is ignored, since mCallback2 is the only listener here. A click with no model
        // does nothing.
        boolean modelJavaLangObjectNull = false;
        NameViewModel model = mViewModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onClickSave(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 55 is accepted. Any other id returns false so the caller knows nothing
        // was set.
        if (55 == variableId) {
            setViewModel((NameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NameViewModel ViewModel) {
        // Slot 4 makes the model's own notifications set 0x10. Setting 0x10 here refreshes every
        // view that depends on the model, then notifyPropertyChanged announces variable 55 and
        // requestRebind schedules executeBindings.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
