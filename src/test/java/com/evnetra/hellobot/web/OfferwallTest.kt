package com.evnetra.hellobot.web

import android.webkit.CookieManager
import androidx.viewpager.widget.ViewPager
import app.config.AppConfig
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.heart.HeartFragment
import com.evnetra.hellobot.heart.model.HeartTabId
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** J15: the HEART tab's offerwall opens the offerwall's page signed in, and the page lists the offerwall's ads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class OfferwallTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    @Test
    fun heartTabOpensTheOfferwallSignedIn() {
        val main = launchToMain()
        main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.HEART.menuId
        idleUntil { (main.currentFragment as? HeartFragment)?.view != null }
        val heart = main.currentFragment as HeartFragment
        heart.selectTab(HeartTabId.FirstOfferWall)
        val pager = heart.requireView().findViewById<ViewPager>(R.id.pager_heart)
        idleUntil { heart.childFragmentManager.fragments.any { it is OfferwallWebFragment && it.isResumed } }
        val offerwall = heart.childFragmentManager.fragments.first { it is OfferwallWebFragment } as OfferwallWebFragment
        assertEquals(1, pager.currentItem)

        val url = shadowOf(offerwall.webView).lastLoadedUrl
        assertEquals(AppConfig.offerwallProjectsUrl, url)
        val cookie = CookieManager.getInstance().getCookie(url)
        assertTrue(cookie.contains("accessToken="))

        // The page the web view loads, with the cookie it carries: the offerwall's ads and the user's points.
        val page = OkHttpClient().newCall(Request.Builder().url(url).header("Cookie", cookie).build()).execute().body!!.string()
        assertTrue(page.contains("Install Star Garden"))
        assertTrue(page.contains("<p id=\"points\">0 P</p>"))
    }
}
