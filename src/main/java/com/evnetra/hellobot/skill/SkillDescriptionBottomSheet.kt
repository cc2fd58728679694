/*
 * Shows a skill's details in a bottom sheet built from its fragment arguments: the sequence,
 * title, referral and an optional gift code. onViewCreated wires the buttons and the detail
 * model's gift streams, then load fetches the description off the main thread and hands the parsed
 * result to show. When a gift code is present, load also checks it and passes its info to the
 * detail model. Scrap, report and gift requests go through repositories and update the sheet only
 * from their results. Every subscription joins disposables, which onDestroyView clears, and
 * starting the skill opens the chat room and dismisses the sheet.
 */
package com.evnetra.hellobot.skill

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterBuilder
import adapter.AdapterFactory
import app.list.holder.ReviewViewHolder
import app.skill.repository.SkillReviewRepository
import com.evnetra.hellobot.home_section.model.Review
import com.evnetra.hellobot.home_section.model.ReviewReportType
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.chatlog.AppPreferences
import app.chatlog.TokenRepository
import app.skill.repository.PremiumSkillRepository
import app.skill.repository.SkillRepository
import app.skill.ui.RelatedSkillListener
import app.skill.ui2.SkillDetailViewModel
import app.giftskill.data.GiftSkillRepositoryImpl
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.skill.model.RelatedSkill
import com.evnetra.hellobot.skill.model.SkillDescription
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo
import com.evnetra.hellobot.giftSkill.model.response.CheckGiftSkillResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import failure.FailHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import network.FallbackApiErrorObserver
import network.ServiceRepository
import network.handleDialogFailure
import org.json.JSONObject
import report.ReportRepository
import retrofit2.HttpException
import session.AppSession
import skill.gift.dialog.GiftSkillDialogFragment

/**
 * A skill's description over the screen that opened it: its name, chatbot, text and price, a
 * scrap toggle, the button that starts the skill's chat, and its reviews (each can be reported;
 * all of them open in AllReviewActivity). A giftable skill has a gift button (the pay-and-share
 * dialog); opened for a received gift code, the sheet shows the gift's info and its button uses the
 * code and starts the gifted skill.
 */
class SkillDescriptionBottomSheet : BottomSheetDialogFragment(), ReviewViewHolder.ReviewReportListener {

    /**
     * A missing argument bundle gives -1 and a missing key inside one gives 0; show builds sheets
     * only for a sequence above 0.
     */
    val skillSeq: Int get() = arguments?.getInt(ARG_SEQ) ?: -1
    private val referral: String? get() = arguments?.getString(ARG_REFERRAL)

    /**
     * Holds every request the sheet starts; onDestroyView clears it, so no result handler runs
     * after the view is gone.
     */
    private val disposables = CompositeDisposable()
    private val scraps by lazy { ReportRepository(ServiceRepository(AppSession.instance, AppPreferences.instance)) }
    private val reviewRepository by lazy { SkillReviewRepository(AppSession.instance, ServiceRepository(AppSession.instance, AppPreferences.instance)) }
    /**
     * Null until load succeeds; scrap, start and the gift dialog do nothing until then.
     */
    private var description: SkillDescription? = null
    private val reviewAdapter by lazy {
        AdapterFactory.create(AdapterBuilder().add(Review::class, ReviewViewHolder.diffCallback, this, ReviewViewHolder.factory))
    }
    private val giftCode: String? get() = arguments?.getString(ARG_GIFT_CODE)
    private val gifts by lazy { GiftSkillRepositoryImpl(ServiceRepository(AppSession.instance, AppPreferences.instance)) }
    /**
     * Passes failures of load and the repositories to handleDialogFailure with the current
     * activity, which is null once the sheet is detached.
     */
    private val failHandler = object : FailHandler {
        override fun onFail(msg: String) = handleDialogFailure(activity, msg)
    }

    /** The skill's detail model: whether it is giftable, the gift dialog, a received gift's info and code. */
    private val detail by lazy {
        // Lazy, so it is built on first use from onViewCreated, after dialogs below has been
        // initialized; the scraps and gifts instances are shared with it.
        SkillDetailViewModel(SkillRepository(AppSession, failHandler), scraps, PremiumSkillRepository(AppSession, failHandler),
            gifts, AppSession, TokenRepository, dialogs)
    }

