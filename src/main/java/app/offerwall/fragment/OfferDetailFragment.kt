/*
 * Sets up the offer detail screen. It inflates the detail layout, installs a custom action-bar
 * view with close and help buttons, and resizes the detail image on every layout pass.
 * onCreateView must run before bindAd, because bindAd finds its views through mainView, which
 * onCreateView assigns. bindAd then toggles the event notice and restyles the call-to-action
 * button from the ad's view items, and showResultMessage turns a participation result into an
 * alert.
 */
package app.offerwall.fragment

import vellezo.core.Vellezo
import vellezo.core.IconType
import vellezo.core.OfferwallColors
import vellezo.core.OfferwallDefaults
import vellezo.core.OfferwallDrawables
import vellezo.core.OfferwallIds
import util.RewardTypeManager
import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.offerwall.detail.AdDetailFragment
import app.offerwall.detail.AdView
import co.vellezo.offerwall.data.Ad

open class OfferDetailFragment : AdDetailFragment() {
    /**
     * Closes the whole host activity, not just this fragment; the clicked view is passed in but
     * not used.
     */
    private fun finishActivity(parentActivity: AppCompatActivity, view: View) {
        parentActivity.finish()
    }

    /**
     * Emits the click time in epoch milliseconds, so subscribers of that subject get each tap as a
     * new value.
     */
    private fun onHelpClicked(view: View) {
        getHelpClickSubject().onNext(System.currentTimeMillis())
    }

    /**
     * Runs from the global layout listener set in onCreateView. Integer division truncates first:
     * a 300 px wide image gets 300 / 12 * 13 = 325 px, but a 100 px one gets 8 * 13 = 104, not
     * 108. A width of 0 before the first layout gives a height of 0. Any exception, such as the
     * image view missing from the layout, is printed and swallowed.
     */
    private fun adjustImageHeight(rootView: ViewGroup) {
        try {
            val iv = rootView.findViewById<ImageView>(OfferwallIds.detail_image)
            val params = iv.layoutParams
            // height follows a 12:13 width-to-height ratio; set only when it changes, as setting
            // it asks for another layout pass, which calls this again
            val height = (iv.width / 12) * 13
            if (params.height == height) return
            params.height = height
            iv.layoutParams = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the base binding first, then reads the ad back through getAd() rather than the
     * parameter. When that ad or its viewItemsInfo is null, the notice and button keep their
     * previous state.
     */
    override fun bindAd(ad: Ad) {
        super.bindAd(ad)

        getAd()?.viewItemsInfo?.let { viewItemsInfo ->
            if (!viewItemsInfo.eventNoticeImage.isNullOrBlank()) {
                mainView.findViewById<View>(OfferwallIds.event_notice).visibility = View.VISIBLE
            } else {
                mainView.findViewById<View>(OfferwallIds.event_notice).visibility = View.GONE
            }

            val button = mainView.findViewById<Button>(OfferwallIds.btn_call_to_action)
            if (!viewItemsInfo.callToActionEnabled) {
                button.setBackgroundResource(OfferwallDrawables.bg_cta_disabled)
                button.setTextColor(resources.getColor(OfferwallColors.cta_text_disabled))
            } else {
                button.setBackgroundResource(OfferwallDrawables.bg_cta_enabled)
                button.setTextColor(resources.getColor(OfferwallColors.cta_text_enabled))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(OfferwallDefaults.fragment_detail, container, false) as ViewGroup
        (requireActivity() as? AppCompatActivity)?.let { parentActivity ->
            val customNav = layoutInflater.inflate(OfferwallDefaults.custom_nav, null)

            val closeButton = customNav.findViewById<ImageButton>(OfferwallIds.btn_close)
            closeButton.setOnClickListener { onClick ->
                finishActivity(parentActivity, onClick)
            }

            val helpButton = customNav.findViewById<Button>(OfferwallIds.btn_help)
            // The help button is optional in the nav layout. When it is present it is shown and
            // wired, and with IconType.Text its drawables are cleared and a fixed text label
            // replaces the icon.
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

            // Nothing is installed when there is no support action bar or the activity is not an
            // AppCompatActivity.
            parentActivity.supportActionBar?.setCustomView(
                customNav,
                androidx.appcompat.app.ActionBar.LayoutParams(
                    androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT,
                    androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER)
            )
        }

        // The listener fires on every layout pass of the tree, so the image height follows later
        // width changes as well.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            adjustImageHeight(rootView)
        }

        this.mainView = rootView
        this.setActionBarColor(-1)
        this.updateActionBar()

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Falls back to a fixed default label when there is no ad, no matching reward type, or no
     * name; only the time-cap message embeds it.
     */
    override fun showResultMessage(type: AdView.ParticipateResult) {
        val rewardTypeName = getAd()?.let {
            RewardTypeManager.findById(it.rewardTypeId)?.name
        } ?: "리워드"

        val message = when {
            type == AdView.ParticipateResult.ALREADY_DONE -> "이미 참여한 이벤트입니다."

            type == AdView.ParticipateResult.ALREADY_INSTALLED -> "앱이 이미 설치되어 있습니다."

            type == AdView.ParticipateResult.NOT_FOUND_PLAYSTORE -> "최신버전의 google play가 설치되어 있어야 참여가 가능합니다."

            type == AdView.ParticipateResult.EXCEED_TIME_CAP -> "준비된 수량이 모두 소진되었습니다.\n${rewardTypeName} 준비가 완료되면\n다시 참여 하실 수 있습니다."

            else -> ""
        }

        // Results other than the four listed map to an empty message and show no dialog.
        if (message.isEmpty()) return

        // build alert dialog
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("확인", null)
            .create()
            .show()
    }

}
