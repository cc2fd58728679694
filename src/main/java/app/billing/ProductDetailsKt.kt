package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

/**
 * Get the offer token of the first pricing phase of the first subscription offer,
 * or null if the product is not a subscription.
 */
fun ProductDetails.getOfferToken(): String? {
    // Only the first offer and its first pricing phase are read; other offers are ignored.
    return if (productType == BillingClient.ProductType.SUBS) {
        subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod
    } else {
        null
    }
}

/**
 * Get the identifier of the base plan. For in-app products the value comes from the
 * one-time purchase offer.
 */
fun ProductDetails.getBasePlanId(): String? {
    if (productType == BillingClient.ProductType.SUBS) {
        val offerId = subscriptionOfferDetails?.get(0)?.offerId
        if (offerId != null) {
            // Throws if the first offer has no pricing phases list or an empty one.
            return subscriptionOfferDetails?.get(0)?.pricingPhases!!.pricingPhaseList[0].formattedPrice
        }
    }

    if (productType == BillingClient.ProductType.INAPP) {
        return oneTimePurchaseOfferDetails?.formattedPrice
    }

    return null
}

/**
 * Get the price of the base plan in micro-units, or null if the product is not a
 * subscription with such an offer.
 */
fun ProductDetails.getBasePlanPriceMicros(): Long? {
    // The condition checks basePlanId of the first offer, but the price is read from its first pricing
    // phase.
    if (productType == BillingClient.ProductType.SUBS && subscriptionOfferDetails?.get(0)?.basePlanId != null) {
        return subscriptionOfferDetails?.get(0)?.pricingPhases!!.pricingPhaseList[0].priceAmountMicros
    }

    return null
}

/**
 * Get the identifier of the first subscription offer, if it exists.
 */
fun ProductDetails.getOfferIdentifier(): String? {
    return subscriptionOfferDetails?.get(0)?.offerId
}

/**
 * Get the formatted price. For subscriptions with a free trial the second pricing phase is used.
 */
fun ProductDetails.getFormattedPrice(): String? {
    if (productType == BillingClient.ProductType.INAPP) {
        return oneTimePurchaseOfferDetails?.formattedPrice
    }

    // Throws NullPointerException for a non-INAPP product whose subscriptionOfferDetails is null.
    val hasFreeTrial = subscriptionOfferDetails!![0].basePlanId != null

    // With a free trial the paid price is the second phase, e.g. phases [free, 4.99] give 4.99; a
    // single-phase list throws.
    return subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(if (hasFreeTrial) 1 else 0)?.formattedPrice
}

/**
 * Gets the price in micro-units, where 1,000,000 micro-units equal one unit of the currency.
 * For subscriptions with a free trial the second pricing phase is used.
 */
fun ProductDetails.getOneTimePriceMicros(): Long? {
    if (productType == BillingClient.ProductType.INAPP) {
        return oneTimePurchaseOfferDetails?.priceAmountMicros
    }

    val hasFreeTrial = subscriptionOfferDetails!![0].basePlanId != null

    return subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(if (hasFreeTrial) 1 else 0)?.priceAmountMicros
}

/**
 * Gets the price of the first pricing phase, in micro-units, where 1,000,000 micro-units equal one
 * unit of the currency.
 */
fun ProductDetails.getPriceMicros(): Long? {
    if (productType == BillingClient.ProductType.INAPP) {
        return oneTimePurchaseOfferDetails?.priceAmountMicros
    }

    // For a subscription with a free trial this returns the trial phase price, often zero.
    return subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros
}

/**
 * Gets the price currency code.
 */
fun ProductDetails.getCurrencyCode(): String? {
    if (productType == BillingClient.ProductType.INAPP) {
        return oneTimePurchaseOfferDetails?.priceCurrencyCode
    }

    return subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
}

/**
 * Gets the price amount in units of the currency.
 */
fun ProductDetails.getPriceAmount(): Double {
    // Micros divided by one million, e.g. 4_990_000 gives 4.99; throws if no price is available.
    return getPriceMicros()!!.toDouble() / 1_000_000
}
