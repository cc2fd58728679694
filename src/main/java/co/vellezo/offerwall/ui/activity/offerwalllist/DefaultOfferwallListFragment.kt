/*
 * Shows a scrollable list of offers with an optional points-wallet header, a reward summary
 * overlay, optional tabs and an error view, and routes user actions to the presenter or to other
 * screens. The presenter delivers data through onAdsLoaded. That call fills AdAdapter, reveals the
 * list and wallet, builds tabs once, and reports visible ads back through notifyVisibleAds. Clicks
 * on offers, the toolbar buttons, the header label and the footer support view go into
 * PublishSubjects. Those subjects are throttled and subscribed only between onResume and onPause.
 * Account and contact actions first make sure a session and a cached user exist, running the login
 * handler or a user lookup when needed.
 */
package co.vellezo.offerwall.ui.activity.offerwalllist

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.VellezoCallback
import co.vellezo.offerwall.VellezoHelper
import co.vellezo.offerwall.VellezoInternal
import offerwall.sdk.core.DeeplinkResolver
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.RewardType
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.UserDataSource
import co.vellezo.offerwall.integration.points.data.source.UserRepository
import co.vellezo.offerwall.integration.points.ui.PointsWalletView
import co.vellezo.offerwall.integration.points.ui.UserAccountActivity
import co.vellezo.offerwall.ui.BaseErrorView
import co.vellezo.offerwall.ui.DefaultErrorView
import base.PrepareView
import co.vellezo.offerwall.utils.ImageLoader
import co.vellezo.offerwall.utils.LogUtils
import util.RewardTypeManager

import com.google.android.material.tabs.TabLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Row order in the list is: a spacer when logged in, a header row when config().hasHeader() is
 * false, the ads, then one footer. Several methods recompute this layout, so they must all change
 * together.
 */
class DefaultOfferwallListFragment : BaseOfferwallListFragment() {
    private var adapter: AdAdapter? = null
    override lateinit var presenter: OfferwallListPresenter
    /**
     * Running sum of every vertical scroll delta since the view was created; it is passed to the
     * wallet view to resize it.
     */
    private var scrollOffset = 0
    /**
     * Only created when the user is logged in at view creation, so every use is null-safe.
     */
    private var offerwallView: PointsWalletView? = null
    private var tabLayout: TabLayout? = null
    /**
     * Holds the first tab list that was actually turned into TabLayout tabs; once set, later lists
     * only affect visibility.
     */
    private var tabs: List<Tab>? = null
    /**
     * Starts from the config, so when the config returns true the summary overlay is never shown;
     * otherwise it is shown once per fragment instance.
     */
    private var rewardShown = VellezoInternal.config().showsRewardSummary()
    /**
     * Offer taps from AdHolder rows; subscribeAdClicks consumes them only while the fragment is
     * resumed, and emissions made while paused are dropped.
     */
    private val adClickSubject: PublishSubject<Ad> = PublishSubject.create()
    /**
     * Fed by the toolbar contract button, the header support label and the footer support view;
     * each emits the click time.
     */
    private val contractClickSubject: PublishSubject<Long> = PublishSubject.create()
    private val rightClickSubject: PublishSubject<Long> = PublishSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Only one error view is kept; showErrorView removes the previous one before adding another.
     */
    private var errorView: BaseErrorView? = null

