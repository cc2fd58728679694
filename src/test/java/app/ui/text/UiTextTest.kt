/*
 * Checks that PlainText and ResourceText give their formatted text when resolved against the
 * Robolectric application context. When the pattern or resource id cannot be used, they give an
 * empty string instead of throwing.
 */
package app.ui.text

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** UiText resolves at display time: texts are format patterns, and a text that cannot be formatted shows as "". */
@RunWith(RobolectricTestRunner::class)
class UiTextTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun resolvesPatternsAndFallsBackToEmpty() {
        assertEquals("3 hearts left", PlainText("%d hearts left", 3).resolve(context))
        assertEquals("OK", ResourceText(android.R.string.ok).resolve(context))
        // a lone percent sign is a bad pattern: nothing is shown rather than a crash
        assertEquals("", PlainText("100% off").resolve(context))
        // Resource id 0 names no resource, so the lookup fails and resolve takes the same empty
        // fallback as a bad pattern.
        assertEquals("", ResourceText(0).resolve(context))
    }
}
