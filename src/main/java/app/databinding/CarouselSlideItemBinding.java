/*
 * Typed view references and a view-model accessor for one carousel slide, built from
 * carousel_slide_item. The inflate overloads accept a parent and an attach flag, so slides can be
 * created inside a containing list or pager. setViewModel is left to a subclass, while
 * getViewModel only reads the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.card.CarouselSlideViewModel;
import com.evnetra.hellobot.R;

public abstract class CarouselSlideItemBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final ImageView slideImage;
    public final ImageView slideBadge;
    public final LinearLayout buttonContainer;
    public final LinearLayout priceContainer;
    public final RecyclerView buttonList;
    public final TextView titleText;
    public final TextView subText;
    public final TextView priceText;
    protected CarouselSlideViewModel mViewModel;

    protected CarouselSlideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layout, ImageView slideImage, ImageView slideBadge,
        LinearLayout buttonContainer, LinearLayout priceContainer, RecyclerView buttonList,
        TextView titleText, TextView subText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.slideImage = slideImage;
        this.slideBadge = slideBadge;
        this.buttonContainer = buttonContainer;
        this.priceContainer = priceContainer;
        this.buttonList = buttonList;
        this.titleText = titleText;
        this.subText = subText;
        this.priceText = priceText;
    }

    /**
     * Delegates to the four-argument form with a null component.
     */
    public static CarouselSlideItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * When attachToRoot is true the inflated view is added to root; with false, root only supplies
     * layout params and the caller adds the view.
     */
    public static CarouselSlideItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (CarouselSlideItemBinding)inflateInternal(inflater, R.layout.carousel_slide_item, root, attachToRoot, component);
    }

    /**
     * Abstract here; getViewModel reflects the value only if the implementation stores it in
     * mViewModel.
     */
    public abstract void setViewModel(CarouselSlideViewModel viewModel);

    public CarouselSlideViewModel getViewModel() {
        return mViewModel;
    }

}
