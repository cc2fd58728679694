package app.chatroom.repository

import cp.AppSession
import network.BaseRepository
import network.ChatRepository
import network.MissingSessionException
import gr.b_2
import java.io.File
import jx.MediaType
import jx.RequestBody
import vp.FailHandler

class ShareImageRepository(failHandler: FailHandler) : BaseRepository {

    private val failureHandler: FailHandler = failHandler

    /**
     * Without an access token, the returned b_2 carries a MissingSessionException and nothing is
     * uploaded.
     */
    fun shareImageToToday(file: File): b_2 {
        val session = AppSession.instance
        val accessToken = session.accessToken() ?: return b_2.k(MissingSessionException())

        val body = RequestBody.create(file, MediaType.get("image/*"))

        return ChatRepository.getChatService()
                .shareToToday(accessToken, body)
                .u(hs.a_2.c())
                .p(jr.a_2.c())
    }

}
