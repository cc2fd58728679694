/*
 * Holds the RecyclerView and the items list for a single-list binding; a subclass supplies the
 * setter and the bind logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Base binding for a single RecyclerView. Subclasses bind the items list.
 */
public abstract class FriendItemChatbotListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected ArrayList items;

    /**
     * Here i is the number of observed fields the subclass declares.
     */
    protected FriendItemChatbotListBinding(Object bindingComponent, View view, int i, RecyclerView recyclerView) {
        super(bindingComponent, view, i);
        this.recyclerView = recyclerView;
    }
}
