/*
 * Binds a lock-settings view model to a screen with two switches, a clickable label, a row whose
 * visibility follows a lock flag, and an included back-button toolbar. Three observable booleans
 * on the view model are watched through registration slots, and each change sets a bit in
 * mDirtyFlags before a rebind is requested. executeBindings takes and clears those bits under the
 * lock, rereads only the values whose bits are set, and pushes them into the views. User input
 * flows the other way through the generated listeners into the view model's handlers, each guarded
 * against a null view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.models.ui.settings.lock.LockSettingViewModel;
import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;

public class LockSettingBindingImpl extends LockSettingBindingBase implements app.generated.callback.ClickListener.ClickHandler, app.generated.callback.CheckChangeListener.CheckChangeHandler {

    /**
     * The included toolbar occupies binding slot 6 inside root slot 0, and the id-only TextView
     * takes slot 7, so mapBindings fills an 8-element array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[]{"toolbar_with_back"}, new int[]{6}, new int[]{R.layout.toolbar_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 7);
    }
    // views
    private final LinearLayout headerLayout;
    private final LinearLayout switchALayout;
    private final LinearLayout switchBLayout;
    private final android.view.View.OnClickListener clickListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener checkChangeListenerB;
    private final android.widget.CompoundButton.OnCheckedChangeListener checkChangeListenerA;

    /**
     * Public entry point: maps the inflated views into the 8-slot array and hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public LockSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LockSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the local field ids 0 to 4 handled in onFieldChange: switchAFlag,
        // switchBFlag, toolbar, view model and lockEnabled.
        super(bindingComponent, root, 5
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (app.databinding.ToolbarWithBackBinding) bindings[6]
            );
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags left by mapBindings means later view lookups do not see layout binding
        // tags.
        this.headerLayout.setTag(null);
        this.switchALayout = (android.widget.LinearLayout) bindings[2];
        this.switchALayout.setTag(null);
        this.switchBLayout = (android.widget.LinearLayout) bindings[3];
        this.switchBLayout.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.firstLabel.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        this.clickListener = new app.generated.callback.ClickListener(this, 3);
        this.checkChangeListenerB = new app.generated.callback.CheckChangeListener(this, 1);
        this.checkChangeListenerA = new app.generated.callback.CheckChangeListener(this, 2);
        // Marks everything dirty so the first executeBindings reads every value and installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in every mask tested in executeBindings, so a full rebind
                // rereads all three flags and reinstalls the listeners.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 55 is the view model. Any other id is ignored, and the false result tells
        // the caller that it was not accepted.
        if (55 == variableId) {
            setViewModel((LockSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LockSettingViewModel ViewModel) {
        // Slot 3 observes the view model itself, so a change notification with field id 0 sets bit
        // 0x8 through onViewModelChanged.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in all three read masks, so swapping the view model rereads all of
            // its flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner LifecycleOwner) {
        super.setLifecycleOwner(LifecycleOwner);
        // The included toolbar needs the same lifecycle owner as this binding to observe its own
        // data.
        toolbar.setLifecycleOwner(LifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateRegistration for that object. Each handler
        // reacts only to field id 0 and then sets its own dirty bit; the return value reports
        // whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onSwitchAFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onSwitchBFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onToolbarChanged((app.databinding.ToolbarWithBackBinding) object, fieldId);
            case 3 :
                return onViewModelChanged((LockSettingViewModel) object, fieldId);
            case 4 :
                return onLockEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(app.databinding.ToolbarWithBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(LockSettingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSwitchAFlagChanged(androidx.databinding.ObservableBoolean SwitchAFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSwitchBFlagChanged(androidx.databinding.ObservableBoolean SwitchBFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLockEnabledChanged(androidx.databinding.ObservableBoolean LockEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock keeps changes that arrive during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSwitchAFlagGet = false;
        int viewModelLockEnabledGetViewVISIBLEViewGONE = 0;
        boolean viewModelSwitchBFlagGet = false;
        boolean viewModelLockEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelSwitchAFlag = null;
        androidx.databinding.ObservableBoolean viewModelLockEnabled = null;
        app.models.ui.settings.lock.LockSettingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSwitchBFlag = null;

        // 0x3b combines the three read masks below. The toolbar bit 0x4 is not included, because
        // executeBindingsOn handles the toolbar.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x29 is full rebind, view model, or switchAFlag. For example, a lone switchBFlag
            // change gives 0x2, which skips this block and the 0x38 block and runs only the 0x2a
            // block.
            if ((dirtyFlags & 0x29L) != 0) {
                    // read viewModel.switchAFlag
                    viewModelSwitchAFlag = (viewModel != null) ? viewModel.switchAFlag : null;
                    // Re-registering slot 0 moves the observer to the current ObservableBoolean,
                    // or drops it when the view model or the field is null. A null anywhere in the
                    // chain reads as false.
                    updateRegistration(0, viewModelSwitchAFlag);
                    // read viewModel.switchAFlag.get()
                    viewModelSwitchAFlagGet = (viewModelSwitchAFlag != null) ? viewModelSwitchAFlag.get() : false;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    // read viewModel.switchBFlag
                    viewModelSwitchBFlag = (viewModel != null) ? viewModel.switchBFlag : null;
                    updateRegistration(1, viewModelSwitchBFlag);
                    // read viewModel.switchBFlag.get()
                    viewModelSwitchBFlagGet = (viewModelSwitchBFlag != null) ? viewModelSwitchBFlag.get() : false;
            }
            // 0x38 is full rebind, view model, or lockEnabled. A lockEnabled change alone sets
            // 0x10 and reaches only this block and the matching visibility update.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.lockEnabled
                    viewModelLockEnabled = (viewModel != null) ? viewModel.lockEnabled : null;
                    updateRegistration(4, viewModelLockEnabled);
                    // read viewModel.lockEnabled.get()
                    viewModelLockEnabledGet = (viewModelLockEnabled != null) ? viewModelLockEnabled.get() : false;
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelLockEnabledGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.lockEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelLockEnabledGetViewVISIBLEViewGONE = ((viewModelLockEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // switchAFlag sets both the visibility of switchALayout and the checked state of
        // secondSwitch.
        if ((dirtyFlags & 0x29L) != 0) {

            ViewBindings.setViewVisibility(this.switchALayout, viewModelSwitchAFlagGet, false);
            // CompoundButton.setChecked calls the installed checked-change listener when the state
            // actually changes, so a rebind can call the view model's switch handler.
            this.secondSwitch.setChecked(viewModelSwitchAFlagGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Only switchBLayout follows lockEnabled: VISIBLE when true and GONE otherwise.
            this.switchBLayout.setVisibility(viewModelLockEnabledGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // switchBFlag sets the checked state of firstSwitch, whose listener (id 2) reports
            // back through onSwitchBChanged.
            this.firstSwitch.setChecked(viewModelSwitchBFlagGet);
        }
        // Listeners and the toolbar title are set only on a full rebind, because they do not
        // depend on any observed value.
        if ((dirtyFlags & 0x20L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)this.checkChangeListenerA, null);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)this.checkChangeListenerB, null);
            this.firstLabel.setOnClickListener(this.clickListener);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.lock_setting_screen_title));
        }
        // The included toolbar is bound in the same pass so it keeps in step with this layout.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.models.ui.settings.lock.LockSettingViewModel viewModel = mViewModel;


        // The view model is read once into a local variable, so a concurrent setViewModel cannot
        // null it between the check and the call. sourceId is not checked because only listener id
        // 3 routes here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onLabelClick();
        }
    }
    @Override
    public final void onCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.models.ui.settings.lock.LockSettingViewModel viewModel = mViewModel;



        // Source 2 is the listener on firstSwitch and source 1 is the listener on secondSwitch.
        // The new checked state is passed through unchanged.
        switch(sourceId) {
            case (2): {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSwitchBChanged(callbackArg_1);
                }
                break;
            }
            case (1): {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSwitchAChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.switchAFlag
        flag 1 (0x2L): viewModel.switchBFlag
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.lockEnabled
        flag 5 (0x20L): full rebind
        flag 6 (0x40L): viewModel.lockEnabled.get() is false
        flag 7 (0x80L): viewModel.lockEnabled.get() is true
    flag mapping end*/
}
