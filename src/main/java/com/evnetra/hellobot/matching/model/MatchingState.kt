/*
 * Lists the two matching states and their string values, and maps a string back to a state.
 */
package com.evnetra.hellobot.matching.model

import androidx.annotation.Keep

@Keep
enum class MatchingState(val value: String) {
    Request("request"),
    Accepted("accepted"),

    ;

    companion object {
        /**
         * Returns the first state whose value equals the argument exactly; null or any unmatched
         * string falls back to Request.
         */
        fun getValue(value: String?): MatchingState {
            values().forEach {
                if (value == it.value) {
                    return it
                }
            }

            return Request
        }
    }
}
