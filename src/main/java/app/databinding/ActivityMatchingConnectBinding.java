/*
 * Abstract data binding for the activity_matching_connect layout, exposing a final reference to
 * every view with an id in it, among them two recycler lists, a swipe-refresh container and five
 * dice images. A concrete subclass receives the mapped views and passes them to this constructor
 * in its fixed parameter order. It also holds a MatchingConnectViewModel in mViewModel for that
 * subclass to bind. Callers obtain an instance through inflate, which goes through
 * ViewDataBinding.inflateInternal with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.connect.viewmodel.MatchingConnectViewModel;

/**
 * Base binding for activity_matching_connect, with a field for each view with an id and a settable
 * MatchingConnectViewModel.
 */
public abstract class ActivityMatchingConnectBinding extends ViewDataBinding {
    /**
     * No setter is declared in this class, so the field stays null until a subclass assigns it.
     */
    protected MatchingConnectViewModel mViewModel;
    public final com.evnetra.hellobot.utils.custom.BackButton backButton;
    public final android.widget.Button btActionConnect;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.ImageView ivDice1;
    public final android.widget.ImageView ivDice2;
    public final android.widget.ImageView ivDice3;
    public final android.widget.ImageView ivDice4;
    public final android.widget.ImageView ivDice5;
    /**
     * LeafySwipeRefresh and BackButton are project view classes; the constructor requires these
     * exact types, so changing a view's class in the layout needs a matching change to the
     * parameter and field type here.
     */
    public final com.evnetra.hellobot.utils.custom.LeafySwipeRefresh leafySwipeRefresh;
    public final androidx.recyclerview.widget.RecyclerView matchingList;
    public final androidx.recyclerview.widget.RecyclerView recentConnectList;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView tvBigTitle;
    public final android.widget.TextView tvSmallTitle;
    public final com.google.android.material.appbar.AppBarLayout topLayout;
    public final android.view.View viewHorizontalBottomDivider;
    /**
     * The subclass passes its number of observed slots and the views found by mapBindings, in this
     * parameter order; they are stored here once and never change.
     */
    protected ActivityMatchingConnectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evnetra.hellobot.utils.custom.BackButton backButton
        , android.widget.Button btActionConnect
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView ivDice1
        , android.widget.ImageView ivDice2
        , android.widget.ImageView ivDice3
        , android.widget.ImageView ivDice4
        , android.widget.ImageView ivDice5
        , com.evnetra.hellobot.utils.custom.LeafySwipeRefresh leafySwipeRefresh
        , androidx.recyclerview.widget.RecyclerView matchingList
        , androidx.recyclerview.widget.RecyclerView recentConnectList
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView tvBigTitle
        , android.widget.TextView tvSmallTitle
        , com.google.android.material.appbar.AppBarLayout topLayout
        , android.view.View viewHorizontalBottomDivider
    ) {
        // The slot count goes to the base class first, since ViewDataBinding sizes its per-slot
        // listener storage from it before any field here is used.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.btActionConnect = btActionConnect;
        this.guideline = guideline;
        this.ivDice1 = ivDice1;
        this.ivDice2 = ivDice2;
        this.ivDice3 = ivDice3;
        this.ivDice4 = ivDice4;
        this.ivDice5 = ivDice5;
        this.leafySwipeRefresh = leafySwipeRefresh;
        this.matchingList = matchingList;
        this.recentConnectList = recentConnectList;
        this.scrollView = scrollView;
        this.tvBigTitle = tvBigTitle;
        this.tvSmallTitle = tvSmallTitle;
        this.topLayout = topLayout;
        this.viewHorizontalBottomDivider = viewHorizontalBottomDivider;
    }
    /**
     * Uses the default binding component set in DataBindingUtil. The view is inflated with no
     * parent and is not attached, so the caller adds it, for example with setContentView.
     */
    public static ActivityMatchingConnectBinding inflate(LayoutInflater inflater) {
        // Calling getDefaultComponent has no effect on the result, because the overload below is
        // called with null rather than the returned value.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * component selects the DataBindingComponent, which supplies the binding adapters; null means
     * none.
     */
    public static ActivityMatchingConnectBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false means the root gets no layout params from a
        // parent; the explicit type argument gives the result type without a cast.
        return ViewDataBinding.<ActivityMatchingConnectBinding>inflateInternal(inflater, R.layout.activity_matching_connect, null, false, component);
    }
}
