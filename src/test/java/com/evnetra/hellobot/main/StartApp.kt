/*
 * Drives the app from its launcher screen to Main through StartTest.launchToMain, then visits
 * every MainTab, gives each one three seconds to load and saves a PNG of the whole window for each
 * tab. The companion starts StandInServer once before the run and stops it afterwards, so the tabs
 * have data to show. Native graphics mode is used so that drawing the decor view into a bitmap
 * produces real rendered pixels.
 */
package com.evnetra.hellobot.main

import android.graphics.Bitmap
import android.graphics.Canvas
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): runs the app in its host. Robolectric builds the Application the
 * manifest names, the launcher activity (Splash) starts against the stand-in server and hands on
 * to Main; a screenshot of each of the five tabs is written to target/screenshots/start/.
 * Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    @Test
    fun run() {
        val main = StartTest.launchToMain()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_bottom)
        // The base folder comes from the screenshotDir system property, or target/screenshots if
        // it is not set. Each run writes into its start subfolder and overwrites any earlier PNG
        // with the same tab name.
        val dir = File(System.getProperty("screenshotDir", "target/screenshots"), "start").apply { mkdirs() }
        for (tab in MainTab.values()) {
            // Setting the selected item id switches Main to that tab through the bottom bar's own
            // selection listener, as a tap would.
            nav.selectedItemId = tab.menuId
            // Let the tab load what the server holds.
            val end = System.currentTimeMillis() + 3_000
            // The wait is a fixed three seconds, not a condition. The main looper is drained every
            // 50 ms so that server replies posted from other threads are applied before the
            // capture.
            while (System.currentTimeMillis() < end) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
            val root = main.window.decorView
            // The bitmap takes the decor view's laid-out size. For a full-screen window at
            // w360dp-h640dp-xhdpi, that is 720 by 1280 pixels.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(dir, "${tab.name}.png")
            // PNG is lossless, so the quality of 100 has no effect. The use block closes the
            // stream even if compress throws.
            FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("start: ${tab.name} -> ${png.absolutePath}")
        }
    }
}
