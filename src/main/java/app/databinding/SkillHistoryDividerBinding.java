/*
 * Declares the abstract binding type for the skill_history_divider layout and the static inflate
 * entry points that create it. The three-argument inflate adds the default DataBindingComponent.
 * The four-argument one passes the layout id to inflateInternal, which creates the concrete
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Base binding for skill_history_divider: a plain divider.
 */
public abstract class SkillHistoryDividerBinding extends ViewDataBinding {

    // views
    protected SkillHistoryDividerBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is the number of observable slots; the concrete subclass passes 0.
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static SkillHistoryDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SkillHistoryDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SkillHistoryDividerBinding>inflateInternal(inflater, R.layout.skill_history_divider, root, attachToRoot, component);
    }
}
