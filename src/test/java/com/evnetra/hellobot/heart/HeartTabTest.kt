package com.evnetra.hellobot.heart

import app.billing2.BillingManager
import com.evnetra.hellobot.heart_store.ObbeVoFragment
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.evnetra.hellobot.base.BaseApplication
import session.AppSession
import standin.server.HeartRoutes
import standin.server.StandInServer
import standin.server.State

/** J12: the HEART tab, the store and the rules its balance rests on, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HeartTabTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    private fun serverUser(): State.User = StandInServer.current().state.userForAccessToken(AppSession.token())!!

    private fun openHeartTab(main: com.evnetra.hellobot.main.MainActivity): HeartFragment {
        main.selectTab(MainTab.HEART)
        return main.supportFragmentManager.findFragmentByTag(MainTab.HEART.name) as HeartFragment
    }

    @Test
    fun heartTabShowsTheServersBalanceAndTheStore() {
        val main = launchToMain()
        serverUser().apply { heart = 40; bonusHeart = 2 }
        val heart = openHeartTab(main)
        idleUntil { heart.binding.heartCount.text.toString() == "42" }
        idleUntil { heart.binding.tabLayout.tabCount == 3 }
        assertEquals("Store", heart.binding.tabLayout.getTabAt(0)!!.text)
        // The store's list shows only products Play knows, and there is no Play store here.
        heart.childFragmentManager.fragments.filterIsInstance<ObbeVoFragment>().single()
    }

    @Test
    fun spendingHeartsElsewhereShowsTheLowerBalanceHere() {
        val main = launchToMain()
        val user = serverUser().apply { heart = 30; bonusHeart = 0 }
        val heart = openHeartTab(main)
        idleUntil { heart.binding.heartCount.text.toString() == "30" }
        // Another screen spends hearts on the server (e.g. a premium skill), then the tab shows again.
        HeartRoutes.spend(user, 12, "premium skill")
        main.selectTab(MainTab.HOME)
        openHeartTab(main).onResume()
        idleUntil { heart.binding.heartCount.text.toString() == "18" }
    }

    @Test
    fun purchaseThatPlayCannotCompleteAddsNoHearts() {
        val main = launchToMain()
        val user = serverUser().apply { heart = 5; bonusHeart = 0 }
        // The store's purchase path: Play Billing 7.1.1 for real, with no Play store on this host.
        val billing = BillingManager(main.applicationContext)
        val connected = billing.connect { _, _ -> }.materialize()
        var outcome: Any? = null
        connected.subscribe { n -> outcome = n }
        idleUntil { outcome != null }
        assertTrue((outcome as io.reactivex.Notification<*>).isOnError)
        assertEquals(5, user.heart + user.bonusHeart)
        val heart = openHeartTab(main)
        idleUntil { heart.binding.heartCount.text.toString() == "5" }
    }
}
