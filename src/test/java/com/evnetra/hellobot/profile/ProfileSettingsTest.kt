package com.evnetra.hellobot.profile

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.chatlog.AppPreferences
import app.databinding.ViewstubBirthdayDateBinding
import app.databinding.ViewstubBirthdayInfoBinding
import app.databinding.FragmentProfileBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.databinding.ViewstubBirthdayNameBinding
import com.evnetra.hellobot.databinding.ViewstubBirthdaySelectableBinding
import com.evnetra.hellobot.friend_profile.ChatbotLanguageSettingActivity
import com.evnetra.hellobot.friend_profile.FriendProfileActivity
import com.evnetra.hellobot.home.HomeFeedTest.Companion.shownText
import com.evnetra.hellobot.home.HomeFeedTest.Companion.tapRow
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.main.StartTest.Companion.firstOf
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.profile.model.HellobotMenu
import com.evnetra.hellobot.profile.model.TarotType
import com.evnetra.hellobot.skill.ScrapTest.Companion.openTarotSheet
import com.evnetra.hellobot.user.AccountTest.Companion.field
import com.evnetra.hellobot.user.AccountTest.Companion.follow
import com.evnetra.hellobot.user.AccountTest.Companion.openSetting
import com.evnetra.hellobot.user.AccountTest.Companion.profileTab
import com.evnetra.hellobot.user.AccountTest.Companion.shows
import com.evnetra.hellobot.user.AccountTest.Companion.signedIn
import com.evnetra.hellobot.user.AccountTest.Companion.withText
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.AppSession
import standin.server.StandInServer
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/** The birthdays and the app language, from the PROFILE tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ProfileSettingsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /** Lets the frames run, so lists and sheets are laid out. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Returns the list item that holds a view with the given text, letting frames run while it
     * waits; with several matches, the first one found wins.
     */
    private fun row(list: RecyclerView, text: String): View {
        idleUntil { frame(); shows(list, text) }
        val found = ArrayList<View>().also { list.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        // findContainingItemView returns null for a view outside the list's items, and the !! then
        // fails the test.
        return list.findContainingItemView(found.first())!!
    }

    /**
     * In the sheet that opened over the list, once it lists the `kept` birthdays after its plus: the plus (a new
     * entry), its name row, the birth year picked, the relation typed into its picker when one is given, each step
     * confirmed by its button (`confirm`, its word), saved.
     */
    private fun enterBirthday(list: BirthDayListActivity, kept: Int, name: String, year: Int, relation: String? = null, confirm: String = "OK"): ViewstubBirthdayInfoBinding {
        var sheet: BirthDayBottomSheet? = null
        // The sheet is looked up by its fragment tag, and one still being removed after an earlier
        // close is not accepted.
        idleUntil { sheet = list.supportFragmentManager.findFragmentByTag("birthDayBottomSheet") as BirthDayBottomSheet?; sheet?.view != null && !sheet!!.isRemoving }
        val steps = sheet!!.binding
        val screen = sheet!!.requireView()
        val info = steps.infoStub.binding as ViewstubBirthdayInfoBinding
        // The relations too: a relation step shown before they arrive has no options, and the entry cannot be saved.
        idleUntil { frame(); sheet!!.viewModel.relations.value != null && info.optionList.adapter?.itemCount == kept + 1 && shows(info.optionList, "Add") }
        info.optionList.findContainingItemView(withText(info.optionList, "Add"))!!.performClick()
        idleUntil { frame(); shows(info.root, "Name") } // the new entry's rows, empty
        (withText(info.root, "Name").parent as View).performClick()
        val edit = (steps.nameStub.binding as ViewstubBirthdayNameBinding).editName
        edit.setText(name)
        // The keyboard's Done ends the name step, and the next step this method drives is the date
        // picker.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        (steps.dateStub.binding as ViewstubBirthdayDateBinding).picker.updateDate(year, 4, 17)
        withText(screen, confirm).performClick() // the date, on to the time
        withText(screen, confirm).performClick() // the time, on to the gender
        withText(screen, confirm).performClick() // the gender, on to the relation
        if (relation != null) { // typed into the wheel's line, then the keyboard's Done
            val input = firstOf((steps.relationStub.binding as ViewstubBirthdaySelectableBinding).selectablePicker, EditText::class.java)!!
            idleUntil { frame(); input.requestFocus() }
            input.setText(relation)
            input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        withText(screen, confirm).performClick() // the relation, back to the entry
        idleUntil { frame(); shows(info.root, relation ?: "me") }
        // This last confirm saves the entry, and callers then wait on the server's table to see
        // it.
        withText(screen, confirm).performClick() // saved
        return info
    }

    @Test
    fun aBirthdayAddedInTheSheetIsListedKeptOnTheServerAndDeletedFromTheList() {
        val (main, user) = signedIn("bora@example.com", "bora-pw12", "Bora")
        // This map becomes the server's birthday table for the user, so the test sees every write
        // the server makes to it; it starts with one owner entry, which is why the sheet is
        // entered with 1 kept birthday.
        val kept = ConcurrentHashMap(mapOf(1 to JSONObject("""{"seq": 1, "name": "Bora", "year": 1995, "month": 3, "day": 2,
            "isMale": false, "relation": {"key": "ME", "value": "me"}, "isOwner": true}""")))
        StandInServer.current().state.tables["birthdays:${user.seq}"] = kept

        DataBindingUtil.findBinding<FragmentProfileBinding>(profileTab(main))!!.profileSignIn.subtitleText.performClick()
        val list = follow(main, BirthDayListActivity::class.java).get()
        val rows = list.findViewById<RecyclerView>(R.id.birthday_list)
        // The icon on the owner's row opens the sheet on that kept birthday, where the confirm
        // button reads Save changes.
        row(rows, "Bora").findViewById<View>(R.id.image_icon).performClick()
        val info = enterBirthday(list, 1, "Mom", 1965, confirm = "Save changes") // the sheet opened on a kept one
        idleUntil { kept.size == 2 }
        // The seeded entry is the owner, so the only non-owner entry is the one just added.
        assertEquals("Mom", kept.values.first { !it.getBoolean("isOwner") }.getString("name"))
        info.iconImage.performClick()

        // The edit button on the added row asks for confirmation, and the positive button deletes
        // the entry, leaving only the seeded one on the server.
        row(rows, "Mom").findViewById<View>(R.id.birthday_edit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { frame(); kept.size == 1 && !shows(rows, "Mom") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the real wheel: the legacy NumberPicker shadow keeps its options and listener to itself
    fun anEmptyBirthdayListTakesTwoBirthdaysFromItsAddButton() {
        val main = signedIn("dami@example.com", "dami-pw12", "Dami").first
        DataBindingUtil.findBinding<FragmentProfileBinding>(profileTab(main))!!.profileSignIn.subtitleText.performClick()
        val list = follow(main, BirthDayListActivity::class.java).get()
        val rows = list.findViewById<RecyclerView>(R.id.birthday_list)
        // The birthdays the server keeps for the signed-in user (the one whose token the app sends).
        val kept = { StandInServer.current().state.run { tables["birthdays:${userForAccessToken(AppSession.token())!!.seq}"] as Map<*, *>? }
            ?.values?.map { (it as JSONObject).getString("name") }.orEmpty() }
        // count is both the index and the number of birthdays already saved: Dad goes into an
        // empty list, born 1964 with no relation, and Grandpa into a list of one, born 1939 (1964
        // - 25) with relation family.
        for ((count, name) in listOf("Dad", "Grandpa").withIndex()) {
            withText(list.window.decorView, "Add a birthday").performClick()
            val info = enterBirthday(list, count, name, 1964 - 25 * count, "family".takeIf { count == 1 })
            idleUntil { name in kept() }
            info.iconImage.performClick() // close: the list is loaded again
            // row waits until the reloaded list shows the new name.
            row(rows, name)
        }
        assertEquals(setOf("Dad", "Grandpa"), kept().toSet())
        val relations = StandInServer.current().state.run { tables["birthdays:${userForAccessToken(AppSession.token())!!.seq}"] as Map<*, *> }
            .values.associate { (it as JSONObject).getString("name") to it.getJSONObject("relation").getString("value") }
        // An entry with no relation typed keeps the default me.
        assertEquals(mapOf("Dad" to "me", "Grandpa" to "family"), relations)
        assertTrue(shows(rows, "Dad"))
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun choosingJapaneseIsSentToTheServerAndBecomesTheAppLocale() {
        val main = launchToMain()
        val settings = openSetting(main, HellobotMenu.ProfileMenu.LanguageSetting)
        val language = follow(settings, ProfileLanguageSettingActivity::class.java).get()
        language.viewBinding.run { assertEquals(toolbarBinding.root.bottom, recyclerView.top) } // its title bar on top, the list below
        row(language.viewBinding.recyclerView, "日本語").performClick()
        try {
            // The choice is checked in three places: the saved preference, the AppCompat app
            // locale and the server's user record.
            idleUntil { AppPreferences.instance.getAppLanguage() == "ja" }
            assertEquals("ja", AppCompatDelegate.getApplicationLocales().toLanguageTags())
            idleUntil { StandInServer.current().state.users.values.any { it.languageCode == "ja" } }
        } finally {
            // The preferences object and the app locale outlive the test.
            AppPreferences.instance.setAppLanguageSetting(null)
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        }
    }

    @Test
    fun aTarotDeckPickedByItsWordIsKeptAndSentWithTheNextTarotChat() {
        val main = launchToMain()
        // Gives the visibility of the two check images in id order: before the pick only the first
        // shows, and after Classic is picked only the second.
        val checks = { screen: TarotSettingActivity -> listOf(R.id.image_view_three, R.id.image_view_four).map { screen.findViewById<View>(it).isShown } }
        val tarot = follow(openSetting(main, HellobotMenu.ProfileMenu.TarotType), TarotSettingActivity::class.java).get()
        idleUntil { checks(tarot) == listOf(true, false) }
        (shownText(tarot.window.decorView, "Classic cards").parent as View).performClick() // the row the word is on
        idleUntil { checks(tarot) == listOf(false, true) }
        // The preference is waited on only after the screen has finished.
        tarot.finish()
        idleUntil { AppPreferences.instance.getTarotCardType() == TarotType.Classic }
        // Reopened, it shows the deck kept; the next tarot chat names it to the server.
        val again = follow(openSetting(main, HellobotMenu.ProfileMenu.TarotType), TarotSettingActivity::class.java).get()
        idleUntil { checks(again) == listOf(false, true) }
        val start = openTarotSheet(main).requireView().findViewById<Button>(R.id.skill_description_start)
        // The click is repeated inside the wait until it queues an activity, because an early tap
        // may start nothing; peeking leaves that intent for follow.
        idleUntil { start.performClick(); shadowOf(main).peekNextStartedActivity() != null }
        follow(main, ChatroomActivity::class.java)
        val user = StandInServer.current().state.userForAccessToken(AppSession.token())!!
        // The server keeps the deck per chat room, and the room keyed 1 must hold classic.
        idleUntil { user.extra.optJSONObject("chatRoomState")?.optJSONObject("1")?.optString("card") == "classic" }
    }

    @Test
    fun aPersonalChatbotCodeOfTheServerOpensItsChatbotAndAnUnknownOneIsRefused() {
        val (main, user) = signedIn("code@example.com", "code-pw12", "Code")
        withText(profileTab(main), "More").performClick()
        val more = follow(main, MoreActivity::class.java).get()
        tapRow(firstOf<RecyclerView>(more.window.decorView)!!, "Personal chatbot")
        val screen = follow(more, PersonalChatbotActivity::class.java).get()
        val root = screen.window.decorView
        // The unknown code comes first and must show the refusal; the known code then opens its
        // chat room, so no wait follows it inside the loop.
        for (code in listOf("NO-SUCH-CODE", "BUDDY-2024")) {
            field(root, "Chatbot code")!!.setText(code)
            shownText(root, "Use the code").performClick()
            if (code == "NO-SUCH-CODE") idleUntil { shows(root, "No chatbot has this code") }
        }
        val room = follow(screen, ChatroomActivity::class.java).get()
        idleUntil { shows(room.window.decorView, "Chat Buddy") }
        // The server's personalChatbots list for this user must start with the value 3.
        assertEquals(3, user.extra.getJSONArray("personalChatbots").getInt(0))
    }

    @Test
    fun aChatbotsLanguagePickedFromItsListReloadsItsProfileInIt() {
        val main = launchToMain()
        main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.FRIENDS.menuId
        var list: RecyclerView? = null
        // The friends list is looked up again on each pass because the fragment and its view
        // appear only after the tab switch settles.
        idleUntil { frame(); list = main.currentFragment?.view?.findViewById(R.id.rv_friends); list?.isShown == true }
        tapRow(list!!, "Tarot Bot")
        val profile = follow(main, FriendProfileActivity::class.java).get()
        idleUntil { frame(); shows(profile.window.decorView, "I read the cards for you.") }
        profile.findViewById<View>(R.id.image_button_menu).performClick() // the language icon
        // The language icon starts the picker for a result, so the same intent is kept to route
        // the result back later.
        val asked = shadowOf(profile).nextStartedActivityForResult.intent
        val languages = Robolectric.buildActivity(ChatbotLanguageSettingActivity::class.java, asked).setup().get()
        val rows = languages.findViewById<RecyclerView>(R.id.language_list)
        tapRow(rows, "日本語")
        assertTrue(languages.isFinishing)
        // Robolectric does not pass results between activities it built separately, so the
        // picker's result code and intent are handed to the profile here.
        shadowOf(profile).receiveResult(asked, shadowOf(languages).resultCode, shadowOf(languages).resultIntent)
        // The profile's description line is shown again, this time in Japanese.
        idleUntil { frame(); shows(profile.window.decorView, "あなたのためにカードを読みます。") }
    }
}
