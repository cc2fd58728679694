package com.evnetra.hellobot.heart

import android.os.Looper
import app.billing2.BillingManager
import app.obbevo.ObbeVoRepository
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.ObbeVoFragment
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import network.handleError
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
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
        idleUntil { heart.binding.tabLayout.tabCount == 2 }
        assertEquals("Store", heart.binding.tabLayout.getTabAt(0)!!.text)
        val store = heart.childFragmentManager.fragments.filterIsInstance<ObbeVoFragment>().single()
        idleUntil { (store.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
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

    @Test
    fun usedCouponAnswersTheAppsMessage() {
        val main = launchToMain()
        serverUser().type = "email"
        // No coupon left to send (none issued, or all sent): the server answers AE012.
        val sent = ObbeVoRepository(AppSession.instance, main).sendCouponsToPhone("010-1234-5678").materialize<Unit>().blockingGet()
        val body = (sent.error as HttpException).response()!!.errorBody()!!.string()
        assertEquals("AE012", main.handleError(body))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.common_server_toast_already_used_coupon), ShadowToast.getTextOfLatestToast())
    }
}
