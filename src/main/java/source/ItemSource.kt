package source

import android.util.SparseArray
import io.reactivex.Observable

/**
 * Where a list row finds its data: items keyed by seq, given again whenever they change.
 */
typealias ItemSource = Observable<out SparseArray<*>>
