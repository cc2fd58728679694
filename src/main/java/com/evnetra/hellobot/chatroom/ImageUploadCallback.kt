/*
 * Completes an image upload in the chatroom: on success the returned URL is sent as an imageUpload
 * chat message, and on failure the error is shown and the pending image cleared.
 */
package com.evnetra.hellobot.chatroom

import com.evnetra.hellobot.chatroom.model.message.ImageUploadMessage
import chatroom.holder.ImageUploadViewHolder
import kotlin.jvm.internal.Ref
import network.ErrorForwardingObserver

/**
 * The Ref holders let the creator set or replace the holder and message after this callback is
 * built; either may be null.
 */
class ImageUploadCallback(
    private val holderRef: Ref.ObjectRef<ImageUploadViewHolder?>,
    private val activity: ChatroomActivity,
    private val messageRef: Ref.ObjectRef<ImageUploadMessage?>,
) : ErrorForwardingObserver<String>() {

    override fun handleError(error: Throwable) {
        activity.showError(error.message)
        messageRef.element?.imagePath = null
        holderRef.element?.showImage(null)
    }

    fun handleResult(imageUrl: String) {
        holderRef.element?.setLoading(false)
        ChatroomActivity.sendChatMessage(
            activity,
            activity,
            "imageUpload",
            null,
            0,
            imageUrl,
        )
    }

    override fun onSuccess(result: String) {
        handleResult(result)
    }
}
