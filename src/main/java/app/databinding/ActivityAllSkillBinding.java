/*
 * Holds the views of the all-skill screen layout for data binding: the included toolbar's binding,
 * a RecyclerView and a protected AllSkillViewModel field that subclasses read and bind. Callers
 * get an instance through inflate, which builds the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home_section.viewmodel.AllSkillViewModel;

public abstract class ActivityAllSkillBinding extends ViewDataBinding {

    public final ToolbarWithBackBinding headerBinding;

    public final RecyclerView rv;

    protected AllSkillViewModel viewModel;

    protected ActivityAllSkillBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rv, ToolbarWithBackBinding header) {
        super(bindingComponent, root, localFieldCount);
        this.rv = rv;
        this.headerBinding = header;
    }

    public static ActivityAllSkillBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return ActivityAllSkillBinding.inflate(inflater, null);
    }

    public static ActivityAllSkillBinding inflate(LayoutInflater inflater, Object object) {
        // The layout is inflated with a null parent and attachToParent false, so the caller must
        // attach the returned root view itself. The object argument is passed through as the
        // binding component.
        return (ActivityAllSkillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_skill, null, false, object);
    }
}
