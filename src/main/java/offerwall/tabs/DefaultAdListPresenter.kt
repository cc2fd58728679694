package offerwall.tabs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import offerwall.client.OfferwallApi
import offerwall.sdk.core.OfferwallCore
import offerwall.list.AdListFragment
import offerwall.list.TabAdListPresenter
import logging.Logger
import org.json.JSONObject

/**
 * 광고 리스트를 로드해와서 탭 정보 및 각 탭에 해당 하는 광고 정보를 화면에 보여주고
 * 유저의 클릭을 위해 안드로이드 UI 시스템과 상호작용 및 각 광고 정보를 이벤트 처리하는 것
 *
 * [AdListPresenter]를 구현한 것으로
 * [AdRepository]를 이용해서 광고 리스트를 로드한다.
 * [AdListView]를 이용해서 화면을 갱신한다.
 * 광고 리스트 화면 Fragment가 onResume 시점인 경우 새로고침 실시 및 postback 완료 이벤트 핸들링
 */

class DefaultAdListPresenter(
        private val repository: AdRepository,
        val view: BaseAdFragment,
        private val context: Context
) : AdListPresenter {

    /**
     * Set when the last load failed. onResume then skips the automatic reload, and only a retry or
     * a postback calls loadAds again.
     */
    private var loadFailed = false

    /**
     * Makes sure the reward prompt is requested only after the first successful load.
     */
    private var rewardShown = false

    var pendingTabSlug: String? = null

    var tabs: List<Tab>? = null
        private set

    /**
     * Keyed by tab slug, tag slug and ad id, so the same impression queued twice is sent once per
     * flush.
     */
    private val pendingAds: MutableMap<String, JSONObject> = HashMap()

    /**
     * "all" is the fallback slug whenever the selected slug is not among the loaded tabs.
     */
    var selectedTabSlug: String = "all"

    val tabPresenters = HashMap<Int, TabAdListPresenter>()

    private val tabFragments = HashMap<Int, AdListFragment>()

    init {
        view.attachPresenter(this)
    }

    private fun ignoreResult(ignored: Unit) {
    }

    private fun ignoreError(err: Throwable) {
    }

    /**
     * 지금까지 확인된(노출 인정된) 광고 이벤트 정보를 모아서
     * 서버에 네트워크 요청을 날린다.
     */
    fun flushPendingAds() {
        // Takes a snapshot and then clears, so events queued after this point wait for the next
        // flush.
        val list = pendingAds.values.toList()

        pendingAds.clear()

        // No request is made for an empty queue. Results and errors are ignored, and cleared
        // entries are not queued again if sending fails.
        if (list.size > 0) {
            OfferwallApi.impression(list)
                .subscribe(::ignoreResult, ::ignoreError, ::onFlushComplete)
        }
    }

    private fun onFlushComplete() {

    }

    fun updateTabs(t: List<Tab>?) {
        tabs = t

        if (!hasSelectedTab(tabs)) {
            selectedTabSlug = "all"
        }
        view.showTabs(tabs, selectedTabSlug)
    }

    private fun hasSelectedTab(t: List<Tab>?): Boolean {
        return t?.find { it.slug == selectedTabSlug } != null
    }

    override fun loadAds() {
        view.showLoading(true)
        repository.getAdList("ad_list", object : AdDataSource.LoadAdListCallback {

            // 뷰가 파괴 되었어도, 약간의 interval을 두고 실제로 callback 이 실행될 수 있다.
            override fun onAdListLoaded(adList: List<Ad>, tabList: List<Tab>) {
                try {
                    // The callback can arrive after the fragment is detached. Touching views then
                    // would throw.
                    if (!view.isAdded) {
                        return
                    }
                    view.hideError()
                    view.showLoading(false)
                    loadFailed = false

                    // Tabs are built only on the first successful load. Later reloads keep the
                    // existing tab bar.
                    if (tabs == null) {
                        updateTabs(tabList)
                    }

                    view.showAds(adList)

                    if (!OfferwallCore.instance.config.isPrepareViewDisabled && !rewardShown) {
                        // Only ads still open to action are counted. For example, open ads worth
                        // 100 and 50 plus a completed one worth 30 give 150.
                        val list = adList.filter {
                            !it.isCompleted && (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) &&
                                    it.isCallToActionEnabled
                        }
                        var sum = 0
                        list.forEach {
                            sum += it.accumulableReward
                        }
                        view.showRewardPrompt(sum)
                        rewardShown = true
                    }

                    // Tab presenters that already exist reload together with the parent list.
                    tabPresenters.values.forEach {
                        it.loadAds()
                    }

                } catch (e: Exception) {
                    // 예외는 무시한다
                }
            }

            // 뷰가 파괴 되었어도, 약간의 interval을 두고 실제로 callback 이 실행될 수 있다.
            override fun onDataNotAvailable(throwable: Throwable) {
                try {
                    if (!view.isAdded) {
                        return
                    }
                    view.showLoading(false)
                    loadFailed = true

                    OfferwallCore.instance.offerwallListener?.onFailure(throwable)

                    view.showError()
                } catch (e: Exception) {
                    Logger.error(e.message)
                }
            }
        })
    }

    /**
     * 광고 리스트 화면의 뷰페이저 객체의 페이지 어댑터가 호출하면서 광고 리스트 화면의 각 페이지를 Fragment 객체로서 반환 해주는 함수
     * 화면에 광고 데이터를 표시하는 Fragment 객체를 생성해서 반환
     */
    override fun createFragment(position: Int): androidx.fragment.app.Fragment {
        // One fragment and one presenter per position, cached for as long as this presenter lives.
        var fragment = tabFragments[position]
        if (fragment == null) {
            fragment = OfferwallCore.instance.listFragmentClass
                    .getDeclaredConstructor()
                    .newInstance() as AdListFragment
            val tabPresenter = TabAdListPresenter(OfferwallCore.instance.repository, fragment)
            // Requires tabs to be loaded and the position to be in range. Otherwise this throws.
            tabPresenter.tabSlug = tabs?.get(position)?.slug!!
            // The pending slug goes only to the presenter of the selected tab, and only once, then
            // it is cleared.
            if (pendingTabSlug != null && tabPresenter.tabSlug == selectedTabSlug) {
                tabPresenter.pendingTabSlug = pendingTabSlug!!
                pendingTabSlug = null
            }
            tabPresenter.parentView = view

            tabPresenters.put(position, tabPresenter)
            tabFragments.put(position, fragment)
        }
        return fragment
    }

    /**
     * 광고 리스트를 표시하는 탭 및 각 탭에 해당하는 내부 리스트에서 아직 전송되지 않은
     * 특정 광고 정보의 노출 여부를 onPause 시점에 서버에 전송하기 위해 메모리에 모아두는 함수
     */
    override fun queueAdEvent(ad: Ad, tabSlug: String, tagSlug: String) {
        val key = "tab_slug:${tabSlug};tag_slug:${tagSlug};id:${ad.id}"

        if (!pendingAds.containsKey(key)) {
            val asset = JSONObject().apply {
                put("id", ad.id)
                put("tab_slug", tabSlug)
                put("tag_slug", tagSlug)
            }
            pendingAds.put(key, asset)
        }
    }

    override fun onResume() {
        // 광고 리스트 화면이 onResume 시점인 경우 새로고침을 실시하고 postback 완료 이벤트를 수신하는 리시버 등록

        // 이전 로드가 실패하지 않았다면 서버로 부터 광고 데이터를 네트워크를 통해 로드해온다.
        loadFailed.apply {
            if(!this) loadAds()
        }


        // Paired with the unregister call in onPause. While resumed, each postback_complete
        // broadcast reloads the list.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(postbackReceiver, IntentFilter("postback_complete"))

        // 광고 id 를 갱신한다.
        OfferwallCore.instanceOrNull()?.params?.refreshAdId(context)
    }

    private val postbackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            loadAds()
        }
    }

    override fun onPause() {
        // 광고 리스트 화면이 onPause 시점인 경우 미전송된 상호작용한 광고 정보를 서버로 전송하고 리시버도 등록 해제한다.
        flushPendingAds()

        // Flushing before unregistering sends impressions queued during this resume.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(postbackReceiver)
    }

}
