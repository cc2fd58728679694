package app.billing

import com.android.billingclient.api.BillingClient
import app.billing.ProductDetails

/**
 * Get the offer token of the first pricing phase of the first subscription offer,
 * or null if the product is not a subscription.
 */
fun ProductDetails.getOfferToken(): String? {
    // Only the first offer and its first pricing phase are read; other offers are ignored.
    return if (c() == BillingClient.ProductType.SUBS) {
        d()?.get(0)?.c()?.a()?.get(0)?.a()
    } else {
        null
    }
}

/**
 * Get the identifier of the base plan. For in-app products the value comes from the
 * one-time purchase offer.
 */
fun ProductDetails.getBasePlanId(): String? {
    if (c() == BillingClient.ProductType.SUBS) {
        val offerId = d()?.get(0)?.b()
        if (offerId != null) {
            // Throws if the first offer has no pricing phases list or an empty one.
            return d()?.get(0)?.c()!!.a()[0].b()
        }
    }

    if (c() == BillingClient.ProductType.INAPP) {
        return a()?.a()
    }

    return null
}

/**
 * Get the price of the base plan in micro-units, or null if the product is not a
 * subscription with such an offer.
 */
fun ProductDetails.getBasePlanPriceMicros(): Long? {
    // The condition checks a() of the first offer, but the price is read from its first pricing
    // phase.
    if (c() == BillingClient.ProductType.SUBS && d()?.get(0)?.a() != null) {
        return d()?.get(0)?.c()!!.a()[0].c()
    }

    return null
}

/**
 * Get the identifier of the first subscription offer, if it exists.
 */
fun ProductDetails.getOfferIdentifier(): String? {
    return d()?.get(0)?.b()
}

/**
 * Get the formatted price. For subscriptions with a free trial the second pricing phase is used.
 */
fun ProductDetails.getFormattedPrice(): String? {
    if (c() == BillingClient.ProductType.INAPP) {
        return a()?.a()
    }

    // Throws NullPointerException for a non-INAPP product whose d() is null.
    val hasFreeTrial = d()!![0].a() != null

    // With a free trial the paid price is the second phase, e.g. phases [free, 4.99] give 4.99; a
    // single-phase list throws.
    return d()?.get(0)?.c()?.a()?.get(if (hasFreeTrial) 1 else 0)?.b()
}

/**
 * Gets the price in micro-units, where 1,000,000 micro-units equal one unit of the currency.
 * For subscriptions with a free trial the second pricing phase is used.
 */
fun ProductDetails.getOneTimePriceMicros(): Long? {
    if (c() == BillingClient.ProductType.INAPP) {
        return a()?.b()
    }

    val hasFreeTrial = d()!![0].a() != null

    return d()?.get(0)?.c()?.a()?.get(if (hasFreeTrial) 1 else 0)?.c()
}

/**
 * Gets the price of the first pricing phase, in micro-units, where 1,000,000 micro-units equal one
 * unit of the currency.
 */
fun ProductDetails.getPriceMicros(): Long? {
    if (c() == BillingClient.ProductType.INAPP) {
        return a()?.b()
    }

    // For a subscription with a free trial this returns the trial phase price, often zero.
    return d()?.get(0)?.c()?.a()?.get(0)?.c()
}

/**
 * Gets the price currency code.
 */
fun ProductDetails.getCurrencyCode(): String? {
    if (c() == BillingClient.ProductType.INAPP) {
        return a()?.c()
    }

    return d()?.get(0)?.c()?.a()?.get(0)?.d()
}

/**
 * Gets the price amount in units of the currency.
 */
fun ProductDetails.getPriceAmount(): Double {
    // Micros divided by one million, e.g. 4_990_000 gives 4.99; throws if no price is available.
    return getPriceMicros()!!.toDouble() / 1_000_000
}
