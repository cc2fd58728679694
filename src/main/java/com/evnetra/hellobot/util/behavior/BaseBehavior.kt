/*
 * Base for CoordinatorLayout behaviors that take part only in vertical nested scrolls and lay out
 * their child after a sibling RecyclerView; subclasses supply the actual reactions.
 */
package com.evnetra.hellobot.util.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The (Context, AttributeSet) constructor lets a layout name a subclass in its layout_behavior
 * attribute. The axes check uses equality, not a bit test, so a scroll flagged on both axes (value
 * 3) is refused.
 */
abstract class BaseBehavior<E : View>(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<E>(context, attrs) {

    /**
     * Accepts only vertical nested scrolls.
     */
    override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: E,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
    ) = axes == ViewCompat.SCROLL_AXIS_VERTICAL

    /**
     * The child depends on any sibling RecyclerView.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: E, dependency: View) = dependency is RecyclerView
}
