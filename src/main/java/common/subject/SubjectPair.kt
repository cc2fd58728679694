package common.subject

import `is`.a_2

/**
 * Holds two separate subjects created once per instance; getters always return the same objects.
 */
class SubjectPair {

    private val firstSubject = a_2.E0<Any>()
    private val secondSubject = a_2.E0<Any>()

    fun getFirstSubject(): a_2<Any> {
        return firstSubject
    }

    fun getSecondSubject(): a_2<Any> {
        return secondSubject
    }
}
