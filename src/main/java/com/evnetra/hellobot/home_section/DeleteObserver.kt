/*
 * When a delete completes, sets result code 444 and closes the image screen. Errors are shown
 * through ChatRepository.showMessageIfAlive.
 */
package com.evnetra.hellobot.home_section

import network.ChatRepository
import network.ErrorSubscriber

class DeleteObserver(private val activity: ConversationMomentImageActivity) : ErrorSubscriber() {
    override fun onComplete() {
        activity.setResult(444)
        activity.finish()
    }

    override fun showError(error: String) = ChatRepository.showMessageIfAlive(activity, error)
}
