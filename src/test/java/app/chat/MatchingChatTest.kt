/*
 * Runs two real ChatApi clients against StandInServer. Each test user is created, agrees to
 * matching, starts a quick match and swaps its refresh token for a matching token. One client
 * sends, and the other syncs with fetchSettings into an in-memory store; the return value tells
 * whether new messages came. startCampaign then closes the channel, which both joined lists and a
 * refused send confirm.
 */
package app.chat

import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.matchingchat.model.MatchingGift
import com.evnetra.hellobot.matchingchat.model.ParseableChannel
import com.evnetra.hellobot.matchingchat.model.ParseableMessage
import com.evnetra.hellobot.matchingchat.model.ParseableUser
import com.evnetra.hellobot.matchingchat.response.JoinedChannelsResponse
import com.evnetra.hellobot.util.connector.HellobotService
import database.AppDatabase
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import standin.server.StandInServer

/**
 * The matching chat backend's client (ChatApi), beside MatchingTest's UI path: the sync since the last stored
 * message brings only new ones, and leaving (a report that leaves) closes the channel for both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MatchingChatTest {

    /**
     * One server runs for the whole class, started once before the first test and stopped after
     * the last.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StandInServer.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /** The local store ChatApi saves into (what a sync brought). */
    private class MemoryDatabase : AppDatabase {
        /**
         * LinkedHashMap keeps save order, so values.last() is the most recently saved message.
         */
        val messages = LinkedHashMap<String, ParseableMessage>()
        /**
         * Ids are compared as numbers, not strings: "10" beats "9" here, though as text it would
         * not. The result is where the next sync starts.
         */
        override fun lastMessageId(): String? = messages.keys.maxByOrNull { it.toLong() }
        override fun saveUsers(users: Map<String, ParseableUser>) {}
        override fun saveChannels(channels: Map<String, ParseableChannel>) {}
        override fun saveGift(gift: MatchingGift): Long = 0
        override fun saveMessage(message: ParseableMessage) {
            messages[message.id] = message
        }
    }

    /**
     * Talks to StandInServer on the loopback address with a plain client.
     */
    private val service: HellobotService = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${StandInServer.DEFAULT_PORT}/")
        .client(OkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(HellobotService::class.java)

    private class Client(val db: MemoryDatabase, val api: ChatApi, val auth: String, val userId: String)

    /** A signed-up user who agreed to matching, asking for a quick match. */
    private fun matchingUser(): Client {
        val state = StandInServer.current()!!.state
        val user = state.createUser("email").apply { agreeMatchingService = true }
        // The regular API expects the access token after a "user " prefix.
        val token = "user " + state.issueAccessToken(user)
        val body = JSONObject().put("chatbotSeq", 1).put("coin", 0).toString().toRequestBody("application/json".toMediaType())
        service.startQuickMatching(token, body).blockingGet()
        // The matching access token is read from the JSON body's data.accessToken and later sent
        // as a Bearer token.
        val matchingToken = JSONObject(service.getMatchingAccessToken("user ${user.refreshToken}").execute().body()!!.string())
            .getJSONObject("data").getString("accessToken")
        val db = MemoryDatabase()
        // The interceptor passes every request on unchanged.
        return Client(db, ChatApi("test", db, Interceptor { it.proceed(it.request()) }), "Bearer $matchingToken", "${user.seq}")
    }

    private fun joined(client: Client) = (client.api.getChannel(client.auth).blockingGet() as JoinedChannelsResponse).channelIds

    @Test
    fun matchedUsersChatThenLeavingClosesTheChannelForBoth() {
        val me = matchingUser()
        val partner = matchingUser()
        // single() also checks that the match produced exactly one channel.
        val channel = joined(me).single()
        assertEquals(listOf(channel), joined(partner))

        // A first sync brings this client up to date before the partner writes.
        me.api.fetchSettings(me.auth, me.userId).blockingGet()
        partner.api.sendMessage(partner.auth, channel, "hello there").blockingAwait()
        // true means the sync brought a new message.
        assertEquals(true, me.api.fetchSettings(me.auth, me.userId).blockingGet())
        val reply = me.db.messages.values.last()
        assertEquals("hello there", reply.text)
        assertEquals(partner.userId, reply.userId)
        // a second sync since the last message brings nothing new
        assertEquals(false, me.api.fetchSettings(me.auth, me.userId).blockingGet())

        me.api.startCampaign(me.auth, channel, "rude").blockingAwait()
        assertTrue(joined(me).isEmpty())
        assertTrue(joined(partner).isEmpty())
        // On a Completable, blockingGet returns the error instead of throwing it, so the refusal
        // can be checked.
        val refused = partner.api.sendMessage(partner.auth, channel, "still there?").blockingGet()
        // The closed channel refuses the message with HTTP 400.
        assertEquals(400, (refused as HttpException).code())
    }
}
