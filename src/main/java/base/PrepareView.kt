package base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view the offerwall's list shows over itself when it opens (OfferwallConfig.prepareViewClass),
 * telling the user how much [bind]'s reward they can still earn.
 */
abstract class PrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** [reward] and [title] name the reward type (its name and unit); [amount] is the sum still to earn. */
    abstract fun bind(reward: String?, title: String?, amount: Int)
}
