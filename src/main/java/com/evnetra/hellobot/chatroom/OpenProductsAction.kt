/*
 * Function value that closes the purchase-complete dialog and then starts
 * MyChatbotProductsActivity from the chatroom.
 */
package com.evnetra.hellobot.chatroom

import com.evnetra.hellobot.chatbot_product.ChatbotProductPurchaseCompleteDialog
import com.evnetra.hellobot.chatbot_product.MyChatbotProductsActivity

private class OpenProductsAction(private val dialog: ChatbotProductPurchaseCompleteDialog, private val activity: ChatroomActivity) : () -> Unit {

    override fun invoke() {
        open()
    }

    fun open() {
        dialog.dismiss()
        MyChatbotProductsActivity.start(activity)
    }
}
