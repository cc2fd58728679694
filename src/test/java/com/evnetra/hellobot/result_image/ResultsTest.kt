/*
 * Drives the app under Robolectric from its start against StandInServer. Tests put results,
 * reports, AI profiles and gifts straight into the server's state through ResultRoutes, then read
 * that state back to check what was kept. The session token links the two sides: user() finds the
 * server's record for it, and member() makes that record a signed-up account before the app reads
 * it again. Screens are followed by catching the intent the current screen started and building
 * that activity. Every wait goes through idleUntil, which polls until its condition holds.
 */
package com.evnetra.hellobot.result_image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.webkit.WebView
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chatlog.AppPreferences
import app.databinding.FragmentProfileBinding
import app.databinding.BottomSheetOpenGiftSkillFailBinding
import app.giftskill.data.GiftSkillRepositoryImpl
import com.evnetra.hellobot.R
import com.evnetra.hellobot.aiprofile.AiProfileImageActivity
import com.evnetra.hellobot.aiprofile.AiProfileResultsActivity
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.home.HomeFeedTest.Companion.frame
import com.evnetra.hellobot.home.HomeFeedTest.Companion.tapRow
import com.evnetra.hellobot.home.HomeFeedTest.Companion.texts
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.StartTest.Companion.firstOf
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.promotion.PromotionActivity
import com.evnetra.hellobot.relation_reports.RelationReportWebActivity
import com.evnetra.hellobot.relation_reports.RelationResultsActivity
import com.evnetra.hellobot.scheme.SchemeActivity
import com.evnetra.hellobot.user.AccountTest.Companion.profileTab
import com.evnetra.hellobot.user.AccountTest.Companion.shows
import com.evnetra.hellobot.user.AccountTest.Companion.withText
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import com.evnetra.hellobot.giftSkill.RecommendGiftSkillInfoActivity
import com.evnetra.hellobot.giftSkill.GiftSkillHistoryActivity
import com.evnetra.hellobot.user.AccountTest.Companion.follow
import network.ServiceRepository
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.AppSession
import skill.gift.dialog.GiftSkillDialogFragment
import skill.gift.dialog.GiftSkillFailDialog
import standin.server.ResultRoutes
import standin.server.StandInServer
import standin.server.State

