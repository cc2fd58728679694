/*
 * Single-method callback that receives the result collection the user tapped.
 */
package grid

import com.evnetra.hellobot.result_image.model.ResultCollection

/**
 * Told when a result collection of the list is tapped.
 */
interface CollectionClickListener {
    fun onCollectionClick(collection: ResultCollection)
}
