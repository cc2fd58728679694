/*
 * Hosts the heart tab: a balance and coupon area bound to CouponViewModel above a ViewPager whose
 * pages come from the tab list the server returns. Tabs load once the view exists and a session
 * token is present, and a tab asked for before they arrive is kept and selected when they do. The
 * balance is fetched again on every resume and each time the fragment is shown, and the result
 * updates the account in AppSession rather than the view. Failures go to the activity's error
 * handling.
 */
package com.evnetra.hellobot.heart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.CouponApi
import app.databinding.FragmentHeartBinding
import app.heart.pager.HeartTabPagerAdapter
import app.heartstore.viewmodel.CouponTab
import app.heartstore.viewmodel.CouponViewModel
import app.store.CouponListener
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.heart.model.HeartTab
import com.evnetra.hellobot.heart.model.HeartTabId
import com.evnetra.hellobot.heart_store.CouponDialog
import com.evnetra.hellobot.heart_store.dataholder.CouponDataHolder
import com.evnetra.hellobot.heart_store.model.CheckNotSendedCoupon
import failure.FailHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import network.handleActivityError
import org.json.JSONObject
import session.AppSession

/**
 * The HEART tab: the balance the server holds (v2/coin) above a pager whose tabs come from
 * v2/coin/tabs (the store, the offerwall and the free charge, see HeartTabPagerAdapter). The
 * binding's heart model (CouponViewModel) shows the balance, the coupon entry and the tab strip.
 */
class HeartFragment : Fragment(), CouponListener, FailHandler {

    private var _binding: FragmentHeartBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding: FragmentHeartBinding get() = _binding!!

    private val disposables = CompositeDisposable()
    private var adapter: HeartTabPagerAdapter? = null

    /** A tab asked for (deep link) before the tabs arrived; selected once they do. */
    private var pendingTab: HeartTabId? = null

    /**
     * Lazy because tabsApi is declared after it, so an eager initializer would run before tabsApi
     * is set and pass null.
     */
    private val heartModel by lazy { CouponViewModel(AppSession, tabsApi, CouponDataHolder, this) }

    /** The tabs as v2/coin/tabs gives them, answered on the main thread. */
    private val tabsApi = object : CouponApi {
        // A missing token is sent as an empty string.
        override fun getCouponTabs() = ChatRepository.chatService.getHeartTab(AppSession.token() ?: "")
            .subscribeOn(Schedulers.io())
            .map { body ->
                val array = JSONObject(body.string()).getJSONArray("data")
                // Entries whose decoded result is not a CouponTab are skipped rather than failing
                // the whole list.
                ArrayList((0 until array.length()).mapNotNull { HeartTab().decode(array.getJSONObject(it)) as? CouponTab })
            }
            .observeOn(AndroidSchedulers.mainThread())

        override fun getErrorHandler(): FailHandler = this@HeartFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHeartBinding.inflate(inflater)
        binding.setVariable(BR.viewModel, heartModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HeartTabPagerAdapter(childFragmentManager)
        binding.tabPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.tabPager)
        heartModel.tabsLive.observe(viewLifecycleOwner) { tabs ->
            adapter?.setTabs(tabs)
            // Cleared before selecting, so a tab now found is not stored again; a tab still
            // missing is stored anew by selectTab.
            pendingTab?.let { pendingTab = null; selectTab(it) }
        }
        heartModel.loadAccountAndCoupons()
        // Without a token the tabs are never requested and any pending tab keeps waiting.
        if (AppSession.token() != null) heartModel.loadTabs()
    }

    override fun onResume() {
        super.onResume()
        // Hearts spent or earned on other screens show here on return.
        loadBalance()
    }

    /** Main shows a tab again without resuming it: the balance is read again then too. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadBalance()
    }

    fun selectTab(tabId: HeartTabId) {
        // Scans the adapter's tabs for the id; before the adapter or its tabs exist the count is
        // 0, so the id is kept as pending.
        val index = (0 until (adapter?.count ?: 0)).firstOrNull { adapter?.getTab(it)?.tabId == tabId }
        if (index == null) pendingTab = tabId else binding.tabPager.currentItem = index
    }

    private fun loadBalance() {
        // Without a token nothing is requested; errors are only printed, so a failed refresh
        // leaves the last balance on screen.
        val token = AppSession.token() ?: return
        disposables += ChatRepository.chatService.getHeartInfo(token)
            .subscribeOn(Schedulers.io())
            .map { HeartInfo().decode(JSONObject(it.string()).getJSONObject("data")) as HeartInfo }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { info ->
                // The heart model shows the account's hearts.
                AppSession.updateAccount { it.updateHeartInfo(info) }
            }
    }

    override fun onCouponClick() {
        CouponDialog.show(activity, childFragmentManager, "click_icon", CouponDataHolder)
        // The check is sent after the dialog is shown; opening the list through openCouponList
        // sends none.
        CouponDataHolder.sendCheckNotSendedCoupon(CheckNotSendedCoupon(true, false))
    }

    override fun openCouponList() {
        CouponDialog.show(activity, childFragmentManager, "coupon_list", CouponDataHolder)
    }

    override fun onFail(msg: String) {
        activity?.handleActivityError(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears rather than disposes, so the same CompositeDisposable still accepts balance loads
        // when the view is created again.
        disposables.clear()
        heartModel.clearDisposables()
        // Dropped last, after both sets of subscriptions are cleared.
        _binding = null
    }
}
