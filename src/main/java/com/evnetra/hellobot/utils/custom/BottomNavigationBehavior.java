/*
 * CoordinatorLayout behavior that slides its child down as content scrolls down and back up as
 * content scrolls up. It accepts only purely vertical nested scrolls. On each pre-scroll it adds
 * dy to the child's translation, clamped between 0 (fully shown) and the child's height (fully
 * hidden). It consumes nothing, so the scrolling view still gets the whole distance.
 */
package com.evnetra.hellobot.utils.custom;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomNavigationBehavior() {
        super();
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull View child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Example with height 56: translation 50 plus dy 10 gives min(56, 60) = 56, fully hidden.
        // Then dy -80 gives max(0, -24) = 0, fully shown.
        child.setTranslationY(Math.max(0f, Math.min(child.getHeight(), child.getTranslationY() + dy)));
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target,
                                       int nestedScrollAxes, int type) {
        // This is an equality test on the axis bitmask, so a scroll that reports both axes is
        // refused.
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }
}
