/*
 * Drives the rank screen. loadRankPage fetches rank info and posts the card image, profile
 * placement ratios, rank list and promotion visibility, and it passes the banner to the shared
 * RankPromotionViewModel. updateProfile fills the name, rank name and profile image from an
 * Account. A guide click posts a copy of the loaded ranks as a one-shot event, while guide
 * visibility and the guide list are set by callers. Updates go through postValue, so observers see
 * them only after a later main-thread dispatch.
 */
package rank

import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ScreenViewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.rank.model.Rank
import com.evnetra.hellobot.rank.model.response.RankResponse
import com.evnetra.hellobot.user.model.Account
import cache.AccountCacheStore
import io.reactivex.rxkotlin.plusAssign
import remote.RankApi
import network.FallbackApiErrorObserver
import livedata.Event2
import livedata.HistoryList

class RankViewModel(
        private val api: RankApi,
        val rankPromotionViewModel: RankPromotionViewModel,
        cache: AccountCacheStore
): ScreenViewModel (cache) {
    object DescriptionBinding {
        @JvmStatic
        fun setDescriptionText(textView: TextView, name: String?) {
            // With no context the text becomes null, which clears the view.
            textView.text = textView.context?.getString(R.string.myrank_screen_description_name, name)
        }
    }

    private val _name = MutableLiveData<String?>()
    val name: LiveData<String?> = _name

    private val _rankName = MutableLiveData<String?>()
    val rankName: LiveData<String?> = _rankName

    private val _profileUrl = MutableLiveData<String?>()
    val profileUrl: LiveData<String?> = _profileUrl

    private val _cardImageUrl = MutableLiveData<String?>()
    val cardImageUrl: LiveData<String?> = _cardImageUrl

    private val _profileWidthRatio = MutableLiveData<Float>()
    val profileWidthRatio: LiveData<Float> = _profileWidthRatio

    private val _profilePositionXRatio = MutableLiveData<Float>()
    val profilePositionXRatio: LiveData<Float> = _profilePositionXRatio

    private val _profilePositionYRatio = MutableLiveData<Float>()
    val profilePositionYRatio: LiveData<Float> = _profilePositionYRatio

    private val _ranks = HistoryList<Rank>()
    val ranks: LiveData<List<Rank>> = _ranks

    /**
     * Starts false, so the banner stays hidden until a response reports one.
     */
    private val _rankPromotionVisible = MutableLiveData<Boolean>(false)
    val rankPromotionVisible: LiveData<Boolean> = _rankPromotionVisible

    /**
     * Starts hidden, so the rank card shows, until setGuideVisible changes it.
     */
    private val _guideVisible = MutableLiveData<Boolean>(false)
    val guideVisible: LiveData<Boolean> = _guideVisible

    private val _guideClick = MutableLiveData<Event2<ArrayList<Rank>>>()
    val guideClick: LiveData<Event2<ArrayList<Rank>>> = _guideClick

    private val _guideList = HistoryList<Rank>()
    val guideList: LiveData<List<Rank>> = _guideList

    fun updateProfile(me: Account) {
        _name.postValue(me.name)
        _rankName.postValue(me.rank?.name)
        _profileUrl.postValue(me.profileUrl)
    }

    fun onGuideClick() {
        // Before any ranks have loaded, the click posts nothing.
        val list = ranks.value ?: return
        // Copied into a new ArrayList so the receiver gets its own list, not the LiveData's value.
        _guideClick.postValue(Event2(ArrayList(list)))
    }

    fun setGuideVisible(value: Boolean) {
        _guideVisible.postValue(value)
    }

    fun setGuideList(guideList: ArrayList<Rank>) {
        _guideList.postValue(guideList)
    }

    fun loadRankPage() {
        // The subscription is added to disposables. On error, the message goes to the API's error
        // handler and nothing is posted, so earlier values stay.
        disposables += api.rankInfo().subscribeWith(object : FallbackApiErrorObserver<RankResponse>() {
            override fun onError(error: String) {
                api.errorHandler().onFail(error)
            }

            override fun onSuccess(response: RankResponse) {
                _cardImageUrl.postValue(response.cardImageUrl)
                // The response ratios are converted with toFloat to fit the Float LiveData.
                _profileWidthRatio.postValue(response.profileWidthRatio.toFloat())
                _profilePositionXRatio.postValue(response.profilePositionXRatio.toFloat())
                _profilePositionYRatio.postValue(response.profilePositionYRatio.toFloat())
                _ranks.postValue(response.ranks)
                // Visibility is true only when the response carries a banner. setBanner is still
                // called with null, which clears the promotion texts.
                _rankPromotionVisible.postValue(response.rankPromotionBanner != null)
                rankPromotionViewModel.setBanner(response.rankPromotionBanner)
            }
        })
    }
}
