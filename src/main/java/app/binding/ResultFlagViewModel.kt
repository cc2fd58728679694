package app.binding

import androidx.databinding.ObservableBoolean
import app.base.ScreenViewModel
import cache.CacheStore2

/**
 * flag starts false, as ObservableBoolean does by default.
 */
class ResultFlagViewModel(cache: CacheStore2) : ScreenViewModel(cache) {

  val flag = ObservableBoolean()
}
