/*
 * Shows the detail screen for one offerwall ad and sends the user's clicks on it to the presenter.
 * The presenter calls bindAd, which fills the image, the texts, the notice list and the
 * call-to-action button. When the button template holds a time placeholder, a one-second ticker
 * rewrites the button text. Clicks on the call-to-action and help buttons go into PublishSubjects.
 * These are subscribed with a one-second throttle in onResume and cleared in onPause. When no user
 * id is set, a RewardListener is registered on OfferwallSdk and login is requested, and the action
 * continues in onResult.
 */
package app.offerwall.detail

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.ui.BaseErrorView
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import vellezo.core.Vellezo
import vellezo.core.RewardListener
import vellezo.core.OfferwallSdk
import vellezo.core.R
import app.offerwall.detail.AdView.ParticipateResult
import androidx.appcompat.app.AlertDialog
import binding.BindingAdapters
import java.util.concurrent.TimeUnit
import util.RewardTypeManager

/**
 * Open so subclasses can replace the presenter, view lookup, countdown and notice rendering.
 */
open class AdDetailFragment : AdBaseFragment() {
    /**
     * Holds the error view created in attachLoadingView; it is null while none is shown.
     */
    private var loadingView: BaseErrorView? = null
    lateinit var mainView: ViewGroup
    open lateinit var presenter: AdDetailPresenter
    private var ad: Ad? = null
    /**
     * Maps a view id to the view found in the current hierarchy. Only hits are stored, and
     * onDestroyView empties it.
     */
    var viewCache = mutableMapOf<Int, View>()
    private var layoutId: Int = R.layout.fragment_detail
    /**
     * A PublishSubject does not replay, so clicks made while no subscription exists, outside
     * onResume to onPause, are dropped.
     */
    private val participateSubject = PublishSubject.create<String>()
    /**
     * Emits the click time in milliseconds; the subscriber ignores the value and uses only the
     * event.
     */
    private val helpClickSubject = PublishSubject.create<Long>()
    /**
     * Holds both click subscriptions and the countdown ticker. clear() in onPause disposes them
     * but keeps the container usable for the next onResume.
     */
    private val disposables = CompositeDisposable()
    /**
     * Remembers the current ticker so the next scheduleCountdown can dispose it before starting
     * another.
     */
    private var countdownDisposable: Disposable? = null

    companion object {
        private val adIdKey = "AD_ID"
    }

