/*
 * Inflates every layout file in the app's layout resource folder inside a Robolectric activity. It
 * collects every failure instead of stopping at the first one, and reports the deepest cause of
 * each.
 */
package com.evnetra.hellobot.res

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Every layout of the app (src/main/res/layout; the libraries' own are theirs) inflates, in an activity of the app's theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LayoutInflationTest {

    @Test
    fun everyLayoutInflates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The path is relative, so the test has to run with the module folder as its working
        // directory; each file name becomes the field name on R.layout.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
        // A lower bound on the count, so a path that finds few or no files fails here instead of
        // passing with nothing checked.
        assertTrue(names.size > 400)
        val failures = names.mapNotNull { name ->
            try {
                // Passing false for attachToRoot means the throwaway parent only supplies layout
                // params, so the root's layout_ attributes are resolved without attaching the
                // view.
                inflater.inflate(R.layout::class.java.getField(name).getInt(null), FrameLayout(activity), false)
                null
            } catch (e: Exception) {
                "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
