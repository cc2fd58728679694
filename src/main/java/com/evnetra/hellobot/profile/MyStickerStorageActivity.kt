/*
 * Shows the user's stored stickers in two grids and exchanges a chosen sticker amount for hearts
 * through the presenter. One MatchingStateHolder, keyed by storage id as a string, is shared by
 * both grids' view holders and by exchange. Exchange reads the current storage from it and, after
 * a successful charge, writes back a storage built from it and the exchanged amount. The first
 * grid's holders are handed this activity, which implements StickerStorageCallback. Storages
 * reload on every resume; the charge subscription lives in disposables, cleared on pause, while
 * the view model's own work is disposed on destroy.
 */
package com.evnetra.hellobot.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import adapter.MultiTypeAdapter
import app.analytics.ProfileEvent
import app.base.ItemViewType
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseBindingActivity
import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.profile.model.EmojiStorage
import com.evnetra.hellobot.util.custom.ToastUtil
import app.config.AppConfig
import app.databinding.MyStickerStorageBinding
import app.databinding.StickerItemBinding
import app.databinding.StickerStorageItemBinding
import extension.subscribeWithCallbacks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import network.handleActivityError
import app.chatlog.AppPreferences
import presentation.StickerStoragePresenter
import remote.StickerStorageCallback
import session.AppSession
import schedulers.AppSchedulers
import matching.viewmodel.MatchingStateHolder
import tracking.AnalyticsHub
import analytics.RelationAnalytics
import profile.viewholder.ProfileIndexHolder
import profile.viewholder.ProfileTypeHolder
import profileviewmodel.EmojiExchangeViewModel

class MyStickerStorageActivity : BaseBindingActivity<MyStickerStorageBinding, EmojiExchangeViewModel>({
    MyStickerStorageBinding.inflate(it)
}, "myEmojiStorage"), StickerStorageCallback {
    // Built with this activity as its callback, and passed into the view model so both use the
    // same presenter instance.
    private val presenter: StickerStoragePresenter = StickerStoragePresenter(AppSession, this, AppPreferences)
    private val cache: MatchingStateHolder = MatchingStateHolder()
    // Lazy because getString needs the activity's resources, which are not ready while fields are
    // initialized.
    override val viewModel: EmojiExchangeViewModel by lazy {
        EmojiExchangeViewModel(presenter, AppPreferences, cache, getString(R.string.myemoji_screen_title_myemoji), AppSession)
    }
    
    // Holds only charge requests started by exchange.
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        binding.stickerList.layoutManager = GridLayoutManager(this, 2)
        binding.stickerList.adapter = MultiTypeAdapter.Builder().viewTypeOf { 0 }
            .addViewHolder(ItemViewType(0, { parent ->
                StickerStorageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                ProfileIndexHolder(binding, cache, this)
                }
            }))
            .build()

        // Unlike the fixed two-column list above, this grid's width comes from remote config.
        binding.stickerGrid.layoutManager = GridLayoutManager(this, AppConfig.getStickerColumnCount())
        binding.stickerGrid.adapter = MultiTypeAdapter.Builder().viewTypeOf { 0 }
            .addViewHolder(ItemViewType(0, { parent ->
                StickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                ProfileTypeHolder(binding, cache)
                }
            }))
            .build()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so counts changed elsewhere are reloaded when the user returns.
        viewModel.loadEmojiStorages()
        AnalyticsHub.instance().track(ProfileEvent.ViewMyReviewStickerStorage)
    }

    override fun onPause() {
        super.onPause()
        // clear() rather than dispose() keeps the container usable after the next resume; a charge
        // still in flight is dropped, so its success handler never updates the account or the
        // cache.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposeAll()
    }

    // Turns value into whole units of the selected price, e.g. value 250 at unitPrice 100 gives
    // count 2 and the 50 left over is not charged.
    override fun exchange(id: Int, emoji: String, value: Int) {
        val unitPrice = viewModel.selectedSeq.get()
        val count = value / unitPrice
        // take(1) reads only the storage currently cached for this id, not later updates.
        val emojiStoragePublisher = cache.get(id.toString()).take(1)
        emojiStoragePublisher.subscribeWithCallbacks {
            // Analytics are sent before the id and count checks, so rejected exchanges are tracked
            // too.
            onNext { emojiStorage ->
                RelationAnalytics.trackEmojiStorage(emojiStorage, unitPrice, viewModel.totalCount.get(), value, count)
            }
        }
        if (id <= 0) {
            return
        }
        // A value below one unit price, e.g. 80 at 100, gives count 0 and only shows the shortage
        // toast.
        if (count <= 0) {
            ToastUtil.show(this, getString(R.string.myemoji_toast_description_sticker_lack),
                    Toast.LENGTH_SHORT)
        } else {
            // Raised while the request is pending; reset both on error (doOnError) and on success.
            viewModel.buyEnabled.set(true)
            val disposable = presenter.chargeHeart(id, count, unitPrice)
                .observeOn(AppSchedulers.mainThread())
                .doOnError { viewModel.buyEnabled.set(false) }
                .subscribeWith(object : FallbackApiErrorObserver<HeartInfo>() {
                    override fun onError(msg: String) {
                        showError(msg)
                    }

                    override fun onSuccess(heartInfo: HeartInfo) {
                        viewModel.buyEnabled.set(false)
                        AppSession.updateAccount { it.updateHeartInfo(heartInfo) }
                        ToastUtil.show(this@MyStickerStorageActivity,
                                this@MyStickerStorageActivity.getString(R.string.common_charge_bonus_heart, count),
                                Toast.LENGTH_SHORT)
                        // The cache is read again at success time, so the storage used is the one
                        // current when the charge completes.
                        cache.get(id.toString()).take(1).subscribeWithCallbacks {
                            onNext { emojiStorage ->
                                val exchangedAmount = count * unitPrice
                                val updatedStorage = EmojiStorage(emojiStorage, exchangedAmount)
                                cache.put(updatedStorage.seq.toString(), updatedStorage)
                            }
                        }
                    }
                })
            // Tracked so that onPause can cancel the request.
            disposables += disposable
        }
    }

    override fun showError(msg: String?) {
        handleActivityError(msg)
    }

    companion object {
        /**
         * A null activity is silently ignored.
         */
        fun start(activity: Activity?) {
            if (activity == null) {
                return
            }

            val intent = Intent(activity, MyStickerStorageActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
