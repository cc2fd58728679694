package com.evnetra.hellobot.heart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.HeartInfoBinding
import app.obbevo.viewmodel.HeartViewModel
import callback.HeartListener
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.heart.model.EarnedHeartHistory
import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.heart.model.response.EarnedHeartHistoriesResponce
import com.evnetra.hellobot.heart_store.StoreActivity
import failure.FailHandler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import network.handleActivityError
import org.json.JSONObject
import session.AppSession

/**
 * The profile menu's heart info: the balance and the hearts earned (v2/coin/histories), with the
 * way to the store. Its binding shows them through HeartViewModel; the earned hearts are rows of
 * heart_list.
 */
class HeartInfoActivity : AppCompatActivity(), HeartListener, FailHandler {

    private lateinit var binding: HeartInfoBinding
    private val disposables = CompositeDisposable()

    /** The heart requests of this screen: the balance (v2/coin) and the hearts earned (v2/coin/histories). */
    private val api = object : remote.HeartApi {
        override fun getHeartInfo(): Single<HeartInfo> = request(ChatRepository.chatService.getHeartInfo(AppSession.token() ?: "")) {
            HeartInfo().decode(it) as HeartInfo
        }

        override fun getEarnedHistories(): Single<EarnedHeartHistoriesResponce> =
            request(ChatRepository.chatService.getChargingHistories(AppSession.token() ?: "")) { data ->
                val histories = data.getJSONArray("histories")
                EarnedHeartHistoriesResponce(
                    (0 until histories.length()).mapNotNull { EarnedHeartHistory().decode(histories.getJSONObject(it)) as? EarnedHeartHistory },
                    data.optString("nextQuery").takeUnless { data.isNull("nextQuery") })
            }

        override fun getNextEarnedHistories(nextQuery: String): Single<EarnedHeartHistoriesResponce> = getEarnedHistories()

        override fun errorHandler(): FailHandler = this@HeartInfoActivity
    }

    private val viewModel by lazy { HeartViewModel(AppSession, api, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeartInfoBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.heartList.adapter = EarnedHeartHistoryAdapter()
        binding.setVariable(BR.viewModel, viewModel)
        setContentView(binding.root)
        disposables += AppSession.observeAccount().observeOn(AndroidSchedulers.mainThread()).subscribe { viewModel.setHeartInfo(it.heartInfo) }
        viewModel.loadHistories()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadHeartInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        viewModel.disposeAll()
    }

    override fun onHelpClick() {
        viewModel.loadHistories()
    }

    /** The full list of the hearts earned has no screen in this version; the rows show the latest. */
    override fun onEarnedHeartsClick() {
    }

    override fun onChargeClick() {
        StoreActivity.start(this, "heart_info")
    }

    override fun onObbeVoClick() {
        StoreActivity.start(this, "heart_info")
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    /** The answer's data object read into a model, on the main thread. */
    private fun <T : Any> request(call: Single<okhttp3.ResponseBody>, read: (JSONObject) -> T): Single<T> =
        call.subscribeOn(Schedulers.io())
            .map { read(JSONObject(it.string()).getJSONObject("data")) }
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, HeartInfoActivity::class.java))
        }
    }
}
