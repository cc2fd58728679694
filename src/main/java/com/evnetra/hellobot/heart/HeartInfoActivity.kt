/*
 * Shows the heart balance and recent hearts earned through HeartViewModel, and leads to the full
 * history and the store. The balance follows the account in AppSession: every account change is
 * pushed into the view model, and onResume asks the server again. History and balance requests go
 * through HeartInfoApi with this activity as the failure handler, and all of it is disposed in
 * onDestroy.
 */
package com.evnetra.hellobot.heart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.HeartInfoBinding
import app.heartstore.viewmodel.HeartViewModel
import callback.HeartListener
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.heart_store.StoreActivity
import failure.FailHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import network.handleActivityError
import session.AppSession

/**
 * The profile menu's heart info: the balance and the hearts earned (v2/coin/histories), with the
 * way to the store. Its binding shows them through HeartViewModel; the earned hearts are rows of
 * heart_list.
 */
class HeartInfoActivity : AppCompatActivity(), HeartListener, FailHandler {

    private lateinit var binding: HeartInfoBinding
    private val disposables = CompositeDisposable()

    /**
     * Lazy so it is built with this activity as listener and handler when onCreate first reads it.
     */
    private val viewModel by lazy { HeartViewModel(AppSession, HeartInfoApi(this), this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeartInfoBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.heartList.adapter = EarnedHeartHistoryAdapter()
        binding.setVariable(BR.viewModel, viewModel)
        setContentView(binding.root)
        // Every account change is applied on the main thread until onDestroy clears the
        // subscription.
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

    /** "More": every heart earned, page by page. */
    override fun onEarnedHeartsClick() {
        EarnedHeartHistoryActivity.start(this)
    }

    override fun onChargeClick() {
        StoreActivity.start(this, "heart_info")
    }

    /**
     * Opens the same store with the same source name as onChargeClick.
     */
    override fun onHeartStoreClick() {
        StoreActivity.start(this, "heart_info")
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    companion object {
        fun start(activity: Activity?) {
            // A null activity starts nothing.
            activity?.startActivity(Intent(activity, HeartInfoActivity::class.java))
        }
    }
}
