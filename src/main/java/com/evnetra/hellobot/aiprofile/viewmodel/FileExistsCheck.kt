/*
 * Stream predicate that passes only files that exist on disk.
 */
package com.evnetra.hellobot.aiprofile.viewmodel

import io.reactivex.functions.Predicate
import java.io.File

internal object FileExistsCheck : Predicate<File> {
    override fun test(t: File): Boolean {
        return t.exists()
    }
}
