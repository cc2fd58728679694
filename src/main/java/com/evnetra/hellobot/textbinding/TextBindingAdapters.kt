/*
 * Sets a skill card's badge text for data binding and decides whether the badge is visible.
 */
package com.evnetra.hellobot.textbinding

import android.view.View
import android.widget.TextView

/** Badge text of a skill card: shown in place of the rating, when the skill has a badge and no score. */
object TextBindingAdapters {
    /**
     * JvmStatic so generated binding code can call it as a static method.
     */
    @JvmStatic
    fun bindBadge(textView: TextView, badgeTitle: String?, hasScore: Boolean) {
        textView.text = badgeTitle
        // GONE removes the view from layout. Only a non-empty title with hasScore false makes it
        // visible.
        textView.visibility = if (!badgeTitle.isNullOrEmpty() && !hasScore) View.VISIBLE else View.GONE
    }
}
