/*
 * Models the chatbot product rows the UI shows: products on sale, products in use, expired
 * products, and a marker for loading more. Product holds the catalog fields that the three product
 * kinds share, and Purchased adds purchase-record fields for the in-use and expired kinds. Using
 * converts to a Parcelable copy whose UiText fields are resolved to strings against an Activity.
 * That copy converts back by wrapping those strings in PlainText.
 */
package com.evnetra.hellobot.chatbot_product.model

import android.app.Activity
import android.os.Parcelable
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct.ConversationProductType
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct.SubscriptionPeriodType
import kotlinx.parcelize.Parcelize
import app.ui.text.PlainText
import app.ui.text.UiText

/**
 * The private constructor means only the classes nested here can extend this type. A when over
 * these kinds can then cover every case.
 */
abstract class UiChatbotProduct private constructor() {
    /**
     * These are the catalog fields shared by Purchasable, Using and Expired. LoadMore does not
     * implement this, so code reading these fields must check the kind first.
     */
    interface Product {
        val id: Int
        val productId: String
        val imageUrl: String
        val title: String
        val period: String
        val formattedPrice: UiText
        val type: ConversationProductType
    }

    /**
     * Holds both a displayable formattedPrice and a raw integer price with its currency. Code that
     * edits one should keep it consistent with the other. type defaults to SUBSCRIBE when the
     * caller does not pass it.
     */
    data class Purchasable(
        override val id: Int,
        override val productId: String,
        override val imageUrl: String,
        override val title: String,
        override val period: String,
        override val formattedPrice: UiText,
        override val type: ConversationProductType = ConversationProductType.SUBSCRIBE,
        val currency: String,
        val price: Int,
        val durationInDays: Int,
        val discountRate: Int,
        val productActiveByUser: Boolean = false,
        val isRecommend: Boolean,
        val subscriptionPeriodType: SubscriptionPeriodType?,
        val subscriptionPeriod: Int?
    ): UiChatbotProduct(), Product

    /**
     * These are the purchase-record fields shared by Using and Expired.
     */
    interface Purchased {
        val os: ChatbotProductHistory.OS
        val purchasedDate: String
        val storeString: UiText
    }

    /**
     * Adds endDate, remaining days and a canceling flag to the fields shared with Expired.
     */
    data class Using(
        override val id: Int,
        override val productId: String,
        override val imageUrl: String,
        override val title: String,
        override val period: String,
        override val storeString: UiText,
        override val purchasedDate: String,
        override val formattedPrice: UiText,
        override val type: ConversationProductType = ConversationProductType.SUBSCRIBE,
        override val os: ChatbotProductHistory.OS,
        val endDate: String,
        val remainingDurationInDays: Int,
        val canceling: Boolean
    ): UiChatbotProduct(), Purchased, Product {

        /**
         * The Activity is needed because UiText values must be resolved to strings before they can
         * go into a Parcelable. The copy keeps the text as resolved at this call.
         */
        fun toParcelable(activity: Activity): ParcelableUsing {
            return ParcelableUsing(
                id = id,
                productId = productId,
                imageUrl = imageUrl,
                title = title,
                period = period,
                store = storeString.resolve(activity),
                os = os,
                purchasedDate = purchasedDate,
                formattedPrice = formattedPrice.resolve(activity),
                type = type,
                endDate = endDate,
                remainingDurationInDays = remainingDurationInDays,
                canceling = canceling
            )
        }

        /**
         * This is the parcel form of Using. store and formattedPrice are plain strings here rather
         * than UiText.
         */
        @Parcelize
        data class ParcelableUsing(
            val id: Int,
            val productId: String,
            val imageUrl: String,
            val title: String,
            val period: String,
            val store: String,
            val os: ChatbotProductHistory.OS,
            val purchasedDate: String,
            val formattedPrice: String,
            val type: ConversationProductType = ConversationProductType.SUBSCRIBE,
            val endDate: String,
            val remainingDurationInDays: Int,
            val canceling: Boolean
        ): Parcelable {
            /**
             * Each resolved string becomes PlainText, so after a round trip these fields no longer
             * hold their original UiText form.
             */
            fun toUsing(): Using {
                return Using(
                    id = id,
                    productId = productId,
                    imageUrl = imageUrl,
                    title = title,
                    period = period,
                    storeString = PlainText(store),
                    purchasedDate = purchasedDate,
                    formattedPrice = PlainText(formattedPrice),
                    type = type,
                    os = os,
                    endDate = endDate,
                    remainingDurationInDays = remainingDurationInDays,
                    canceling = canceling
                )
            }
        }
    }

    /**
     * Has the same shared fields as Using, but without an end date, remaining days or a canceling
     * flag.
     */
    data class Expired(
        override val id: Int,
        override val productId: String,
        override val imageUrl: String,
        override val title: String,
        override val period: String,
        override val storeString: UiText,
        override val os: ChatbotProductHistory.OS,
        override val purchasedDate: String,
        override val formattedPrice: UiText,
        override val type: ConversationProductType = ConversationProductType.SUBSCRIBE
    ): UiChatbotProduct(), Purchased, Product

    /**
     * Marks the place for the next page in the list. It carries only nextQuery and no product
     * data.
     */
    data class LoadMore(
        val nextQuery: String
    ): UiChatbotProduct()
}
