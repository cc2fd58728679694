/*
 * Holds the views of the activity_heart_info screen: a nested ToolbarWithBackBinding, a
 * RecyclerView and a GuideRecyclerView inside a NestedScrollView, several card layouts and text
 * fields, and a protected HeartViewModel slot. The two inflate overloads converge on
 * inflateInternal with no parent and attachToRoot false, returning a binding whose root is not yet
 * attached to anything. The constructor only forwards the base arguments and copies each view into
 * its final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.heartstore.viewmodel.HeartViewModel;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.guide.GuideRecyclerView;

public abstract class HeartInfoBinding extends ViewDataBinding {

    /**
     * Each view parameter is copied into the field of the same name by position. If a caller
     * swapped two parameters of the same type, such as two TextViews, the wrong views would be
     * bound with no compile error.
     */
    protected HeartInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ConstraintLayout infoCard, ConstraintLayout heartCard, ConstraintLayout storeCard, LinearLayout tabLayout, ConstraintLayout bannerLayout, ToolbarWithBackBinding toolbar, ImageView closeIcon, ImageView infoIcon, RecyclerView heartList, GuideRecyclerView guideList, NestedScrollView scrollView, TextView titleText, TextView subtitleText, TextView descriptionText, TextView priceText, TextView detailText, TextView footerText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.infoCard = infoCard;
        this.heartCard = heartCard;
        this.storeCard = storeCard;
        this.tabLayout = tabLayout;
        this.bannerLayout = bannerLayout;
        this.toolbar = toolbar;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.heartList = heartList;
        this.guideList = guideList;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    /**
     * Forwards to the two-argument overload with a null binding component.
     */
    public static HeartInfoBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                null
        );
    }

    /**
     * Inflates R.layout.activity_heart_info with a null parent and attachToRoot false. The
     * returned root view has no parent until the caller places it.
     */
    public static HeartInfoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return inflateInternal(
                inflater,
                R.layout.activity_heart_info,
                null,
                false,
                bindingComponent
        );
    }

    public final Button actionButton;
    public final ConstraintLayout infoCard;
    public final ConstraintLayout heartCard;
    public final ConstraintLayout storeCard;
    public final LinearLayout tabLayout;
    public final ConstraintLayout bannerLayout;
    /**
     * Unlike the other fields, this holds a ToolbarWithBackBinding rather than a View, so the
     * toolbar's views are reached through that object.
     */
    public final ToolbarWithBackBinding toolbar;
    public final ImageView closeIcon;
    public final ImageView infoIcon;
    public final RecyclerView heartList;
    public final GuideRecyclerView guideList;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView priceText;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView actionText;

    /**
     * No accessor is declared for this field, so only subclasses and classes in the same package
     * can read or write it.
     */
    protected HeartViewModel viewModel;
}
