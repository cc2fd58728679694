package co.vellezo.offerwall.integration.points.data

import com.google.gson.annotations.SerializedName

/**
 * A points store user: the uid the app gives the offerwall, the points it holds ("points") and the
 * product it wishes for, if any (its id, and the product itself when the server sends it).
 */
data class User(
    val uid: String,
    @SerializedName("points")
    val currentPoints: Int = 0,
    val wishProductId: Int? = null,
    @SerializedName("wish_product")
    val wishedProduct: Product? = null
)
