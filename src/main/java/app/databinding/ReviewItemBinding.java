/*
 * Declares the view references and bindable variables for a review row and leaves how the five
 * variables reach the views to a concrete subclass, which implements the five abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.home.model.SkillReviewUIItem;
import com.evnetra.hellobot.util.custom.ExpandableTextView;

public abstract class ReviewItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ExpandableTextView contentText;
    /**
     * These are boxed Boolean and Integer fields, so each stays null until its setter runs and
     * null is a possible value alongside true and false.
     */
    @Bindable
    protected Boolean mExpanded;
    @Bindable
    protected Boolean mLiked;
    @Bindable
    protected Boolean mEditable;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected SkillReviewUIItem.Item mReview;

    /**
     * Passes the binding component, the root view and the count of observed local fields to
     * ViewDataBinding, then keeps the views the subclass looked up so callers can reach them
     * directly.
     */
    protected ReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton moreButton, ConstraintLayout container, TextView nameText, TextView dateText, ExpandableTextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreButton = moreButton;
        this.container = container;
        this.nameText = nameText;
        this.dateText = dateText;
        this.contentText = contentText;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setLiked(@Nullable Boolean liked);

    public abstract void setEditable(@Nullable Boolean editable);

    public abstract void setReview(@Nullable SkillReviewUIItem.Item review);

    public abstract void setPosition(@Nullable Integer position);
}
