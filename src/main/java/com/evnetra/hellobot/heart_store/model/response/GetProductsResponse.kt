/*
 * Decodes the store's product listing and then derives lookup collections from it. decode first
 * builds products, skipping entries that fail to decode. It then reads the banner, recommendation,
 * insufficient-coin count and membership popup. Only after that does it split products into goods
 * and basic lists and into subscription and in-app id lists, and find the product the popup points
 * at. Those derived lists are appended to and never cleared, so they hold entries from every
 * decode run on the same instance.
 */
package com.evnetra.hellobot.heart_store.model.response

import com.evnetra.hellobot.heart_store.model.StoreMembershipPopup
import com.evnetra.hellobot.heart_store.model.StoreProduct
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GetProductsResponse : JsonModel("Get Products Response") {

    lateinit var productIds: ArrayList<String>
    lateinit var products: ArrayList<StoreProduct>
    var banner: StoreProduct? = null
    var insufficientCoin: Int = -1
    var recommendedProductId: String? = null
    var membershipPopUp: StoreMembershipPopup? = null

    // 멤버십 구매를 담당하는 Product
    var membershipProductInfo: StoreProduct? = null

    var basicProducts: ArrayList<StoreProduct> = ArrayList()

    var goodsProducts: ArrayList<StoreProduct> = ArrayList()

    val inappIds: ArrayList<String> = ArrayList()

    val subscriptionIds: ArrayList<String> = ArrayList()

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            productIds = JsonParser.getList(String::class.java, obj, "productIds")

            // 파싱에 실패한 항목은 건너뛴다
            val list = ArrayList<StoreProduct>()
            try {
                // If "products" is absent, optString gives an empty string and JSONArray rejects
                // it. The catch below then leaves products as an empty list instead of failing the
                // whole decode.
                val array = JSONArray(obj.optString("products"))
                for (i in 0 until array.length()) {
                    // Each element is turned back into text and parsed as its own object. A
                    // malformed or undecodable entry becomes null and is dropped, while the rest
                    // are kept.
                    val product = try {
                        StoreProduct::class.java.newInstance().decode(JSONObject(array.optString(i))) as? StoreProduct
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        null
                    }
                    if (product != null) {
                        list.add(product)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Assigned before the loops below, which read products.
            products = list

            banner = JsonParser.getObject(StoreProduct::class.java, obj, "bottomBanner")
            recommendedProductId = JsonParser.getValue(String::class.java, obj, "recommendedProductId")
            // -1 is the value when the key is absent, matching the field's initial value.
            insufficientCoin = JsonParser.getValueOr(Integer::class.java, obj, "insufficientCoin", -1)
            membershipPopUp = JsonParser.getObject(StoreMembershipPopup::class.java, obj, "membershipPopUp")

            // goods 유무에 따라 goodsProducts, basicProducts 분류
            for (product in products) {
                if (product.goods != null)
                    goodsProducts.add(product)
                else
                    basicProducts.add(product)
            }

            // inapp/subscription 구분
            for (product in products) {
                if (product.isSubscription) {
                    subscriptionIds.add(product.productId)
                } else {
                    inappIds.add(product.productId)
                }
                // If several products match, the last one in list order becomes
                // membershipProductInfo.
                if(product.productId == membershipPopUp?.productId) {
                    membershipProductInfo = product
                }
            }

            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }

        return null
    }
}
