package livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A list held in LiveData: each change gives observers a new list (never null; an ArrayList, as the
 * bindings read it).
 */
class HistoryList<T> : MutableLiveData<List<T>>(ArrayList()) {

    override fun getValue(): List<T> = super.getValue() ?: ArrayList()

    val size: Int
        get() = value.size

    fun isEmpty(): Boolean = value.isEmpty()

    fun add(item: T) = update { add(item) }

    fun add(index: Int, item: T) = update { add(index, item) }

    operator fun set(index: Int, item: T) = update { set(index, item) }

    fun remove(item: T) = update { remove(item) }

    fun removeAt(index: Int) = update { removeAt(index) }

    fun addAll(items: Collection<T>) = update { addAll(items) }

    fun append(items: Collection<T>) = addAll(items)

    fun clear() = publish(ArrayList())

    fun setItems(items: List<T>) = publish(items)

    fun addItem(item: T) = add(item)

    fun addItems(items: Collection<T>) = addAll(items)

    fun removeItem(item: T) = remove(item)

    /** Off the main thread the change is applied there, to the list the earlier changes left. */
    private fun update(change: MutableList<T>.() -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value.toMutableList().apply(change))
        else Handler(Looper.getMainLooper()).post { update(change) }
    }

    private fun publish(list: List<T>) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(list) else postValue(list)
    }
}
