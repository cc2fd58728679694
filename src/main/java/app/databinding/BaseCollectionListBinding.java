/*
 * Abstract data-binding base for a collection card. A generated subclass resolves nine views and
 * passes them in, then stores the CollectionMenuViewModel through setItem and binds the views from
 * it. The base only holds the references and the item; it performs no binding itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CollectionMenuViewModel;

/**
 * Base binding for collection_skill_item: a collection card with its skill list, bound to the item view model.
 */
public abstract class BaseCollectionListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout skillLayout;

    @NonNull
    public final LinearLayout containerTitle;

    @NonNull
    public final View dividerCollection;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView skillList;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @Bindable
    protected CollectionMenuViewModel item;

    /**
     * Stores each view once; the fields are final, so the references cannot change for this
     * binding's life.
     */
    protected BaseCollectionListBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, ConstraintLayout skillLayout, LinearLayout containerTitle, View dividerCollection, ImageView iconImage, RecyclerView skillList, TextView nameText, TextView descriptionText, ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.skillLayout = skillLayout;
        this.containerTitle = containerTitle;
        this.dividerCollection = dividerCollection;
        this.iconImage = iconImage;
        this.skillList = skillList;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
    }

    public abstract void setItem(@Nullable CollectionMenuViewModel item);

    /**
     * Returns the stored item as is; it is null until setItem runs, or after setItem is given
     * null.
     */
    @Nullable
    public CollectionMenuViewModel getItem() {
        return item;
    }
}
