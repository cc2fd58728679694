/*
 * Concrete data binding for a profile edit screen that nests a toolbar binding and a
 * register-character binding. The constructor maps the views, links the two includes and calls
 * invalidateAll. After that, setViewModel and the observable callbacks in onFieldChange set bits
 * in mDirtyFlags, and executeBindings reads and clears those bits to decide which values to
 * reload. That pass re-registers the profile and loading observables, pushes the profile into the
 * toolbar binding and the loading state into the save button, then runs both child bindings. Save
 * clicks reach onClick, which calls saveProfile.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dormant.ListModel;
import app.dormant.ProfileEditViewModel;
import com.evnetra.hellobot.R;
import click.ClickHandler;

/**
 * Profile edit screen with two included bindings. Bits: 0x1 content, 0x2 toolbar, 0x4
 * editViewModel, 0x8 viewModel, 0x10 isLoading, 0x20 full rebind.
 */
public class ActivityEditCharacterBindingImpl extends ActivityEditCharacterBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar include goes into slot 3 and the register-character include into slot 4,
        // which match the casts in the constructor.
        sIncludes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {3}, new int[] {R.layout.toolbar_with_back});
        sIncludes.setIncludes(1, new String[] {"layout_register_character"}, new int[] {4}, new int[] {R.layout.layout_register_character});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final ScrollView mScrollView;
    // listeners
    @NonNull
    private final View.OnClickListener mSaveClickListener;
    // status bit flags
    private long mDirtyFlags = -1L;

    public ActivityEditCharacterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-entry array from the layout. The private constructor reads the
        // container at 0, the scroll view at 1, the save button at 2 and the two include bindings
        // at 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityEditCharacterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields; slots 0 and 1 are the included bindings and slots 2–4 the
        // observables, in the order of the onFieldChange cases.
        super(bindingComponent, root, 5
                , (Button) bindings[2]
                , (LayoutRegisterCharacterBinding) bindings[4]
                , (ToolbarWithBackBinding) bindings[3]
        );
        // The tags used to map these views are cleared now that the references are held.
        this.saveButton.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mScrollView = (ScrollView) bindings[1];
        this.mScrollView.setTag(null);
        // Links each include to this binding, so a rebind that a child requests is routed through
        // this one.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.contentLayout);
        setRootTag(root);
        // listeners
        mSaveClickListener = new ClickHandler(this, 1);
        // Runs last, after the click listener exists, so the first pass can attach the listener
        // and set the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed. 0x20 lies in every mask that executeBindings tests (0x3c,
            // 0x2c, 0x38 and 0x20), so this one bit forces every branch and any earlier bits add
            // nothing.
            mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so a full rebind refreshes the included layouts.
        contentLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
        // LiveData in the included layouts only updates if they get the same owner.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in either child counts as pending for this binding.
            if (contentLayout.hasPendingBindings()) {
                return true;
            }
            if (toolbarLayout.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 55 is accepted. Any other id returns false and leaves the binding
        // unchanged, so a caller can tell the variable was not applied.
        if (55 == variableId) {
            setViewModel((ProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProfileEditViewModel ViewModel) {
        // Slot 3 must match case 3 in onFieldChange.
        updateRegistration(3, ViewModel);
        this.editor = ViewModel;
        // Bit 0x8 falls in both 0x2c and 0x38, so the next pass re-reads the profile and isLoading
        // from the new view model.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Each slot maps to the handler that sets its own dirty bit. The return value reports whether
     * the change should cause a rebind, so an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRegisterCharacter((LayoutRegisterCharacterBinding) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 2:
                return onChangeProfile((ListModel) object, fieldId);
            case 3:
                return onChangeViewModel((ProfileEditViewModel) object, fieldId);
            case 4:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Every onChange handler reacts only to field id 0. Other property ids return false, so no
     * rebind follows.
     */
    private boolean onChangeRegisterCharacter(LayoutRegisterCharacterBinding RegisterCharacter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWithBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ProfileEditViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile(ListModel Profile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. When it is null, both observables stay null
        // and isLoadingValue stays false.
        ProfileEditViewModel viewModel = this.editor;
        ObservableBoolean viewModelIsLoading = null;
        ListModel viewModelEditViewModel = null;
        boolean isLoadingValue = false;

        // 0x3c is every bit except those of the two child bindings, whose changes alone need no
        // re-read here.
        if ((dirtyFlags & 0x3cL) != 0) {


            // Worked case: after only isLoading changed, dirtyFlags is 0x10. Since 0x10 & 0x2c is
            // 0, this block is skipped and the profile local stays null. Since 0x10 & 0x38 is
            // nonzero, isLoading is re-read.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.editViewModel
                    viewModelEditViewModel = viewModel.getEditViewModel();
                }
                // Registering even when null unhooks the previous ListModel.
                updateRegistration(2, viewModelEditViewModel);
            }


            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Registering slot 4 makes a later set on the ObservableBoolean reach
                    // onChangeEnabled and raise 0x10.
                    updateRegistration(4, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        isLoadingValue = viewModelIsLoading.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The button follows isLoading directly; with no view model it resolves to false and
            // the button is disabled.
            this.saveButton.setEnabled(isLoadingValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.saveButton.setOnClickListener(mSaveClickListener);
            // The title is set on contentLayout only during a full rebind, because it comes from a
            // fixed resource.
            this.contentLayout.setTitle(getRoot().getResources().getString(R.string.my_profile_screen_title));
        }
        // Uses the same 0x2c test as the read, so the toolbar receives the profile only in passes
        // that actually loaded it. In the 0x10-only case above, the null local is never pushed.
        if ((dirtyFlags & 0x2cL) != 0) {

            // The profile goes to the toolbar binding, not to the content layout.
            this.toolbarLayout.setListModel(viewModelEditViewModel);
        }
        // Children are executed last, after this pass has pushed its values into them.
        ViewDataBinding.executeBindingsOn(contentLayout);
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    /**
     * sourceId is not checked, because the save button's listener is the only ClickHandler this
     * binding creates.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ProfileEditViewModel viewModel = this.editor;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The field is read once into a local, so a concurrent clear cannot cause an NPE between
        // the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.saveProfile();
        }
    }
}
