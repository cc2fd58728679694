/*
 * Lists the purchase-flow events; the two that carry a product id are classes, and the rest are
 * singletons.
 */
package com.evnetra.hellobot.heart_store.model

sealed class PurchaseEvent {
    class OnSuccessPurchase(val productId: String) : PurchaseEvent()
    class RequestConsumePurchase(val productId: String) : PurchaseEvent()
    object OnInitialize : PurchaseEvent()
    object OnStartPurchase : PurchaseEvent()
    object OnCompletePurchase : PurchaseEvent()
}
