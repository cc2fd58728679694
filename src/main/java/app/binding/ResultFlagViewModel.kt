/*
 * View model for a screen that holds a single bindable boolean flag.
 */
package app.binding

import androidx.databinding.ObservableBoolean
import app.base.ScreenViewModel
import cache.AccountCacheStore

class ResultFlagViewModel(cache: AccountCacheStore) : ScreenViewModel(cache) {

  val flag = ObservableBoolean()
}
