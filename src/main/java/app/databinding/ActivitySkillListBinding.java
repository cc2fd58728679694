/*
 * Declares the binding for the skill-list activity layout, holding its progress bar, recycler view
 * and the binding of the included back-button toolbar. Because the class is abstract, a subclass
 * passes the concrete views through the protected constructor, and the static inflate methods
 * create an instance from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

public abstract class ActivitySkillListBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ToolbarWithBackBinding toolbarWithBack;

    protected ActivitySkillListBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView, ToolbarWithBackBinding toolbarWithBack) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbarWithBack = toolbarWithBack;
    }

    /**
     * The result of getDefaultComponent is discarded; this overload passes a null binding
     * component to the two-argument inflate.
     */
    public static ActivitySkillListBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static ActivitySkillListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching. The cast assumes the activity_skill_list
        // layout produces this binding type.
        return (ActivitySkillListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_skill_list, null, false, bindingComponent);
    }

}
