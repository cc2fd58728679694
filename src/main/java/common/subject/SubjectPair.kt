/*
 * Holds two independent BehaviorSubjects of SparseArray values, each replaying its latest emission
 * to new subscribers; the getters return these same instances.
 */
package common.subject

import android.util.SparseArray
import io.reactivex.subjects.BehaviorSubject

class SubjectPair {

    private val firstSubject = BehaviorSubject.create<SparseArray<*>>()
    private val secondSubject = BehaviorSubject.create<SparseArray<*>>()

    fun getFirstSubject(): BehaviorSubject<SparseArray<*>> {
        return firstSubject
    }

    fun getSecondSubject(): BehaviorSubject<SparseArray<*>> {
        return secondSubject
    }
}
