package offerwall.tabs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.ui.BaseErrorView
import co.vellezo.offerwall.ui.DefaultPrepareView
import com.braroto.oss.barista.tabs.ANTabBar
import com.braroto.oss.barista.tabs.ANTabBarItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import offerwall.sdk.core.OfferwallCore
import vellezo.core.OfferwallSdk
import offerwall.core.R
import vellezo.core.RewardListener
import base.PrepareView
import logging.Logger
import util.RewardTypeManager
import java.util.concurrent.TimeUnit

/**
 * 다중 탭 UI의 광고 리스트 화면에서 이것을 사용
 * - 파라미터
 *      none
 */
open class TabbedAdFragment : BaseAdFragment() {

    /**
     * Assigned by attachPresenter, which a presenter calls from its init block. onResume and
     * onPause build a default presenter if none has arrived yet.
     */
    override lateinit var presenter: AdListPresenter

    protected lateinit var tabBar: ANTabBar
    protected lateinit var viewPager: ViewPager
    protected lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Set when a reward prompt is attached and never reset here, so the prompt appears at most
     * once for each fragment instance.
     */
    override var isBusy = false

    /**
     * Holds the error view that is currently attached, so hideError can detach it. It is null when
     * no error view is shown.
     */
    private var errorView: BaseErrorView? = null

    protected lateinit var container: ViewGroup

    protected val lifecycleSubject = PublishSubject.create<Long>()

    private val disposables = CompositeDisposable()

    private fun startTicker() {
        // lifecycleSubject 의 이벤트를 1초 단위로 받는다
        val ticker = lifecycleSubject
                .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                // 송신된 이벤트 구독
                .subscribe { onTick(it) }

        // onPause 시점에 구독이 해지되도록 disposables 에 추가해 둔다
        disposables.add(ticker)
    }

    /**
     * Runs on every tick while the fragment is resumed; a tick is a click on the nav's help button
     * (OfferTabsFragment), and it opens the help page. Without a user id it installs a one-shot
     * reward listener and asks the host to log in first. If no offerwall listener is set, the tick
     * does nothing.
     */
    private fun onTick(tick: Long) {
        // 사용자 id 가 있으면 바로 도움말을 열고, 없으면 로그인을 요청한 뒤 연다
        if (OfferwallSdk.userId != null) {
            OfferwallCore.instance.openInAppBrowser()
        } else {
            val listener = OfferwallSdk.offerwallListener
            if (listener != null) {
                OfferwallSdk.setRewardListener(object : RewardListener {
                    override fun onResult() {
                        // The listener is cleared before opening help, so a later login does not
                        // reopen help through it.
                        OfferwallSdk.setRewardListener(null)
                        OfferwallCore.instance.openInAppBrowser()
                    }
                })
                listener.requestLogin(requireActivity())
            }
        }
    }

    override fun attachPresenter(presenter: Any) {
        this.presenter = presenter as AdListPresenter
    }

    override fun showError() {
        // Any existing error view is removed first, so repeated load failures never stack more
        // than one.
        hideError()
        val c = context ?: return

        // The view class is configurable and must have a constructor that takes a single Context.
        // Otherwise reflection throws here.
        val v = OfferwallCore.instance.networkErrorViewClass
                .getDeclaredConstructor(Context::class.java)
                .newInstance(c) as BaseErrorView
        v.setOnRetryListener(object : BaseErrorView.OnRetryListener {
            override fun onRetry() {
                Logger.debug("retry ")
                presenter.loadAds()
            }

        })
        errorView = v
        (view?.parent as ViewGroup).addView(v)
    }

    override fun hideError() {
        errorView?.apply {
            // The error view was added to the parent of the fragment root, so it is removed from
            // whatever parent it now has.
            parent.let { it as ViewGroup }
                    .removeView(this)
        }
        // This is reset outside apply, so the field ends up null even when nothing was attached.
        errorView = null
    }

    override fun showAds(list: List<Ad>) {

    }

