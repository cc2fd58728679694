/*
 * Declares the data-binding base for R.layout.home_skill_review: it holds the button, the review
 * RecyclerView and two TextViews given by the subclass constructor, plus the skillReview variable.
 * The static inflate methods pass the layout id to inflateInternal, which creates the concrete
 * subclass. setSkillReview is left to that subclass, while getSkillReview only returns the
 * protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.NewHomeUIItem;

/**
 * Abstract binding for the home skill review layout; a subclass implements how the bound
 * SkillReview is applied to the views.
 */
public abstract class HomeSkillReviewBinding extends ViewDataBinding {

    /**
     * The view arguments come from the subclass, which casts them out of the slot array mapped
     * from the layout; _localFieldCount is handed straight to ViewDataBinding, and the shown
     * subclass passes 0.
     */
    protected HomeSkillReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, RecyclerView reviewList, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.reviewList = reviewList;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * The default-component lookup result is discarded, and null is passed on, so inflation uses
     * no custom binding component.
     */
    public static HomeSkillReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                root,
                attachToRoot,
                null
        );
    }

    /**
     * Always inflates R.layout.home_skill_review; attachToRoot follows LayoutInflater rules, so
     * root may be null only when it is false.
     */
    public static HomeSkillReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(
                inflater,
                R.layout.home_skill_review,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    public final Button actionButton;
    public final RecyclerView reviewList;
    public final TextView titleText;
    public final TextView descriptionText;

    /**
     * Implementations store the item in skillReview and refresh the bound views.
     */
    public abstract void setSkillReview(NewHomeUIItem.SkillReview skillReview);

    public NewHomeUIItem.SkillReview getSkillReview() {
        return skillReview;
    }

    /**
     * Written by setSkillReview in the subclass and read in its binding pass; null until a review
     * is set.
     */
    protected NewHomeUIItem.SkillReview skillReview;
}
