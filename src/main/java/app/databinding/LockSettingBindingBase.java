/*
 * Declares the lock-setting screen's binding: the two switches, two labels, the included
 * back-toolbar binding and a view model slot. The constructor stores the views once. The subclass
 * must implement setViewModel, while getViewModel returns whatever is currently in mViewModel,
 * which is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.ui.settings.lock.LockSettingViewModel;

/**
 * Base binding for activity_lock_setting: the two lock switches with their labels and the back toolbar, bound to LockSettingViewModel.
 */
public abstract class LockSettingBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Switch firstSwitch;

    @NonNull
    public final android.widget.Switch secondSwitch;

    @NonNull
    public final android.widget.TextView firstLabel;

    @NonNull
    public final android.widget.TextView textView4;

    /**
     * An included layout, so this is a nested binding object rather than a plain view.
     */
    @NonNull
    public final app.databinding.ToolbarWithBackBinding toolbar;

    @Bindable
    protected LockSettingViewModel mViewModel;

    protected LockSettingBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.Switch firstSwitch, android.widget.Switch secondSwitch, android.widget.TextView firstLabel, android.widget.TextView textView4, app.databinding.ToolbarWithBackBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.firstLabel = firstLabel;
        this.textView4 = textView4;
        // The caller decides the view instances; this constructor only assigns them, in the same
        // order as the parameters.
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable LockSettingViewModel viewModel);

    @Nullable
    public LockSettingViewModel getViewModel() {
        return mViewModel;
    }
}
