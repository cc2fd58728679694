/*
 * Builds the message for deleting absent SharedPreferences, including the file's absolute path.
 */
package app.core

import java.io.File

class SharedPreferencesDeleteErrorLog(
    private val file: File,
) : Function0<String> {
    override fun invoke(): String = "Cannot delete SharedPreferences that does not exist. Path: ${file.absolutePath}"
}
