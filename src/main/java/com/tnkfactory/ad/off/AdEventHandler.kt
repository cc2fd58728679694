/*
 * Turns row actions into work. A click opens the ad through a new TnkOffNavi, and a like toggle
 * calls the server on a new thread and reports back through an AdEventListener.
 */
package com.tnkfactory.ad.off

import androidx.appcompat.app.AppCompatActivity
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState

/**
 * Runs the user's actions on an ad (open it, like it) for the offerwall hosted by one activity.
 */
class AdEventHandler(val activity: AppCompatActivity) {

    /** A click on an ad row opens the ad. */
    fun onClickItem(adItem: AdListVo) {
        TnkOffNavi(activity).openAd(adItem)
    }

    /**
     * Flips the ad's like on the server, off the main thread; the listener hears whether it worked
     * (the caller flips like_yn itself on success).
     */
    fun onClickFavor(adItem: AdListVo, listener: AdEventListener) {
        // The listener is called on this background thread, not the main thread, so any UI updates
        // in it must be posted.
        Thread {
            // Sends the opposite of the current like: like_yn "Y" sends false, and anything else
            // sends true.
            when (val result = TnkCore.serviceTask.setFavor(adItem.appId, adItem.like_yn != "Y")) {
                is ResultState.Success -> listener.onComplete(adItem, true)
                is ResultState.Error -> listener.onError(result.e)
                else -> listener.onError(TnkError(-1, "unknown"))
            }
        }.start()
    }
}
