/*
 * Typed references to the fragment_friends layout: a ViewPager2 with its TabLayout, an empty-state
 * text and a container, plus a FriendsViewModel slot for the subclass that binds them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.viewmodel.FriendsViewModel;

public abstract class FragmentFriendsBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final TextView emptyText;
    public final ConstraintLayout container;
    protected FriendsViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable slots ViewDataBinding tracks.
     */
    protected FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 pager, TabLayout tabs, TextView emptyText, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
        this.emptyText = emptyText;
        this.container = container;
    }

    /**
     * Forwards the default binding component to the two-argument form.
     */
    public static FragmentFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_friends with no parent and without attaching, so the caller must return or
     * attach the root.
     */
    public static FragmentFriendsBinding inflate(LayoutInflater inflater,
        Object component) {
        return (FragmentFriendsBinding)inflateInternal(inflater, R.layout.fragment_friends, null, false, component);
    }

}