    /** The detail model's dialogs; the sheet shows its gift dialog (showGiftDialog). */
    private val dialogs = object : RelatedSkillListener {
        override fun onLoadMore() {
            // Opens the gift dialog for the loaded description and its chatbot; before load
            // succeeds there is nothing to open.
            description?.let { GiftSkillDialogFragment.show(activity, it.chatbot, it) }
        }
        override fun showReport() {}
        override fun showLoading() {}
        override fun showError() {}
        override fun showEmpty() {}
        override fun onRefreshComplete() {}
        override fun onRelatedSkillClick(relatedSkill: RelatedSkill) {}
        override fun onRelatedSkillDetail(relatedSkill: RelatedSkill) {}
        override fun hideLoading() {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_skill_description, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument title shows at once; show later replaces it with the loaded name.
        view.findViewById<TextView>(R.id.skill_description_name).text = arguments?.getString(ARG_TITLE).orEmpty()
        view.findViewById<Button>(R.id.skill_description_scrap).setOnClickListener { toggleScrap() }
        view.findViewById<Button>(R.id.skill_description_start).setOnClickListener {
            // Without a gift code this starts the skill directly; with one, opening goes through
            // the detail model, and useGift runs when giftCodeLive delivers a code.
            if (giftCode == null) startSkill() else detail.openGiftCode()
        }
        val gift = view.findViewById<Button>(R.id.skill_description_gift)
        gift.setOnClickListener { detail.showGiftDialog() }
        // Shows only for a giftable skill opened without a received code; a giftable skill opened
        // with a code keeps the button hidden.
        detail.hasGiftLive.observe(viewLifecycleOwner) { gift.visibility = if (it && giftCode == null) View.VISIBLE else View.GONE }
        detail.giftInfoLive.observe(viewLifecycleOwner) { showGift(it) }
        detail.giftCodeLive.observe(viewLifecycleOwner, EventObserver { useGift(it) })
        view.findViewById<RecyclerView>(R.id.skill_description_reviews).apply {
            // Reviews scroll sideways in a single row.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = reviewAdapter
        }
        view.findViewById<Button>(R.id.skill_description_all_reviews).setOnClickListener {
            // Opens every review of this skill; -1 and null fill the tab parameters.
            AllReviewActivity.start(requireContext(), skillSeq, -1, null)
        }
        // Runs last so the observers and the adapter are in place before any result can reach
        // them.
        load()
    }

    override fun onDestroyView() {
        // Disposes pending requests before the view goes; a recreated view requests again through
        // load.
        disposables.clear()
        super.onDestroyView()
    }

    private fun load() {
        // The body is parsed off the main thread: decode fills a new SkillDescription from the
        // response's "data" object, and a missing "data" key throws inside map, which lands in the
        // error branch below.
        disposables += ChatRepository.chatService.getSkillDescription(AppSession.instance.token().orEmpty(), skillSeq)
            .subscribeOn(Schedulers.io())
            .map { body -> SkillDescription().apply { decode(JSONObject(body.string()).getJSONObject("data")) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it) }, {
                // A skill the server does not have (or a failed load): its error, and no empty sheet.
                failHandler.handleError((it as? HttpException)?.response()?.errorBody()?.string())
                dismissAllowingStateLoss()
            })
        // Runs alongside the description load; a response without gift info is ignored, and a
        // failure is only printed.
        giftCode?.let { code ->
            disposables += gifts.checkGiftSkillCode(code).subscribe({ it.giftSkillInfo?.let(detail::setGiftInfo) }, { it.printStackTrace() })
        }
    }

    private fun show(skill: SkillDescription) {
        // Stored before the view check, so scrap and start can use the loaded data even if the
        // view is already gone.
        description = skill
        val view = view ?: return
        detail.setDescription(skill)
        view.findViewById<TextView>(R.id.skill_description_name).text = skill.name
        view.findViewById<TextView>(R.id.skill_description_chatbot).text = skill.chatbot?.name.orEmpty()
        view.findViewById<TextView>(R.id.skill_description_text).text = skill.description
        // The lower price is shown: price 3000 with discountPrice 2000 shows 2000, and a result of
        // 0 or less shows the free text.
        val price = if (skill.discountPrice < skill.price) skill.discountPrice else skill.price
        view.findViewById<TextView>(R.id.skill_description_price).text =
            if (price > 0) getString(R.string.skill_description_price, price) else getString(R.string.skill_description_free)
        showScrap(skill.isScrapped)
        showReviews(skill)
    }