    override fun bindPresenter(presenter: Any) {
        // Throws ClassCastException if given anything other than an AdDetailPresenter.
        this.presenter = presenter as AdDetailPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutId, container, false)
        setHasOptionsMenu(true)
        // This listener is added on every onCreateView and runs on each global layout of the tree.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            // 상세 이미지 높이를 루트 뷰 너비의 13/12로 맞춤
            try {
                // Any failure here, for example a null fragment view or a missing image view, is
                // caught and printed so layout goes on.
                val layoutParams = (findCachedView(R.id.image_detail) as ImageView).layoutParams
                // Dividing before multiplying drops the remainder of width/12, so a 1000px width
                // gives 83*13 = 1079 rather than 1083. Set only when it changes: setting it asks for
                // another layout pass, which runs this listener again.
                val height = this.view!!.width / 12 * 13
                if (layoutParams.height != height) {
                    layoutParams.height = height
                    (findCachedView(R.id.image_detail) as ImageView).layoutParams = layoutParams
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The cast requires the inflated layout root to be a ViewGroup.
        mainView = view as ViewGroup
        return view
    }

    override fun bindAd(ad: Ad) {
        (findCachedView(R.id.csDetail) as LinearLayout).visibility = (View.VISIBLE)
        // The ad is stored before the early return, so getAd, scheduleCountdown and
        // showResultMessage still see it when viewItemsInfo is null.
        this.ad = ad
        val viewItemsInfo = ad.viewItemsInfo ?: return
        // A null context means the fragment is detached, so no image load is started.
        if (!viewItemsInfo.image.isNullOrBlank() && context != null) {
            BindingAdapters.loadImage(findCachedView(R.id.image_detail) as ImageView, viewItemsInfo.image, false)
        }
        (findCachedView(R.id.tvCpi) as TextView).text =
            if (viewItemsInfo.title.isNullOrEmpty()) "" else Html.fromHtml(viewItemsInfo.title?.replace("\n", "<br/>"))
        (findCachedView(R.id.tvTitle) as TextView).text =
            if (viewItemsInfo.subtitle.isNullOrEmpty()) "" else Html.fromHtml(viewItemsInfo.subtitle?.replace("\n", "<br/>"))
        (findCachedView(R.id.tvNotice) as TextView).text =
            if (viewItemsInfo.eventNotice.isNullOrEmpty()) "" else Html.fromHtml(viewItemsInfo.eventNotice?.replace("\n", "<br/>"))

        // notice_detail 처리
        val noticeDetail = viewItemsInfo.noticeDetail
        // tvNoticeDetail is hidden in both branches; when there is content, it is shown as
        // separate item views in llNoticeDetail instead.
        if (!noticeDetail.isNullOrBlank()) {
            (findCachedView(R.id.tvNoticeDetail) as TextView).visibility = (View.GONE)
            (findCachedView(R.id.tvNoticeDetail) as TextView).text = ""

            viewItemsInfo.noticeDetail?.let {
                // Emptied first so that binding the same or another ad again does not stack the
                // old items.
                val linearContainer = getContentView().findViewById<LinearLayout>(R.id.llNoticeDetail)
                linearContainer.removeAllViews()
                // At each position Kotlin tries the delimiters in the order given, so the bullet
                // plus space is removed whole. For example, "・ A\n・ B" splits into "", "A\n" and
                // "B".
                val split = it.split("・ ", "・") // 길이 긴 것부터!
                var startIdx = 0
                val indices = mutableListOf<Int>()

                // 줄별로 분리하면서 indices 기록
                for (rawLine in split) {
                    // Skips empty pieces, such as the one before a leading bullet. The trailing
                    // newline of "A\n" is removed before the item is added.
                    if (rawLine.isNotEmpty()) {
                        indices.add(startIdx)
                        startIdx += rawLine.length
                        indices.add(startIdx - 1)
                        // 각 줄 View 추가
                        addNoticeItem(rawLine.replace("\n", ""))
                    }
                }
            }
        } else {
            (findCachedView(R.id.tvNoticeDetail) as TextView).visibility = (View.GONE)
            (findCachedView(R.id.tvNoticeDetail) as TextView).text = ""
        }

        val eventNoticeImage = viewItemsInfo.eventNoticeImage
        // If the URL is blank or the fragment is detached, whatever image the view already holds
        // stays.
        if (!eventNoticeImage.isNullOrBlank() && context != null) {
            BindingAdapters.loadImage(
                findCachedView(R.id.view_event_image) as ImageView,
                viewItemsInfo.eventNoticeImage,
                false
            )
        }
        // A null titleBar leaves the toolbar title as it was.
        viewItemsInfo.titleBar?.run {
            setToolbarTitle(this)
        }
        (findCachedView(R.id.btnCallToAction) as Button).apply {
            text = viewItemsInfo.callToAction
            isAllCaps = false
            // The flag only chooses colours; the click listener below is set in both cases.
            if (!viewItemsInfo.callToActionEnabled) {
                setBackgroundResource(R.drawable.btn_disabled_background)
                setTextColor(resources.getColor(R.color.btn_disabled_text))
            } else {
                setBackgroundResource(R.drawable.btn_enabled_background)
                setTextColor(resources.getColor(R.color.btn_enabled_text))
            }
            // Bold is the default; the countdown branches switch the base typeface to normal and
            // style the parts through spans.
            setTypeface(typeface, Typeface.BOLD)

            // Only one of the two placeholders starts the ticker, but each tick fills every
            // placeholder present.
            if (ad.nextParticipateAt != 0L && ad.viewItemsInfo!!.callToAction!!.contains("{NEXT_PARTICIPATE_TIME}")) {
                setTypeface(typeface, Typeface.NORMAL)
                // Fills the placeholder right away, so the raw token never shows during the first
                // second before the ticker fires.
                updateCountdownText(ad)
                // Each call replaces the previous one-second ticker in disposables, so repeated binds
                // while resumed keep a single ticker until onPause disposes it.
                scheduleCountdown()
            } else if (ad.delayCompleteAt != 0L && ad.viewItemsInfo!!.callToAction!!.contains("{DELAY_COMPLETE_TIME}")) {
                setTypeface(typeface, Typeface.NORMAL)
                updateCountdownText(ad)
                scheduleCountdown()
            }

            // Every click is pushed; the one-second throttle is applied by the subscriber.
            setOnClickListener { participateSubject.onNext("participate") }
        }
        // 도움말 버튼 연결
        getContentView().findViewById<Button>(R.id.btn_detail_help)?.apply {
            // Nothing happens if the layout has no help button.
            visibility = View.VISIBLE
            setOnClickListener {
                helpClickSubject.onNext(System.currentTimeMillis())
            }
        }
    }

    /**
     * Lets subclasses subscribe to help clicks in addition to the built-in handler.
     */
    protected fun getHelpClickSubject(): PublishSubject<Long> {
        return helpClickSubject
    }

    /**
     * Rebuilds the button text from the ad's template on every call, not from the current button
     * text, so each tick substitutes fresh values.
     */
    open fun updateCountdownText(ad: Ad) {
        val btnCallToAction =
            findCachedView(R.id.btnCallToAction) as Button? ?: return
        val originalText = ad.viewItemsInfo!!.callToAction!!
        var modifiedText = originalText
        var timeText: String? = null
        var subTextSize = 0f

        if (ad.nextParticipateAt != 0L && originalText.contains("{NEXT_PARTICIPATE_TIME}")) {
            // Seconds left, measured against the SDK's server time; a negative value clamps to 0,
            // giving "00:00:00". 90061 s is one day or more, so it becomes 1 day plus 3661/3600 =
            // 1 hour. 3725 s becomes 01:02:05.
            var timeDiff = (ad.nextParticipateAt - OfferwallSdk.serverTimeMillis) / 1000
            if (timeDiff < 0) timeDiff = 0

            timeText = if (timeDiff >= 86400) {
                val days = timeDiff / 86400
                val hours = (timeDiff % 86400) / 3600
                String.format("%d일 %02d시간 남음", days, hours)
            } else {
                val hours = timeDiff / 3600
                val minutes = (timeDiff % 3600) / 60
                val seconds = timeDiff % 60
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
            modifiedText =
                originalText.replace("{NEXT_PARTICIPATE_TIME}", timeText)
            subTextSize = 18f
        }
        // This checks modifiedText, so a template holding both tokens gets both values. timeText
        // then ends as the delay value.
        if (ad.delayCompleteAt != 0L && modifiedText.contains("{DELAY_COMPLETE_TIME}")) {
            var curTime = (ad.delayCompleteAt - OfferwallSdk.serverTimeMillis) / 1000
            if (curTime < 0) curTime = 0

            timeText = if (curTime >= 86400) {
                val days = curTime / 86400
                val hours = (curTime % 86400) / 3600
                String.format("%d일 %02d시간 남음", days, hours)
            } else {
                val hours = curTime / 3600
                val minutes = (curTime % 3600) / 60
                val seconds = curTime % 60
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
            modifiedText =
                modifiedText.replace("{DELAY_COMPLETE_TIME}", timeText)
            subTextSize = 18f
        }

        // When no placeholder was filled, the button keeps its current text.
        if (timeText != null) {
            val spannableString = SpannableString(modifiedText)
            val boldSpan = StyleSpan(Typeface.BOLD)
            val normalSpan = StyleSpan(Typeface.NORMAL)
            // indexOf finds the first occurrence of the last time string, so the spans mark that
            // occurrence.
            val timeStartIndex = modifiedText.indexOf(timeText)
            val timeEndIndex = timeStartIndex + timeText.length

            // Text before the time is 18sp bold and the time itself is subTextSize (always 18
            // here) normal. Text after the time gets no span and keeps the button's typeface.
            spannableString.setSpan(
                AbsoluteSizeSpan(18, true),
                0,
                timeStartIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                boldSpan,
                0,
                timeStartIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(subTextSize.toInt(), true),
                timeStartIndex,
                timeEndIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                normalSpan,
                timeStartIndex,
                timeEndIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            btnCallToAction.text = spannableString
        }
    }

    override fun setToolbarTitle(title: String) {
        // A null activity or a different activity type throws; the exception is caught and
        // printed, and the title stays unchanged.
        try {
            (activity as OfwDetailActivity?)!!.setTitleText(title);
        } catch (ignored: Exception) {
            ignored!!.printStackTrace()
        }
    }

    /**
     * Checks the cache first, then the live view. Misses are not cached, so a later call looks
     * again.
     */
    open fun findCachedView(i: Int): View? {
        val view = viewCache[i]
        if (view != null) {
            return view
        }
        val findViewById = this.view?.findViewById<View>(i)
        if (findViewById != null) {
            viewCache[i] = findViewById
        }
        return findViewById
    }

    override fun attachLoadingView() {
        // Removes any earlier loading view first, so only one is tracked at a time.
        removeLoadingView()
        val it = context ?: return
        // Builds the error view reflectively from the class set on Vellezo, which needs a
        // constructor taking a single Context.
        loadingView = Vellezo.networkErrorViewClass.getDeclaredConstructor(Context::class.java).newInstance(it)
        loadingView!!.setOnRetryListener(object : BaseErrorView.OnRetryListener {
            override fun onRetry() {
                // Retry asks the presenter to load the ad again with the "reload" argument.
                presenter.loadAd("reload")
            }
        })
        // Throws if the fragment has no view yet.
        view!!.let { (it as ViewGroup).addView(loadingView) }
    }

    override fun removeLoadingView() {
        if (loadingView != null) {
            // The view is hidden and the reference dropped; a later attach creates a new instance.
            loadingView!!.hide()
            loadingView = null
        }
    }

    override fun isViewAttached(): Boolean {
        return isAdded
    }

    override fun showCustomDialog(custom: CustomDialog) {
        context?.run {
            AlertDialog.Builder(this)
                .setMessage(custom.message)
                .setPositiveButton(custom.positiveButton) { dialog: DialogInterface, i: Int ->
                    if (custom.positiveCallbackUrl != null) {
                        val intent = Intent()
                        intent.component = ComponentName(
                            "com.google.android.gms",
                            "com.google.android.gms.ads.settings.AdsSettingsActivity"
                        )
                        this@AdDetailFragment.startActivity(intent)
                    } else {
                        dialog.dismiss()
                    }
                }
                .create()
                .show()
        }
    }

    override fun showError(errorResponse: VellezoError) {
        context?.run {
            AlertDialog.Builder(this)
                .setMessage(errorResponse.message)
                .setPositiveButton("확인", null)
                .create()
                .show()
        }
    }

    override fun openUrl(url: String) {
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
    }

    open fun subscribeParticipate() {
        // throttleFirst passes the first click and drops further clicks for one second.
        disposables.add(
            participateSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    // 로그인되어 있지 않으면 로그인 후 참여를 이어서 진행
                    if (OfferwallSdk.userId == null) {
                        // With no offerwallListener, a click while logged out does nothing.
                        val loginListener = OfferwallSdk.offerwallListener
                        if (loginListener != null) {
                            OfferwallSdk.setRewardListener(object : RewardListener {
                                override fun onResult() {
                                    // Checked after login, because the ad may turn out to be
                                    // already completed for that user. This listener stays
                                    // registered until onDestroy clears it.
                                    if (getAd()?.isCompleted == true) {
                                        showResultMessage(ParticipateResult.ALREADY_DONE)
                                    } else {
                                        presenter.participate()
                                    }
                                }
                            })
                            loginListener.requestLogin(requireActivity())
                        }
                    } else {
                        presenter.participate()
                    }
                })
    }

    private fun subscribeHelpClick() {
        // Same one-second throttle as the participate flow.
        disposables.add(
            helpClickSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    // 로그인되어 있지 않으면 로그인 후 도움말을 연다
                    if (OfferwallSdk.userId != null) {
                        Vellezo.openInAppBrowser()
                    } else {
                        val loginListener = OfferwallSdk.offerwallListener
                        if (loginListener != null) {
                            OfferwallSdk.setRewardListener(object : RewardListener {
                                override fun onResult() {
                                    // The listener removes itself before opening the browser, so a
                                    // later login result cannot open it again.
                                    OfferwallSdk.setRewardListener(null)
                                    Vellezo.openInAppBrowser()
                                }
                            })
                            loginListener.requestLogin(requireActivity())
                        }
                    }
                })
    }

    open fun scheduleCountdown() {
        // With no ad bound there is nothing to count down.
        val adNonNull = ad ?: return
        // CompositeDisposable.remove also disposes the old ticker, so only one ticker updates the
        // button.
        countdownDisposable?.let { disposables.remove(it) }
        countdownDisposable =
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe { updateCountdownText(adNonNull) }
        disposables.add(countdownDisposable!!)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The old hierarchy is gone, so its cached views must not be returned for the next
        // onCreateView.
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }


    override fun showResultMessage(type: ParticipateResult) {
        // Falls back to "리워드" when no ad is bound or RewardTypeManager has no entry for the reward
        // type id.
        val rewardName = ad
            ?.let { RewardTypeManager.findById(it.rewardTypeId)?.name }
            ?: "리워드"

        val text: String = when (type) {
            ParticipateResult.ALREADY_DONE -> "이미 참여한 이벤트입니다."
            ParticipateResult.ALREADY_INSTALLED -> "앱이 이미 설치되어 있습니다."
            ParticipateResult.NOT_FOUND_PLAYSTORE -> "최신버전의 google play가 설치되어 있어야 참여가 가능합니다."
            ParticipateResult.EXCEED_TIME_CAP ->
                "준비된 수량이 모두 소진되었습니다.\n$rewardName 준비가 완료되면\n다시 참여 하실 수 있습니다."
            else -> ""
        }
        // Only the four listed results produce a dialog; any other result shows nothing.
        if (text.isEmpty()) return

        context?.run {
            AlertDialog.Builder(this)
                .setMessage(text)
                .setPositiveButton("확인", null)
                .create()
                .show()
        }


    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
        // Disposes the click subscriptions and the ticker. onResume re-subscribes to clicks, but
        // the countdown only restarts on the next bindAd or scheduleCountdown.
        disposables.clear()
    }

    override fun onDestroy() {
        // Clears the SDK reward listener so a login result arriving later does not call back into
        // this destroyed fragment.
        OfferwallSdk.setRewardListener(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // Subscriptions are made after presenter.onResume; clicks made before this point are lost.
        subscribeParticipate()
        subscribeHelpClick()
    }

    open fun addNoticeItem(text: String) {
        // Inflated with no parent, so the LayoutParams and the 8dp bottom gap are set by hand
        // below.
        val itemLayout = View.inflate(requireContext(), R.layout.item_notice_detail, null) as LinearLayout
        itemLayout.findViewById<TextView>(R.id.tvNoticeItem).text = text
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, dpToPx(8))
        itemLayout.layoutParams = params
        val container = getContentView().findViewById<LinearLayout>(R.id.llNoticeDetail)
        container.addView(itemLayout)
    }

    fun dpToPx(dp: Int): Int {
        // Truncates toward zero: 8dp gives 21px at density 2.625 and 10px at density 1.33 (10.64).
        return (dp * resources.displayMetrics.density).toInt()
    }

    fun getAd(): Ad? {
        // Returns the ad passed to the last bindAd, or null before the first one.
        return ad;
    }
}
