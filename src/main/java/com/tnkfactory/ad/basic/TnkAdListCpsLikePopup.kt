/*
 * Cps item with a like toggle that uses the same layout and span as the half-width B item.
 * onClickFavors sends the toggle through adEventHandler. On success the callback flips like_yn,
 * updates the button's selected state and posts a change to the shared repository's dataChanged.
 */
package com.tnkfactory.ad.basic

import android.widget.ImageView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.AdEventListener
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.TnkCore

/**
 * 좋아요 버튼이 있는 리스트
 */
internal open class TnkAdListCpsLikePopup: TnkAdListCpsB() {

    fun onClickFavors(imageView: ImageView, adItem: AdListVo) {
        adEventHandler.onClickFavor(adItem, object : AdEventListener {
            override fun onComplete(adItem: AdListVo, success: Boolean) {
                // post runs the state update on the view's UI thread.
                imageView.post {
                    updateLikeState(success, adItem, imageView)
                }

            }

            // On failure it shows the error message in a dialog and still posts a data change,
            // while like_yn is left alone.
            override fun onError(result: TnkError) {
                tnkContext.navi.showDialog(tnkContext.activity, result.message) {
                }
                TnkCore.offRepository.dataChanged.postValue(true)
            }

            private fun updateLikeState(success: Boolean, adItem: AdListVo, imageView: ImageView) {
                if (success) {
                    // Flips the flag: any value other than "Y" becomes "Y", and "Y" becomes "N";
                    // when success is false nothing changes.
                    adItem.like_yn = if (adItem.like_yn != "Y") "Y" else "N"
                    imageView.isSelected = adItem.like_yn == "Y"
                    TnkCore.offRepository.dataChanged.postValue(true)

                }
            }

        })
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_off_ad_list_cps_b
    }

}
