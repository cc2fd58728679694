/*
 * Hosts the gift-sending input panel: a horizontally paged, snapping list of gift pages bound to
 * ChatGiftListViewModel, which loads gifts through ChatGiftRepositoryImpl and reports back through
 * this fragment's listener interfaces. Page indices emitted by the shared LatestIndexStore are
 * logged to analytics. Sending a gift first checks the account's heart balance, then posts a send
 * event or routes the user to the store or signup. Subscriptions are split by lifetime into
 * view-scoped, pause-scoped (rebuilt on every resume) and destroy-scoped groups, and heights are
 * recomputed once the hint text has laid out.
 */
package app.chat.gift2

import analytics.Analytics
import tracking.AnalyticsHub
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.analytics.ChatGiftEvent
import app.base.ItemViewType
import app.base.SafeFragment
import app.chat.gift.ChatGiftListViewModel
import app.common.util.hideKeyboard
import app.common.util.setHeight
import app.common.util.subscribeObservable
import app.databinding.ChatGiftPageItemBinding
import app.databinding.InputFragmentChatGiftBinding
import app.giftskill.state.LatestIndexStore
import app.ui.adapter.BaseBuildableAdapter
import chat.gift.ChatGiftRepositoryImpl
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat_input.model.ChatInputType
import com.evnetra.hellobot.chat_input.model.ChatSendType
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.heart_store.StoreActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.user.SignupActivity
import event.AppEventBus
import event.ChatInputEvent
import giftpage.GiftPageHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import failure.FailHandler
import listener.InputFocusListener
import com.evnetra.hellobot.chat_input.util.InputHeightLoader
import loader.SendableHeartLoader
import loader.SendableHost
import matching.ui.GiftInputListener
import network.handleActivityError
import session.AppSession

class GiftFragmentFactory : SafeFragment(), ButtonClickListener, GiftInputListener, FailHandler, InputFocusListener, SendableHost {

    companion object {
        /**
         * Both values go into arguments so they survive fragment re-creation; either may be null,
         * and the lazy getters then return null.
         */
        fun newInstance(receiverId: String?, refer: String?): GiftFragmentFactory {
            return GiftFragmentFactory().apply {
                arguments = bundleOf(
                    "receiver" to receiverId,
                    "referral" to refer
                )
            }
        }
    }

    private lateinit var binding: InputFragmentChatGiftBinding

    /**
     * Passes this fragment as the repository's callback, so it is built during construction,
     * before any view exists.
     */
    private val helper = ChatGiftRepositoryImpl(AppSession.instance, this)

    private val indexStore = LatestIndexStore()

    private val viewModel = ChatGiftListViewModel(helper, indexStore, this, this)

    /**
     * Casts the host activity on first use and caches it; a host that does not implement
     * SendableHeartLoader fails with ClassCastException at that point.
     */
    private val heartStateLoader by lazy { activity as SendableHeartLoader }

    private val inputHeightChangeLoader by lazy { activity as InputHeightLoader }

    private val destroyDisposables = CompositeDisposable()

    private val pauseDisposables = CompositeDisposable()

    private val viewDisposables = CompositeDisposable()

    private val referral: String? by lazy {
        arguments?.getString("referral")
    }

    private val receiver: String? by lazy {
        arguments?.getString("receiver")
    }

    private fun initializeRecyclerView() {
        // This local PagerSnapHelper shadows the repository field of the same name.
        val helper = PagerSnapHelper()
        val adapter = BaseBuildableAdapter.Builder<Any?>()
            // every page uses the single view type 0
            .setMapper { 0 }
            .addViewType(ItemViewType(0) {
                val binding = ChatGiftPageItemBinding.inflate(LayoutInflater.from(it.context), it, false)
                // The boolean is read when each holder is created, from the gift groups loaded at
                // that moment.
                GiftPageHolder(binding, indexStore, this, viewModel.groupedGifts.size > 1)
            })
            .build()
        binding.rvGiftPage.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGiftPage.adapter = adapter
        helper.attachToRecyclerView(binding.rvGiftPage)
        // The indicator tracks scrolling through the snap helper and, via the observer registered
        // next, changes in page count.
        binding.giftIndicator.attach(binding.rvGiftPage, helper)
        adapter.registerAdapterDataObserver(binding.giftIndicator.adapterDataObserver)
    }

