/*
 * Each add appends one ViewType and returns the builder, so calls chain; build hands the builder
 * to AdapterFactory, which copies the list. Because ItemAdapter takes the first listed class an
 * item is an instance of, a subclass must be added before its superclass, or its items get the
 * superclass's type.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import listener.ItemEventListener
import kotlin.reflect.KClass

/**
 * Lists the item classes an ItemAdapter shows: for each, how to compare items, the listener its
 * holders report to and how to create its holder. The order of add is the order of view types.
 */
class AdapterBuilder {

    class ViewType internal constructor(
        val itemClass: KClass<*>,
        val diffCallback: DiffUtil.ItemCallback<Any>,
        val eventListener: ItemEventListener,
        val creator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RecyclerView.ViewHolder,
    )

    internal val viewTypes = mutableListOf<ViewType>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> add(
        itemClass: KClass<out T>,
        diffCallback: DiffUtil.ItemCallback<T>,
        eventListener: ItemEventListener,
        creator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RecyclerView.ViewHolder,
    ): AdapterBuilder {
        /**
         * The cast lets one list hold every item class's callback; ItemAdapter only hands a
         * callback items of that callback's class.
         */
        viewTypes += ViewType(itemClass, diffCallback as DiffUtil.ItemCallback<Any>, eventListener, creator)
        return this
    }

    /** The adapter of the listed classes (as AdapterFactory.create makes it). */
    fun build(): ItemAdapter = AdapterFactory.create(this)
}
