package com.evnetra.hellobot.package_product

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.config.AppConfig
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.heart.HeartFragment
import com.evnetra.hellobot.heart_store.StoreActivity
import com.evnetra.hellobot.home.HomeFeedTest.Companion.texts
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.scheme.SchemeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.AppSession
import standin.server.StandInServer

/**
 * A package is bought with hearts on its page; a short balance opens the store; the purchases screen lists what
 * was bought; the HEART tab shows what is left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class PackageProductTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /** The page a link to package [seq] opens; its buy button calls the screen's bridge. */
    private fun packagePage(seq: Int): PackageWebActivity {
        // The link goes through SchemeActivity first, which routes it by starting another
        // activity, and that queued intent is what builds the page.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hellobot://packages/$seq"))
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, link).setup().get()
        var next: Intent? = null
        idleUntil { next = shadowOf(scheme).nextStartedActivity; next != null }
        val page = Robolectric.buildActivity(PackageWebActivity::class.java, next).setup().get()
        val url = shadowOf(page.webView).lastLoadedUrl
        assertEquals(AppConfig.packagesUrl + "/$seq", url)
        // The page's HTML is fetched separately over HTTP because the shadow WebView only records
        // the URL and runs no script; the page must call the bridge with the same seq.
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(html.contains("android.purchasePackage($seq)"))
        return page
    }

    /** The purchase's dialog, once it shows after [before]. */
    private fun dialogAfter(before: Dialog?): AlertDialog {
        // Dialogs are compared by identity, so the dialog that was latest before the purchase
        // never counts, even if it is still showing.
        idleUntil { ShadowDialog.getLatestDialog().let { it !== before && (it as? AlertDialog)?.isShowing == true } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun packagesBoughtOnTheirPagesAreListedInPurchasesAndLowerTheBalanceOnTheHeartTab() {
        val main = launchToMain()
        // The server's user is changed in place and AppSession is refreshed so the app sees a
        // signed-up user; user stays the live server object, so later balance asserts read the
        // server.
        val user = StandInServer.current().state.userForAccessToken(AppSession.token())!!.apply { type = "email"; heart = 10 }
        AppSession.refresh()
        idleUntil { AppSession.user.isSignup() }

        // 10 hearts for a 50-heart package: PP001, and the store opens for it.
        val page = packagePage(1)
        page.purchasePackage(1)
        // The intent is peeked, not taken, so the started store screen stays queued, and the
        // balance stays 10 because nothing was bought.
        idleUntil { shadowOf(page).peekNextStartedActivity()?.component?.className == StoreActivity::class.java.name }
        assertEquals(10, user.heart)

        // With 110 hearts both packages are bought, and the second's dialog shows the purchases: both.
        user.heart = 110
        // With 110 hearts the first 50-heart package leaves 60, and the second purchase must leave
        // the 10 asserted below, so it costs 50 too.
        page.purchasePackage(1)
        // The dialog that was latest before this purchase is passed in, so only a newly shown one
        // is returned.
        val first = dialogAfter(ShadowDialog.getLatestDialog())
        // The first purchase's dialog is dismissed with its negative button, and the second
        // package is bought from its own freshly opened page.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val second = packagePage(2)
        second.purchasePackage(2)
        val done = dialogAfter(first)
        assertEquals(second.getString(R.string.package_popup_button_view_purchases), done.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button of the second purchase's dialog started the purchases screen from
        // the second page, and that intent builds it here.
        val purchases = Robolectric.buildActivity(PurchasePackagesActivity::class.java, shadowOf(second).nextStartedActivity).setup().get()
        idleUntil { texts(purchases.window.decorView).containsAll(listOf("Tarot Bot package", "Saju Bot package")) }
        assertEquals(10, user.heart)

        main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.HEART.menuId
        idleUntil { (main.currentFragment as? HeartFragment)?.view != null }
        val heart = main.currentFragment as HeartFragment
        // The HEART tab shows the balance the server kept, which is 10 after both purchases.
        idleUntil { heart.binding.heartDescription.text.toString() == "10" }
    }
}
