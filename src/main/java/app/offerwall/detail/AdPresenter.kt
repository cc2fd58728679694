/*
 * Runs one ad's detail screen by loading the ad by id through the repository, binding it to the
 * view, and on request calling the participate API and opening the resolved landing URL. onResume
 * loads the ad (first with "ad_list", later with "refresh") and registers a local receiver that
 * reloads on "postback_complete"; onPause unregisters it. The ad field must hold a loaded ad
 * before participate can proceed. The failed flag is set by participate errors and by non-HTTP
 * load errors, and while set it stops onResume from reloading; a successful load or participation
 * clears it.
 */
package app.offerwall.detail

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.data.Participate
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.data.source.local.InstallPackages
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import io.reactivex.disposables.CompositeDisposable
import vellezo.core.Vellezo
import offerwall.client.OfferwallApi
import landing.LandingUrlResolver
import retrofit2.HttpException
import java.io.IOException

class AdPresenter(
    private val adId: Int,
    private val adRepository: AdRepository,
    private val view: AdView,
    private val context: Context
) : AdDetailPresenter {
    private val disposables = CompositeDisposable()
    private var ad: Ad? = null
    /**
     * True after a participate error or a non-HTTP load error; checked only by onResume.
     */
    private var failed = false
    /**
     * Lets only the first resume load with "ad_list"; every later resume uses "refresh".
     */
    private var initialLoadDone = false

    /**
     * Reloads the ad whenever a "postback_complete" local broadcast arrives, but only while
     * registered between onResume and onPause.
     */
    private val postbackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            loadAd("refresh")
        }
    }
    init {
        view.bindPresenter(this)
    }

    /**
     * Called with the ad captured when participate started, not the field, so a refresh during the
     * request does not change which ad is handled.
     */
    private fun handleParticipate(ad: Ad, result: Participate) {
        failed = false

        if (ad.isCostPerInstall) {
            InstallPackages.insertPackageInfo(
                context, ad.id, ad.packageName, result.clickKey
            )
        }

        // The delay is in seconds, so 5 gives a 5000 ms wait before the click is sent; null skips
        // the delayed send.
        val completeDelayTime = result.completeDelayTime
        if (completeDelayTime != null) {
            Handler().postDelayed(
                { Vellezo.sendClick(result.clickKey) }, completeDelayTime * 1000L
            )
        }

        val resolvedUrl = LandingUrlResolver.resolve(result.landingUrl)
        // A market link with no Play Store stops here, so the listener never hears onParticipated
        // and nothing is opened.
        if (resolvedUrl.startsWith("market://") && !Vellezo.isPlayStoreAvailable()) {
            view.showResultMessage(AdView.ParticipateResult.NOT_FOUND_PLAYSTORE)
            return
        }

        Vellezo.offerwallListener?.onParticipated()
        view.openUrl(resolvedUrl)
    }

    private fun handleError(e: Throwable) {
        failed = true
        var error = VellezoError()

        // Integer division keeps only the hundreds digit: 404 / 100 = 4 takes this branch, while
        // 500 / 100 = 5 goes to onFailure.
        if (e is HttpException && (e.code() / 100) == 4) {
            val response = e.response()
            val gson = GsonBuilder().create()
            try {
                // A 4xx with no error body or an empty one keeps the default error.
                error = gson.fromJson(response?.errorBody()?.string(), VellezoError::class.java) ?: error
                // The refresh runs before the dialog check, so the ad reloads even when a dialog
                // is shown; a read or parse failure skips it.
                loadAd("refresh")

                if (error.dialog != null) {
                    // A server-sent dialog replaces both the error display and the onError
                    // callback.
                    view.showCustomDialog(error.dialog as CustomDialog)
                    return
                }
            } catch (ex: IOException) {
                // the default error is reported below
            } catch (ex: JsonParseException) {
                // the default error is reported below
            }

            view.showError(error)
            Vellezo.offerwallListener?.onError(VellezoError(error.code, error.message))
        } else {
            // Non-4xx errors, including network failures, report onFailure and put the loading
            // view back.
            Vellezo.offerwallListener?.onFailure(e)
            view.attachLoadingView()
        }
    }


    private fun onDone() {
        // do nothing
    }

    /**
     * Checks run in a fixed order: missing ad, already completed, time cap, then already
     * installed; only when all pass is the API called.
     */
    override fun participate() {
        val ad = this.ad
        if (ad == null) {
            Vellezo.offerwallListener?.onError(VellezoError(304, "해당 광고를 찾을 수 없습니다."))
            return
        }

        if (ad.isCompleted) {
            Vellezo.offerwallListener?.onError(VellezoError(309, "이미 참여한 이벤트 입니다."))
            view.showResultMessage(AdView.ParticipateResult.ALREADY_DONE)
            return
        }

        if (ad.adStatus === Ad.AdStatus.EXCEED_TIME_CAP) {
            view.showResultMessage(AdView.ParticipateResult.EXCEED_TIME_CAP)
            return
        }

        if (ad.isCostPerInstall) {
            // A cost-per-install ad is expected to carry a package name; a null one throws here.
            if (Vellezo.isPackageInstalled(ad.packageName!!)) {
                Vellezo.offerwallListener?.onError(VellezoError(310, "앱이 이미 설치되어 있습니다."))
                view.showResultMessage(AdView.ParticipateResult.ALREADY_INSTALLED)
                return
            }
        }

        val disposable = OfferwallApi.participate(adId)
            .subscribe({ result -> this.handleParticipate(ad, result) },
                       { e -> handleError(e) },
                       { onDone() })
        disposables.add(disposable)
    }

    override fun onResume() {
        if (!failed) {
            loadAd(if (!initialLoadDone) {
                initialLoadDone = true
                "ad_list"
            } else {
                "refresh"
            })
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(postbackReceiver,
                                                                    IntentFilter("postback_complete")
        )
        // The safe calls skip the refresh when no current instance or params exist.
        Vellezo.currentOrNull?.params?.refreshAdId(context)
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(postbackReceiver)
    }

    override fun loadAd(from: String) {
        view.showLoading(true)
        adRepository.getAd(adId, from, object : AdDataSource.GetAdCallback {
            override fun onAdLoaded(ad: Ad?) {
                view.showLoading(false)
                // The indicator is hidden before this check, so a detached view still stops
                // spinning.
                if (!view.isViewAttached()) return

                // A null ad only hides the indicator; no error is shown and failed is left
                // unchanged.
                if (ad != null) {
                    // A response for another id shows the unavailable notice instead of binding
                    // it.
                    if (ad.id == adId) {
                        failed = false
                        view.removeLoadingView()
                        this@AdPresenter.ad = ad
                        view.bindAd(ad)
                    } else {
                        view.attachLoadingView()
                        view.showError(VellezoError(message = Vellezo.config.unavailableNotice()))
                    }
                }
            }

            override fun onDataNotAvailable(error: Throwable) {
                // Unlike onAdLoaded, a detached view returns before the indicator is hidden.
                if (!view.isViewAttached()) return

                view.showLoading(false)
                if (error is HttpException) {
                    val response = error.response()
                    val gson = GsonBuilder().create()
                    try {
                        val errorResponse = response?.errorBody()?.string()
                        // A null or empty body falls back to a default error; if reading or
                        // parsing throws, nothing is shown but onFailure below still fires.
                        val e: VellezoError = gson.fromJson(errorResponse, VellezoError::class.java) ?: VellezoError()
                        view.showError(e)
                    } catch (e: IOException) {
                        // do nothing
                    } catch (e: JsonParseException) {
                        // do nothing
                    }

                } else {
                    // Only non-HTTP errors set failed, so after an HTTP error the next resume
                    // still reloads.
                    failed = true
                    view.attachLoadingView()
                }
                Vellezo.offerwallListener?.onFailure(error)
            }
        })
    }
}
