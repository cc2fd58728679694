/*
 * Binds one row of a rank list together with the account's current level. setRank fills the row's
 * image, name and level from a Rank. observeAccountLevel subscribes to the account cache and
 * updates accountLevel on the main thread. A static helper bolds a TextView when it is selected.
 */
package rank

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.DisposableViewModelBase
import app.common.util.observeField
import app.common.util.subscribeWith
import com.evnetra.hellobot.rank.model.Rank
import cache.AccountCacheStore
import io.reactivex.rxkotlin.plusAssign
import schedulers.AppSchedulers

class RankItemViewModel(private val cache: AccountCacheStore): DisposableViewModelBase() {
    object TypefaceBinding {
        @JvmStatic
        fun setBoldTypeface(textView: TextView, isSelected: Boolean) {
            textView.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    private val selectedRank = ObservableField<Rank?>()

    val smallImageUrl = ObservableField<String?>()
    val name = ObservableField<String?>()
    val level = ObservableInt()

    val accountLevel = ObservableInt()

    init {
        observeField(selectedRank) {
            smallImageUrl.set(it.get()?.smallImageUrl)
            name.set(it.get()?.name)
            level.set(it.get()?.level?:1)
        }
    }

    fun setRank(item: Rank) {
        selectedRank.set(item)
    }

    fun observeAccountLevel() {
        // Clears held subscriptions before adding the new one, so repeated calls do not stack
        // subscriptions that all write accountLevel.
        clearDisposables()
        disposables += cache.accountObservable().observeOn(AppSchedulers.mainThread()).subscribeWith {
            // An account without a rank counts as level 1, the same default the row's level uses.
            accountLevel.set(it.rank?.level ?: 1)
        }
    }
}
