/*
 * A candidate compared by value: two instances are equal when both strings match, and the hash
 * combines both, so duplicates collapse in sets and maps.
 */
package com.evnetra.hellobot.matching.model

class MatchingCandidate(val attributeName: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchingCandidate) return false
        if (attributeName != other.attributeName) return false
        if (value != other.value) return false
        return true
    }
    override fun hashCode(): Int {
        var result = attributeName.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
