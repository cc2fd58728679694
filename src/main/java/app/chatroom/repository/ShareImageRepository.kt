/*
 * Uploads an image file to the chat service's share-to-today endpoint as a Completable. It uses
 * the AppSession access token, subscribes on the io scheduler and delivers completion on the main
 * thread.
 */
package app.chatroom.repository

import session.AppSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseRepository
import network.ChatRepository
import network.MissingSessionException
import io.reactivex.Completable
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import failure.FailHandler

class ShareImageRepository(failHandler: FailHandler) : BaseRepository {

    private val failureHandler: FailHandler = failHandler

    /**
     * Without an access token, the returned Completable carries a MissingSessionException and nothing is
     * uploaded.
     */
    fun shareImageToToday(file: File): Completable {
        val session = AppSession.instance
        val accessToken = session.accessToken() ?: return Completable.error(MissingSessionException())

        val body = file.asRequestBody("image/*".toMediaType())

        return ChatRepository.chatService
                .shareToToday(accessToken, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
