/*
 * One purchase record; Gson maps company_name onto brandName, and unset lateinit strings throw on
 * read.
 */
package co.vellezo.offerwall.integration.points.data

import com.google.gson.annotations.SerializedName

class Purchase {
    @SerializedName("company_name")
    var brandName: String? = null
    lateinit var productName: String
    var thumbnailUrl: String? = null
    lateinit var createdAt: String
    var points: Int = 0
}
