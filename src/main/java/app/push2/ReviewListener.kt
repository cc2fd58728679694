/*
 * The bar only reports its clicks, its typed text as given and the ChannelEvaluableResponse it
 * receives; implementers decide the reaction.
 */
package app.push2

import com.evnetra.hellobot.matching.model.response.ChannelEvaluableResponse

/** The matching room's input bar: its buttons, the typed text, and when the partner can be reviewed. */
interface ReviewListener {
    fun onConnectReviewClicked()

    fun onGiftClick()

    fun sendTextMessage(text: String)

    fun onEvaluableResponse(response: ChannelEvaluableResponse)

    fun showReviewEnabledTooltip()
}
