package com.evnetra.hellobot.heart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.HeartInfoBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart.model.EarnedHeartHistory
import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.heart_store.StoreActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import org.json.JSONObject
import session.AppSession

/**
 * The profile menu's heart info: the balance and the hearts earned (v2/coin/histories), with the
 * way to the store.
 */
class HeartInfoActivity : AppCompatActivity() {

    private lateinit var binding: HeartInfoBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeartInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeIcon.setOnClickListener { finish() }
        binding.actionButton.setOnClickListener { StoreActivity.start(this, "heart_info") }
    }

    override fun onResume() {
        super.onResume()
        val token = AppSession.token() ?: return
        disposables += ChatRepository.chatService.getChargingHistories(token)
            .subscribeOn(Schedulers.io())
            .map { JSONObject(it.string()).getJSONObject("data") }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { data ->
                (HeartInfo().decode(data.getJSONObject("heart")) as? HeartInfo)?.let { info ->
                    AppSession.updateAccount { it.updateHeartInfo(info) }
                    binding.titleText.text = info.totalHeart.toString()
                    binding.subtitleText.text = getString(R.string.common_charge_bonus_heart, info.bonusHeart.toString())
                }
                val histories = data.getJSONArray("histories")
                binding.descriptionText.text = (0 until histories.length())
                    .mapNotNull { EarnedHeartHistory().decode(histories.getJSONObject(it)) as? EarnedHeartHistory }
                    .joinToString("\n") { "${it.description} +${it.quantity}" }
            }
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, HeartInfoActivity::class.java))
        }
    }
}
