/*
 * Holds the offerwall's ad lists in memory. loadNewsAdData wraps a blocking serviceTask call in a
 * TnkResultTask, parses the ad_list rows with AdListParser and keeps them in newsList.
 */
package com.tnkfactory.ad.off

import androidx.lifecycle.MutableLiveData
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.repository.rpc.parser.AdListParser
import com.tnkfactory.ad.rwd.api.ServiceTask
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.TnkResultTask
import com.tnkfactory.framework.vo.ValueObject

/**
 * The offerwall's ads in memory: the main list and the news list. dataChanged is posted true
 * whenever an ad changes, so the lists on screen redraw.
 */
class TnkOffRepository(private val serviceTask: ServiceTask) {
    val dataChanged = MutableLiveData(false)

    var adList: List<AdListVo> = ArrayList()

    private val newsList = ArrayList<AdListVo>()

    /**
     * Returns the held list itself, not a copy, so a later load clears and refills what the caller
     * holds.
     */
    fun getNewsList(): ArrayList<AdListVo> = newsList

    /** Loads the news ads; on success the list is kept and handed to the task's success callback. */
    fun loadNewsAdData(): TnkResultTask<ArrayList<AdListVo>> = TnkResultTask {
        when (val result = serviceTask.getNewsAdList()) {
            is ResultState.Success -> {
                // A missing ad_list, or one of another type, is parsed as an empty ValueObject.
                val list = AdListParser.parseAdListItem(result.value.get("ad_list") as? ValueObject ?: ValueObject())
                newsList.clear()
                newsList.addAll(list)
                // The success value is a copy, so its receiver can change it without touching
                // newsList. An error keeps the previous newsList.
                ResultState.Success(ArrayList(list))
            }
            is ResultState.Error -> ResultState.Error(result.e)
            else -> ResultState.Error(TnkError(-1, "unknown"))
        }
    }
}
