/*
 * Shows one rank in detail. setRank stores a Rank, and an observer on that field copies its name,
 * large image, description and level into bindable fields.
 */
package rank

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BindingObservableBase
import app.common.util.observeField
import com.evnetra.hellobot.rank.model.Rank

class RankDetailViewModel: BindingObservableBase() {
    private val rank = ObservableField<Rank?>()
    val rankName = ObservableField<String>()
    val rankBigImageUrl = ObservableField<String>()
    val rankDescription = ObservableField<String>()
    val rankLevel = ObservableInt()

    init {
        observeField(rank) {
            rankName.set(it.get()?.name)
            rankBigImageUrl.set(it.get()?.bigImageUrl)
            rankDescription.set(it.get()?.description)
            // Falls back to level 1 when the rank or its level is null.
            rankLevel.set(it.get()?.level?:1)
        }
    }

    fun setRank(item: Rank) {
        rank.set(item)
    }
}
