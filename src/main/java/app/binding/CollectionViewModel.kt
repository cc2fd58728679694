/*
 * Exposes one result collection to bindings as a title, a count label and an item list.
 * setCollection stores the collection, and the init observer derives the other three fields again
 * on each change.
 */
package app.binding

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.base.BindingObservableBase
import app.common.util.ListUtil
import app.common.util.observeChanges
import com.evnetra.hellobot.result_image.model.CollectionItem
import com.evnetra.hellobot.result_image.model.ResultCollection

class CollectionViewModel : BindingObservableBase() {

    private val collection = ObservableField<ResultCollection>()

    private val title = ObservableField<String>()
    private val count = ObservableField<String>()
    private val collectionItems = ObservableArrayList<CollectionItem>()


    init {
        observeChanges(collection) {
            title.set(it.get()?.title)
            // A null collection, or one without items, empties the list.
            ListUtil.updateListInPlace(collectionItems, it.get()?.collectionItems ?: ArrayList())
            // Missing counts become 0, so 3 collected of 10 related shows "3 / 10", and no
            // collection shows "0 / 0".
            val collectedCount = it.get()?.collectedCount ?: 0
            val relationCount = it.get()?.relationCount ?: 0
            count.set("$collectedCount / $relationCount")
        }
    }

    fun setCollection(collection: ResultCollection) {
        this.collection.set(collection)
    }

    fun getCollection(): ResultCollection? {
        return this.collection.get()
    }

    fun getCollectionItems(): ObservableArrayList<CollectionItem> {
        return this.collectionItems
    }

    fun getCount(): ObservableField<String> {
        return this.count
    }

    fun getTitle(): ObservableField<String> {
        return this.title
    }

}
