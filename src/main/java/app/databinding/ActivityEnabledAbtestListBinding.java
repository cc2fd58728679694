/*
 * Typed view holder for the A/B test list screen layout, keeping its action button, its
 * RecyclerView and the included toolbar binding. The inflate factories build the whole view tree
 * from R.layout.activity_enabled_abtest_list, and callers then reach the views through the final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import abtest.AbTestConfig;

public abstract class ActivityEnabledAbtestListBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView abTestRecycler;
    @NonNull
    public final ToolbarWithBackBinding toolbar;
    /**
     * Bindable AbTestConfig that the layout can read; because the field is protected, only
     * subclasses can assign it.
     */
    @Bindable
    protected AbTestConfig mAbTestConfig;

    protected ActivityEnabledAbtestListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, RecyclerView abTestRecycler, ToolbarWithBackBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.abTestRecycler = abTestRecycler;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityEnabledAbtestListBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component and supplies no parent, so the returned tree stands
        // alone, as an activity content view needs.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityEnabledAbtestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, no parent layout params are applied, and the
        // caller must attach getRoot() itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_enabled_abtest_list, null, false, component);
    }
}
