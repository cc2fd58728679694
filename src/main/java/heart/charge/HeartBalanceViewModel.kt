/*
 * Holds bindable heart and bonus-heart counts and a loading flag; nothing here sets them.
 */
package heart.charge

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.base.ScreenViewModel
import cache.AccountCacheStore

class HeartBalanceViewModel(cache: AccountCacheStore) : ScreenViewModel(cache) {
    val heartCount = ObservableInt()
    val bonusHeartCount = ObservableInt()
    val loading = ObservableBoolean()
}
