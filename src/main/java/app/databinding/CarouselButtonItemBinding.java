/*
 * Binds the carousel slide button layout to a CarouselButtonViewModel and inflates that layout; it
 * exposes no view fields, so callers work only through the item passed to setCarouselItem, which a
 * subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.card.CarouselButtonViewModel;

public abstract class CarouselButtonItemBinding extends ViewDataBinding {

    /**
     * Current item, null until assigned; getCarouselItem returns this reference as it is.
     */
    @Nullable
    protected CarouselButtonViewModel mCarouselItem;

    protected CarouselButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCarouselItem(@Nullable CarouselButtonViewModel carouselItem);

    public CarouselButtonViewModel getCarouselItem() {
        return mCarouselItem;
    }

    public static CarouselButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
}
    /**
     * Inflates carousel_slide_button_item with the given component; the three-argument overload
     * passes null here.
     */
    public static CarouselButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.carousel_slide_button_item, root, attachToRoot, bindingComponent);
}
}
