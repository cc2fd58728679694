package com.evnetra.hellobot.result_image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.chatlog.AppPreferences
import app.databinding.BotPanelBinding
import app.databinding.CardItemBinding
import app.databinding.DialogSyraVexBinding
import app.syravex.data.SyraVexRepositoryImpl
import com.evnetra.hellobot.R
import com.evnetra.hellobot.aiprofile.AiProfileImageActivity
import com.evnetra.hellobot.aiprofile.AiProfileResultsActivity
import com.evnetra.hellobot.aiprofile.model.AiProfileDetailImage
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.StartTest.Companion.firstOf
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.promotion.PromotionActivity
import com.evnetra.hellobot.relation_reports.RelationResultsActivity
import com.evnetra.hellobot.result_image.model.ResultHistory
import com.evnetra.hellobot.scheme.SchemeActivity
import com.evnetra.hellobot.user.AccountTest.Companion.profileTab
import com.evnetra.hellobot.user.AccountTest.Companion.shows
import com.evnetra.hellobot.user.AccountTest.Companion.withText
import network.ServiceRepository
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
import org.robolectric.shadows.ShadowLooper
import session.AppSession
import skill.gift.dialog.SyraVexDialogFragment
import skill.gift.dialog.SyraVexFailDialog
import standin.server.ResultRoutes
import standin.server.StandInServer
import standin.server.State

