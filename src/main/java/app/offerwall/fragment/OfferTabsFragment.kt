/*
 * Sets up the tabbed offer list. The base class builds the view, then this class adjusts its tab
 * bar and installs a custom action-bar view with close and help buttons, like the detail screen.
 * Help clicks are pushed as timestamps to lifecycleSubject rather than to a dedicated help
 * subject.
 */
package app.offerwall.fragment

import vellezo.core.OfferwallIds
import vellezo.core.OfferwallDefaults
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import vellezo.core.Vellezo
import vellezo.core.IconType
import offerwall.tabs.TabbedAdFragment

open class OfferTabsFragment : TabbedAdFragment() {
    /**
     * Finishes the host activity; the view argument is ignored.
     */
    private fun finishActivity(parentActivity: AppCompatActivity, view: View) {
        parentActivity.finish()
    }

    private fun onHelpClicked(view: View) {
        lifecycleSubject.onNext(System.currentTimeMillis())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes from the base class. The tab bar is adjusted only after this call, and
        // the same view is returned unchanged.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        tabBar.showType = 1
        tabBar.MIN_HORITONTAL_MARGIN = 20
        tabBar.selectedBold = true

        (requireActivity() as? AppCompatActivity)?.let { parentActivity ->
            val customNav = layoutInflater.inflate(OfferwallDefaults.custom_nav, null)

            val closeButton = customNav.findViewById<ImageButton>(OfferwallIds.btn_close)
            closeButton.setOnClickListener { onClick ->
                finishActivity(parentActivity, onClick)
            }

            val helpButton = customNav.findViewById<Button>(OfferwallIds.btn_help)
            // When the nav layout has no help button, only the close button is wired. With
            // IconType.Text, the help icon is dropped for a fixed text label.
            if (helpButton != null) {
                helpButton.visibility = View.VISIBLE
                helpButton.setOnClickListener {
                    onHelpClicked(it)
                }
                if (Vellezo.config.iconType == IconType.Text) {
                    helpButton.setCompoundDrawables(null, null, null, null)
                    helpButton.text = "이용문의"
                }
            }
            // Skipped when the activity has no support action bar.
            parentActivity.supportActionBar?.setCustomView(
                customNav,
                androidx.appcompat.app.ActionBar.LayoutParams(
                    androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT,
                    androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
            )
        }

        this.setActionBarColor(-1)
        this.updateActionBar()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
