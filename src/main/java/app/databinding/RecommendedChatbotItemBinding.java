/*
 * Holds the views of a recommended chatbot row (a nested scroll host, a RecyclerView and a
 * divider) plus an items list variable, and inflates that layout through inflateInternal. setItems
 * is left to a concrete subclass. getItems only returns the protected field, which stays null
 * until something assigns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.util.viewpager.NestedScrollableHost;

import java.util.List;

public abstract class RecommendedChatbotItemBinding extends ViewDataBinding {

    public final NestedScrollableHost scrollHost;

    public final RecyclerView recyclerView;

    public final View divider;

    protected List items;
    protected RecommendedChatbotItemBinding(Object bindingComponent, View root, int localFieldCount
        , NestedScrollableHost scrollHost, RecyclerView recyclerView, View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scrollHost = scrollHost;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    public static RecommendedChatbotItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is discarded; the four-argument overload gets null as the binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RecommendedChatbotItemBinding inflate(LayoutInflater inflater , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the inflated root is added to the given parent during
        // inflation.
        return (RecommendedChatbotItemBinding) inflateInternal(inflater, R.layout.friend_item_recommended_chatbot, root, attachToRoot, bindingComponent);
    }
    public abstract void setItems(List items);

    public List getItems() {
        return items;
    }

}
