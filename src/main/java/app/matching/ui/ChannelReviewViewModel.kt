/*
 * Drives the review panel of a chat channel: checkEvaluable asks the server whether the channel
 * can be reviewed and sets reviewClosed and canReview from the answer. When review becomes
 * possible only later, a timer enables it after leftTimeToActive milliseconds and shows a tooltip.
 * API calls live in the base class's disposables and the timer lives in countdownDisposable;
 * clearDisposables empties both.
 */
package app.matching.ui

import android.widget.ImageButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import repository.ChatApi
import app.base.DisposableViewModelBase
import app.common.util.RxUtil
import app.push2.ReviewListener
import com.evnetra.hellobot.R
import com.evnetra.hellobot.matching.model.response.ChannelEvaluableResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.FallbackApiErrorObserver
import java.util.concurrent.TimeUnit

class ChannelReviewViewModel(
        private val api: ChatApi,
        private val listener: ReviewListener,
        ) : DisposableViewModelBase() {

    companion object {
        @JvmStatic
        fun setReviewImage(imageButton: ImageButton, evaluable: Boolean, done: Boolean) {
            // done takes precedence over evaluable, so done true with evaluable false still shows
            // the done image.
            when {
                done -> imageButton.setImageResource(R.drawable.btn_chat_review_done)
                evaluable -> imageButton.setImageResource(R.drawable.btn_chat_review)
                else -> imageButton.setImageResource(R.drawable.btn_chat_review_disabled)
            }
        }
    }

    val reviewText = ObservableField<String>()
    val ratingVisible = ObservableBoolean()
    val submitEnabled = ObservableBoolean(true)
    val backVisible = ObservableBoolean(true)
    val reviewClosed = ObservableBoolean(false)
    val canReview = ObservableBoolean(false)

    /**
     * Holds at most one countdown timer, since startCountdown clears it before adding.
     */
    private val countdownDisposable = CompositeDisposable()

    /** The gift button. */
    fun onLeaveClick() {
        listener.onGiftClick()
    }

    /** The review button (it shows the review's state). */
    fun onBackClick() {
        listener.onConnectReviewClicked()
    }

    fun submitReview() {
        val text = reviewText.get() ?: return
        if (text.isEmpty()) {
            return
        }
        // The field is cleared before sending, so the input empties as soon as the text is handed
        // to the listener.
        reviewText.set(null)
        listener.sendTextMessage(text)
    }

    /**
     * True while countdownDisposable holds any subscription, from startCountdown until the next
     * clear.
     */
    fun isCountingDown() = countdownDisposable.size() > 0

    fun checkEvaluable(channelId: String?) {
        channelId ?: return
        disposables.add(
                api.getChannelEvaluable(channelId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : FallbackApiErrorObserver<ChannelEvaluableResponse>() {
                            override fun onSuccess(response: ChannelEvaluableResponse) {
                                listener.onEvaluableResponse(response)
                                // Closed only when review is neither allowed now nor pending:
                                // isEvaluable false with leftTimeToActive 0 closes it, while
                                // leftTimeToActive 5000 keeps it open and starts a 5000 ms timer.
                                reviewClosed.set(!response.isEvaluable && response.leftTimeToActive <= 0)
                                when {
                                    response.leftTimeToActive > 0 -> {
                                        canReview.set(false)
                                        startCountdown(response.leftTimeToActive)
                                    }
                                    else -> {
                                        // A timer left from an earlier response is cancelled so it
                                        // cannot switch canReview back on.
                                        countdownDisposable.clear()
                                        canReview.set(response.isEvaluable)
                                    }
                                }
                            }

                            override fun showError(error: String) {
                                api.failHandler.handleError(error)
                            }
                        }))
    }

    override fun clearDisposables() {
        // Both groups must be cleared here, otherwise a running timer could still set canReview
        // and call the listener after clearing.
        super.clearDisposables()
        countdownDisposable.clear()
    }

    private fun startCountdown(leftTime: Int) {
        countdownDisposable.clear()
        val timer = Observable.timer(leftTime.toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
        countdownDisposable.add(
                RxUtil.subscribeObservable(timer) {
                        // Runs on the main thread once the delay passes.
                        canReview.set(true)
                        listener.showReviewEnabledTooltip()
                })
    }
}