/** From the app's start: a member's results on PROFILE, the result-image album and an image's detail, relation reports and AI profiles, gifts given and received, a promotion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ResultsTest {

    /**
     * The server starts before the first test and stops after the last, so all tests in the class
     * share one running instance and each adds its own data.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()

        /** Opens one of the app's links as Android does (SchemeActivity) and follows it to Main. */
        fun openLink(link: String): MainActivity {
            // An ACTION_VIEW intent carrying the link's URI is what the system delivers when a
            // link is opened, so SchemeActivity gets the same input it would get on a device.
            val scheme = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
            var next: Intent? = null
            // SchemeActivity hands off asynchronously, so this polls until it has started
            // something; nextStartedActivity removes the intent it returns, so a later call will
            // not see it again.
            idleUntil { next = shadowOf(scheme).nextStartedActivity; next != null }
            // Main is built from exactly the intent SchemeActivity sent, so any extras it carried
            // reach Main as they would on a device.
            return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        }

        /** The screen Main (or another screen) opened over itself. */
        fun <T : Activity> opened(main: Activity, type: Class<T>): T {
            var next: Intent? = null
            idleUntil { next = shadowOf(main).nextStartedActivity; next != null }
            // Fails with both class names when a different screen was started, instead of building
            // the wrong activity.
            assertEquals(type.name, next!!.component!!.className)
            return Robolectric.buildActivity(type, next).setup().get()
        }
    }

    /**
     * Read on every access, so each test sees the server's live state; it throws if no server is
     * current.
     */
    private val state get() = StandInServer.current()!!.state

    /** The user the app's start signed in (anonymously), on the server. */
    private fun user(): State.User {
        // The anonymous sign-in at start finishes in the background, so the token can still be
        // null right after launchToMain.
        idleUntil { AppSession.token() != null }
        return state.userForAccessToken(AppSession.token())!!
    }

    /** That user signed up (as the account screens would make it), the app's account read again. */
    private fun member(): State.User {
        // Changes the server record in place; the account type is what marks it as signed up, and
        // the app sees nothing until it refreshes.
        val member = user().apply { type = "email" }
        AppSession.refresh()
        // The refreshed account arrives later, so this waits until the app's user reports itself
        // signed up.
        idleUntil { AppSession.user.isSignup() }
        return member
    }

    /** Taps the worded control a user sees on the screen (the row or tab that holds the word). */
    private fun tap(root: View, word: String) {
        var view: View = withText(root, word)
        // The word is often on a label inside the clickable row, so this climbs parents until one
        // takes clicks; if no ancestor is clickable, the cast fails once the parent is no longer a
        // View.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    @Test
    fun theAlbumsHistoryPageFromItsPageRowDeletesTheSelectedImage() {
        val main = launchToMain()
        val user = member()
        // Added after member() so the images belong to that account; the Moon's returned seq is
        // kept to check the server's copy at the end.
        ResultRoutes.addResultImage(state, user, 1, 101, "The Star", "http://127.0.0.1:18080/web/images/star.png")
        val moon = ResultRoutes.addResultImage(state, user, 1, 101, "The Moon", "http://127.0.0.1:18080/web/images/moon.png")
        // The previews are reached through the profile fragment's data binding, so the lookup does
        // not depend on where the list sits in the view tree.
        val previews = DataBindingUtil.findBinding<FragmentProfileBinding>(profileTab(main))!!.content.resultHistoryList
        idleUntil { previews.childCount == 2 }
        previews.getChildAt(0).performClick()

        // The album's page row: History; its Edit, the Star selected, Delete: the server keeps the Moon alone.
        val album = opened(main, ResultImageActivity::class.java)
        val screen = album.window.decorView
        // The tab label carries the image count, so with two images it reads History 2; with any
        // other count no view would hold this word.
        tap(screen, "History 2")
        val list = album.findViewById<RecyclerView>(R.id.history_list)
        idleUntil { shows(list, "The Star") && shows(screen, "Edit") }
        tap(screen, "Edit")
        idleUntil { shows(screen, "Done") && shows(screen, "Delete") }
        // The row is found by its title, then its image view; in edit mode, a tap there is what
        // selects the item.
        list.findContainingItemView(withText(list, "The Star"))!!.findViewById<View>(R.id.result_image).performClick()
        // Delete is tapped only after subtitle_view turns enabled, which here is the sign that the
        // selection has registered.
        idleUntil { album.findViewById<View>(R.id.subtitle_view).isEnabled }
        tap(screen, "Delete")
        // One item left and Edit back in the toolbar show that the deletion finished and edit mode
        // ended.
        idleUntil { list.adapter!!.itemCount == 1 && shows(screen, "Edit") }
        val kept = user.extra.getJSONArray("resultImages")
        // The server keeps the user's images as a JSON array in extra; its seq values must be
        // exactly the Moon's.
        assertEquals(listOf(moon), (0 until kept.length()).map { kept.getJSONObject(it).getInt("seq") })
        assertTrue(shows(list, "The Moon") && !shows(list, "The Star"))
    }

    @Test
    fun aMembersProfileShowsTheirResultsAndAnImageInTheAlbumOpensItsDetail() {
        val main = launchToMain()
        val user = member()
        // Three images and two reports, so the profile should end up with three previews and two
        // report rows.
        for (title in listOf("The Star", "The Moon", "The Sun")) ResultRoutes.addResultImage(state, user, 1, 101, title, "http://127.0.0.1:18080/web/images/result.png")
        for (title in listOf("Us two", "Us three")) ResultRoutes.addRelationReport(state, user, 101, title)
        val profile = profileTab(main)
        assertTrue(shows(profile, "Notice") && shows(profile, "More"))
        val content = DataBindingUtil.findBinding<FragmentProfileBinding>(profile)!!.content
        idleUntil { content.resultHistoryList.childCount == 3 && content.relationResultList.childCount == 2 }
        // Each row of previews under its own label, the reports with their titles.
        idleUntil { shows(content.relationResultList, "Us two") && shows(content.relationResultList, "Us three") }
        val rows = listOf(withText(profile, "Relation reports"), content.relationResultList, withText(profile, "Result images"), content.resultHistoryList)
        // Sorting the four views by their top edge in the window, then comparing with the written
        // order, checks they stand from top to bottom: reports label, reports, images label,
        // images.
        assertEquals(rows, rows.sortedBy { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] })

        // A preview opens the album; its History tab lists the images with their titles, and a tap opens one.
        content.resultHistoryList.getChildAt(0).performClick()
        val album = opened(main, ResultImageActivity::class.java)
        // History 3, because three images were added.
        tap(album.window.decorView, "History 3")
        val list = album.findViewById<RecyclerView>(R.id.history_list)
        idleUntil { shows(list, "The Moon") }
        // The tap goes to the image view inside the row, which opens the detail screen outside
        // edit mode.
        list.findContainingItemView(withText(list, "The Moon"))!!.findViewById<View>(R.id.result_image).performClick()
        val detail = opened(album, ResultImageDetailActivity::class.java)
        idleUntil { shows(detail.window.decorView, "The Moon") && shows(detail.window.decorView, "Today's tarot") }
    }

    @Test
    fun theRelationReportsListShowsEachReportsTitleAndATapOpensIt() {
        val main = launchToMain()
        val us = ResultRoutes.addRelationReport(state, member(), 101, "Us two")
        val previews = DataBindingUtil.findBinding<FragmentProfileBinding>(profileTab(main))!!.content.relationResultList
        idleUntil { previews.childCount == 1 }
        previews.getChildAt(0).performClick()

        val results = opened(main, RelationResultsActivity::class.java)
        val list = results.findViewById<RecyclerView>(R.id.rv_reports)
        tapRow(list, "Us two")
        assertTrue(texts(results.window.decorView).containsAll(listOf("Relation reports", "Reports", "Collection", "Today's tarot")))
        val report = opened(results, RelationReportWebActivity::class.java)
        var web: WebView? = null
        // The WebView appears and loads asynchronously, so this waits for both the view and its
        // first loaded URL.
        idleUntil { web = firstOf(report.window.decorView); web?.let { shadowOf(it).lastLoadedUrl } != null }
        // The URL must end in the report path plus the seq that addRelationReport returned; for
        // seq 5 that is web/report/5.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("web/report/$us"))
    }

    @Test
    fun aMembersAiProfileRowListsTheirAiProfilesAndACardShowsItsImages() {
        val main = launchToMain()
        // An AI profile with a count of 4 and 30 days, which the screens below show as 4 and D-30.
        ResultRoutes.addAiProfile(state, member(), "ab12", 4, 30)
        // PROFILE: the AI profile's card under its label; the label's row opens the list.
        val profile = profileTab(main)
        idleUntil { shows(profile, "D-30") }
        tap(profile, "AI profile")
        val results = opened(main, AiProfileResultsActivity::class.java)
        val list = results.findViewById<RecyclerView>(R.id.rv_ai_profile)
        // The card's count and days left on screen.
        idleUntil { frame(); listOf("4", "D-30").all { word -> texts(list).contains(word) && withText(list, word).let { bottom(it) <= bottom(results.window.decorView) } } }
        tap(list, "D-30")
        // Its images in a grid of square cells under the toolbar, the notice across the row.
        val images = opened(results, AiProfileImageActivity::class.java)
        val grid = images.findViewById<RecyclerView>(R.id.rv_ai_profile)
        // Five children: one item across the top, then the four images of the added profile.
        idleUntil { frame(); grid.childCount == 5 }
        val cells = (1 until 5).map { grid.getChildAt(it) }
        // Every image cell must be square and must end inside the window.
        assertTrue(cells.all { it.width == it.height && bottom(it) <= bottom(images.window.decorView) })
        // The first child is more than twice a cell's width, so it spans the row instead of taking
        // a single grid cell.
        assertTrue(grid.getChildAt(0).width > 2 * cells[0].width)
        assertTrue(shows(images.window.decorView, "AI profile ab12") && shows(images.window.decorView, "Save all"))
        // Their own toolbars are their only title bars.
        assertTrue(results.supportActionBar == null && images.supportActionBar == null)
    }

    /** Where the view's bottom is in its window. */
    private fun bottom(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height

    /** The view under root that shows the word. */
    private fun withText(root: View, @StringRes word: Int): View =
        ArrayList<View>().also { root.findViewsWithText(it, root.context.getString(word), View.FIND_VIEWS_WITH_TEXT) }.single()

    /** The sheet a screen shows over itself, once its view is up. */
    private fun sheetOver(activity: FragmentActivity): SkillDescriptionBottomSheet {
        var sheet: SkillDescriptionBottomSheet? = null
        // The sheet is added as a fragment, and its view exists only once it has been created, so
        // both are waited for.
        idleUntil { sheet = activity.supportFragmentManager.fragments.filterIsInstance<SkillDescriptionBottomSheet>().firstOrNull(); sheet?.view != null }
        return sheet!!
    }

    @Test
    fun aMemberGivesASkillFromTheGiftHistoryAndAnotherMemberUsesItsLinkOnce() {
        val main = launchToMain()
        // 30 hearts, the amount the later zero check expects the gift to use up.
        val giver = member().apply { heart = 30 }
        // PROFILE, gift history: none given yet, so its button leads to the giftable skills.
        profileTab(main).findViewById<View>(R.id.footer_layout).performClick()
        val history = follow(main, GiftSkillHistoryActivity::class.java)
        // The button shows once the (empty) history has loaded.
        lateinit var giftable: View
        // withText throws while the button is missing (single() needs exactly one match), so
        // runCatching turns that into null and polling continues until the button is shown.
        idleUntil { runCatching { withText(history.get().window.decorView, R.string.gift_skill_history_screen_button_giftable) }.getOrNull()?.also { giftable = it }?.isShown == true }
        giftable.performClick()
        val skills = follow(history.get(), RecommendGiftSkillInfoActivity::class.java).get()
        val list = skills.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.childCount > 0 }
        tapRow(list, "Love tarot")
        val gift = sheetOver(skills).requireView().findViewById<Button>(R.id.skill_description_gift)
        idleUntil { gift.isShown }
        // Its gift button: the pay dialog, whose button buys the code (hearts go down) and shares its link.
        gift.performClick()
        var pay: GiftSkillDialogFragment? = null
        idleUntil { pay = skills.supportFragmentManager.fragments.filterIsInstance<GiftSkillDialogFragment>().firstOrNull(); pay?.view != null }
        (withText(pay!!.requireView(), R.string.gift_skill_pay_popup_button_pay).parent as View).performClick()
        var share: Intent? = null
        // The share goes out as a chooser; any other started intent fails the filter and the loop
        // keeps polling.
        idleUntil { share = shadowOf(skills).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }; share != null }
        // The chooser wraps the real send intent, whose EXTRA_TEXT holds the message with the
        // link.
        val link = share!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The message's last space-separated word is a URL whose link parameter is another URL
        // that ends in the code, so the code is that URL's last path segment.
        val code = Uri.parse(link.substringAfterLast(' ')).getQueryParameter("link")!!.substringAfterLast('/')
        // Buying the gift took all 30 hearts.
        assertEquals(0, giver.heart)
        // Back on the history, the gift is listed: its name, its price once.
        history.pause().stop().restart().start().resume()
        val rows = history.get().findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { rows.childCount == 1 }
        // The given skill's name is on the row, and its price appears exactly once.
        assertTrue("Love tarot" in texts(rows.getChildAt(0)) && texts(rows.getChildAt(0)).count { it == "30" } == 1)

        // Another member opens the link: the gifted skill with its gift info; its button uses the code and starts the skill.
        launchToMain()
        val receiver = member()
        // The code taken from the shared link, opened as a gift link through SchemeActivity and
        // followed to Main.
        val received = openLink("hellobot://gift_skill/$code")
        val sheet = sheetOver(received).requireView()
        val open = sheet.findViewById<Button>(R.id.skill_description_start)
        // Waits until the start button reads the gift-open string and the skill's name is in the
        // sheet.
        idleUntil { open.text == received.getString(R.string.gift_skill_open) && "Love tarot" in texts(sheet) }
        assertTrue(sheet.findViewById<TextView>(R.id.skill_description_gift_info).isShown)
        open.performClick()
        val room = opened(received, ChatroomActivity::class.java)
        idleUntil { "Think of the person." in texts(room.window.decorView) }
        // Starting the gifted skill must leave the receiver's hearts at zero.
        assertEquals(0, receiver.heart)

        // The same link again: the used code's refusal.
        val again = openLink("hellobot://gift_skill/$code")
        var fail: GiftSkillFailDialog? = null
        // The failure sheet is a dialog fragment, so this waits until it is added and has a view.
        idleUntil { fail = again.supportFragmentManager.fragments.filterIsInstance<GiftSkillFailDialog>().firstOrNull(); fail?.view != null }
        assertEquals(again.getString(R.string.gift_skill_code_popup_description_used),
            DataBindingUtil.getBinding<BottomSheetOpenGiftSkillFailBinding>(fail!!.requireView())!!.subtitleText.text.toString())
    }

    @Test
    fun aGiftCancelledInTheHistoryGivesItsHeartsBack() {
        val main = launchToMain()
        val giver = member().apply { heart = 30 }
        // A gift bought for Love tarot (as its pay dialog buys it).
        var bought = false
        // Buys through the repository directly; subscribe sets the flag on success, and the next
        // line waits for it.
        GiftSkillRepositoryImpl(ServiceRepository(AppSession, AppPreferences)).payGiftSkill2(102).subscribe { _ -> bought = true }
        idleUntil { bought }
        profileTab(main).findViewById<View>(R.id.footer_layout).performClick()
        val rows = follow(main, GiftSkillHistoryActivity::class.java).get().findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { rows.childCount == 1 }
        // The row's cancel button, found by its string in the only history row.
        withText(rows.getChildAt(0), R.string.gift_skill_history_screen_button_cancel).performClick()
        // The list again: the row offers giving it again.
        idleUntil { rows.getChildAt(0)?.findViewById<View>(R.id.third_button)?.isShown == true }
        // Whichever pool the refund goes into, hearts plus bonus hearts must add back up to the 30
        // paid.
        assertEquals(30, giver.heart + giver.bonusHeart)
    }

    @Test
    fun anUnknownGiftCodeShowsTheAppsError() {
        launchToMain()
        member()
        // Built directly instead of through openLink, which waits for a screen to start; here the
        // expected outcome is a toast, not a screen.
        Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hellobot://gift_skill/nosuchcode"))).setup()
        // The toast comes after the failed lookup returns, so this polls for it.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_server_toast_plz_retry),
            ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPromotionLinkLoadsItsPageFromTheServer() {
        launchToMain()
        user()
        val promotion = opened(openLink("hellobot://promotion/7"), PromotionActivity::class.java)
        var web: WebView? = null
        idleUntil { web = firstOf(promotion.window.decorView); web?.let { shadowOf(it).lastLoadedUrl } != null }
        // For promotion 7 the expected URL is the resource's base, then 7, then the language, the
        // session token and the platform as query parameters, in that order.
        assertEquals(promotion.getString(R.string.hellobot_promotion_url) + "7?lang=en&token=${AppSession.token()}&platform=android",
            shadowOf(web).lastLoadedUrl)
    }
}
