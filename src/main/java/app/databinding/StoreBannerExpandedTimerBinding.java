/*
 * Holds the four TextViews of a minutes:seconds display as public final fields.
 * StoreBannerExpandedTimerBindingImpl takes them from its mapped view array and passes them to
 * this constructor in parameter order.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for store_banner_expanded_timer: the four digits of a minutes:seconds timer.
 */
public abstract class StoreBannerExpandedTimerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView tvTimeMinute0;

    @NonNull
    public final android.widget.TextView tvTimeMinute1;

    @NonNull
    public final android.widget.TextView tvTimeSecond0;

    @NonNull
    public final android.widget.TextView tvTimeSecond1;

    /**
     * Parameters are matched by position. The subclass passes bindings[1] to bindings[4] in order,
     * so swapping two parameters would swap which digit view each field refers to.
     */
    protected StoreBannerExpandedTimerBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvTimeMinute0, android.widget.TextView tvTimeMinute1, android.widget.TextView tvTimeSecond0, android.widget.TextView tvTimeSecond1) {
        super(bindingComponent, root, localFieldCount);
        this.tvTimeMinute0 = tvTimeMinute0;
        this.tvTimeMinute1 = tvTimeMinute1;
        this.tvTimeSecond0 = tvTimeSecond0;
        this.tvTimeSecond1 = tvTimeSecond1;
    }
}
