/*
 * Function value that dismisses the given purchase-complete dialog each time it is invoked.
 */
package com.evnetra.hellobot.chatroom

import com.evnetra.hellobot.chatbot_product.ChatbotProductPurchaseCompleteDialog

internal class DismissDialogAction(private val dialog: ChatbotProductPurchaseCompleteDialog) : () -> Unit {

    override fun invoke() {
        dismiss()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
