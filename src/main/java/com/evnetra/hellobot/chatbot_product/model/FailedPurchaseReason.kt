/*
 * Enumerates four failure reasons, each a plain constant carrying no data.
 */
package com.evnetra.hellobot.chatbot_product.model

enum class FailedPurchaseReason {
    NOT_FOUND_STORE_PRODUCT, FAILED_PURCHASE_IN_STORE, FAILED_SUBSCRIBE_TO_SERVER, FAILED_CONSUME_IN_STORE
}
