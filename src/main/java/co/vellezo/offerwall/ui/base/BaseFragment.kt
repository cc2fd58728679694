/*
 * Gives the offerwall's fragments their root view, a centred spinner that is added to and removed
 * from that root, and action bar styling from a stored colour. setActionBarColor only stores the
 * colour, which takes effect on the next updateActionBar.
 */
package co.vellezo.offerwall.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import vellezo.core.Vellezo

/**
 * Base of the offerwall's screens: their content view, a spinner over it while loading, and the
 * host's action bar (its colour, the custom navigation view the screens put in it).
 */
abstract class BaseFragment : Fragment() {
    private var actionBarColor: Int = Color.WHITE
    /**
     * The one spinner on screen, or null; a second showLoading(true) finds it and adds nothing.
     */
    private var loadingView: ProgressBar? = null

    fun getContentView(): View = requireView()

    /**
     * Throws if the fragment has no view yet or if its root is not a ViewGroup.
     */
    fun getContentLayout(): ViewGroup = requireView() as ViewGroup

    fun setActionBarColor(color: Int) {
        actionBarColor = color
    }

    /** Shows the screen's custom navigation view on the action bar colour; hidden while Vellezo.isTitleHidden. */
    fun updateActionBar() {
        // Nothing happens if the host is not an AppCompatActivity or has no action bar.
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return
        actionBar.setBackgroundDrawable(ColorDrawable(actionBarColor))
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayShowCustomEnabled(true)
        if (Vellezo.isTitleHidden) actionBar.hide() else actionBar.show()
    }

    /** Shows (or takes away) a spinner in the middle of the content view. */
    open fun showLoading(show: Boolean) {
        // Before the view exists, or when the root is not a ViewGroup, the call does nothing,
        // including the removal branch.
        val content = view as? ViewGroup ?: return
        if (show) {
            if (loadingView == null) {
                loadingView = ProgressBar(content.context).also {
                    content.addView(it, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
                }
            }
        } else {
            loadingView?.let { content.removeView(it) }
            loadingView = null
        }
    }
}
