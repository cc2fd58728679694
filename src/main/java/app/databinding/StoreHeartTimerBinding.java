/*
 * Binds the store_heart_timer layout to a TimerProductViewModel. The layout has a container with a
 * heart icon, an info block, a StoreItemTimer view, title, count, price and description texts, and
 * a footer. The inflate overloads reach inflateInternal with the caller's parent and attach flag.
 * The model arrives through the abstract setHeartTimerItem and is read back from the protected
 * field by getHeartTimerItem, while the constructor passes the base arguments up and fills each
 * final view field.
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

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.custom.StoreItemTimer;

import heartstore.viewmodel.TimerProductViewModel;

public abstract class StoreHeartTimerBinding extends ViewDataBinding {

    /**
     * The timer parameter is typed StoreItemTimer, so the view passed in that position must be an
     * instance of that class, not a plain view.
     */
    protected StoreHeartTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView heartIcon, LinearLayout infoLayout, StoreItemTimer timer, TextView titleText, TextView countText, TextView priceText, TextView descriptionText, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.heartIcon = heartIcon;
        this.infoLayout = infoLayout;
        this.timer = timer;
        this.titleText = titleText;
        this.countText = countText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.footerLayout = footerLayout;
    }

    /**
     * Supplies a null binding component and keeps root and attachToRoot as given.
     */
    public static StoreHeartTimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                root,
                attachToRoot,
                null
        );
    }

    /**
     * Inflates R.layout.store_heart_timer. When attachToRoot is true the new view is added to
     * root; otherwise root only supplies layout parameters.
     */
    public static StoreHeartTimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(
                inflater,
                R.layout.store_heart_timer,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    public final ConstraintLayout container;
    public final ImageView heartIcon;
    public final LinearLayout infoLayout;
    /**
     * Typed as StoreItemTimer, so its own methods can be called without a cast.
     */
    public final StoreItemTimer timer;
    public final TextView titleText;
    public final TextView countText;
    public final TextView priceText;
    public final TextView descriptionText;
    public final LinearLayout footerLayout;
    protected TimerProductViewModel heartTimerItem;

    public abstract void setHeartTimerItem(TimerProductViewModel heartTimerItem);

    /**
     * Returns the protected field as is; it is null until assigned.
     */
    public TimerProductViewModel getHeartTimerItem() {
        return heartTimerItem;
    }
}