    /**
     * Passing true makes the contract button INVISIBLE and passing false makes it VISIBLE.
     * onCreateView calls it with false, which shows the button.
     */
    fun setContractButtonVisible(visible: Boolean) {
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.let {
            val btnContract = toolbar.findViewById<ImageButton>(R.id.contractButton)
            btnContract.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Same mapping as setContractButtonVisible: true hides the right button and false shows it.
     */
    fun setRightButtonVisible(visible: Boolean) {
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.let {
            val btnAccount = toolbar.findViewById<ImageButton>(R.id.rightButton)
            btnAccount.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Inflated without a parent because TabLayout.Tab.setCustomView attaches it later.
     */
    private fun createTabView(tabName: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
        view.findViewById<TextView>(R.id.txt_name).text = tabName
        return view
    }

    /**
     * A null tab is passed by the error view's retry listener.
     */
    fun selectTab(tab: String?) {
        presenter.selectTab(tab)
    }

    override fun isReady(): Boolean = isAdded

    /**
     * DeeplinkResolver.resolve may return null, so a plain ACTION_VIEW intent for the same URI is
     * the fallback. If no activity can handle the intent, the failure is only logged.
     */
    fun openDeeplink(deeplink: String?, title: String?) {
        context?.let { context ->
            val intent = DeeplinkResolver.resolve(context, Uri.parse(deeplink), title)
                    ?: Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                LogUtils.warn("Failed to open detail page")
                e.printStackTrace()
            }
        }
    }

    fun openContact() {
        context?.let {
            // The contact URL comes from server info, and the intent is built by DeeplinkResolver
            // rather than by a plain ACTION_VIEW.
            val uri = Uri.parse(VellezoInternal.serverInfo.contactUrl)
            startActivity(DeeplinkResolver.createIntent(it, uri))
        }
    }

    /**
     * The overlay class comes from config and is built by reflection through its (Context)
     * constructor. That class must have such a constructor and be a PrepareView, or this call
     * throws.
     */
    fun showRewardSummary(availableReward: Int) {
        context?.let { context ->
            val prepareView = VellezoInternal.config().summaryViewClass()
                    .getDeclaredConstructor(Context::class.java).newInstance(context) as PrepareView
            // The reward type name and unit may both be null when no default reward type exists;
            // they are passed on to bind as they are.
            val rewardTypeName = RewardTypeManager.defaultType()?.name
            val rewardTypeUnit = RewardTypeManager.defaultType()?.unit
            // The view is added before bind and before the fade so that it is already in the
            // container when it is populated.
            containerLayout().addView(prepareView)
            prepareView.bind(rewardTypeName, rewardTypeUnit, availableReward)
            // Fades in from transparent to opaque over 400 ms after a 50 ms delay;
            // ViewPropertyAnimator starts on its own, so no start() call is needed.
            prepareView.alpha = 0f
            prepareView.animate()
                    .setInterpolator(AccelerateInterpolator())
                    .alpha(1f)
                    .setStartDelay(50)
                    .setDuration(400)
        }
    }

    fun openAccount() {
        startActivity(Intent(context, UserAccountActivity::class.java))
    }

    /**
     * Tabs are hidden for a null list or a single tab, and shown for two or more. Example: with 3
     * tabs on the first call, three tabs are built; on a later call with 2 tabs, only visibility
     * is updated.
     */
    fun setupTabs(tabs: List<Tab>?) {
        // Does nothing before onCreateView has found the TabLayout.
        val tabLayout = tabLayout ?: return

        if (tabs == null || tabs.size <= 1) {
            tabLayout.visibility = View.GONE
            return
        } else {
            tabLayout.visibility = View.VISIBLE
        }

        if (this.tabs == null) {
            this.tabs = tabs

            for (tab in tabs) {
                val t = tabLayout.newTab()
                t.setCustomView(createTabView(tab.name))
                t.setTag(tab.slug)
                // initTab runs before addTab because addTab with selected = true fires
                // onTabSelected. That listener calls selectTab only when the tag differs from
                // presenter.currentTab().
                if (tab.selected) {
                    presenter.initTab(tab.slug)
                }
                tabLayout.addTab(t, tab.selected)
            }
        }
    }

    /**
     * The new error view is added on top of the fragment's root view. Retry reloads through
     * selectTab(null). When there is no context, errorView stays null.
     */
    override fun showErrorView() {
        hideErrorView()
        errorView = context?.let {
            DefaultErrorView(it).apply {
                setOnRetryListener(object : BaseErrorView.OnRetryListener {
                    override fun onRetry() {
                        selectTab(null)
                    }
                })
                (requireView() as ViewGroup).addView(this)
            }
        }
    }

    override fun hideErrorView() {
        errorView?.hide()
        errorView = null
    }

    /**
     * Truncates toward zero. Example: 210 dp at density 2.75 gives 577.5, which becomes 577 px.
     */
    fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Only requestCode and resultCode reach the presenter; the result Intent is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.handleActivityResult(requestCode, resultCode)
    }

    /**
     * Builds the list, the toolbar button handlers, the scroll tracking and the tab listener. The
     * list container and wallet stay invisible until onAdsLoaded.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_offerwall_list, container, false)

        // The wallet view is created only for a logged-in user and added on top of the root. It
        // starts INVISIBLE, and onAdsLoaded makes it VISIBLE.
        if (VellezoInternal.isLoggedIn()) {
            val context = view.context
            offerwallView = PointsWalletView(context).apply {
                setParentFragment(this@DefaultOfferwallListFragment)
            }

            offerwallView?.visibility = View.INVISIBLE
            (view as ViewGroup).addView(offerwallView)
        }

        val offerWallView = view.findViewById<LinearLayout>(R.id.view_offerwall)
        offerWallView.visibility = View.INVISIBLE

        // Both calls pass false, which makes both toolbar buttons VISIBLE before the login check
        // below adjusts the right button.
        setContractButtonVisible(false)
        setRightButtonVisible(false)

        activity?.findViewById<Toolbar>(R.id.toolbar)?.let {
            // When logged out, the right button is hidden and its width set to 0 so it takes no
            // space; it gets no click listener in this case.
            if(!VellezoInternal.isLoggedIn()){
                val btnAccount = it.findViewById<ImageButton>(R.id.rightButton)
                btnAccount.visibility = View.INVISIBLE
                val param = it.findViewById<ImageButton>(R.id.rightButton).layoutParams
                param.width = 0
            }
            else{
                it.findViewById<ImageButton>(R.id.rightButton).apply {
                    setOnClickListener {
                        rightClickSubject.onNext(System.currentTimeMillis())
                    }
                }
            }
        }

        activity?.findViewById<Toolbar>(R.id.toolbar)?.let {
            it.findViewById<ImageButton>(R.id.contractButton).apply {
                setOnClickListener {
                    contractClickSubject.onNext(System.currentTimeMillis())
                }
            }
        }

        view.findViewById<RecyclerView>(R.id.offerwall_ads_list).apply {
            // Custom layout manager used by the footer's scroll-to-top button. The speed is 10 ms
            // per inch of travel, versus 25 ms per inch in LinearSmoothScroller's default. At 440
            // dpi that is about 0.023 ms per pixel.
            layoutManager = object : LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {
                override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                    val transitionSpeed = 10f
                    val linearSmoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                            return transitionSpeed / displayMetrics.densityDpi.toFloat()
                        }
                    }
                    linearSmoothScroller.targetPosition = position
                    startSmoothScroll(linearSmoothScroller)
                }
            }
            // Sets the RecyclerView's adapter and the fragment field in one expression; getAdAt
            // and setAds go through the field.
            adapter = AdAdapter().also { this@DefaultOfferwallListFragment.adapter = it }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Visible offers are reported only when scrolling stops, and post defers that
                    // until layout has settled.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.post { notifyVisibleAds() }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollOffset += dy

                    // resize receives the cumulative offset, not the per-event delta.
                    if (VellezoInternal.isLoggedIn() && offerwallView != null) {
                        offerwallView?.resize(scrollOffset)
                    }
                }
            })
        }

        this.tabLayout = view.findViewById(R.id.tabLayout)
        tabLayout?.visibility = View.GONE

        // When tabs are disabled, the TabLayout stays GONE and gets no listener; setupTabs is also
        // skipped in onAdsLoaded.
        VellezoInternal.get()?.config()?.let { config ->
            if (!config.tabsEnabled()) return@let

            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The selected tab's label is bolded and onTabUnselected resets it to normal;
                    // the tag holds the tab slug set in setupTabs.
                    tab?.customView?.findViewById<TextView>(R.id.txt_name)?.setTypeface(null, Typeface.BOLD)
                    (tab?.tag as String?)?.let {
                        if (it != presenter.currentTab()) selectTab(it)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.txt_name)?.setTypeface(null, Typeface.NORMAL)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // do nothing
                }
            })
        }
        return view
    }

    override fun onDestroyView() {
        // Clearing the adapter detaches it from the RecyclerView before the view hierarchy is
        // released.
        view?.findViewById<RecyclerView>(R.id.offerwall_ads_list)?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any login-completion callback a click handler may have registered, so it cannot
        // run after the fragment is gone.
        VellezoHelper.setCallback(null)
    }

    /**
     * presenter.unsubscribe and disposables.clear stop all click streams and presenter work.
     * onResume sets them up again, so the two must stay paired.
     */
    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Each resume creates fresh subscriptions, which is valid only because onPause cleared the
        // previous ones.
        subscribeAdClicks()
        subscribeContractClicks()
        subscribeRightClicks()
        // The ads are reloaded on every resume, not only on the first one.
        presenter.loadAds()

        VellezoInternal.get()?.let {
            // The refresh flag is cleared before refreshing the wallet, so it is consumed once
            // even when the wallet view does not exist.
            if (it.needsRefresh()) {
                VellezoInternal.get()?.setNeedsRefresh(false)
                offerwallView?.refresh()
            }
        }
    }

    private fun subscribeContractClicks() {
        // throttleFirst passes the first click and drops further clicks for one second. Example:
        // taps at 0 ms, 400 ms and 1200 ms emit only the first and third.
        val disposable = contractClickSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    // 로그인이 되어있지 않으면 로그인(리다이렉션) 처리
                    if (VellezoInternal.session().token() != null) {
                        // With a session token, the user info is loaded and the contact page
                        // opened. Without one, the login handler runs first; if no handler is
                        // configured, the click does nothing.
                        loadUserInfo()
                    } else {
                        // Login Handler check
                        val loginHandler = VellezoInternal.loginHandler()
                        if (loginHandler != null) {
                            // Register callback
                            VellezoHelper.setCallback(object : VellezoCallback {
                                override fun onComplete() {
                                    VellezoHelper.setCallback(null)
                                    loadUserInfo()
                                }
                            })

                            // Handle login
                            loginHandler.login(requireActivity())
                        }
                    }
                }
        disposables.add(disposable)
    }

