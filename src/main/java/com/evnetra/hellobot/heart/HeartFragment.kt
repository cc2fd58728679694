package com.evnetra.hellobot.heart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentHeartBinding
import app.heart.pager.HeartTabPagerAdapter
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.heart.model.HeartTab
import com.evnetra.hellobot.heart.model.HeartTabId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import org.json.JSONObject
import session.AppSession

/**
 * The HEART tab: the balance the server holds (v2/coin) above a pager whose tabs come from
 * v2/coin/tabs (the store, the offerwall and the free charge, see HeartTabPagerAdapter).
 */
class HeartFragment : Fragment() {

    private var _binding: FragmentHeartBinding? = null
    val binding: FragmentHeartBinding get() = _binding!!

    private val disposables = CompositeDisposable()
    private var adapter: HeartTabPagerAdapter? = null

    /** A tab asked for (deep link) before the tabs arrived; selected once they do. */
    private var pendingTab: HeartTabId? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHeartBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HeartTabPagerAdapter(childFragmentManager)
        binding.tabPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.tabPager)
        loadTabs()
    }

    override fun onResume() {
        super.onResume()
        // Hearts spent or earned on other screens show here on return.
        loadBalance()
    }

    fun selectTab(tabId: HeartTabId) {
        val index = (0 until (adapter?.count ?: 0)).firstOrNull { adapter?.getTab(it)?.tabId == tabId }
        if (index == null) pendingTab = tabId else binding.tabPager.currentItem = index
    }

    private fun loadBalance() {
        val token = AppSession.token() ?: return
        disposables += ChatRepository.chatService.getHeartInfo(token)
            .subscribeOn(Schedulers.io())
            .map { HeartInfo().decode(JSONObject(it.string()).getJSONObject("data")) as HeartInfo }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { info ->
                AppSession.updateAccount { it.updateHeartInfo(info) }
                _binding?.heartCount?.text = info.totalHeart.toString()
                _binding?.heartDescription?.text = getString(R.string.common_charge_bonus_heart, info.bonusHeart.toString())
            }
    }

    private fun loadTabs() {
        val token = AppSession.token() ?: return
        disposables += ChatRepository.chatService.getHeartTab(token)
            .subscribeOn(Schedulers.io())
            .map { body ->
                val array = JSONObject(body.string()).getJSONArray("data")
                ArrayList((0 until array.length()).mapNotNull { HeartTab().decode(array.getJSONObject(it)) as? HeartTab })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { tabs ->
                if (_binding == null) return@subscribeBy
                adapter?.setTabs(tabs)
                pendingTab?.let { pendingTab = null; selectTab(it) }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        _binding = null
    }
}
