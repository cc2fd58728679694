/*
 * Binds a settings screen made of a back ImageButton, a close Button, a main button and an
 * included toolbar layout to one ButtonViewModel. The model and three observables it exposes
 * (title text, visibility flag, enabled flag) are registered as watched fields, and each change
 * sets its own dirty bit so executeBindings re-reads only the affected values. Clicks on the three
 * buttons route through ClickHandler instances back to onClick, which calls the model. The
 * included toolbar binding is invalidated, given the lifecycle owner and executed alongside this
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnetra.hellobot.R;

import adapters.TextBindingAdapter;
import app.dormant.ButtonViewModel;
import click.ClickHandler;
import app.binding2.ViewBindings;

public class SkillSettingBinding extends ActivityRegisterAttributeBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout root;
    private final ImageButton backButton;
    private final Button closeButton;
    private final View.OnClickListener onBackClick;
    private final View.OnClickListener onCloseClick;
    private final View.OnClickListener onRetryClick;
    /**
     * Bits: 1 title field, 2 included toolbar, 4 model, 8 visible flag, 16 enabled flag, 32 full
     * invalidation.
     */
    private long dirtyFlags;

    public SkillSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * Each onChange handler reacts only to field id 0, the whole-object change, setting its bit
     * and returning true so the runtime schedules a rebind; other ids return false.
     */
    private boolean onChangeIncludedViewModel(LayoutRegisterAttributeBinding IncludedViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(ButtonViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLiveData(ObservableField<String> TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleFlag(ObservableBoolean VisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        // The included toolbar keeps its own dirty state, so it is invalidated here too or it
        // would not rebind.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since this binding runs the
        // toolbar's bindings at the end of its own pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 title, 2 model, 3 visible flag, 4
        // enabled flag; id 1 is handled as the included toolbar.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLiveData((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeIncludedViewModel((LayoutRegisterAttributeBinding) object, fieldId);
            case 2:
                return onChangeViewModel((ButtonViewModel) object, fieldId);
            case 3:
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String titleLiveDataGet = null;
        boolean visibleFlagGet = false;
        boolean enabledFlagGet = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonViewModel ViewModel = mModel;
        // Mask 61 is every bit except 2, so a toolbar-only change skips all reads here; the pass
        // still reaches executeBindingsOn(toolbar) at the end.
        if ((dirtyFlags & 61) != 0) {
            if ((dirtyFlags & 37) != 0) {
                ObservableField<String> TitleLiveData = null;
                if (ViewModel != null) {
                    TitleLiveData = ViewModel.getText();
                }
                // Registering before reading keeps the title watched; passing null when the model
                // is null drops any earlier registration in this slot, and the text then binds as
                // null.
                updateRegistration(0, TitleLiveData);

                titleLiveDataGet = (TitleLiveData != null) ? TitleLiveData.get() : null;
            }
            // Mask 44 is visible flag, model or full invalidation. Example: the visible flag
            // changes, onFieldChange(3) sets 8, and 8 & 44 = 8 re-reads it while 8 & 37 and 8 & 52
            // are 0, so the title and enabled state are left alone.
            if ((dirtyFlags & 44) != 0) {
                ObservableBoolean VisibleFlag = null;
                if (ViewModel != null) {
                    VisibleFlag = ViewModel.getVisibleFlag();
                }
                updateRegistration(3, VisibleFlag);

                visibleFlagGet = (VisibleFlag != null) ? VisibleFlag.get() : false;
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableBoolean EnabledFlag = null;
                if (ViewModel != null) {
                    EnabledFlag = ViewModel.getEnabledFlag();
                }
                updateRegistration(4, EnabledFlag);

                enabledFlagGet = (EnabledFlag != null) ? EnabledFlag.get() : false;
            }
        }
        if ((dirtyFlags & 52) != 0) {
            this.button.setEnabled(enabledFlagGet);
        }
        // Bit 32 is set only by invalidateAll, which the constructor calls, so listeners are
        // attached on the first pass and again after each full invalidation.
        if ((dirtyFlags & 32) != 0) {
            this.button.setOnClickListener(onRetryClick);
            this.backButton.setOnClickListener(onBackClick);
            this.closeButton.setOnClickListener(onCloseClick);
            this.toolbar.setEnabled(true);
        }
        if ((dirtyFlags & 37) != 0) {
            TextBindingAdapter.setText(this.button, titleLiveDataGet);
        }
        if ((dirtyFlags & 44) != 0) {
            ViewBindings.setViewVisibility(this.closeButton, visibleFlagGet, false);
        }
        // Mask 36 hands the same ButtonViewModel to the toolbar whenever the model is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 36) != 0) {
            this.toolbar.setViewModel(ViewModel);
        }
        // Runs after this binding's own updates, so the toolbar binds with the model just passed
        // to it.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean result = true;
        if (55 == variableId) {
            setModel((ButtonViewModel) object);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setModel(ButtonViewModel Model) {
        // Registers the model at local id 2 before storing it, so a later whole-object change on
        // the model sets bit 4 and re-reads all three observables.
        this.updateRegistration(2, Model);
        this.mModel = Model;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        // Ids match the ClickHandler instances built in the constructor: 1 back button, 2 close
        // button, 3 main button. With no model set, a click does nothing.
        switch (id) {
            case 1:
                ButtonViewModel ViewModel1 = mModel;
                if (ViewModel1 != null) {
                    ViewModel1.onBack();
                }
                break;
            case 2:
                ButtonViewModel ViewModel2 = mModel;
                if (ViewModel2 != null) {
                    ViewModel2.onSubmitClick();
                }
                break;
            case 3:
                ButtonViewModel ViewModel3 = mModel;
                if (ViewModel3 != null) {
                    ViewModel3.onActionClick();
                }
                break;
        }
    }

    private SkillSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are declared for the five watched slots; bindings[3] is the main
        // button and bindings[4] the included toolbar.
        super(bindingComponent, root, 5, (Button) bindings[3], (LayoutRegisterAttributeBinding) bindings[4]);
        this.dirtyFlags = -1L;
        this.button.setTag((Object) null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag((Object) null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag((Object) null);
        this.closeButton = (Button) bindings[2];
        this.closeButton.setTag((Object) null);
        setContainedBinding(toolbar);
        setRootTag(root);
        onBackClick = new ClickHandler(this, 1);
        onCloseClick = new ClickHandler(this, 2);

        onRetryClick = new ClickHandler(this, 3);
        // Called last, after the listeners exist, so its bit 32 makes the first pass attach them;
        // it also replaces the initial -1 with 32.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The root, view index 0, includes layout_register_attribute, whose root appears at index
        // 4 of the mapped views.
        includes.setIncludes(0, new String[]{"layout_register_attribute"}, new int[]{4}, new int[]{R.layout.layout_register_attribute});

        viewsWithIds = null;
    }
}
