package com.evnetra.hellobot.skill

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.home.HomeFeedTest.Companion.homeList
import com.evnetra.hellobot.home.HomeFeedTest.Companion.tapRow
import com.evnetra.hellobot.home.HomeFeedTest.Companion.texts
import com.evnetra.hellobot.lordaTec.LordaTecActivity
import com.evnetra.hellobot.lordaTec.model.SkillInfoWithChatbotUiItem
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.scheme.SchemeActivity
import android.content.Intent
import android.net.Uri
import com.evnetra.hellobot.main.StartTest.Companion.firstOf
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.time.Duration

/** J5: a home skill opens its description; scrapped there, it is in the scraps list, and unscrapped there, gone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ScrapTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()

        /** Taps "Today's tarot" in the HOME feed's New skills and waits for its description sheet. */
        fun openTarotSheet(main: MainActivity): SkillDescriptionBottomSheet {
        val list = homeList(main)
        list.scrollToPosition(2)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(2) != null }
        tapRow(firstOf<RecyclerView>(list.findViewHolderForAdapterPosition(2)!!.itemView)!!, "Today's tarot")
            var sheet: SkillDescriptionBottomSheet? = null
            idleUntil { sheet = main.supportFragmentManager.fragments.filterIsInstance<SkillDescriptionBottomSheet>().firstOrNull(); sheet?.view != null }
            return sheet!!
        }
    }

    @Test
    fun aSkillScrappedFromItsDescriptionIsInTheScrapsListUntilUnscrapped() {
        val main = launchToMain()
        val sheet = openTarotSheet(main)
        val scrap = sheet.requireView().findViewById<Button>(R.id.skill_description_scrap)
        idleUntil { sheet.requireView().findViewById<TextView>(R.id.skill_description_chatbot).text == "Tarot Bot" }
        scrap.performClick()
        idleUntil { scrap.text == main.getString(R.string.skill_description_scrapped) }
        sheet.dismiss()

        // The scraps list is the profile's "scrap" menu, opened by the app's link to it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hellobot://profile/scrap"))
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, link).setup().get()
        var toMain: Intent? = null
        idleUntil { toMain = shadowOf(scheme).nextStartedActivity; toMain != null }
        val profile = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        var intent: Intent? = null
        idleUntil { intent = shadowOf(profile).nextStartedActivity; intent != null }
        assertEquals(LordaTecActivity::class.java.name, intent!!.component!!.className)
        val scraps = Robolectric.buildActivity(LordaTecActivity::class.java, intent).setup().get()
        val scrapList = scraps.findViewById<RecyclerView>(R.id.scrap_list)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); (0 until scrapList.childCount).any { "Today's tarot" in texts(scrapList.getChildAt(it)) } }
        val row = (0 until scrapList.childCount).map { scrapList.getChildAt(it) }.first { "Today's tarot" in texts(it) }
        row.findViewById<android.view.View>(R.id.favorite_button).performClick()
        idleUntil { (0 until scrapList.childCount).none { "Today's tarot" in texts(scrapList.getChildAt(it)) } }

        // The server keeps it: the list opened again is still without it.
        val again = Robolectric.buildActivity(LordaTecActivity::class.java, intent).setup().get()
        idleUntil { again.viewModel.items.value!!.isNotEmpty() }
        assertEquals(listOf(0), again.viewModel.items.value!!.map { (it as SkillInfoWithChatbotUiItem.Header).count })
    }
}
