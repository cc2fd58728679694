/*
 * Holds final references to a list and an included back toolbar binding, both passed in by the
 * subclass constructor; no bindable variable is declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout that contains a RecyclerView and an included back toolbar. Generated
 * subclasses supply these views.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ToolbarWithBackBinding toolbar;

    protected ActivitySettingBinding(Object bindingComponent, View root_, int localFieldCount, RecyclerView recyclerView, ToolbarWithBackBinding toolbar) {
        // localFieldCount sets how many observable slots the subclass may register.
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
