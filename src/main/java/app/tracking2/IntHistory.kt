/*
 * Records ints in a BehaviorSubject; each addEntry emits a new list, so subscribers get the latest
 * list on subscribing.
 */
package app.tracking2

import io.reactivex.subjects.BehaviorSubject

class IntHistory {

    private val history: BehaviorSubject<ArrayList<Int>> = BehaviorSubject.createDefault(ArrayList<Int>())

    fun getHistory(): BehaviorSubject<ArrayList<Int>> {
        return history
    }

    fun getHistoryText(): String? {
        val list = history.getValue()
        return list?.toString()
    }

    fun addEntry(entry: Int) {
        // A fresh copy leaves lists already emitted unchanged.
        val newList = ArrayList<Int>()
        val list = history.getValue()
        
        list?.let { newList.addAll(it) }
        newList.add(entry)
        
        history.onNext(newList)
    }
}
