/*
 * Holds the three views of the v1 main layout as final references: the coordinator root, the pager
 * and the bottom navigation bar. A subclass resolves these views from the inflated tree and hands
 * them to the constructor, which stores each one once. No view model is declared, so the class
 * carries no bindable state of its own.
 */
package com.evnetra.hellobot.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the v1 main screen: a pager and a bottom tab bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout activityMain;

    @NonNull
    public final com.evnetra.hellobot.utils.custom.NonSwipeableViewPager mainPager;

    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView tabBar;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, androidx.coordinatorlayout.widget.CoordinatorLayout activityMain, com.evnetra.hellobot.utils.custom.NonSwipeableViewPager mainPager, com.google.android.material.bottomnavigation.BottomNavigationView tabBar) {
        super(bindingComponent, root, localFieldCount);
        this.activityMain = activityMain;
        this.mainPager = mainPager;
        this.tabBar = tabBar;
    }
}
