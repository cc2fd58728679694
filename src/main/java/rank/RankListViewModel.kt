/*
 * Holds a rank list for a view: updateRanks replaces the HistoryList contents, ranks exposes them
 * as LiveData, and onBack forwards to the listener.
 */
package rank

import androidx.lifecycle.LiveData
import app.base.BindingObservableBase
import app.chatlog.AppPreferences
import app.config.AppConfig
import app.locale.Language
import com.evnetra.hellobot.rank.model.Rank
import listener.RankListListener
import livedata.HistoryList

class RankListViewModel(private val listener: RankListListener, private val preferenceManager: AppPreferences): BindingObservableBase() {
    val language = AppConfig.language()
    /**
     * Reads the stored language on every access rather than caching it.
     */
    val  isKorean: Boolean get() = preferenceManager.getLanguage() == Language.Korean
    fun onBack() {
        listener.onBack()
    }

    private val rankList = HistoryList<Rank>()
    val ranks: LiveData<List<Rank>> = rankList

    fun updateRanks(ranks: ArrayList<Rank>) {
        // Cleared first, so afterwards the list equals the passed ranks instead of growing.
        rankList.clear()
        rankList.addAll(ranks)
    }
}
