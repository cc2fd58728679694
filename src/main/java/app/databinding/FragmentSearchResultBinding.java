/*
 * Typed references to the pager and tab strip of the fragment_search_result layout, with no
 * view-model slot at this level.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evnetra.hellobot.R;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final TabLayout tabs;

    /**
     * The super call stores the root and registers _localFieldCount observable slots.
     */
    protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 pager, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
    }

    /**
     * Forwards a null component.
     */
    public static FragmentSearchResultBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates without a parent and without attaching, then casts the result, so the layout must
     * map to this binding class.
     */
    public static FragmentSearchResultBinding inflate(LayoutInflater inflater,
        Object component) {
        return (FragmentSearchResultBinding)inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
    }

}
