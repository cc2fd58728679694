/*
 * Runs the matching wait screen: tips are shuffled and rotated on a timer, startMatching asks the
 * server for a match and fills the title, description and profile image, and a timeout timer calls
 * the listener after the server's leftSecond. tipTimerDisposables holds the tip timer and the
 * start and cancel requests, and timeoutDisposables holds the timeout timer. clearDisposables2
 * disposes both containers for good, so anything added to them afterwards is disposed at once.
 */
package app.matching.ui

import analytics.Analytics
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import repository.ChatApi
import app.common.util.RxUtil
import app.common.util.getActivity
import app.push2.TimeoutListener
import com.evnetra.hellobot.matching.model.response.MatchingStartResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.ErrorSubscriber
import network.FallbackApiErrorObserver
import java.util.concurrent.TimeUnit

class MatchingWaitViewModel(
    private val api: ChatApi,
    private val tips: ArrayList<String>,
    private val timeoutListener: TimeoutListener,
    ) : BaseObservable() {

    val title = ObservableField<String>()
    val description = ObservableField<String>()
    val profileUrl = ObservableField<String>()
    val tipsLiveData = ObservableField<String>()

    /**
     * Index into tips of the tip now shown; updateTipIndex keeps it in range.
     */
    private var tipIndex: Int = 0
    private val tipTimerDisposables = CompositeDisposable()
    private val timeoutDisposables = CompositeDisposable()
    /**
     * Set only when startMatching succeeds; cancelMatching does nothing while it is null.
     */
    var matchingId: String? = null

    init {
        // Shuffles the caller's list in place; with an empty list the tip is null.
        tips.shuffle()
        tipsLiveData.set(tips.firstOrNull())
        // Shows the next tip every 3 seconds, wrapping around at the end
        val timer = Observable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
        tipTimerDisposables.add(
                RxUtil.subscribeObservable(timer) {
                        updateTipIndex(tipIndex+1)
                        tipsLiveData.set(tips.getOrNull(tipIndex))
                })
    }

    private fun updateTipIndex(index: Int) {
        // Wraps to the start: with three tips, index 3 becomes 0; with no tips every index becomes
        // 0 and the shown tip stays null.
        tipIndex = if (index >= tips.size) 0 else index
    }

    fun finishActivity(view: View) {
        view.context?.let { context ->
            context.getActivity()?.finish()
        }
    }

    fun clearDisposables2() {
        tipTimerDisposables.dispose()
        timeoutDisposables.dispose()
    }

    fun startMatching() {
        tipTimerDisposables.add(
                api.startMatching()
                        .subscribeWith(object : FallbackApiErrorObserver<MatchingStartResponse>() {
                            override fun onSuccess(result: MatchingStartResponse) {
                                // The countdown starts before matchingId and the texts are stored,
                                // so with leftSecond 0 the timeout listener runs while they still
                                // hold their old values.
                                startCountdown(result.leftSecond)
                                matchingId = result.matchingId
                                profileUrl.set(result.chatbotProfileUrl)
                                title.set(result.title)
                                description.set(result.description)
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                // After the base handling, the fail handler also gets a null
                                // message.
                                api.failHandler.handleError(null)
                            }

                            override fun showError(error: String) {
                                api.failHandler.handleError(error)
                            }
                        }))
    }

    fun startCountdown(leftSecond: Int) {
        // A zero or negative count times out at once without a timer. Otherwise any earlier timer
        // is replaced, so 30 calls onTimeout after 30 seconds on the main thread.
        if (leftSecond <= 0) {
            timeoutListener.onTimeout()
        } else {
            timeoutDisposables.clear()
            val timer = Observable.timer(leftSecond.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
            timeoutDisposables.add(
                    RxUtil.subscribeObservable(timer) {
                            timeoutListener.onTimeout()
                    })
        }
    }

    fun cancelMatching(view: View) {
        val matchingId = matchingId ?: return
        // The activity is looked up before the request so that it can be finished when the call
        // completes.
        val activity = view.context?.getActivity()

        Analytics.RelationAnalytics.logMatchingCancel()
        // Kept in tipTimerDisposables, so clearDisposables2 also cancels a pending cancel request.
        tipTimerDisposables.add(
                api.cancelMatching(matchingId)
                        .subscribeWith(object : ErrorSubscriber() {
                            override fun showError(error: String) {
                                api.failHandler.handleError(error)
                            }

                            override fun onComplete() {
                                activity?.finish()
                            }
                        }))
    }
}
