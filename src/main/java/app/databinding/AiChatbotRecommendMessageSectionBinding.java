/*
 * Abstract data-binding base that stores five view references handed in by a generated subclass;
 * it has no setters, getters or other state of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the profile list layout. No variables are declared, so the binding only holds view
 * references.
 */
public abstract class AiChatbotRecommendMessageSectionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A CircleImageView from the hdodenhof library, which draws its image clipped to a circle.
     */
    @NonNull
    public final CircleImageView avatarImage;
    /**
     * Only the RecyclerView itself is held; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView reviewList;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView countView;

    protected AiChatbotRecommendMessageSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, CircleImageView avatarImage, RecyclerView reviewList, TextView nameView, TextView countView) {
        // The local field count tells the parent how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.reviewList = reviewList;
        this.nameView = nameView;
        this.countView = countView;
    }
}
