/*
 * Stream predicate that passes only lists with at least one element.
 */
package com.evnetra.hellobot.aiprofile.viewmodel

import io.reactivex.functions.Predicate

internal object NonEmptyCheck : Predicate<List<*>> {
    override fun test(t: List<*>): Boolean {
        return t.isNotEmpty()
    }
}
