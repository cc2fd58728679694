/*
 * Changing the span count makes the grid lay out again; on a vertical grid a count of 3 gives
 * three columns.
 */
package adapters;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The column count of a list laid out as a grid. */
public final class RecyclerBindingAdapter {
    private RecyclerBindingAdapter() {
    }

    /** A list without a grid layout, or a count below one, is left as it is. */
    public static void setCount(RecyclerView view, int count) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof GridLayoutManager && count > 0) {
            ((GridLayoutManager) manager).setSpanCount(count);
        }
    }
}
