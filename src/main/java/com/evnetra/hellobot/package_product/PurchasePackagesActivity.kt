/*
 * Lists the packages the user has bought and opens their skills in a chatroom. The repository is
 * built with this activity as its FailHandler, the view model wraps it, and the layout is bound to
 * that view model. The guide is reloaded on every resume and the view model is disposed in
 * onDestroy. The list view reports skill and info clicks back through SkillMenuListener. A skill
 * already used asks for confirmation before its chatroom opens.
 */
package com.evnetra.hellobot.package_product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.analytics.PackageEvent
import app.common.util.createAppDialog
import app.databinding.PurchasePackagesBinding
import app.imagetext.PackageGuideViewModel
import app.skill.menu.SkillMenuListener
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.package_product.model.PackageProductSkill
import failure.FailHandler
import network.handleActivityError
import purchase.PackageProductRepository
import skillinfo.showSkillInfo
import tracking.AnalyticsHub
import analytics.PurchaseEvent

class PurchasePackagesActivity : BaseAppCompatActivity(), FailHandler, SkillMenuListener {
    private lateinit var binding: PurchasePackagesBinding

    /**
     * Passes this activity, which implements FailHandler, so repository failures reach onFail.
     */
    private val state = PackageProductRepository(this)
    private val viewModel = PackageGuideViewModel(state)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_packages)
        binding.setItem(viewModel)
        binding.purchasePackagesView.setListener(this)
        // Gives the list view the Purchased referral key.
        binding.purchasePackagesView.setReferral(PurchaseEvent.Purchased.key())
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHub.instance().track(PackageEvent.PurchasedPackagesView)
        // Reloading on each resume refreshes the list when the user comes back from a chatroom or
        // from another screen.
        viewModel.loadGuide()
    }

    override fun onClickSkill(menu: RunnableSkill, chatbotName: String?) {
        // Only package skills are handled; any other RunnableSkill click is ignored.
        if (menu !is PackageProductSkill) {
            return
        }

        val skill = menu

        // For a used skill, "yes" opens the chatroom with the AlreadyUsed referral appended, while
        // "no" only closes the dialog without opening anything.
        if (skill.alreadyUsed) {
            createAppDialog(
                activity = this,
                title = null,
                content = getString(
                    R.string.package_popup_description_already_used,
                    skill.chatbotName
                ),
                cancelTitle = getString(R.string.common_label_no),
                isCancelable = false
            )?.apply {
                setPositiveButton(R.string.common_label_yes) { dialog, i ->

                    ChatroomActivity.start(
                        activity = this@PurchasePackagesActivity,
                        params = ChatroomParams(
                            referral = PurchaseEvent.Purchased.join(PurchaseEvent.PackageSkill) + PurchaseEvent.AlreadyUsed,
                            chatbotSeq = skill.chatbotSeq,
                            tabPosition = MainTab.HOME.position
                        ),
                    )
                }
                show()
            }
            return
        }

        // The referral is the chatbotName from the click, or "unknown" when it is null.
        ChatroomActivity.start(
            activity = this,
            params = ChatroomParams(
                referral = chatbotName ?: "unknown",
                chatbotSeq = skill.chatbotSeq,
                tabPosition = MainTab.HOME.position
            )
        )
    }

    /**
     * Errors reported by the repository are passed to the shared activity error handling.
     */
    override fun onFail(error: String) {
        handleActivityError(error)
    }

    /**
     * furcCode is not used; the entry and referral are fixed for this screen.
     */
    override fun onClickInfo(menu: RunnableSkill, furcCode: String?) {
        showSkillInfo(
            menu = menu,
            activity = this,
            entry = PurchaseEvent.Purchased.join(PurchaseEvent.PackageSkill),
            referral = "구매 목록"
        )
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, PurchasePackagesActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
