/*
 * Bottom sheet for a failed gift skill. newInstance stores the gift info in the arguments, and
 * show adds the fragment through a transaction. onCreateDialog makes the window transparent and
 * sets the show listener that expands the sheet. onCreateView inflates the data-bound layout and
 * binds the view model. onViewCreated passes the gift info to the view model and observes its
 * close and open-link events. The chatbot and fixed menu used for logging are looked up lazily
 * from the info's seqs, on the first link click.
 */
package skill.gift.dialog

import analytics.Analytics
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.BottomSheetOpenGiftSkillFailBinding
import util.ChatUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnetra.hellobot.R
import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo
import com.evnetra.hellobot.skill.model.FixedMenu
import app.livedata.LiveDataObserverAdapter
import session.AppSession
import common.isActivityValid
import viewmodel.CardItemViewModel

/**
 * Bottom sheet shown when opening a gift skill fails; it logs link clicks and opens the link.
 */
class GiftSkillFailDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; because it is lateinit, reading it earlier throws.
     */
    private lateinit var binding: BottomSheetOpenGiftSkillFailBinding

    /**
     * Created directly on first access, once per fragment instance, and bound to the layout in
     * onCreateView.
     */
    private val viewModel: CardItemViewModel by lazy {
        CardItemViewModel()
    }

    /**
     * Null when no arguments were set or a null info was passed to newInstance.
     */
    private val giftSkillInfo: GiftSkillInfo? by lazy {
        arguments?.getParcelable(ARG_GIFT_SKILL_INFO)
    }

    /**
     * First evaluated on the first link click, then kept for later clicks.
     */
    private val chatbotData by lazy {
        // Falls back to seq 0 when there is no gift info.
        AppSession.repository.findChatbot(giftSkillInfo?.chatbotSeq ?: 0)
    }

    private val fixedMenu by lazy {
        // The safe cast yields null when the entry found is not a FixedMenu.
        AppSession.repository.findFixedMenu(giftSkillInfo?.fixedMenuSeq ?: 0) as? FixedMenu
    }

    companion object {
        private val TAG: String = GiftSkillFailDialog::class.java.name
        private const val ARG_GIFT_SKILL_INFO = "gift_skill_info"

        fun newInstance(info: GiftSkillInfo?): GiftSkillFailDialog {
            val fragment = GiftSkillFailDialog()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_GIFT_SKILL_INFO, info)
            }
            return fragment
        }

        fun show(activity: FragmentActivity?, info: GiftSkillInfo?) {
            // Returns without showing anything when there is no activity or isActivityValid
            // rejects it.
            if (activity == null) return
            if (!isActivityValid(activity)) return
            with(activity.supportFragmentManager.beginTransaction()) {
                // Added under TAG, so other code can find the fragment by this tag.
                add(newInstance(info), TAG)
                // Allows the commit after the activity has saved its state, at the cost of the add
                // being lost if that state is restored.
                commitAllowingStateLoss()
            }
        }
    }

    // Makes the sheet background transparent and opens it fully once shown
    private fun setupBottomSheet(di: DialogInterface?) {
        // Leaves the dialog unchanged if it is not a BottomSheetDialog or the sheet container is
        // not found.
        val d = di as? BottomSheetDialog ?: return
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val bottomSheet = d.findViewById<FrameLayout>(com.tnkfactory.ad.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Supplies the transparent sheet style that the dialog built in onCreateDialog is themed with.
     */
    override fun getTheme(): Int {
        return R.style.TransparentSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The sheet container exists only once the dialog is shown, so expanding it waits for
            // the show listener.
            dialog.setOnShowListener { d -> setupBottomSheet(d) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_open_gift_skill_fail,
            container,
            false
        )
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers subscribe. A null info is passed on as it is.
        viewModel.setup(giftSkillInfo)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.closeEvent().observe(viewLifecycleOwner, LiveDataObserverAdapter {
            // Allowing state loss lets the close event dismiss the sheet even after the activity
            // saved its state.
            dismissAllowingStateLoss()
        })
        // The info that is logged is read from the view model at click time, not from the
        // arguments. Logging happens before the link opens, on every click.
        viewModel.openLinkEvent().observe(viewLifecycleOwner, LiveDataObserverAdapter { url ->
            Analytics.RelationAnalytics.logGiftSkillFailLinkClick(
                chatbotData = chatbotData,
                fixedMenu = fixedMenu,
                giftSkillInfo = viewModel.info.value
            )
            ChatUtils.openLink(activity, url)
        })
    }
}