/** Issue 17's jobs from the app's start: a member's results on PROFILE, the result-image album and an image's detail, relation reports and AI profiles (J10), a gift link (J14), a promotion (J20). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ResultsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()

        /** Opens one of the app's links as Android does (SchemeActivity) and follows it to Main. */
        fun openLink(link: String): MainActivity {
            val scheme = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
            var next: Intent? = null
            idleUntil { next = shadowOf(scheme).nextStartedActivity; next != null }
            return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        }

        /** The screen Main (or another screen) opened over itself. */
        fun <T : Activity> opened(main: Activity, type: Class<T>): T {
            var next: Intent? = null
            idleUntil { next = shadowOf(main).nextStartedActivity; next != null }
            assertEquals(type.name, next!!.component!!.className)
            return Robolectric.buildActivity(type, next).setup().get()
        }
    }

    private val state get() = StandInServer.current()!!.state

    /** The user the app's start signed in (anonymously), on the server. */
    private fun user(): State.User {
        idleUntil { AppSession.token() != null }
        return state.userForAccessToken(AppSession.token())!!
    }

    /** That user signed up (as the account screens would make it), the app's account read again. */
    private fun member(): State.User {
        val member = user().apply { type = "email" }
        AppSession.refresh()
        idleUntil { AppSession.user.isSignup() }
        return member
    }

    @Test
    fun theAlbumShowsTheKeptImagesAndItsEditModeDeletesOne() {
        launchToMain()
        val user = user()
        ResultRoutes.addResultImage(state, user, 1, 101, "The Star", "http://127.0.0.1:18080/web/images/star.png")
        val moon = ResultRoutes.addResultImage(state, user, 1, 101, "The Moon", "http://127.0.0.1:18080/web/images/moon.png")

        val album = opened(openLink("hellobot://profile/resultImage"), ResultImageActivity::class.java)
        album.findViewById<ViewPager>(R.id.pager_result_image).currentItem = 1
        val list = album.findViewById<RecyclerView>(R.id.history_list)
        idleUntil { list.childCount == 2 }
        // Edit, select the older image (the Star, second), delete; the list is loaded again.
        album.findViewById<View>(R.id.empty_view).performClick()
        ShadowLooper.idleMainLooper()
        list.getChildAt(1).findViewById<View>(R.id.result_image).performClick()
        album.findViewById<View>(R.id.subtitle_view).performClick()
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf(moon), (list.adapter as ListAdapter<*, *>).currentList.map { (it as ResultHistory).seq })
    }

    @Test
    fun aMembersProfileShowsTheirResultsAndAnImageInTheAlbumOpensItsDetail() {
        val main = launchToMain()
        val user = member()
        for (title in listOf("The Star", "The Moon", "The Sun")) ResultRoutes.addResultImage(state, user, 1, 101, title, "http://127.0.0.1:18080/web/images/result.png")
        for (title in listOf("Us two", "Us three")) ResultRoutes.addRelationReport(state, user, 101, title)
        val profile = profileTab(main)
        assertTrue(shows(profile, "Notice") && shows(profile, "More"))
        val content = DataBindingUtil.findBinding<BotPanelBinding>(profile)!!.content
        idleUntil { content.resultHistoryList.childCount == 3 && content.relationResultList.childCount == 2 }

        // A preview opens the album; its History tab lists the images with their titles, and a tap opens one.
        content.resultHistoryList.getChildAt(0).performClick()
        val album = opened(main, ResultImageActivity::class.java)
        album.findViewById<ViewPager>(R.id.pager_result_image).currentItem = 1 // a swipe to History
        val list = album.findViewById<RecyclerView>(R.id.history_list)
        idleUntil { shows(list, "The Moon") }
        list.findContainingItemView(withText(list, "The Moon"))!!.findViewById<View>(R.id.result_image).performClick()
        val detail = opened(album, ResultImageDetailActivity::class.java)
        idleUntil { shows(detail.window.decorView, "The Moon") && shows(detail.window.decorView, "Today's tarot") }
    }

    @Test
    fun theRelationReportsListShowsTheUsersReports() {
        launchToMain()
        ResultRoutes.addRelationReport(state, member(), 101, "Us two")
        val results = opened(openLink("hellobot://relation/list/report"), RelationResultsActivity::class.java)
        val list = results.findViewById<RecyclerView>(R.id.rv_reports)
        idleUntil { list.childCount == 1 }
        assertEquals("Us two", list.getChildAt(0).findViewById<TextView>(R.id.tv_report_title).text.toString())
        assertEquals(View.VISIBLE, results.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).visibility)
    }

    @Test
    fun theAiProfileMenuListsTheUsersAiProfiles() {
        launchToMain()
        ResultRoutes.addAiProfile(state, user(), "ab12", 4, 30)
        val results = opened(openLink("hellobot://profile/AIProfile"), AiProfileResultsActivity::class.java)
        val list = results.findViewById<RecyclerView>(R.id.rv_ai_profile)
        idleUntil { list.findViewById<TextView>(R.id.tv_ai_profile_count) != null }
        assertEquals("4", list.findViewById<TextView>(R.id.tv_ai_profile_count).text.toString())
        assertEquals("D-30", list.findViewById<TextView>(R.id.tv_ai_profile_remain).text.toString())
        // Tapping the card opens its images in a grid.
        (list.findViewById<View>(R.id.tv_ai_profile_count).parent as View).performClick()
        val grid = opened(results, AiProfileImageActivity::class.java).findViewById<RecyclerView>(R.id.rv_ai_profile)
        idleUntil { (grid.adapter as ListAdapter<*, *>).currentList.any { it is AiProfileDetailImage } }
        assertEquals(4, (grid.adapter as ListAdapter<*, *>).currentList.count { it is AiProfileDetailImage })
    }

    @Test
    fun aGiftLinkOpensTheGiftAndOnceUsedShowsItUsed() {
        launchToMain()
        member().heart = 30
        // The sender's app buys a gift code for the skill.
        val service = ServiceRepository(AppSession, AppPreferences)
        var code: String? = null
        SyraVexRepositoryImpl(service).paySyraVex2(102).subscribe { response -> code = response.code }
        idleUntil { code != null }

        val main = openLink("hellobot://gift_skill/$code")
        idleUntil { main.supportFragmentManager.findFragmentByTag(SyraVexDialogFragment::class.java.name)?.view != null }
        val gift = main.supportFragmentManager.findFragmentByTag(SyraVexDialogFragment::class.java.name)!!
        assertEquals("Love tarot", DataBindingUtil.getBinding<DialogSyraVexBinding>(gift.requireView())!!.giftTitle.text.toString())

        // The code is used (no screen in this build calls it), then the same link shows it used.
        service.service.useSyraVex(code!!).blockingGet()
        val again = openLink("hellobot://gift_skill/$code")
        idleUntil { again.supportFragmentManager.findFragmentByTag(SyraVexFailDialog::class.java.name)?.view != null }
        val fail = again.supportFragmentManager.findFragmentByTag(SyraVexFailDialog::class.java.name)!!
        assertEquals(again.getString(R.string.gift_skill_code_popup_description_used),
            DataBindingUtil.getBinding<CardItemBinding>(fail.requireView())!!.subtitleText.text.toString())
    }

    @Test
    fun aPromotionLinkLoadsItsPageFromTheServer() {
        launchToMain()
        user()
        val promotion = opened(openLink("hellobot://promotion/7"), PromotionActivity::class.java)
        var web: WebView? = null
        idleUntil { web = firstOf(promotion.window.decorView); web?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals(promotion.getString(R.string.hellobot_promotion_url) + "7?lang=en&token=${AppSession.token()}&platform=android",
            shadowOf(web).lastLoadedUrl)
    }
}
