package com.evnetra.hellobot.chatbot_product.model

import android.annotation.SuppressLint
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.R
import app.ui.text.PlainText
import app.ui.text.ResourceText
import app.ui.text.UiText
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

/**
 * Moshi generates the adapter for this class, so property names must match the JSON keys, and a
 * non-null property missing from the JSON makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class ChatbotProductHistory(
    val productSeq: Int,
    val productId: String,
    val title: String,
    val subTitle: String,
    val price: Float,
    val currency: String,
    val chatbot: ChatBot,
    val purchasedDate: String,
    val startDate: String,
    val endDate: String,
    val remainingDurationInDays: Int,
    val paymentType: String,
    val status: String?,
    val os: String,
    val unsubscribedAt: String?,
) {
    /**
     * Only aiChatEnabledByUser == true turns a history entry into UiChatbotProduct.Using; false or
     * null gives Expired.
     */
    data class ChatBot(
        val seq: Int,
        val activeProfileUrl: String,
        val aiChatEnabledByUser: Boolean?,
    )

    /**
     * Matched with valueOf on the upper-cased os string, so "android" or "Android" both map to
     * ANDROID, while a string naming none of these four throws IllegalArgumentException.
     */
    enum class OS {
        ANDROID, IOS, WEB, UNKNOWN
    }

    /**
     * Month and day lose leading zeros, so 03 and 05 come out as "3. 5" after the year; if parsing
     * fails the raw server string is shown.
     */
    private fun getFormattedPurchasedDate(): String {
        return try {
            // The 'Z' in the pattern is a literal, so the time is read in the device's default
            // time zone, not UTC.
            val date = serverDateFormat.parse(purchasedDate)
            convertDateFormat.format(date)
        } catch (e: Exception) {
            purchasedDate
        }
    }

    private fun getStoreString(os: String): UiText {
        return when (OS.valueOf(os.uppercase(Locale.getDefault()))) {
            OS.ANDROID -> PlainText("Google Play Store")
            OS.IOS -> PlainText("Apple App Store")
            OS.WEB -> PlainText("Web")
            else -> PlainText("Unknown")
        }
    }


    fun getFormattedPeriod(): String {
        return try {
            val startDate = serverDateFormat.parse(startDate)
                .let { convertDateFormat.format(it) }
            val endDate = serverDateFormat.parse(endDate)
                .let { convertDateFormat.format(it) }
            "$startDate - $endDate"
        } catch (e: Exception) {
            "$startDate - $endDate"
        }
    }

    @SuppressLint("TimberArgCount")
    fun toUiChatbotProduct(): UiChatbotProduct {
        // Strip trailing zeros and a dangling decimal point from the price
        val price = String.format(Locale.getDefault(), "%f", price)
            .replace(Regex("0*$"), "").replace(Regex("\\.$"), "")
        // Currency.getInstance(Locale.KOREA) is KRW; only that code uses the localized resource,
        // and others show e.g. "USD 4.99".
        val priceUiText = when (currency == Currency.getInstance(Locale.KOREA).currencyCode) {
            true -> {
                ResourceText(R.string.heart_screen_description_subscription_sale_point, price)
            }

            false -> {
                PlainText("$currency $price")
            }
        }
        return if (chatbot.aiChatEnabledByUser == true) {
            // endDate here is parsed outside any try, so a malformed endDate throws here, while
            // period falls back to the raw text.
            UiChatbotProduct.Using(
                id = productSeq,
                productId = productId,
                imageUrl = chatbot.activeProfileUrl,
                title = title,
                period = getFormattedPeriod(),
                storeString = getStoreString(os),
                os = OS.valueOf(os.uppercase(Locale.getDefault())),
                purchasedDate = getFormattedPurchasedDate(),
                formattedPrice = priceUiText,
                type = ChatbotConversationProduct.ConversationProductType.getValue(paymentType)
                    ?: ChatbotConversationProduct.ConversationProductType.SUBSCRIBE,
                endDate = serverDateFormat.parse(endDate).let { convertDateFormat.format(it) },
                remainingDurationInDays = remainingDurationInDays,
                canceling = (unsubscribedAt != null)
            )
        } else {
            // Expired gets no end date, remaining days or cancel flag.
            UiChatbotProduct.Expired(
                id = productSeq,
                productId = productId,
                imageUrl = chatbot.activeProfileUrl,
                title = title,
                period = getFormattedPeriod(),
                storeString = getStoreString(os),
                os = OS.valueOf(os.uppercase(Locale.getDefault())),
                purchasedDate = getFormattedPurchasedDate(),
                formattedPrice = priceUiText,
                type = ChatbotConversationProduct.ConversationProductType.getValue(paymentType)
                    ?: ChatbotConversationProduct.ConversationProductType.SUBSCRIBE
            )
        }
    }

    companion object {
        /**
         * Locale.getDefault() is read once when the companion is initialized, so a later locale
         * change does not alter these formats.
         */
        @SuppressLint("ConstantLocale")
        private val serverDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

        @SuppressLint("ConstantLocale")
        private val convertDateFormat: DateFormat = SimpleDateFormat("yyyy. M. d", Locale.getDefault())
    }
}
