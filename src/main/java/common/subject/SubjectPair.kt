package common.subject

import io.reactivex.subjects.BehaviorSubject

/**
 * Holds two separate subjects created once per instance; getters always return the same objects.
 */
class SubjectPair {

    private val firstSubject = BehaviorSubject.create<Any>()
    private val secondSubject = BehaviorSubject.create<Any>()

    fun getFirstSubject(): BehaviorSubject<Any> {
        return firstSubject
    }

    fun getSecondSubject(): BehaviorSubject<Any> {
        return secondSubject
    }
}
