/*
 * Binding base for a review list item: subclasses supply the item's child views through the
 * constructor and implement the abstract setters for expansion, ownership, helpfulness, review and
 * position. The static inflate methods load the review item layout and return the binding that the
 * layout's data binding machinery produces. Callers push values in through the setters, and
 * getReview and getPosition read back the stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home_section.model.Review;
import com.evnetra.hellobot.util.custom.ExpandableTextView;

public abstract class SkillDescriptionReviewItemBinding extends ViewDataBinding {
    public final ImageButton buttonMore;
    public final ConstraintLayout itemLayout;
    /**
     * The m-prefixed fields are binding variables; they are null until something assigns them, and
     * only getReview and getPosition expose them here.
     */
    @Nullable
    protected Boolean mIsExpanded;
    @Nullable
    protected Boolean mIsMine;
    @Nullable
    protected Boolean mIsHelpful;
    @Nullable
    protected Review mReview;
    @Nullable
    protected Integer mPosition;
    public final TextView reviewText;
    public final TextView dateText;
    public final ExpandableTextView descriptionText;

    /**
     * Hands the binding component, root view and local field count to ViewDataBinding, then keeps
     * the child views the caller already located.
     */
    protected SkillDescriptionReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton buttonMore,
            ConstraintLayout itemLayout,
            TextView reviewText,
            TextView dateText,
            ExpandableTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMore = buttonMore;
        this.itemLayout = itemLayout;
        this.reviewText = reviewText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    @Nullable
    public Review getReview() {
        return mReview;
    }

    public abstract void setMine(@Nullable Boolean mine);

    @NonNull
    public static SkillDescriptionReviewItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SkillDescriptionReviewItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the skill_description_review_item layout is a data binding layout
        // whose generated binding extends this class; otherwise a ClassCastException is thrown.
        return ((SkillDescriptionReviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.skill_description_review_item, root, attachToRoot, component));
    }

    public abstract void setHelpful(@Nullable Boolean helpful);

    public abstract void setReview(@Nullable Review review);

    public abstract void setPosition(@Nullable Integer position);

    /**
     * Returns mPosition as stored, so null means no position has been assigned yet.
     */
    public Integer getPosition() {
        return mPosition;
    }

}
