/*
 * Holds typed references to the views of the activity_noti_center layout plus a view-model slot,
 * on top of ViewDataBinding, which owns change tracking and rebinding. Instances come only from
 * the inflate methods, because the class is abstract and its constructor protected.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.notiCenter.viewmodel.NotiCenterViewModel;
import com.evnetra.hellobot.utils.custom.BackButton;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;

public abstract class ActivityNotiCenterBinding extends ViewDataBinding {
    public final HomeAdmobAdBinding toolbar;
    public final BackButton backButton;
    public final ConstraintLayout container;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView closeIcon;
    public final LeafySwipeRefresh refreshLayout;
    public final RecyclerView notiList;
    public final ConstraintLayout emptyLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Set and read by subclasses; nothing in this class assigns it.
     */
    protected NotiCenterViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to track for change
     * callbacks; each view argument is stored as given.
     */
    protected ActivityNotiCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HomeAdmobAdBinding toolbar, BackButton backButton, ConstraintLayout container,
        ImageView leftIcon, ImageView rightIcon, ImageView closeIcon,
        LeafySwipeRefresh refreshLayout, RecyclerView notiList, ConstraintLayout emptyLayout,
        TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.refreshLayout = refreshLayout;
        this.notiList = notiList;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Convenience form for callers without a binding component; the component passed on is null.
     */
    public static ActivityNotiCenterBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * inflateInternal inflates activity_noti_center with no parent and without attaching, binds it
     * with the given component, and the result is cast to this type.
     */
    public static ActivityNotiCenterBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ActivityNotiCenterBinding)inflateInternal(inflater, R.layout.activity_noti_center, null, false, component);
    }

}
