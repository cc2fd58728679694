/*
 * Assigns the badge title to the TextView on every call, even when hiding it with GONE, so a null
 * title also clears old text.
 */
package bindingadapters

import android.view.View
import android.widget.TextView

/** Badge title of a skill banner: shown in place of the rating, when the skill has a badge and no rating. */
object TextBindingAdapters {
    @JvmStatic
    fun bindBadgeTitle(textView: TextView, badgeTitle: String?, hasRating: Boolean) {
        textView.text = badgeTitle
        textView.visibility = if (!badgeTitle.isNullOrEmpty() && !hasRating) View.VISIBLE else View.GONE
    }
}
