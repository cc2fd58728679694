/*
 * Drives one activity through Robolectric's lifecycle steps and checks ApplicationObserver's flags
 * after each step. ScreenActivity records wasInBackground at every onResume, so its list shows
 * what the screen saw on each return in order. The main looper is idled after every step before
 * any flag is read, so work the observer posts has run by then.
 */
package com.evnetra.hellobot.base

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The lock screen asks ApplicationObserver.wasInBackground in the resumed screen's onResume: it is
 * set when the whole app goes to the background and cleared once a screen is back in front.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ApplicationObserverTest {

    class ScreenActivity : Activity() {
        /**
         * One entry per onResume, in call order, which lets the test tell the first start, the
         * return from the background and an in-app pause apart.
         */
        val seenOnResume = mutableListOf<Boolean>()

        override fun onResume() {
            super.onResume()
            seenOnResume += ApplicationObserver.wasInBackground
        }
    }

    @Test
    fun returnFromBackgroundIsSeenOnceByTheResumedScreen() {
        val screen = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        idle()
        assertTrue(ApplicationObserver.isForeground)
        assertSame(screen.get(), BaseApplication.getCurrentActivity())

        // Pausing and stopping with no other activity started leaves no screen in front, which the
        // observer must count as the whole app in the background.
        screen.pause().stop()
        idle()
        assertTrue(ApplicationObserver.isInBackground)
        assertTrue(ApplicationObserver.wasInBackground)
        assertTrue(BaseApplication.getApplication().wasInBackground)

        screen.start().resume()
        idle()
        assertTrue(ApplicationObserver.isForeground)
        assertFalse(ApplicationObserver.wasInBackground)
        // first start: no lock; return from the background: the screen saw the flag once
        assertEquals(listOf(false, true), screen.get().seenOnResume)

        // pausing for another screen of the app is not a trip to the background
        screen.pause().resume()
        idle()
        assertEquals(listOf(false, true, false), screen.get().seenOnResume)
    }

    /**
     * Compares by identity, so a different but equal activity fails, and so does a null current
     * activity.
     */
    private fun assertSame(expected: Any, actual: Any?) = assertTrue(expected === actual)

    /**
     * Runs queued tasks, and tasks posted with a delay of up to two seconds of simulated time,
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}
