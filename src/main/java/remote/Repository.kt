/*
 * getNotiCount and the no-argument getNotiList fetch the first results, and getNotiList(url)
 * continues from a page URL. clickNoti completes with no value and reports only the success or
 * failure of the click.
 */
package remote

import com.evnetra.hellobot.notiCenter.model.response.NotiCountResponse
import com.evnetra.hellobot.notiCenter.model.response.NotiResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The notification centre: the unread count, the list page by page, and the click log that marks
 * a notification read.
 */
interface Repository {
    fun getNotiCount(): Single<NotiCountResponse>

    fun getNotiList(): Single<NotiResponse>

    /** The next page, from the nextQuery URL of the previous one. */
    fun getNotiList(url: String): Single<NotiResponse>

    fun clickNoti(notiSeq: Int): Completable
}
