/*
 * Drives the app's matching flows end to end under Robolectric. The test acts as the user by
 * tapping shown words and as a second user by calling StandInServer directly over HTTP with that
 * user's issued tokens. Pushes recorded by MatchingRoutes are fed into HellobotMessagingService by
 * hand, so each test decides when the app hears of a match or a message. Helpers chain screen to
 * screen: connectController opens the connect screen from CHAT, quickMatch fills in the
 * quick-match form, and matchedRoom adds a waiting partner and ends in the room. matchedRoom uses
 * StartTest's mainController, so launchToMain must run before it.
 */
package com.evnetra.hellobot.matching

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.connect.MatchingConnectActivity
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.home.HomeFeedTest.Companion.shownText
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.main.StartTest.Companion.mainController
import com.evnetra.hellobot.push.HellobotMessagingService
import com.evnetra.hellobot.user.AccountTest
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.AppSession
import standin.server.MatchingRoutes
import standin.server.StandInServer
import standin.server.State

/** From the CHAT tab, a quick match pairs the user with a waiting partner; the two chat in the matching room, which the CHAT tab lists until the user closes it (the row goes). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class MatchingTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /** The partner's own client: a call to the stand-in server. */
    private fun http(method: String, path: String, auth: String, body: JSONObject? = null): JSONObject {
        // The port is the server's DEFAULT_PORT. The auth string is sent verbatim, so callers pass
        // a raw access token for the v2 routes and a "Bearer "-prefixed matching token for the
        // channel routes.
        val request = Request.Builder().url("http://127.0.0.1:${StandInServer.DEFAULT_PORT}/$path").header("Authorization", auth)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType())).build()
        // The body is parsed as JSON whatever the status code. use closes the response, and a body
        // that is not JSON throws.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /**
     * Collects the text of every TextView under the view in depth-first child order, hidden ones
     * included. EditText and Button count too, since both extend TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the screen the activity started last. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T = nextController(from, type).get()

    /**
     * nextStartedActivity removes the intent from the queue. The class-name check fails at once if
     * a different screen was started, and setup() brings the new activity to resumed.
     */
    private fun <T : Activity> nextController(from: Activity, type: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        idleUntil { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Laid out and wholly inside the window. */
    private fun onScreen(view: View): Boolean {
        // getLocationInWindow fills in x and then y, and only the vertical span is tested. For
        // example, a 100-pixel-high view at y 1200 in a 1280-pixel window fails, because 1300 >
        // 1280.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return view.isShown && view.height > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height
    }

    /** A finger on [view]: it is on screen, and the tap goes to it or to the clickable view holding it. */
    private fun tap(view: View) {
        assertTrue("$view is off screen", onScreen(view))
        // Walks up from the view through its parents and clicks the first clickable one, so
        // tapping a label inside a clickable row clicks the row. first throws if no ancestor is
        // clickable.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /** The real server's pushes to the user, delivered through the app's FCM service. */
    private fun pusher(seq: Int): () -> Unit {
        // delivered starts at the current count, so only pushes recorded after this call are ever
        // delivered. Each call of the returned function hands over, in order, those added since
        // the last call, and none twice.
        val pushes = MatchingRoutes.pushesFor(seq)
        var delivered = pushes.size
        // setupService creates the service once, and this same instance receives every later push.
        val fcm = Robolectric.setupService(HellobotMessagingService::class.java)
        // Each push's key-value pairs become the Bundle that the RemoteMessage is built from.
        return { while (delivered < pushes.size) fcm.onMessageReceived(RemoteMessage(Bundle().apply { pushes[delivered++].forEach { (k, v) -> putString(k, v) } })) }
    }

    /** A quick match by touch with [partner], the test's own second client, already waiting: the room it opens. */
    private fun matchedRoom(main: MainActivity, partner: State.User, deliver: () -> Unit): ActivityController<MatchingRoomActivity> {
        val state = StandInServer.current().state
        // The partner asks first, so the user's request finds someone waiting. The partner's token
        // is a plain access token without the Bearer prefix.
        http("POST", "v2/matching/quick", state.issueAccessToken(partner), JSONObject().put("chatbotSeq", 1))
        val quick = quickMatch(main)
        mainController.pause().stop() // the matching screens cover Main
        val searching = next(quick, MatchingSearchingActivity::class.java)
        // The pushes are delivered only after the searching screen is open, so that screen is the
        // one that reacts to the match and starts the room.
        deliver()
        return nextController(searching, MatchingRoomActivity::class.java)
    }

    @Test
    fun aQuickMatchOpensTheRoomWhereBothSidesChat() {
        val main = launchToMain()
        val state = StandInServer.current().state
        // Matching is for signed-up users.
        val me = state.userForAccessToken(AppSession.token())!!.apply { type = "email" }
        val partner = state.createUser("email").apply { agreeMatchingService = true; name = "Pia" }
        val deliver = pusher(me.seq)
        val roomController = matchedRoom(main, partner, deliver)
        val room = roomController.get()
        val list = room.findViewById<RecyclerView>(R.id.recycler_view)
        val input = room.findViewById<EditText>(R.id.input_text)
        val send = room.findViewById<View>(R.id.send_button)
        // The room lays out after setup, and onScreen needs a height and a position, so the test
        // waits on the input before checking the others.
        idleUntil { onScreen(input) }
        assertTrue(onScreen(send) && onScreen(list))
        // channelId is read once the room is open and is used for the partner's HTTP calls below.
        val channelId = room.channelId

        // The user's two messages show in the room and reach the partner; the partner's reply shows under them.
        for (text in listOf("hello partner", "are you there?")) {
            input.setText(text)
            send.performClick()
            idleUntil { texts(list).contains(text) }
        }
        // The channel routes take a matching token with the Bearer prefix, unlike the v2 routes'
        // raw access token.
        val partnerAuth = "Bearer " + state.issueMatchingToken(partner)
        val seen = http("GET", "matching/v1/channels/$channelId", partnerAuth).toString()
        assertTrue(seen, seen.contains("hello partner") && seen.contains("are you there?"))
        http("POST", "matching/v1/channels/$channelId/messages", partnerAuth, JSONObject().put("text", "hi back"))
        // The reply reaches the app only through the push that deliver() hands to the service.
        deliver()
        idleUntil { texts(list).containsAll(listOf("hello partner", "are you there?", "hi back")) }
        // findViewById returns the first name_text in the list. A null text turns into the string
        // "null", so the wait just goes on until a row shows the name.
        idleUntil { list.findViewById<TextView>(R.id.name_text)?.text.toString() == "Pia" } // the partner's name on their row

        // Back to Main, which Android restarts and resumes: the CHAT tab lists the room; its
        // long-press menu closes it on the server, and the row goes.
        room.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(room.isFinishing)
        // The room is paused before Main restarts and is stopped only afterwards, the order
        // Android uses when a finishing activity reveals the one below it.
        roomController.pause()
        mainController.restart().resume()
        roomController.stop().destroy()
        // Main's current fragment is still the CHAT tab that the connect button was reached from.
        val tab = main.currentFragment!!.requireView()
        idleUntil { texts(tab).contains("hi back") }
        // message_time locates the room's row. Its nearest long-clickable ancestor receives the
        // long press.
        val row = tab.findViewById<View>(R.id.message_time)
        // The dialog shown before the press is remembered, so the wait can recognise the new menu
        // by identity.
        val before = ShadowDialog.getLatestDialog()
        generateSequence(row) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        idleUntil { ShadowDialog.getLatestDialog() !== before }
        // Item 0 of the long-press menu closes the room.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(0)
        // Success is judged on the server: the partner's joined channels must become empty.
        idleUntil { http("GET", "matching/v1/me/joined-channels", partnerAuth).getJSONObject("data").getJSONArray("joined_channels").length() == 0 }
        idleUntil { !row.isShown }
    }

    /** With nobody else asking, the search runs out after the server's left time into the failed screen. */
    @Test
    fun withNoPartnerTheSearchEndsInTheFailedScreen() {
        val main = launchToMain()
        StandInServer.current().state.userForAccessToken(AppSession.token())!!.type = "email"
        // The scheduler handler is installed after the form is filled in but before the searching
        // screen is built, so the countdown that screen starts uses the test clock.
        val quick = quickMatch(main)
        // The countdown runs on Rx's computation clock, which the test moves a second at a time.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val searching = next(quick, MatchingSearchingActivity::class.java)
            // Each pass moves the clock one second and then checks for a started screen. The loop
            // therefore ends at the first second the countdown finishes, well within idleUntil's
            // ten-second limit at 20 ms per pass.
            idleUntil { clock.advanceTimeBy(1, TimeUnit.SECONDS); shadowOf(searching).peekNextStartedActivity() != null }
            // The message shows the started intent and the clock's reading, in case the screen
            // ended before 59 seconds.
            assertTrue("${shadowOf(searching).peekNextStartedActivity()} after ${clock.now(TimeUnit.SECONDS)} s", clock.now(TimeUnit.SECONDS) >= 59) // not before the server's leftTime
            val failed = next(searching, MatchingFailedActivity::class.java)
            assertTrue(searching.isFinishing)
            // It says so, and its worded button closes it.
            assertTrue(texts(failed.window.decorView).contains(failed.getString(R.string.matching_failed_title)))
            val ok = failed.findViewById<Button>(R.id.confirm_button)
            assertEquals(failed.getString(R.string.matching_failed_confirm), ok.text.toString())
            ok.performClick()
            idleUntil { failed.isFinishing }
            // The request lapses on the server at its leftTime; the test clears it so no later test meets it.
            http("DELETE", "v2/matching/${searching.getMatchingId()}", AppSession.token()!!)
        } finally {
            // Resetting in the finally block restores Rx's real schedulers even when an assertion
            // fails, so later tests' timers run in real time.
            RxJavaPlugins.reset()
        }
    }

    /** Another user's request reaches the open connect screen as a push; the user opens it, leaves the app and comes back, accepts it there and the room they share opens. */
    @Test
    fun anInvitationAcceptedOnTheConnectScreenOpensTheSharedRoom() {
        val main = launchToMain()
        val state = StandInServer.current().state
        val me = state.userForAccessToken(AppSession.token())!!.apply { type = "email"; agreeMatchingService = true }
        // The connect screen is opened before the partner's request exists, so the invitation
        // arrives while that screen is in front.
        val connectController = connectController(main)
        val connect = connectController.get()
        val partner = state.createUser("email").apply { agreeMatchingService = true }
        val pushes = MatchingRoutes.pushesFor(me.seq)
        // seen marks the pushes already recorded, so only the ones caused by the partner's request
        // are replayed below.
        val seen = pushes.size
        http("POST", "v2/matching/quick", state.issueAccessToken(partner), JSONObject().put("chatbotSeq", 1).put("requestUserMessage", "Anyone up?"))
        val fcm = Robolectric.setupService(HellobotMessagingService::class.java)
        pushes.drop(seen).forEach { push -> fcm.onMessageReceived(RemoteMessage(Bundle().apply { push.forEach { (k, v) -> putString(k, v) } })) }
        val list = connect.findViewById<RecyclerView>(R.id.recent_connect_list)
        // The list shows the partner's request message for the invitation.
        idleUntil { texts(list).contains("Anyone up?") }
        tap(shownText(list, "Anyone up?"))
        // The tap opens a fragment. The first fragment with a view is taken to be the invitation,
        // both here and after the resume below.
        idleUntil { connect.supportFragmentManager.fragments.any { it.view != null } }
        connectController.pause().stop() // the user leaves the app
        connectController.restart().resume() // and comes back to the invitation
        tap(shownText(connect.supportFragmentManager.fragments.first { it.view != null }.requireView(), connect.getString(R.string.matching_invitation_start)))
        val room = next(connect, MatchingRoomActivity::class.java)
        val partnerAuth = "Bearer " + state.issueMatchingToken(partner)
        // The partner's first joined channel must be the room that just opened.
        assertEquals(room.channelId, http("GET", "matching/v1/me/joined-channels", partnerAuth).getJSONObject("data").getJSONArray("joined_channels").getString(0))
        assertEquals(null, shadowOf(connect).nextStartedActivity) // one room, not two
    }

    /** From the CHAT tab's connect button to the connect screen. */
    private fun connect(main: MainActivity): MatchingConnectActivity = connectController(main).get()

    private fun connectController(main: MainActivity): ActivityController<MatchingConnectActivity> {
        // selectTab switches Main to CHAT, and the wait covers the creation of the fragment's
        // view.
        main.selectTab(MainTab.CHAT)
        idleUntil { main.currentFragment?.view != null }
        tap(shownText(main.currentFragment!!.requireView(), main.getString(R.string.matching_connect_button)))
        return nextController(main, MatchingConnectActivity::class.java)
    }

    /** From the CHAT tab's connect button to a started quick matching ("Anyone", a first message, privacy agreed), all by their words. */
    private fun quickMatch(main: MainActivity): QuickMatchingActivity {
        val connect = connect(main)
        tap(shownText(connect.window.decorView, connect.getString(R.string.matching_screen_create_button)))
        val quick = next(connect, QuickMatchingActivity::class.java)
        val screen = quick.window.decorView
        val anyone = shownText(screen, "Anyone")
        tap(anyone)
        // isSelected shows that the choice took before the picker is opened.
        idleUntil { anyone.isSelected }
        tap(shownText(screen, quick.getString(R.string.matching_screen_label_quick_picker)))
        // The picker is a list dialog: item 0 is chosen and then confirmed with the positive
        // button.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(picker.listView).performItemClick(0)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shownText(screen, "Let's talk") // the first message, in place of the picker's word
        val start = shownText(screen, quick.getString(R.string.matching_quick_start_button))
        // The start button is waited on until it is enabled, which happens once the form is
        // complete.
        idleUntil { start.isEnabled }
        tap(start)
        idleUntil { quick.supportFragmentManager.fragments.any { it.view != null } }
        // The privacy step is taken to be the first fragment that has a view.
        val privacy = quick.supportFragmentManager.fragments.first { it.view != null }.requireView()
        val confirm = shownText(privacy, quick.getString(R.string.matching_privacy_confirm))
        assertFalse(confirm.isEnabled) // until the box is ticked
        tap(shownText(privacy, quick.getString(R.string.matching_privacy_agree)))
        idleUntil { confirm.isEnabled }
        tap(confirm)
        return quick
    }

    /**
     * A member signed in by [email], whose quick match with [partnerName] the user accepted and the partner
     * then left: the connect screen, its meet-again row for that partner and the channel.
     */
    private fun closedChannelRow(email: String, partnerName: String): ClosedChannel {
        // The name passed is the part of the email before the @ sign.
        val (main, me) = AccountTest.signedIn(email, "pw-123456", email.substringBefore('@'))
        me.agreeMatchingService = true
        val state = StandInServer.current().state
        val partner = state.createUser("email").apply { agreeMatchingService = true; name = partnerName }
        // The partner asks, the user accepts directly over HTTP rather than through the screens,
        // and the partner then leaves. The channel is therefore closed before the connect screen
        // is opened.
        val matchingId = http("POST", "v2/matching/quick", state.issueAccessToken(partner), JSONObject().put("chatbotSeq", 1)).getJSONObject("data").getString("matchingId")
        val channelId = http("POST", "v2/matching/accept/$matchingId", AppSession.token()!!, JSONObject()).getJSONObject("data").getString("channelId")
        http("DELETE", "matching/v1/channels/$channelId/leave", "Bearer " + state.issueMatchingToken(partner))
        val connect = connect(main)
        val list = connect.findViewById<RecyclerView>(R.id.matching_list)
        // The row's label is a fixed prefix, a comma and the partner's name.
        idleUntil { texts(list).contains("Hellobot, $partnerName") }
        // The row is taken from the RecyclerView's attached children, so first throws if the row
        // is not among them.
        return ClosedChannel(me, connect, (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Hellobot, $partnerName") }, channelId)
    }

    /**
     * The tests destructure it in declaration order: me, connect, row, channelId.
     */
    private data class ClosedChannel(val me: State.User, val connect: MatchingConnectActivity, val row: View, val channelId: String)

    /** After a quick-match channel closes, the connect screen lists the partner to meet again; its again button's dialog sends the request. */
    @Test
    fun theConnectScreenAsksAClosedChannelsPartnerToMeetAgain() {
        val (me, connect, row, channelId) = closedChannelRow("mia@example.com", "Again partner") // asking again is for members
        // A day left to reopen: a day or, a moment later, 23 hours.
        val left = listOf(connect.getString(R.string.common_time_unit_day, 1), connect.getString(R.string.common_time_unit_hour, 23))
        /**
         * On failure, the message lists every text the row did show.
         */
        assertTrue(texts(row).toString(), texts(row).any { text -> left.any { text == connect.getString(R.string.matching_screen_label_room_remain_time, it) } })
        tap(shownText(row, connect.getString(R.string.matching_again_button)))
        idleUntil { connect.supportFragmentManager.fragments.any { it.view != null } }
        // The dialog's button is worded once its detail has come; the user taps it then.
        val ask = shownText(connect.supportFragmentManager.fragments.first { it.view != null }.requireView(), "Ask")
        tap(ask)
        /**
         * meetAgain maps the channel to the users who asked, and it must hold exactly the user's
         * seq.
         */
        idleUntil { MatchingRoutes.meetAgain[channelId] == listOf(me.seq) }
        /**
         * Asking also opens the room for that same channel.
         */
        assertEquals(channelId, next(connect, MatchingRoomActivity::class.java).channelId)
    }

    /** The review dialog the screen shows, once its emojis have come. */
    private fun reviewDialog(activity: androidx.fragment.app.FragmentActivity): View {
        var view: View? = null
        // Funny is used as the sign that the emoji labels have loaded. view is assigned on every
        // pass, so the dialog returned is the one last seen.
        idleUntil { view = activity.supportFragmentManager.fragments.firstOrNull { it is hilt.MatchingReviewDialog }?.view; view?.let { texts(it).any { t -> t.contains("Funny") } } == true }
        return view!!
    }

    /** Picks [emoji] in the open review dialog, types [text] and sends it by its word. */
    private fun review(dialog: View, emoji: String?, text: String) {
        val row = dialog.findViewById<ViewGroup>(R.id.emoji_input)
        // With a null emoji the row is left untouched. Otherwise the first cell whose text ends
        // with the name, such as Kind, is tapped.
        emoji?.let { (0 until row.childCount).map { i -> row.getChildAt(i) as TextView }.first { it.text.endsWith(emoji) }.let(::tap) }
        dialog.findViewById<EditText>(R.id.message_input).setText(text)
        tap(shownText(dialog, dialog.context.getString(R.string.matching_review_send)))
    }

    private fun evaluations(channelId: String) = MatchingRoutes.evaluations.filter { it.optString("channelId") == channelId }

    /** After one message each way, the room's review button opens the dialog; an emoji must be picked; the done button then says so. */
    @Test
    fun aPartnerIsRatedInTheRoomWithAPickedEmoji() {
        val main = launchToMain()
        val state = StandInServer.current().state
        val me = state.userForAccessToken(AppSession.token())!!.apply { type = "email" }
        val partner = state.createUser("email").apply { agreeMatchingService = true; name = "Ria" }
        val deliver = pusher(me.seq)
        val room = matchedRoom(main, partner, deliver).get()
        val input = room.findViewById<EditText>(R.id.input_text)
        idleUntil { onScreen(input) }
        input.setText("hi Ria")
        room.findViewById<View>(R.id.send_button).performClick()
        http("POST", "matching/v1/channels/${room.channelId}/messages", "Bearer " + state.issueMatchingToken(partner), JSONObject().put("text", "hi you"))
        deliver()
        idleUntil { texts(room.findViewById(R.id.recycler_view)).contains("hi you") }
        // In the matching room, the attach button serves as the review button, as its content
        // description states.
        val button = room.findViewById<android.widget.ImageButton>(R.id.attach_button)
        assertEquals(room.getString(R.string.matching_room_review), button.contentDescription)
        tap(button)
        val dialog = reviewDialog(room)
        review(dialog, null, "nice chat") // no emoji picked: the send button does nothing
        // This is checked straight after the tap: nothing was recorded, because no emoji was
        // chosen.
        assertTrue(evaluations(room.channelId).isEmpty())
        review(dialog, "Kind", "nice chat")
        idleUntil { evaluations(room.channelId).size == 1 }
        // Kind is recorded as emoji seq 1. The Funny review further down is recorded as 2.
        assertEquals(1, evaluations(room.channelId)[0].getInt("evalEmojiSeq"))
        assertEquals("nice chat", evaluations(room.channelId)[0].getString("evalText"))
        // createdFromResId names the resource the button's drawable came from, here the done icon.
        idleUntil { shadowOf(button.drawable).createdFromResId == R.drawable.btn_chat_review_done }
        tap(button)
        // A second tap only shows the already-reviewed toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.matching_room_screen_tooltip_review_already) }
    }

    /** The searching screen's worded cancel ends the request on the server. */
    @Test
    fun aSearchIsCancelledByItsButton() {
        val main = launchToMain()
        StandInServer.current().state.userForAccessToken(AppSession.token())!!.type = "email"
        val searching = next(quickMatch(main), MatchingSearchingActivity::class.java)
        // Cancelling needs the matching id that comes back from the server.
        idleUntil { searching.getMatchingId() != null }
        // The close label must be fully on screen, and the screen has no action bar.
        assertTrue(onScreen(shownText(searching.window.decorView, searching.getString(R.string.matching_room_close))) && searching.supportActionBar == null)
        tap(shownText(searching.window.decorView, searching.getString(R.string.matching_searching_cancel)))
        idleUntil { searching.isFinishing }
        // Once cancelled, the server's GET v2/matching answers this user with the code MA001.
        assertEquals("MA001", http("GET", "v2/matching", AppSession.token()!!).getString("code"))
    }

    /** A meet-again row the user has not rated says so; its rate box opens the review, sent with another emoji; the row then says it is rated. */
    @Test
    fun anUnratedMeetAgainRowOpensTheReview() {
        val (_, connect, row, channelId) = closedChannelRow("rae@example.com", "Later partner")
        tap(shownText(row, connect.getString(R.string.matching_screen_button_evaluation)))
        review(reviewDialog(connect), "Funny", "fun talk")
        idleUntil { evaluations(channelId).size == 1 }
        // Funny is recorded as emoji seq 2, where Kind was 1.
        assertEquals(2, evaluations(channelId)[0].getInt("evalEmojiSeq"))
        val list = connect.findViewById<RecyclerView>(R.id.matching_list)
        // The rated label must show somewhere in the list, and the rate label must be gone from
        // all of it.
        shownText(list, connect.getString(R.string.matching_screen_button_evaluation_completed))
        assertFalse(texts(list).contains(connect.getString(R.string.matching_screen_button_evaluation)))
    }

    /** The view under [root] that is described so, once shown. */
    private fun described(root: View, text: String): View {
        var found: View? = null
        // findViewsWithText with the content-description flag gathers candidates, and the exact
        // match plus isShown narrow them to a visible view described exactly so.
        idleUntil { found = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.firstOrNull { it.isShown && it.contentDescription == text }; found != null }
        return found!!
    }

    /** The room's gift button opens the gift input; a gift beyond the user's hearts opens the store, one within them reaches the partner and shows in the room as the gift's row. */
    @Test
    fun aGiftIsSentToTheMatchedPartner() {
        val main = launchToMain()
        val state = StandInServer.current().state
        // The user has 3 hearts: the 10 gift is beyond them and opens the store, while the 1 gift
        // fits and leaves 2.
        val me = state.userForAccessToken(AppSession.token())!!.apply { type = "email"; heart = 3; name = "Mo" }
        val partner = state.createUser("email").apply { agreeMatchingService = true; name = "Gia" }
        val room = matchedRoom(main, partner, pusher(me.seq)).get()
        tap(described(room.window.decorView, room.getString(R.string.matching_room_gift)))
        val screen = room.window.decorView
        // The gift amounts arrive from the server before one can be picked.
        idleUntil { texts(screen).contains("10") }
        tap(shownText(screen, "10"))
        tap(described(screen, room.getString(R.string.gift_input_send)))
        idleUntil { shadowOf(room).peekNextStartedActivity() != null }
        // The store intent is removed from the queue and not built, so it cannot be mistaken for a
        // later screen.
        assertEquals(com.evnetra.hellobot.heart_store.StoreActivity::class.java.name, shadowOf(room).nextStartedActivity.component!!.className)
        tap(shownText(screen, "1"))
        tap(described(screen, room.getString(R.string.gift_input_send)))
        // The server's record shows the charge: 3 − 1 = 2.
        idleUntil { me.heart == 2 }
        val seen = http("GET", "matching/v1/channels/${room.channelId}", "Bearer " + state.issueMatchingToken(partner)).toString()
        // The partner's view of the channel must contain a gift entry.
        assertTrue(seen, seen.contains("\"gift\""))
        idleUntil { room.findViewById<View>(R.id.input_text)?.let(::onScreen) == true } // the text input is back
        // The room shows the gift's row: its text with the sender's name and its hearts.
        idleUntil { texts(screen).containsAll(listOf("Mo sent a gift", room.getString(R.string.common_charge_bonus_heart, 1))) }
    }

    /** Two partners rate the user Kind: PROFILE's My emoji, shown again, counts them; its screen trades the pair for a heart (too few Funny ones are refused). */
    @Test
    fun myEmojiShowsTheRatingsGivenAndTradesThemForHearts() {
        val (main, me) = AccountTest.signedIn("ema@example.com", "ema-pw12", "Ema") // on PROFILE
        val state = StandInServer.current().state
        repeat(2) {
            val partner = state.createUser("email").apply { agreeMatchingService = true }
            val auth = state.issueAccessToken(partner)
            val matchingId = http("POST", "v2/matching/quick", auth, JSONObject().put("chatbotSeq", 1)).getJSONObject("data").getString("matchingId")
            val channelId = http("POST", "v2/matching/accept/$matchingId", AppSession.token()!!, JSONObject()).getJSONObject("data").getString("channelId")
            http("POST", "v2/matching/evaluations", auth, JSONObject().put("channelId", channelId).put("evalEmojiSeq", 1).put("evalText", "kind"))
        }
        // This is the heart total before the trade, paid and bonus together. The trade must add
        // exactly one.
        val hearts = me.heart + me.bonusHeart
        // Main leaves PROFILE for CHAT, so the profile tab fetched below is shown again and reads
        // the new ratings.
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.CHAT.menuId
        val profile = AccountTest.profileTab(main) as android.widget.ScrollView
        // The entry is the nearest clickable ancestor of the My emoji title.
        val entry = generateSequence(shownText(profile, main.getString(R.string.myemoji_screen_title_myemoji)).parent as View) { it.parent as? View }.first { it.isClickable }
        // Scrolls so the entry sits mid-view. For example, an entry at y 1500 in a 1000-pixel
        // ScrollView scrolls to 1500 − 500 = 1000.
        profile.scrollTo(0, IntArray(2).also { entry.getLocationInWindow(it) }[1] - profile.height / 2) // the user scrolls down to it
        // The entry's texts must be exactly the title and 2, one for each partner's Kind rating.
        idleUntil { texts(entry) == listOf(main.getString(R.string.myemoji_screen_title_myemoji), "2") }
        tap(entry)
        val storage = next(main, com.evnetra.hellobot.profile.MyStickerStorageActivity::class.java)
        val list = storage.findViewById<RecyclerView>(R.id.sticker_list)
        idleUntil { texts(storage.findViewById(R.id.sticker_grid)).containsAll(listOf("Kind", "2")) && list.childCount == 3 }
        // row finds a list child by its first text, the emoji's name.
        val row = { text: String -> (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it)[0] == text } }
        tap(shownText(row("Funny"), storage.getString(R.string.myemoji_exchange)))
        // There are too few Funny ratings, so the trade is refused and the lack toast is there at
        // once.
        assertEquals(storage.getString(R.string.myemoji_toast_description_sticker_lack), ShadowToast.getTextOfLatestToast())
        tap(shownText(row("Kind"), storage.getString(R.string.myemoji_exchange)))
        // The two Kind ratings trade for one heart, announced by the charge toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == storage.getString(R.string.common_charge_bonus_heart, 1) }
        assertEquals(hearts + 1, me.heart + me.bonusHeart)
    }
}
