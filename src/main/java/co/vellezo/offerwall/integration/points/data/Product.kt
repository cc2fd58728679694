/*
 * Product record filled from JSON through Gson, where the company_name and status_infos keys feed
 * brandName and statusInfo.
 */
package co.vellezo.offerwall.integration.points.data

import com.google.gson.annotations.SerializedName

class Product {
    val id: Int = 0
    val name: String? = null
    @SerializedName("company_name")
    val brandName: String? = null
    val price: Int = 0
    val duration: Int = 0
    val thumbnailUrl: String? = null
    @SerializedName("status_infos")
    lateinit var statusInfo: StatusInfo
    val itemInfo: String? = null

    /**
     * Starts as "normal"; these last two fields are vars, so they can change after parsing.
     */
    var status: String? = "normal"
    var expirationText: String? = null
}