    /** The emoji counts of the skill's evaluations and its reviews, with the way to all of them. */
    private fun showReviews(skill: SkillDescription) {
        val view = view ?: return
        val hasReviews = skill.reviews.isNotEmpty()
        view.findViewById<View>(R.id.skill_description_reviews_title).visibility = if (hasReviews) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.skill_description_all_reviews).visibility = if (hasReviews) View.VISIBLE else View.GONE
        // Each evaluation becomes one formatted entry, joined by three spaces; no evaluations
        // leave the text empty.
        view.findViewById<TextView>(R.id.skill_description_evaluations).text = skill.evaluations.joinToString("   ") {
            getString(R.string.browse_evaluation_count, it.emoji, it.text, it.count)
        }
        // A copy is submitted, so a later removal from skill.reviews submits a new list that the
        // adapter can diff against the old one.
        reviewAdapter.submitList(skill.reviews.toList())
    }

    /** A reported review is hidden on the server (a bad user's blocked too), then from the sheet. */
    override fun onReportTypeSelected(type: ReviewReportType, review: Review, position: Int) {
        // The last argument is true only for a bad-user report.
        disposables += reviewRepository.setInvisibleReview(review.fixedMenuSeq, review.evaluationSeq, type is ReviewReportType.BadUser)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The sheet's own list changes only after the server accepts, then a fresh copy is
                // submitted.
                description?.reviews?.remove(review)
                reviewAdapter.submitList(description?.reviews.orEmpty().toList())
                // If the sheet was detached meanwhile, context is null and no toast shows.
                context?.let { Toast.makeText(it, type.messageResId, Toast.LENGTH_SHORT).show() }
            }, { it.printStackTrace() })
    }

    /** A tap on a review's text; reporting goes through its more button. */
    override fun onReportRequested(review: Review) = Unit

    private fun showScrap(scrapped: Boolean) {
        view?.findViewById<Button>(R.id.skill_description_scrap)?.setText(
            if (scrapped) R.string.skill_description_scrapped else R.string.skill_description_scrap
        )
    }

    /** Adds the skill to the scraps, or takes it out when it is in them. */
    private fun toggleScrap() {
        val skill = description ?: return
        // The state read before the request picks the call and the new value; the flag flips only
        // on success, so a failed request leaves the label unchanged.
        val scrapped = skill.isScrapped
        disposables += (if (scrapped) scraps.unscrap(skill.seq) else scraps.scrap(skill.seq))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                skill.isScrapped = !scrapped
                showScrap(skill.isScrapped)
            }, { it.printStackTrace() })
    }

    /** A received gift: when it ends, and the button that opens it. */
    private fun showGift(gift: GiftSkillInfo) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.skill_description_gift_info).apply {
            SkillDetailViewModel.Companion.setExpiredDateImpl(this, gift.expiryData)
            visibility = View.VISIBLE
        }
        // The start button now offers to open the gift; its click goes to openGiftCode whenever
        // giftCode is set.
        view.findViewById<Button>(R.id.skill_description_start).setText(R.string.gift_skill_open)
    }

    /** Uses the received gift code (PATCH api/presents/{code}/use), then starts the gifted skill; a refusal shows the app's error. */
    private fun useGift(code: String) {
        disposables += gifts.useGiftSkill(code).subscribeWith(object : FallbackApiErrorObserver<CheckGiftSkillResponse>() {
            // The gift info from the use response is passed into the chat room parameters.
            override fun onSuccess(response: CheckGiftSkillResponse) = startSkill(response.giftSkillInfo)
        })
    }

    private fun startSkill(gift: GiftSkillInfo? = null) {
        // Nothing starts before the description has loaded.
        val skill = description ?: return
        ChatroomActivity.start(
            requireContext(),
            ChatroomParams(
                referral = referral,
                chatbotSeq = skill.chatbotSeq,
                fixedMenuSeq = skill.seq,
                fixedMenuName = skill.name,
                isPremiumSkill = skill.isPremiumSkill,
                throughDescription = true,
                giftSkillInfo = gift,
            )
        )
        // Does not throw if the host's state is already saved by the time the sheet closes.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "skillDescriptionSheet"
        private const val ARG_SEQ = "skillSeq"
        private const val ARG_TITLE = "title"
        private const val ARG_REFERRAL = "referral"
        private const val ARG_GIFT_CODE = "giftCode"

        /** Shows the sheet of skill [seq] over [activity] (of a received [giftCode], if given); nothing without an activity. */
        fun show(activity: FragmentActivity?, seq: Int, referral: String? = null, title: String? = null, giftCode: String? = null) {
            // No activity means no sheet.
            val manager = activity?.supportFragmentManager ?: return
            // Committing a fragment after the state is saved would throw, so no sheet is shown
            // then, nor for a sequence of 0 or less.
            if (manager.isStateSaved || seq <= 0) return
            SkillDescriptionBottomSheet().apply {
                // A null referral, title or gift code goes into the bundle as null and reads back
                // as null.
                arguments = bundleOf(ARG_SEQ to seq, ARG_REFERRAL to referral, ARG_TITLE to title, ARG_GIFT_CODE to giftCode)
            }.show(manager, TAG)
        }

        /** A fixed_menu deep link: the skill is its "fixed_menu" query (or its last path segment). */
        fun show(activity: FragmentActivity, deepLinkUri: Uri) {
            // The query parameter wins: a link whose last path segment is 12 and whose query value
            // is 34 opens 34, without the query it opens 12, and a non-numeric value opens
            // nothing.
            val seq = (deepLinkUri.getQueryParameter(activity.getString(R.string.param_key_fixed_menu))
                ?: deepLinkUri.lastPathSegment)?.toIntOrNull() ?: return
            // The whole link is kept as the referral.
            show(activity, seq, referral = deepLinkUri.toString())
        }

        fun show(activity: FragmentActivity?, nickname: String, skillSeq: Int, title: String, step: String, category: String) {
            // step becomes the referral and title the first title shown.
            show(activity, skillSeq, referral = step, title = title)
        }

        fun showFixedMenu(activity: FragmentActivity?, chatbot: ChatbotData?, fixedMenu: FixedMenu, referral: String) {
            // Opens by the menu's sequence, with its name as the first title.
            show(activity, fixedMenu.seq, referral, fixedMenu.name)
        }

        fun showPremiumSkill(activity: FragmentActivity?, chatbot: ChatbotData?, premiumSkill: PremiumSkill, referral: String) {
            // Opens by the premium skill's sequence, with its name as the first title.
            show(activity, premiumSkill.seq, referral, premiumSkill.name)
        }
    }
}