    /**
     * Resolves a dimension resource id to pixels, returning 0 when the fragment is not attached to
     * an activity.
     */
    fun Int.dimenToPixels(): Int {
        return this@GiftFragmentFactory.activity?.resources?.getDimensionPixelSize(this)
            ?: 0
    }

    private fun updateLayoutHeights() {
        // a hint wrapping onto two lines needs the taller layout
        val (rootHeightDimen, giftContainerHeightDimen) = if (binding.hintText.lineCount > 1) {
            R.dimen.chat_input_gift_two_line_height to R.dimen.chat_input_gift_two_line_info_height
        } else {
            R.dimen.chat_input_gift_one_line_height to R.dimen.chat_input_gift_one_line_info_height
        }
        binding.root.setHeight(rootHeightDimen.dimenToPixels())
        binding.containerHeartInfo.setHeight(giftContainerHeightDimen.dimenToPixels())
        // Other hosts are never cast to InputHeightLoader; the resource id, not the pixel value,
        // is passed on.
        if (activity is ChatroomActivity) {
            inputHeightChangeLoader.setInputHeight(rootHeightDimen)
        }
    }

    override fun sendGift(price: Int, hid: Int) {
        // Dropping earlier subscriptions means a second tap cancels a balance check still pending
        // from the first.
        destroyDisposables.clear()
        Analytics.relation.logGiftSend(price, hid, receiver, referral)
        // Reads one account snapshot only, so a later balance change does not re-send the gift.
        destroyDisposables += AppSession.instance
            .observeAccount()
            .take(1L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                // For example, price 30 with balance 20 gives 10 missing hearts, leading to the
                // store or signup; balance 30 gives 0 and the gift is sent.
                val missingHearts = price - heartStateLoader.balanceOf(it)
                if (missingHearts <= 0) {
                    AppEventBus.post(ChatInputEvent.SendGift(ChatSendType.Gift(price, hid)))
                } else {
                    if (it.isSignup()) {
                        StoreActivity.openStore(context, "try_send_gift", price)
                    } else {
                        SignupActivity.start(activity, getString(R.string.common_toast_plz_login), "gift", MainTab.CHAT)
                    }
                }
            }
    }

    override fun setGiftEnabled(isEnable: Boolean) {
        viewModel.enabled.set(isEnable)
    }

    override fun showToast(msg: String?) {
        activity?.let { activity -> activity.handleActivityError(msg) }
    }

    override fun switchToTextInput() {
        activity?.hideKeyboard()
        AppEventBus.post(ChatInputEvent.SwitchInput(ChatInputType.Text()))
    }

    override fun setInputVisible(isVisible: Boolean) {
        viewModel.loading.set(isVisible)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.input_fragment_chat_gift, container, false)
        binding.viewModel = viewModel
        binding.messageInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onInputFocusLost()
            }
        }
        initializeRecyclerView()
        // Values of 0 are filtered out and never logged.
        viewDisposables += indexStore.subject
            .filter {
                it > 0
            }.subscribeObservable {
                AnalyticsHub.instance().send(ChatGiftEvent.SelectChatGiftItem(it, receiver, referral))
            }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposeAll()
        // dispose, unlike clear, makes any later addition to this container be disposed at once.
        destroyDisposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Clearing rather than disposing lets onResume add a fresh subscription each time.
        pauseDisposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Gifts are reloaded on every resume, not only on first creation.
        viewModel.loadGifts()
        // Keeps pushing the current balance into viewModel.tabIndex for as long as the fragment is
        // resumed.
        pauseDisposables += AppSession.instance
            .observeAccount()
            .map {
                heartStateLoader.balanceOf(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                viewModel.tabIndex.set(it)
            }
        viewModel.messageText.set(heartStateLoader.currentMessage())
        // Posting defers the height update until after the pending layout pass, when
        // hintText.lineCount reflects the wrapped text.
        binding.hintText.post {
            updateLayoutHeights()
        }
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    override fun onInputFocusLost() {
        viewModel.expanded.set(false)
    }
}
