/*
 * EmojiApi calls are delegated to a ProfilePresenter built with this session and preferences,
 * whose failures go to the callback's showError. chargeHeart is the one request made here,
 * returned as a cold Single.
 */
package presentation

import app.chatlog.TokenRepository
import app.profile.presenter.ProfilePresenter
import com.evnetra.hellobot.heart.model.HeartInfo
import failure.FailHandler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import network.MissingSessionException
import org.json.JSONException
import org.json.JSONObject
import remote.StickerStorageCallback
import service.EmojiApi
import session.AppSession

/**
 * The sticker storage's requests: the profile's emoji storages (as ProfilePresenter makes them,
 * with errors shown by the screen) and the exchange of received emojis for hearts.
 */
class StickerStoragePresenter(
    private val session: AppSession,
    callback: StickerStorageCallback,
    preferences: TokenRepository,
) : EmojiApi by ProfilePresenter(session, object : FailHandler {
    /**
     * Turns the delegate's failure messages into the screen's error display.
     */
    override fun onFail(msg: String) = callback.showError(msg)
}, preferences) {

    /** Exchanges count × unitPrice emojis of the evaluation emoji seq for count hearts; answers the user's hearts. */
    fun chargeHeart(seq: Int, count: Int, unitPrice: Int): Single<HeartInfo> {
        // Without an access token no request is made, and the Single fails with
        // MissingSessionException at once.
        val token = session.accessToken ?: return Single.error(MissingSessionException())
        // Sends the three numbers as JSON. For example, seq 5, count 2 and unitPrice 10 sends
        // emojiSeq 5, count 2 and exchangeRate 10: 20 emojis for 2 hearts.
        val body = ChatRepository.toRequestBody(JSONObject().put("emojiSeq", seq).put("count", count).put("exchangeRate", unitPrice))
        // subscribeOn moves the call and the map onto the io scheduler, and nothing switches back,
        // so subscribers must move to the main thread themselves before touching views.
        return ChatRepository.chatService.exchangeMatchingEmoji(token, body)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val heart = JSONObject(response.string()).getJSONObject("data").getJSONObject("heart")
                // Reads data.heart from the response; a missing key makes getJSONObject throw
                // JSONException. Any error thrown inside map fails the Single instead of crashing.
                HeartInfo().decode(heart) as? HeartInfo ?: throw JSONException("Heart Info")
            }
    }
}