    // 보상 가능한 광고들의 보상 합계를 화면에 보여주고 클릭을 유도 한다.
    override fun showRewardPrompt(amount: Int) {
        // 중복하여 화면에 뷰를 붙이지 않도록 한다.
        if (isBusy) {
            return
        }
        isBusy = true

        context?.apply {
            // The configured class must have a single-Context constructor and extend
            // BasePrepareView, or the cast fails.
            val view = OfferwallCore.instance.config.prepareViewClass
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(this) as PrepareView

            getContentLayout().addView(view)

            // The reward type may be null, and then a null name and unit are passed along.
            val reward = RewardTypeManager.defaultType()

            view.bind(reward?.name, reward?.unit, amount)

            (view as? DefaultPrepareView)?.startAnimationThread()
            // The view starts fully transparent and fades in over 400 ms after a 50 ms delay.
            view?.alpha = 0f
            view?.animate()
                    ?.setInterpolator(AccelerateInterpolator())
                    ?.alpha(1f)
                    ?.setStartDelay(50)
                    ?.setDuration(400)
        }

    }

    override fun showTabs(list: List<Tab>?, tabSlug: String) {
        // Presenter로 부터 받은 탭 목록 정보를 이용하여 TabBar 를 만드는 부분
        var i = 0
        // Items are appended to the bar. If no tab matches tabSlug, page 0 is shown. For example,
        // with slugs all, game, shop and tabSlug "shop", page 2 is shown.
        list?.forEachIndexed { index, tab ->
            // 탭 이름과 슬러그로 탭 아이템을 만든다.
            val item = ANTabBarItem(tab.name, tab.slug)
            if (tab.slug == tabSlug) {
                tabBar.selectedItem = item
                i = index
            }
            tabBar.addTabBarItem(item)
        }
        // The page count follows the list size, and a null list gives zero pages.
        pagerAdapter.setItems(list)
        viewPager.setCurrentItem(i, false)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // 광고 리스트 화면의 레이아웃 구성
        val root = inflater.inflate(R.layout.fragment_tab_ad, container, false)

        // 광고 리스트 화면의 뷰페이저 객체 획득
        this.container = root as ViewGroup
        viewPager = root.findViewById(R.id.pager) as ViewPager

        // 광고 리스트 화면의 페이지 어댑터 생성
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        viewPager.setAdapter(pagerAdapter)

        // 광고 리스트 화면의 페이지 슬라이드 시 작동 처리 등록
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            // Keeps the tab bar in step when the user swipes between pages.
            override fun onPageSelected(position: Int) {
                val item = tabBar.getTabAt(position)
                tabBar.selectedItem = item
            }

        })

        // 광고 리스트 화면의 탭바 객체 획득 및 이벤트 핸들러 등록
        tabBar = root.findViewById(R.id.tabBar) as ANTabBar
        tabBar.addOnTabSelectedListener(object : ANTabBar.OnANTabSelectedListener {
            override fun onTabUnselected(item: ANTabBarItem) {}

            // A tab tap moves the pager without animation. Together with onPageSelected, this
            // keeps the pager and the bar in sync in both directions.
            override fun onTabSelected(tab: ANTabBarItem) {
                val i = tabBar.getIndexAt(tab)
                viewPager.setCurrentItem(i, false)
            }

            override fun onTabReselected(tab: ANTabBarItem) {}
        })

        tabBar.setupWithViewPager(viewPager)

        return root
    }

    /**
     * Drops a pending login listener so it does not outlive the fragment.
     */
    override fun onDestroy() {
        OfferwallSdk.setRewardListener(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The default presenter attaches itself back to this fragment in its init block. That
        // assignment also satisfies this check the next time.
        if (!::presenter.isInitialized) {
            presenter = DefaultAdListPresenter(
                    OfferwallCore.instance.repository,
                    this,
                    requireActivity().applicationContext
            )
        }
        presenter?.onPause()

        // Disposes the ticker started in onResume, so ticks stop while paused. Each resume starts
        // a new ticker.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        if (!::presenter.isInitialized) {
            presenter = DefaultAdListPresenter(
                    OfferwallCore.instance.repository,
                    this,
                    requireActivity().applicationContext
            )
        }

        presenter?.onResume()

        startTicker()
    }

    open inner class TabPagerAdapter(fm: androidx.fragment.app.FragmentManager) :
            FragmentStatePagerAdapter(fm) {

        private var items: List<Tab>? = null

        /**
         * Pages come from the presenter, which caches one fragment per position.
         */
        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return presenter.createFragment(position)
        }

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        fun setItems(items: List<Tab>?) {
            this.items = items
            notifyDataSetChanged()
        }
    }

}
