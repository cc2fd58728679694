/*
 * Fetches a menu's fixed items from the chat service with the session token. It turns the raw
 * reply into a list in three map steps on the io thread: read the body text, cut out its "data"
 * JSON as a string, then parse the "fixedMenus" array from that. Only the finished list crosses to
 * the main thread.
 */
package app.fixedmenu

import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.util.parser.MessageParser
import failure.FailHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import network.MissingSessionException
import session.AppSession

open class FixedMenuRepository(
    private val failHandler: FailHandler
) : FixedMenuDataSource {
    /**
     * The token is read when getFixedMenus is called, not when the Single is subscribed, so a
     * login that happens later does not help a Single already returned.
     */
    override fun getFixedMenus(menuId: Int): Single<ArrayList<FixedMenuItem>> {
        // Without a session token no request is made; the returned Single fails at once with
        // MissingSessionException.
        val token = AppSession.token() ?: return Single.error(MissingSessionException())

        // The network call runs on the io scheduler and the parsed list is delivered on the main
        // thread.
        return ChatRepository.chatService.getFixedMenus(token, menuId)
            .subscribeOn(Schedulers.io())
            .map { it.string() }
            .map { MessageParser.getJsonString(it, "data")}
            .map { MessageParser.parseFixedMenuItems(it, "fixedMenus") }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
