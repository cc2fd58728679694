/*
 * Shows the title ObservableField of a SettingHeaderViewModel in one TextView and keeps it
 * current. setViewModel registers the model in observable slot 1 and sets bit 0x2. executeBindings
 * reads getTitle(), registers that field in slot 0 and writes its current value through
 * TextBindingAdapter. When either observable reports a change, onFieldChange sets bit 0x1 or 0x2
 * and a new pass reads the title again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import profileviewmodel.SettingHeaderViewModel;

/**
 * Binds one header TextView to SettingHeaderViewModel.title; bits 0x1 title, 0x2 view model, 0x4
 * full invalidate.
 */
public class SettingHeaderBindingImpl extends SettingHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView textView;

    /**
     * All ones at first so the binding counts as pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public SettingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // One binding slot: index 0, the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SettingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for the title field and 1 for the view model.
        super(bindingComponent, root, 2
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    /**
     * Marks the matching dirty flag when a registered observable reports a change.
     */

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is filled only by updateRegistration(0, ...) in executeBindings with the
                // title field, so this unchecked cast matches what was registered.
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((SettingHeaderViewModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Field id 0 is the whole-object change id, which an ObservableField sends when its value
        // is set.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SettingHeaderViewModel ViewModel, int fieldId) {
        // Only a whole-object change (id 0) on the view model counts; a change reported under a
        // single property id returns false and causes no rebind.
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
        java.lang.String viewModelTitleGet = null;
        ObservableField<java.lang.String> viewModelTitle = null;

        synchronized(this) {
            // Copy and clear under the lock, so a change arriving during binding sets fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingHeaderViewModel viewModel = this.mViewModel;
        // 0x7 is every bit, so any change rereads the title and reregisters it.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Passing null when there is no view model unregisters the earlier title observable.
            updateRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null title is passed to setText as null.
            TextBindingAdapter.setText(this.textView, viewModelTitleGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough, since the 0x7 masks in executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 55 matches the id sent by notifyPropertyChanged in setViewModel; any other id returns
        // false.
        if (55 == variableId) {
            setViewModel((SettingHeaderViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingHeaderViewModel ViewModel) {
        // Field slot 1 watches the view model, slot 0 its title.
        updateRegistration(1, ViewModel);
        // Stored after registration; with a null model, slot 1 is unregistered and the next pass
        // passes a null title to the text view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
