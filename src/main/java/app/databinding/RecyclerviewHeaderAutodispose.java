/*
 * Declares the abstract binding base for the result collection layout. It holds one final
 * RecyclerView field, set by the constructor, which passes the component, root and local field
 * count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_result_collection: the result list.
 */
public abstract class RecyclerviewHeaderAutodispose extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;

    protected RecyclerviewHeaderAutodispose(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView resultList) {
        super(bindingComponent, root, localFieldCount);
        this.resultList = resultList;
    }
}
