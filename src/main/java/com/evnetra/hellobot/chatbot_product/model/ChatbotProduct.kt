package com.evnetra.hellobot.chatbot_product.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.R
import tf.PlainPrice
import tf.Price
import tf.PointPrice
import java.util.Currency
import java.util.Locale

@JsonClass(generateAdapter = true)
data class ChatbotProduct(
    val seq: Int,
    val productId: String,
    val chatbotSeq: Int,
    val title: String,
    val subTitle: String,
    val durationInDays: Int,
    val discountedPrice: Int,
    val currency: String,
    val productActiveByUser: Boolean,
) {
    /**
     * Returns the purchasable UI model; durationInDays, chatbotSeq and productActiveByUser are not
     * carried over.
     */
    fun toUiChatbotProduct(formattedStorePrice: String?): UiChatbotProduct.Purchasable {
        // Store price wins; otherwise KRW prices are shown as points, any other currency as plain text.
        val price: Price = when {
            formattedStorePrice != null -> PlainPrice(formattedStorePrice)
            // Compares against the KRW code from the Korea locale, so a product priced in KRW gets
            // the point label with discountedPrice as its number, e.g. 3000 becomes "3000".
            currency == Currency.getInstance(Locale.KOREA).currencyCode ->
                PointPrice(
                    R.string.heart_screen_description_subscription_sale_point,
                    discountedPrice.toString(),
                )
            else -> PlainPrice("$currency $discountedPrice")
        }
        // backgroundCharacterAge is always empty here.
        return UiChatbotProduct.Purchasable(
            chatbotProductSeq = seq,
            productId = productId,
            backgroundCharacterAge = "",
            chatbotName = title,
            chatbotDescription = subTitle,
            price = price,
        )
    }
}
