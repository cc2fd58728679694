/*
 * Describes a chatbot conversation product decoded from JSON through a Moshi-generated adapter and
 * turns it into a purchasable UI item. toUiChatbotProduct takes an optional store-formatted price
 * and currency code and fills the UI model from them and the decoded fields. The two nested enums
 * map raw payment-type and period strings to typed values.
 */
package com.evnetra.hellobot.chatbot_product.model

import app.ui.text.PlainText
import app.ui.text.ResourceText
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.R

@JsonClass(generateAdapter = true)
data class ChatbotConversationProduct(
    val seq: Int,
    val productId: String,
    val chatbotSeq: Int,
    val title: String,
    val subTitle: String,
    val durationInDays: Int,
    val os: String,
    val paymentType: String,
    val price: Int,
    val discountPrice: Int? = null,
    val currency: String,
    val discountedPrice: Int,
    val discountRate: Int,
    val productActiveByUser: Boolean,
    val isRecommended: Boolean,
    val subscriptionPeriodType: String?,
    val subscriptionPeriod: Int?,
) {
    /**
     * The UI price and formatted price always come from discountedPrice; price and discountPrice
     * are not read here.
     */
    fun toUiChatbotProduct(formattedStorePrice: String?, currencyCode: String?): UiChatbotProduct.Purchasable {
        return UiChatbotProduct.Purchasable(
            id = this.seq,
            productId = this.productId,
            imageUrl = "",
            title = this.title,
            period = this.subTitle,
            // Store price if known, else the discounted price with the currency code, else a resource text
            formattedPrice = formattedStorePrice?.let { PlainText(formattedStorePrice) } ?: currencyCode?.let {
                // For example, a null store price, currency code "USD" and discountedPrice 900
                // give "900 USD".
                PlainText("${discountedPrice} ${currencyCode}")
            } ?: ResourceText(R.string.heart_screen_description_subscription_sale_point, this.discountedPrice.toString()),
            type = ConversationProductType.getValue(this.paymentType) ?: ConversationProductType.SUBSCRIBE,
            currency = currencyCode ?: ResourceText(R.string.heart_screen_description_subscription_sale_point).format2(),
            durationInDays = this.durationInDays,
            price = this.discountedPrice,
            discountRate = this.discountRate,
            isRecommend = this.isRecommended,
            subscriptionPeriodType = SubscriptionPeriodType.getValue(this.subscriptionPeriodType),
            subscriptionPeriod = this.subscriptionPeriod
        )
    }

    enum class ConversationProductType(val value: String?) {
        SUBSCRIBE("subscription"),
        ONE_TIME_PURCHASE("oneTime"),
        UNKNOWN(null)
        ;

        companion object {
            /**
             * The argument is non-null, so it can never equal UNKNOWN's null value, and this never
             * returns UNKNOWN.
             */
            fun getValue(value: String): ConversationProductType? {
                return entries.find { it.value == value }
            }
        }
    }

    enum class SubscriptionPeriodType(val value: String?) {
        DAY("day"),
        WEEK("week"),
        MONTH("month"),
        YEAR("year"),
        UNKNOWN(null)
        ;

        companion object {
            /**
             * Equality compares nullable values, so a null argument returns UNKNOWN rather than
             * null.
             */
            fun getValue(value: String?): SubscriptionPeriodType? {
                return entries.find { it.value == value }
            }
        }
    }
}
