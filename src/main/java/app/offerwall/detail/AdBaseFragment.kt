/*
 * Fragment implementing AdView that keeps an untyped key-value cache and empties it each time its
 * view is destroyed.
 */
package app.offerwall.detail

import co.vellezo.offerwall.ui.base.BaseFragment

abstract class AdBaseFragment : BaseFragment(), AdView {
    @JvmField
    var cache = mutableMapOf<Any, Any>()

    override fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
