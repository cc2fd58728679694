/*
 * Binds the language setting screen to a ProfileSettingLanguageViewModel: the view model's loading
 * LiveData controls the progress bar, and a full refresh resets the recycler's items. Changes to
 * the included toolbar (local field 0) or the LiveData (local field 1) set bits in dirtyFlags.
 * executeBindings applies only what those bits select, then runs the toolbar's own pending
 * bindings. LiveData changes are observed only once a lifecycle owner has been set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.viewmodel.ProfileSettingLanguageViewModel;

import app.binding2.ViewBindings;
import app.binding3.RecyclerBindings;

/**
 * Binding for the language setting screen.
 */
public class ProfileLanguageBinding extends SettingLanguageBinding {

    /**
     * Layout index 0 includes toolbar_with_back as slot 3 of the 4 mapped slots.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final ConstraintLayout rootLayout;

    /**
     * 0x1 toolbar, 0x2 loading LiveData, 0x4 view model, 0x8 full refresh; guarded by
     * synchronized(this).
     */
    private long dirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{3},
                new int[]{R.layout.toolbar_with_back});
        VIEW_IDS = null;
    }

    public ProfileLanguageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private ProfileLanguageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local fields: id 0 for the toolbar and id 1 for the loading LiveData.
        super(bindingComponent, view, 2,
                (RecyclerView) bindings[1],
                (ProgressBar) bindings[2],
                (ToolbarWithBackBinding) bindings[3]);
        // All bits are set, then invalidateAll narrows them to 0x8.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * The view model itself is not registered, so a new one is reported only by calling this
     * method again.
     */
    public void setViewModel(ProfileSettingLanguageViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean listBusy = false;
        ProfileSettingLanguageViewModel vm = this.viewModel;

        // 0xE covers the view model, LiveData and full-refresh bits, so a toolbar change (0x1)
        // alone skips this block. safeUnbox turns a missing LiveData or a null value into false.
        if ((dirty & 0xEL) != 0L) {
            LiveData<Boolean> results =
                    vm != null ? vm.getLoading() : null;
            updateLiveDataRegistration(1, results);
            listBusy = safeUnbox(results != null ? results.getValue() : null);
        }

        if ((dirty & 0x8L) != 0L) {
            // Runs only on a full refresh: the recycler gets a null item list with the flag true,
            // and later passes never touch it.
            RecyclerBindings.setItems(this.recyclerView, null, true);
        }

        if ((dirty & 0xEL) != 0L) {
            // For example, a loading value of true gives listBusy true, while a null view model
            // gives false.
            ViewBindings.setViewVisibility(this.progressBar, listBusy, false);
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so leftover bits are dropped; 0x8 on its own satisfies both
            // masks.
            this.dirtyFlags = 0x8L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work from the included toolbar.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the local field count of two passed to the superclass.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 1:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks a bit here or in onChangeLiveData; any other id returns false.
     */
    private boolean onChangeToolbar(ToolbarWithBackBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the same owner on to the included toolbar binding.
        super.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 55 is accepted, the same id notified in setViewModel.
        if (55 != variableId) {
            return false;
        }
        setViewModel((ProfileSettingLanguageViewModel) value);
        return true;
    }
}
