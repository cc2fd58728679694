/*
 * Holds one heart-store product, filled in two steps: decode reads the catalog fields from JSON,
 * then setProductDetails adds Play Billing price data and sets isLoaded. Until billing details
 * arrive, currency comes from the app locale and the prices stay at zero. Prices are kept in
 * micros, meaning millionths of a currency unit, and turned into display strings without a
 * currency symbol. The product serves as a StoreItem in the list and as a PurchaseItem when
 * buying.
 */
package com.evnetra.hellobot.heart_store.model

import android.os.Parcelable
import app.billing.getBasePlanId
import app.billing.getBasePlanPriceMicros
import app.billing.getCurrencyCode
import app.billing.getFormattedPrice
import app.billing.getOfferToken
import app.billing.getOneTimePriceMicros
import app.locale.Language
import com.android.billingclient.api.ProductDetails
import com.evnetra.hellobot.R
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Currency

@Parcelize
class StoreProduct() : JsonModel("Store Product"), StoreItem, PurchaseItem, Parcelable {
    /**
     * Reading productId, productName, imageUrl or extraProduct before decode sets them throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var productId: String
    override lateinit var productName: String
    lateinit var imageUrl: String
    lateinit var extraProduct: String

    var description: String? = null
    var bannerText: String? = null
    var quantity: Int = 0
    var extraQuantity: Int = 0

    var isHot: Boolean = false
    override var isRecommended: Boolean = false

    var showLimitedBadge = false
    var timerInfo: StoreTimerInfo? = null
    var bottomSheet: StoreBottomSheet? = null

    var subscriptionPeriod: String? = null
    var isSubscription: Boolean = false

    // Price informations
    override var currency: Currency
    /**
     * This stays 0 until setProductDetails runs; for example, 1,200,000 micros is 1.2 units.
     */
    var priceMicros: Long = 0
    override var price: Double = 0.0
    var discountPriceMicros: Long = 0

    var discountPriceString: String? = null
    var priceString: String? = null

    /**
     * Only setProductDetails sets this, so false means billing prices are not yet applied.
     */
    override var isLoaded: Boolean = false

    // Goods
    var goods: GoodsInfo? = null

    /**
     * This gives currency a valid value before any billing details are applied.
     */
    init {
        currency = Currency.getInstance(Language.getLocale())
    }

    /**
     * getString, getInt and getBoolean throw on a missing key, which ends decoding with error()
     * and null. Fields set before the failing key keep their values.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            productId = obj.getString("productId")
            productName = obj.getString("productName")
            description = obj.optString("description")
            bannerText = obj.optString("bannerText")
            imageUrl = obj.getString("imageUrl")
            quantity = obj.getInt("quantity")
            extraQuantity = obj.getInt("extraQuantity")
            isHot = obj.optBoolean("isHot", false)

            timerInfo = obj.optString("timerInfo")?.let {
                JsonParser.parse<StoreTimerInfo>(it)
            }

            bottomSheet = obj.optString("bottomSheet")?.let {
                JsonParser.parse<StoreBottomSheet>(it)
            }

            showLimitedBadge = obj.optBoolean("showLimitedBadge")
            goods = obj.optString("goods")?.let {
                JsonParser.parse<GoodsInfo>(it)
            }

            isSubscription = obj.getBoolean("isSubscription")
            extraProduct = obj.optString("extraProduct")

            end()
            return this
        } catch (err: JSONException) {
            error()
            err.printStackTrace()
        }

        return null
    }

    /**
     * Maps the period codes to string resources; any other value, including null, gives null.
     */
    fun getSubscriptionPeriodStringResource(): Int? {
        return when (subscriptionPeriod) {
            "P1W" -> R.string.heart_screen_subscription_period_1week
            "P1M" -> R.string.heart_screen_period_1month
            "P3M" -> R.string.heart_screen_subscription_period_3month
            "P6M" -> R.string.heart_screen_subscription_period_6month
            "P1Y" -> R.string.heart_screen_subscription_period_1year
            else -> null
        }
    }

    /**
     * For example, priceMicros 3,300,000 with discountPriceMicros 2,200,000 gives true, while a
     * discount of 0 gives false.
     */
    fun isDiscount(): Boolean? = 1 <= discountPriceMicros && discountPriceMicros < priceMicros

    override val heartNumber: Int get() = quantity

    fun getNotIncludeSymbolDiscountPrice(): String {
        val format = NumberFormat.getInstance()
        // Divides micros by 1,000,000 as a Float and formats with the default locale's separators,
        // so 2,200,000 becomes "2.2" in a US locale.
        return format.format(discountPriceMicros / 1000000F)
    }

    fun getNotIncludeSymbolPrice(): String {
        val format = NumberFormat.getInstance()
        return format.format(priceMicros / 1000000F)
    }

    /**
     * A missing one-time or base-plan price becomes 0, and a discount of 0 makes isDiscount false.
     */
    fun setProductDetails(product: ProductDetails) {
        currency = Currency.getInstance(product.getCurrencyCode())

        priceString = product.getFormattedPrice()
        priceMicros = product.getOneTimePriceMicros() ?: 0

        subscriptionPeriod = product.getOfferToken()
        discountPriceString = product.getBasePlanId()
        discountPriceMicros = product.getBasePlanPriceMicros() ?: 0

        isLoaded = true
    }
}
