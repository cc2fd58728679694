package com.evnetra.hellobot.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.config.AppConfig
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.heart.HeartFragment
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.home.HomeFeedTest.Companion.tapRow
import com.evnetra.hellobot.home.HomeFeedTest.Companion.texts
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.main.StartTest.Companion.mainController
import com.evnetra.hellobot.result_image.ResultsTest.Companion.openLink
import com.google.android.material.tabs.TabLayout
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.AppSession
import standin.server.StandInServer
import java.time.Duration

/**
 * The HEART tab's offerwall opens the offerwall's page signed in, and the page lists the offerwall's ads; an
 * offerwall link opens the offerwall SDK's list, which sums its ads' rewards, and an ad's detail, where joining pays the ad's points once the
 * advertiser's postback comes; an ad's Help opens the offerwall's support page, and an ad whose detail is a web page opens
 * it in the SDK's in-app browser; the list's wallet opens the SDK's points store, whose coupon the points buy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class OfferwallTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()

        /** The screen [from] opened (itself, or through the application as the offerwall SDK does), started. */
        fun opened(from: Activity): ActivityController<Activity> {
            val app = RuntimeEnvironment.getApplication()
            var next: Intent? = null
            idleUntil { next = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity; next != null }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next!!.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, next).setup()
        }

        fun view(root: View, test: (View) -> Boolean): View? = if (test(root)) root else
            (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { view(group.getChildAt(it), test) } }

        /** Taps the control that shows [text], once it shows. */
        fun tap(screen: Activity, text: String) {
            idleUntil { view(screen.window.decorView) { it is TextView && it.text.toString() == text } != null }
            view(screen.window.decorView) { it is TextView && it.text.toString() == text }!!.performClick()
        }

        fun waitFor(screen: Activity, text: String) = idleUntil { text in texts(screen.window.decorView) }
    }

    private val http = OkHttpClient()

    private fun offerwallServer(path: String, body: String? = null): okhttp3.Response {
        val request = Request.Builder().url(StandInServer.current()!!.url() + "offerwall/" + path)
        body?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
        return http.newCall(request.build()).execute()
    }

    /** The offerwall SDK's list that an offerwall link opens from the start, once its reward summary has faded. */
    private fun offerwallList(link: String): ActivityController<Activity> {
        val list = opened(openLink(link))
        assertEquals("co.vellezo.offerwall.ui.activity.OfwListActivity", list.get().javaClass.name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return list
    }

    /** Joins the ad of the detail screen; the advertiser's page it opens carries the click key. */
    private fun join(detail: Activity, callToAction: String): String {
        tap(detail, callToAction)
        var landing: Intent? = null
        idleUntil { landing = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(detail).nextStartedActivity; landing != null }
        assertEquals(Intent.ACTION_VIEW, landing!!.action)
        return landing!!.data!!.getQueryParameter("click_key")!!
    }

    /** The advertiser's postback for a click key: its HTTP status. */
    private fun postback(clickKey: String) = offerwallServer("postback/api/v1/postbacks", "{\"click_key\": \"$clickKey\"}").code

    /** Sends the wallet's coupon to a phone, with the code the SMS brings; the screen after the last tap. */
    private fun sendCoupon(list: Activity): ActivityController<Activity> {
        tap(list, "Send coupon")
        val purchase = opened(list)
        val screen = purchase.get().window.decorView
        screen.findViewById<EditText>(R.id.phone_input).setText("01012345678")
        tap(purchase.get(), "인증번호 받기")
        waitFor(purchase.get(), "인증번호를 보냈습니다.")
        val code = JSONObject(offerwallServer("points/test/sms/01012345678").body!!.string()).getString("code")
        screen.findViewById<EditText>(R.id.confirm_code_input).setText(code)
        tap(purchase.get(), "쿠폰 받기")
        return purchase
    }

    @Test
    fun heartTabsOfferwallShowsTheOfferwallsPageSignedIn() {
        val main = launchToMain()
        val offerwall = heartOfferwall(main)
        val heart = main.currentFragment as HeartFragment
        assertEquals("Offerwall", heart.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.text)
        assertEquals(1, heart.requireView().findViewById<ViewPager>(R.id.pager_heart).currentItem)
        // The page takes the room under the tab strip (Robolectric's WebView keeps no frame: its measure shows the room).
        idleUntil { offerwall.webView!!.measuredHeight > 0 }
        assertEquals(heart.requireView().findViewById<ViewPager>(R.id.pager_heart).height, offerwall.webView!!.measuredHeight)

        val url = shadowOf(offerwall.webView).lastLoadedUrl
        assertEquals(AppConfig.offerwallProjectsUrl, url)
        val cookie = CookieManager.getInstance().getCookie(url)
        assertTrue(cookie.contains("accessToken="))

        // The page the web view loads, with the cookie it carries: the offerwall's ads and the user's points.
        val page = OkHttpClient().newCall(Request.Builder().url(url).header("Cookie", cookie).build()).execute().body!!.string()
        assertTrue(page.contains("Install Star Garden"))
        assertTrue(page.contains("<p id=\"points\">0 P</p>"))
    }

    /** The offerwall page of the HEART tab, shown. */
    private fun heartOfferwall(main: MainActivity): OfferwallWebFragment {
        main.findViewById<View>(MainTab.HEART.menuId).performClick()
        idleUntil { (main.currentFragment as? HeartFragment)?.view != null }
        val heart = main.currentFragment as HeartFragment
        val tabs = heart.requireView().findViewById<TabLayout>(R.id.tab_layout)
        idleUntil { tabs.tabCount == 3 }
        tabs.getTabAt(1)!!.view.performClick()
        idleUntil { heart.childFragmentManager.fragments.any { it is OfferwallWebFragment && it.isResumed } }
        return heart.childFragmentManager.fragments.first { it is OfferwallWebFragment } as OfferwallWebFragment
    }

    @Test
    fun theHeartTabsOfferwallTurnedSidewaysStillShowsThePage() {
        heartOfferwall(launchToMain())
        // Turning the phone recreates Main; the kept page's new web view, the one on screen, runs the page with its bridge to the app.
        RuntimeEnvironment.setQualifiers("+land")
        mainController.recreate()
        var page: WebView? = null
        idleUntil { page = view(mainController.get().window.decorView) { it is WebView } as WebView?; page != null }
        assertTrue(page!!.settings.javaScriptEnabled)
        assertTrue(shadowOf(page).getJavascriptInterface("appController") is OfferwallWebFragment)
    }

    @Test
    fun aPageLinkToAnAppThatIsNotInstalledLeavesThePageOpen() {
        val main = launchToMain()
        val offerwall = heartOfferwall(main)
        // The page links to an app that is not installed (no app but this one is).
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val link = "intent://open/#Intent;scheme=stargarden;package=com.example.stargarden;end"
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(offerwall.webView).webViewClient.shouldOverrideUrlLoading(offerwall.webView, link))
        assertFalse(main.isFinishing)
    }

    @Test
    fun aProjectPageClosingWithAMessageShowsItAndCloses() {
        val main = launchToMain()
        heartOfferwall(main).showWebView("{\"link\": \"offerwall/projects/101\"}")
        val project = opened(main).get() as FragmentActivity
        val page = project.supportFragmentManager.fragments.first { it is OfferwallWebFragment } as OfferwallWebFragment
        // The project's page, in the foreground, asks to close with a message.
        page.closeProjectWithToast("Project finished")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Project finished", ShadowToast.getTextOfLatestToast())
        assertTrue(project.isFinishing)
    }

    @Test
    fun anOfferwallLinkOpensTheListAndTheLinkedAdWhoseJoiningPaysOnceOnThePostback() {
        launchToMain()
        val list = offerwallList("hellobot://offerwall/vellezo/102")
        val ads = list.get().findViewById<RecyclerView>(R.id.offerwall_ads_list)
        idleUntil { texts(ads).containsAll(listOf("Install Star Garden", "Sign up to Daily Quiz")) }
        // The wallet and the list's header sum what the ads pay (300 + 500 + 50), in the reward the offerwall's configs name.
        idleUntil { texts(list.get().window.decorView).map { it.trim() }.containsAll(listOf("포인트 850P", "포인트 850 P")) }

        // The link's ad opens over the list.
        val detail = opened(list.get()).get()
        waitFor(detail, "Sign up to Daily Quiz")
        val clickKey = join(detail, "Join +500 P")
        assertEquals(200, postback(clickKey))
        assertEquals(409, postback(clickKey))
        val user = JSONObject(offerwallServer("points/api/v1/users/show?uid=${AppSession.user.seq}").body!!.string())
        assertEquals(500, user.getJSONObject("user").getInt("points"))
    }

    @Test
    fun anAdsDetailTurnedSidewaysStillShowsTheAd() {
        launchToMain()
        val list = offerwallList("hellobot://offerwall/vellezo")
        tapRow(list.get().findViewById(R.id.offerwall_ads_list), "Sign up to Daily Quiz")
        val detail = opened(list.get())
        waitFor(detail.get(), "Join +500 P")
        // Turning the phone recreates the screen from its saved state; the ad is loaded again.
        RuntimeEnvironment.setQualifiers("+land")
        detail.recreate()
        waitFor(detail.get(), "Join +500 P")
    }

    @Test
    fun theWalletsStoreSendsTheCouponThePointsReachAndRefusesItBefore() {
        launchToMain()
        val list = offerwallList("hellobot://offerwall/vellezo")
        waitFor(list.get(), "My points 0 P")
        waitFor(list.get(), "Americano: 0 / 400 P")

        // The store lists the points store's products.
        tap(list.get(), "Change coupon")
        val store = opened(list.get()).get()
        idleUntil { texts(store.window.decorView).containsAll(listOf("Americano", "Cake set")) }
        store.finish()

        // Too few points: the SDK refuses the coupon.
        val refused = sendCoupon(list.get()).get()
        waitFor(refused, "쿠폰을 보내지 못했습니다.")
        refused.finish()

        // An ad joined from the list pays 500 points, and the coupon's 400 are spent.
        tapRow(list.get().findViewById(R.id.offerwall_ads_list), "Sign up to Daily Quiz")
        assertEquals(200, postback(join(opened(list.get()).get(), "Join +500 P")))
        list.pause().resume()
        waitFor(list.get(), "My points 500 P")
        val result = opened(sendCoupon(list.get()).get()).get()
        waitFor(result, "01012345678")
        list.pause().resume()
        waitFor(list.get(), "My points 100 P")
    }

    @Test
    fun anAdsHelpOpensTheSupportPage() {
        launchToMain()
        val list = offerwallList("hellobot://offerwall/vellezo")
        tapRow(list.get().findViewById(R.id.offerwall_ads_list), "Sign up to Daily Quiz")
        val detail = opened(list.get()).get()
        waitFor(detail, "Join +500 P")
        tap(detail, "Help")
        val support = opened(detail).get()
        assertEquals("co.vellezo.offerwall.ui.activity.OfwSupportActivity", support.javaClass.name)
        assertEquals("이용문의", support.title)
        val url = shadowOf(view(support.window.decorView) { it is WebView } as WebView).lastLoadedUrl
        assertEquals(StandInServer.current()!!.url() + "offerwall/help_requests/new?headless=true", url)
        assertEquals(200, http.newCall(Request.Builder().url(url).build()).execute().code)
    }

    @Test
    fun anAdWhoseDetailIsAWebPageOpensItAndItsJoiningPaysOnThePostback() {
        launchToMain()
        val list = offerwallList("hellobot://offerwall/vellezo")
        // The last ad, below the screen: the list is swiped up to it.
        val ads = list.get().findViewById<RecyclerView>(R.id.offerwall_ads_list)
        idleUntil { "Sign up to Daily Quiz" in texts(ads) }
        ads.scrollBy(0, ads.height)
        tapRow(ads, "Watch the Moon Cafe video")
        val page = opened(list.get()).get()
        assertEquals("co.vellezo.offerwall.ui.activity.OfwDetailWebViewActivity", page.javaClass.name)
        assertEquals("Watch the Moon Cafe video", page.title)
        val url = shadowOf(view(page.window.decorView) { it is WebView } as WebView).lastLoadedUrl
        assertEquals("http://localhost:18080/offerwall/ads/103/page?uid=${AppSession.user.seq}", url)
        // The page's join link (a tap on it) goes on to the advertiser's page with the click key.
        val join = Regex("href=\"([^\"]+)\">Join \\+50 P").find(http.newCall(Request.Builder().url(url).build()).execute().body!!.string())!!
        val landing = http.newBuilder().followRedirects(false).build()
            .newCall(Request.Builder().url(url.toHttpUrl().resolve(join.groupValues[1])!!).build()).execute().header("Location")!!
        assertEquals(200, postback(Uri.parse(landing).getQueryParameter("click_key")!!))
        val user = JSONObject(offerwallServer("points/api/v1/users/show?uid=${AppSession.user.seq}").body!!.string())
        assertEquals(50, user.getJSONObject("user").getInt("points"))
    }
}
