/*
 * Binds a web-view screen, built from two included layouts (a share toolbar and a web-view
 * layout), to a WebViewModel. The model sits in local slot 1 and its title and subtitle
 * observables in slots 0 and 2. Changes set bits in dirtyFlags, and executeBindings passes the
 * whole model to leftView and the title and subtitle to rightView's label and copy URL. Both
 * children are flushed in that same pass. Bit 32 comes only from invalidateAll and forces every
 * branch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import web.WebViewModel;
import com.evnetra.hellobot.R;

public class ShareWebViewBinding extends DualViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Three views are mapped: the root at index 0 includes the share toolbar at index 1 and
        // the web-view layout at index 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"toolbar_with_share", "layout_webview"}, new int[]{1, 2}, new int[]{R.layout.toolbar_with_share, R.layout.layout_webview});
        VIEWS_WITH_IDS = null;
    }

    private final LinearLayout rootLayout;
    /**
     * Bits: 1 title, 2 model, 4 subtitle, 8 slot-3 child binding, 16 slot-4 child binding, 32 full
     * refresh.
     */
    private long dirtyFlags = -1L;

    public ShareWebViewBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ShareWebViewBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots handled in onFieldChange, not the number of views.
        super(dataBindingComponent, root, 5, (LayoutWebviewBinding) bindings[2], (ToolbarShareBinding) bindings[1]);

        setContainedBinding(leftView);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(rightView);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Sets bit 16 for slot 4. No executeBindings mask reads bit 8 or 16, so the two child-binding
     * handlers only keep hasPendingBindings true until the next pass.
     */
    private boolean onChangeToolbar(LayoutWebviewBinding subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeWebViewLayout(ToolbarShareBinding subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModel(WebViewModel subObject, int fieldId) {
        // Only fieldId 0 marks a bit here; any other field id returns false and requests no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 3 carries the toolbar binding and slot 4 the web-view layout binding, each routed
        // to the handler whose parameter type matches.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModel((WebViewModel) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 3:
                return onChangeWebViewLayout((ToolbarShareBinding) object, fieldId);
            case 4:
                return onChangeToolbar((LayoutWebviewBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setDualModel(WebViewModel dualModel) {
        // Registering under slot 1 routes later model events to bit 2, which every data mask
        // includes.
        updateRegistration(1, dualModel);
        this.mDualModel = dualModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes arriving mid-pass are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String partDualModelSubtitle = null;
        WebViewModel dualModel = this.mDualModel;
        String partDualModelTitle = null;
        ObservableField dualModelSubtitle = null;
        ObservableField dualModelGetTitle = null;
        // 39 = 32|4|2|1, so this block runs only when a model-derived value may have changed.
        if ((dirtyFlags & 39L) != 0) {

            // 35 = 32|2|1: the title is re-read here and stays null when there is no model or no
            // title.
            if ((dirtyFlags & 35L) != 0) {
                dualModelGetTitle = dualModel != null ? dualModel.getTitle() : null;
                updateRegistration(0, dualModelGetTitle);
                if (dualModelGetTitle != null)
                    partDualModelTitle = (String) dualModelGetTitle.get();
            }
            // 38 = 32|4|2: the subtitle is re-read when the model or the subtitle changed.
            if ((dirtyFlags & 38L) != 0) {
                dualModelSubtitle = dualModel != null ? dualModel.getSubtitle() : null;
                updateRegistration(2, dualModelSubtitle);
                if (dualModelSubtitle != null)
                    partDualModelSubtitle = (String) dualModelSubtitle.get();
            }
        }
        // 34 = 32|2: leftView needs only the model reference, so a title or subtitle change alone
        // skips it.
        if ((dirtyFlags & 34L) != 0) {
            leftView.setWebContent(dualModel);
        }
        if ((dirtyFlags & 35L) != 0) {
            rightView.setLabel(partDualModelTitle);
        }
        if ((dirtyFlags & 38L) != 0) {
            rightView.setCopyUrl(partDualModelSubtitle);
        }
        // The children are flushed after their inputs are set, so the new values render in this
        // same pass.
        ViewDataBinding.executeBindingsOn(rightView);
        ViewDataBinding.executeBindingsOn(leftView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Also returns true while either child binding has work pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (rightView.hasPendingBindings()) {
            return true;
        }
        if (leftView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwriting is enough because 32 is in every mask. Both children are invalidated too, so
        // their own views are fully refreshed.
        synchronized (this) {
            dirtyFlags = 32L;
        }
        rightView.invalidateAll();
        leftView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 55 is the only variable id accepted; any other id returns false.
        if (55 == variableId) {
            setDualModel((WebViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rightView.setLifecycleOwner(lifecycleOwner);
        leftView.setLifecycleOwner(lifecycleOwner);
    }

}