    private fun subscribeRightClicks() {
        // Same login gating as subscribeContractClicks, but it ends by opening the account screen
        // instead of the contact page.
        val disposable = rightClickSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    // 로그인이 되어있지 않으면 로그인(리다이렉션) 처리
                    if (VellezoInternal.session().token() != null) {
                        loadUserInfoAndOpenAccount()
                    } else {
                        // Login Handler check
                        val loginHandler = VellezoInternal.loginHandler()
                        if (loginHandler != null) {
                            // Register callback
                            VellezoHelper.setCallback(object : VellezoCallback {
                                override fun onComplete() {
                                    VellezoHelper.setCallback(null)
                                    loadUserInfoAndOpenAccount()
                                }
                            })

                            // Handle login
                            loginHandler.login(requireActivity())
                        }
                    }
                }
        disposables.add(disposable)
    }

    private fun subscribeAdClicks() {
        // Throttled like the toolbar buttons, so a fast second tap on any offer within one second
        // is ignored.
        val disposable = adClickSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    openDeeplink(it.deeplink, it.title)
                }
        disposables.add(disposable)
    }

    /**
     * One row for a single offer. The same holder is rebound as rows recycle, so bind must first
     * clear everything the previous offer set, including a running countdown.
     */
    internal inner class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var ad: Ad? = null
        private var countdownDisposable: Disposable? = null

        /** Bind */
        fun bind(ad: Ad?) {
            // Runs before the null check, so a null ad leaves a blank row with no click listener
            // replaced.
            resetViews()
            if (ad == null) return
            this.ad = ad

            /** Event */
            itemView.setOnClickListener {
                // The tap is sent to adClickSubject instead of opening the link directly, which
                // applies the one-second throttle.
                adClickSubject.onNext(ad)
            }

            itemView.findViewById<TextView>(R.id.lbl_title)?.let {
                it.text = Html.fromHtml(ad.title)
                if (ad.isNew()) {
                    showNewMark()
                } else {
                    hideNewMark()
                }
            }

            // With a null subtitle, the text cleared by resetViews stays empty.
            ad.subtitle?.let {
                itemView.findViewById<TextView?>(R.id.lbl_subtitle)?.text = Html.fromHtml(it)
            }

            // Uses the reward type's name as the button prefix, or a fixed word when the id is
            // unknown.
            val typeString = RewardTypeManager.findById(ad.rewardTypeId)?.name ?: "지금"
            itemView.findViewById<Button>(R.id.btn_call_to_action)?.let {
                // 참여 상태에 따라 안내문구 변경
                when {
                    // Completed offers get a fixed disabled label. Time-capped offers with a
                    // next-participation time show a live countdown and are disabled. Everything
                    // else gets an enabled label built from the reward type.
                    ad.isCompleted -> {
                        it.text = "받기완료"
                        it.isEnabled = false
                    }
                    ad.adStatus == Ad.AdStatus.EXCEED_TIME_CAP -> {
                        if (ad.nextParticipateAt != 0L) {
                            it.isEnabled = false
                            // The text is drawn once right away because Observable.interval emits
                            // its first tick only after one second.
                            showCountdownText(ad)
                            startCountdown()
                        } else {
                            it.text = typeString + "받기"
                            it.isEnabled = true
                        }
                    }
                    else -> {
                        it.text = typeString + "받기"
                        it.isEnabled = true
                    }
                }
            }

            itemView.findViewById<ImageView>(R.id.thumbnail)?.let {
                val params = it.layoutParams
                // The thumbnail is sized to half the container width at bind time. Example: a 1080
                // px wide container gives a 540 px tall image.
                params.height = containerLayout().width / 2
                it.layoutParams = params

                // The !! requires the fragment to be attached while rows are bound.
                ImageLoader.load(this@DefaultOfferwallListFragment.context!!, ad.thumbImage, it)
            }
        }

        /**
         * Called from resetViews and from onViewRecycled, so a recycled row never keeps a ticking
         * timer.
         */
        fun stopCountdown() {
            countdownDisposable?.dispose()
            countdownDisposable = null
        }

        /**
         * Any earlier timer is disposed first, so one holder never runs two. The ticks happen on
         * the computation scheduler and the text is updated on the main thread.
         */
        fun startCountdown() {
            countdownDisposable?.let {
                if (!it.isDisposed) it.dispose()
            }
            ad?.let { ad ->
                countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.computation())
                        .subscribe { showCountdownText(ad) }
            }
        }

        fun resetViews() {
            stopCountdown()
            itemView.findViewById<TextView>(R.id.lbl_title)?.text = ""
            itemView.findViewById<TextView?>(R.id.lbl_subtitle)?.text = ""
            itemView.findViewById<ImageView>(R.id.thumbnail)?.setImageResource(android.R.color.transparent)
            hideNewMark()
        }

        /**
         * Converts the milliseconds left into whole seconds, clamped at 0, and formats them as
         * HH:MM:SS under a fixed first line. Example: 3,725,000 ms left gives 3725 s, which is
         * 01:02:05. Any exception falls back to the plain text 00:00:00.
         */
        private fun showCountdownText(ad: Ad) {
            itemView.findViewById<Button>(R.id.btn_call_to_action)?.let {
                val countdown = try {
                    val timeRemaining = (ad.nextParticipateAt - VellezoHelper.now()) / 1000
                    val diffSeconds = if (timeRemaining < 0) 0L else timeRemaining

                    val timeString = String.format("%02d:%02d:%02d", (diffSeconds / 3600), (diffSeconds % 3600) / 60, (diffSeconds % 60))
                    val spannable = SpannableString("준비 중\n$timeString")
                    // The first line gets 14 dp and the time gets 12 dp; the true argument of
                    // AbsoluteSizeSpan makes the sizes density-independent pixels.
                    spannable.setSpan(AbsoluteSizeSpan(14, true), spannable.indexOf("준비 중"), spannable.indexOf("준비 중") + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    spannable.setSpan(AbsoluteSizeSpan(12, true), spannable.indexOf(timeString), spannable.indexOf(timeString) + timeString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    spannable
                } catch (e: Exception) {
                    e.printStackTrace()
                    "00:00:00"
                }
                it.text = countdown
            }
        }

        /**
         * Unlike the nullable lookups above, these assume the row layout always contains the
         * marker image.
         */
        private fun showNewMark() {
            itemView.findViewById<ImageView>(R.id.iv_mark_new).visibility = View.VISIBLE
        }

        private fun hideNewMark() {
            itemView.findViewById<ImageView>(R.id.iv_mark_new).visibility = View.GONE
        }
    }

    private inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The description text is read only once, when the footer holder is created.
            itemView.findViewById<TextView>(R.id.tv_description).text = VellezoInternal.descriptionText()
        }
    }

    private inner class SpacerHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Orders pairs by reward type priority, highest first; updateRewardText uses it to pick the
     * header's reward.
     */
    private class RewardPriorityComparator : Comparator<Pair<RewardType, Int>> {
        override fun compare(o1: Pair<RewardType, Int>, o2: Pair<RewardType, Int>): Int {
            return o2.first.priority.compareTo(o1.first.priority)
        }
    }

    /**
     * Also orders by priority, highest first; onAdsLoaded uses it to choose the reward shown in
     * the wallet view.
     */
    private class RewardComparator : Comparator<Pair<RewardType, Int>> {
        override fun compare(o1: Pair<RewardType, Int>, o2: Pair<RewardType, Int>): Int {
            return o2.first.priority.compareTo(o1.first.priority)
        }
    }

    /**
     * Only offers that are not completed and have status NONE or NORMAL count toward both the
     * summary total and the wallet amount.
     */
    override fun onAdsLoaded(tabs: List<Tab>?, offerwallAds: List<Ad>) {
        // Sums accumulableReward across all reward types. Example: rewards 300, 200 and 100 of
        // mixed types give 600 for the summary overlay.
        val totalAccumulableReward = offerwallAds.asSequence().filter {
            !it.isCompleted && (it.adStatus == Ad.AdStatus.NONE
                    || it.adStatus == Ad.AdStatus.NORMAL)
        }.sumBy {
            it.accumulableReward
        }

        // Groups the same offers by reward type, drops ids with no known type, and keeps the
        // highest-priority type with its own sum. Example: type A (priority 2) with 300 + 200 and
        // type B (priority 5) with 100 yields B with 100.
        val priorityReward = offerwallAds.filter {
            !it.isCompleted && (it.adStatus == Ad.AdStatus.NONE
                    || it.adStatus == Ad.AdStatus.NORMAL)
        }.groupBy {
            it.rewardTypeId
        }.map { entry ->
            val rewardType = RewardTypeManager.findById(entry.key)
            rewardType?.let {
                val totalReward = entry.value.sumBy { rewardData ->
                    rewardData.accumulableReward
                }
                rewardType to totalReward
            }
        }.filterNotNull().sortedWith(RewardComparator()).firstOrNull()

        // The first load shows the overlay and sets the flag, so later reloads never show it
        // again.
        if (!rewardShown) {
            showRewardSummary(totalAccumulableReward)
            rewardShown = true
        }

        if (VellezoInternal.config().tabsEnabled()) {
            setupTabs(tabs)
        }

        // The ads are handed to the adapter, which also refreshes the header text, before the list
        // container is revealed.
        adapter?.setAds(offerwallAds)
        requireView().findViewById<LinearLayout>(R.id.view_offerwall).visibility = View.VISIBLE
        if (VellezoInternal.isLoggedIn()) {
            offerwallView?.visibility = View.VISIBLE
            offerwallView?.showLoading()
            offerwallView?.let { offerwallView ->
                val moneyText =
                        if (priorityReward == null)
                            // With no eligible reward, a zero amount is shown using the default
                            // reward type, or a fixed fallback when none exists. Amounts under
                            // 1,000,000 are printed with grouping, for example 12,345. Larger
                            // amounts show 999,999+. The name is prefixed only when it differs
                            // from the unit.
                            if (RewardTypeManager.defaultType() != null ) "${RewardTypeManager.defaultType()?.name} 0 ${RewardTypeManager.defaultType()?.unit}" else "0 캐시"
                        else if (priorityReward.second < 1000000)
                            if (priorityReward.first.name != priorityReward.first.unit) String.format(priorityReward.first.name + " %,d" + priorityReward.first.unit + " ", priorityReward.second) else String.format("%,d " + priorityReward.first.unit + " ", priorityReward.second)
                        else
                            if (priorityReward.first.name != priorityReward.first.unit) "${priorityReward.first.name} 999,999+" + priorityReward.first.unit else "999,999+ " + priorityReward.first.unit
                offerwallView.currentSave.text = moneyText
                // The longer intro text is used when the chosen type's name equals its unit; with
                // no chosen reward, both sides are null and compare equal.
                offerwallView.introLabel.text =
                        if(priorityReward?.first?.name != priorityReward?.first?.unit)
                            "지금 받을 수 있는"
                        else
                            "지금 받을 수 있는 혜택"
            }
        }
        // Posted so the first visible range is measured after the new data has been laid out.
        requireView().findViewById<RecyclerView>(R.id.offerwall_ads_list).post {
            notifyVisibleAds()
        }
    }

    /**
     * Reports every adapter position between the first and last visible rows. getAdAt returns null
     * for the spacer, header and footer rows, so only real offers reach presenter.onAdVisible.
     */
    override fun notifyVisibleAds() {
        view?.findViewById<RecyclerView>(R.id.offerwall_ads_list)?.let {
            // An empty list would give positions of -1 and is skipped.
            if (it.childCount > 0) {
                val layoutManager: LinearLayoutManager = it.layoutManager as LinearLayoutManager
                val topItemPosition = layoutManager.findFirstVisibleItemPosition()
                val bottomItemPosition = layoutManager.findLastVisibleItemPosition()

                for (i in topItemPosition..bottomItemPosition) {
                    adapter?.getAdAt(i)?.let { ad -> presenter.onAdVisible(ad) }
                }
            }
        }
    }

    /**
     * When not logged in, the contact page opens without a user lookup. Otherwise a cached user is
     * required, and a missing one is fetched first. If the user is not found, only the wallet
     * refreshes and the contact page does not open.
     */
    private fun loadUserInfo() {
        if (!VellezoInternal.isLoggedIn()) {
            openContact()
            return
        }

        if (VellezoInternal.get() == null || VellezoInternal.get()?.user() == null) {
            val userRepository = UserRepository()
            // The !! requires a user id whenever the logged-in check has passed.
            val userId = VellezoHelper.userId()!!
            userRepository.getUser(userId, object : UserDataSource.LoadUserCallback {
                override fun onUserNotFound() {
                    offerwallView?.presenter?.refresh()
                }

                override fun onUserInfoLoaded(user: User) {
                    // The fetched user is cached and shown in the wallet before the contact page
                    // is opened.
                    VellezoInternal.get()?.setUser(user)
                    offerwallView?.bindUser(user)
                    openContact()
                }

                override fun onDataNotAvailable() {
                    showMessage("사용자 정보를 가져오는데 실패하였습니다.\n잠시 후 다시 시도해 주세요.")
                }
            })
        } else {
            openContact()
        }
    }

    /**
     * Same flow as loadUserInfo, but every successful path ends at the account screen.
     */
    fun loadUserInfoAndOpenAccount() {
        if (!VellezoInternal.isLoggedIn()) {
            openAccount()
            return
        }

        if (VellezoInternal.get() == null || VellezoInternal.get()?.user() == null) {
            val userRepository = UserRepository()
            val userId = VellezoHelper.userId()!!
            userRepository.getUser(userId, object : UserDataSource.LoadUserCallback {
                override fun onUserNotFound() {
                    offerwallView?.presenter?.refresh()
                }

                override fun onUserInfoLoaded(user: User) {
                    VellezoInternal.get()?.setUser(user)
                    offerwallView?.bindUser(user)
                    openAccount()
                }

                override fun onDataNotAvailable() {
                    showMessage("사용자 정보를 가져오는데 실패하였습니다.\n잠시 후 다시 시도해 주세요.")
                }
            })
        } else {
            openAccount()
        }
    }

    /**
     * Positions follow the order given on the class: optional spacer, optional header, ads,
     * footer. getItemCount, getItemViewType, getAdAt and onBindViewHolder must agree on this
     * layout.
     */
    internal inner class AdAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Kept so that updateRewardText can rewrite the header after new ads arrive.
         */
        private var headerView: View? = null
        private var ads: List<Ad> = emptyList()

        /**
         * View type ids; onCreateViewHolder treats any unmatched id as an offer row.
         */
        private val spacerType = 3
        private val headerType = 0
        private val footerType = 1
        private val itemType = 2

        /**
         * Replaces the whole list and redraws everything; the header text is updated before
         * notifyDataSetChanged.
         */
        fun setAds(adList: List<Ad>) {
            this.ads = adList
            updateRewardText()
            notifyDataSetChanged()
        }

        // Skips the header row and the spacer row before the ads
        fun getAdAt(position: Int): Ad? {
            // Example: logged in, hasHeader() false, 5 ads. Position 0 is the spacer, 1 the
            // header, 2 to 6 the ads and 7 the footer, so getAdAt(2) returns ads[0]. Non-offer
            // positions fall outside the list, and getOrNull returns null for them.
            val adIndex = position -
                    (if (VellezoInternal.config().hasHeader()) 0 else +1) -
                    (if (VellezoInternal.isLoggedIn()) 1 else 0)
            return ads.getOrNull(adIndex)
        }

        override fun getItemCount(): Int {
            // Counts the ads, the footer, and the header and spacer rows when present. Example: 5
            // ads, logged in and hasHeader() false gives 5 + 1 + 1 + 1 = 8.
            return ads.size +
                    1 +
                    (if (VellezoInternal.config().hasHeader()) 0 else +1) +
                    (if (VellezoInternal.isLoggedIn()) 1 else 0)
        }

        override fun getItemViewType(position: Int): Int {
            // When logged out there is no spacer, so the header can only be at 0 and the footer
            // sits right after the last ad.
            return if (!VellezoInternal.isLoggedIn()) {
                when {
                    position == 0 && !VellezoInternal.config().hasHeader() -> headerType
                    position == ads.size + (if (VellezoInternal.config().hasHeader()) 0 else 1) -> footerType
                    else -> itemType
                }
            } else {
                when {
                    // When logged in, position 0 is always the spacer, which shifts the header and
                    // footer down by one.
                    position == 0 -> spacerType
                    position == 1 && !VellezoInternal.config().hasHeader() -> headerType
                    position == ads.size + 1 + (if (VellezoInternal.config().hasHeader()) 0 else 1) -> footerType
                    else -> itemType
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as? AdHolder
            viewHolder?.let { adHolder ->
                val adIndex = position -
                        (if (VellezoInternal.config().hasHeader()) 0 else +1) -
                        (if (VellezoInternal.isLoggedIn()) 1 else 0)
                // The index offsets match getAdAt; rows other than offers use other holder types
                // and are not bound here.
                adHolder.bind(ads.getOrNull(adIndex))
            }
        }

        /**
         * Stops the countdown timer when a row leaves the screen, so the timer does not keep
         * updating a detached row.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            (holder as? AdHolder)?.stopCountdown()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                spacerType -> {
                    // A blank 210 dp view at the top of the list that leaves room for the wallet
                    // view drawn above the list.
                    val view = View(context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(210))
                    }
                    SpacerHolder(view)
                }

                headerType -> {
                    val view = layoutInflater
                            .inflate(R.layout.offerwall_listview_header, parent, false)
                            .apply {
                                findViewById<TextView>(R.id.lbl_support)
                                        .apply {
                                            setOnClickListener {
                                                contractClickSubject.onNext(System.currentTimeMillis())
                                            }
                                        }
                            }
                    // Stores the header and fills its reward text immediately, because setAds may
                    // have run before the header existed.
                    headerView = view
                    updateRewardText()
                    HeaderHolder(view)
                }

                footerType -> {
                    val view = layoutInflater
                            .inflate(R.layout.offerwall_listview_footer, parent, false)
                            .apply {
                                findViewById<ImageButton>(R.id.btn_top)
                                        .setOnClickListener {
                                            // Uses the custom layout manager's smooth scroller set
                                            // up in onCreateView.
                                            requireView().findViewById<RecyclerView>(R.id.offerwall_ads_list).smoothScrollToPosition(0)
                                        }
                                findViewById<LinearLayout>(R.id.view_support)
                                        .setOnClickListener {
                                            contractClickSubject.onNext(System.currentTimeMillis())
                                        }
                            }

                    FooterHolder(view)
                }

                else -> {
                    val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.offerwall_list_item, parent, false)

                    AdHolder(view)
                }
            }
        }


        /**
         * The header only exists after its holder has been created, so before that nothing is
         * updated. The text is refreshed when the header is created and when setAds is called.
         */
        private fun updateRewardText() {
            // Any exception here is caught and logged, so a formatting problem cannot break the
            // bind or the setAds call.
            try {
                val view = headerView ?: return
                // Uses the same eligibility filter and grouping as onAdsLoaded and keeps the
                // highest-priority reward type with its summed amount.
                val rewardText = ads.filter {
                    !it.isCompleted && (it.adStatus == Ad.AdStatus.NONE ||
                            it.adStatus == Ad.AdStatus.NORMAL)
                }.groupBy {
                    it.rewardTypeId
                }.map { entry ->
                    RewardTypeManager.findById(entry.key)?.let {
                        val totalAccumulableReward = entry.value.sumBy { rewardData ->
                            rewardData.accumulableReward
                        }
                        it to totalAccumulableReward
                    }
                }.filterNotNull().sortedWith(RewardPriorityComparator()).firstOrNull()

                val rewardName = view.findViewById<TextView>(R.id.lbl_available_reward)
                val moneyText =
                        if (rewardText == null)
                            // The amount rules match the wallet text in onAdsLoaded: under
                            // 1,000,000 it is printed with grouping, and otherwise 999,999+ is
                            // shown. Here the fallback and equal-name cases use their own
                            // prefixes.
                            if (RewardTypeManager.defaultType() != null ) "${RewardTypeManager.defaultType()?.name} 0 ${RewardTypeManager.defaultType()?.unit}" else "리워드 0 캐시"
                        else if (rewardText.second < 1000000)
                            if (rewardText.first.name != rewardText.first.unit) String.format(rewardText.first.name + " %,d " + rewardText.first.unit + " ", rewardText.second) else String.format("혜택 %,d " + rewardText.first.unit + " ", rewardText.second)
                        else
                            if (rewardText.first.name != rewardText.first.unit) "${rewardText.first.name} 999,999+ " + rewardText.first.unit else "혜택 999,999+ " + rewardText.first.unit
                rewardName.text = moneyText
            } catch (exception: Exception) {
                LogUtils.error(exception.message);
            }

        }
    }
}
