package com.evnetra.hellobot.chatbot_product.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.R
import app.ui.text.PlainText
import app.ui.text.ResourceText
import app.ui.text.UiText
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
     * Returns the purchasable UI model; chatbotSeq is not carried over, and a product of this kind
     * has no image, discount rate, recommendation or subscription period.
     */
    fun toUiChatbotProduct(formattedStorePrice: String?): UiChatbotProduct.Purchasable {
        // Store price wins; otherwise KRW prices are shown as points, any other currency as plain text.
        val price: UiText = when {
            formattedStorePrice != null -> PlainText(formattedStorePrice)
            // Compares against the KRW code from the Korea locale, so a product priced in KRW gets
            // the point label with discountedPrice as its number, e.g. 3000 becomes "3000".
            currency == Currency.getInstance(Locale.KOREA).currencyCode ->
                ResourceText(
                    R.string.heart_screen_description_subscription_sale_point,
                    discountedPrice.toString(),
                )
            else -> PlainText("$currency $discountedPrice")
        }
        return UiChatbotProduct.Purchasable(
            id = seq,
            productId = productId,
            imageUrl = "",
            title = title,
            period = subTitle,
            formattedPrice = price,
            currency = currency,
            price = discountedPrice,
            durationInDays = durationInDays,
            discountRate = 0,
            productActiveByUser = productActiveByUser,
            isRecommend = false,
            subscriptionPeriodType = null,
            subscriptionPeriod = null,
        )
    }
}
