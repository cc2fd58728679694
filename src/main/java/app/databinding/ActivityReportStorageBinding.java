/*
 * Base binding for a list screen with an included back toolbar and a ReportListViewModel item. The
 * subclass implements setItem to store mItem and request a pass. getItem returns that field
 * directly, so it reflects whatever was last stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.report.ui.ReportListViewModel;

/**
 * Base for a layout showing a RecyclerView under an included toolbar, bound to a
 * ReportListViewModel item.
 */
public abstract class ActivityReportStorageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarWithBackBinding includedToolbar;

    protected ReportListViewModel mItem;

    protected ActivityReportStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, ToolbarWithBackBinding includedToolbar) {
        // Both view references are final, so replacing the list or the toolbar needs a new
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includedToolbar = includedToolbar;
    }

    /**
     * Subclasses store the item and schedule a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable ReportListViewModel item);

    public ReportListViewModel getItem() {
        return mItem;
    }
}
