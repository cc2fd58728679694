/*
 * Holds one campaign type code with its name, filled by Gson from the cmpn_type and cmpn_type_nm
 * keys.
 */
package com.tnkfactory.ad.off.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignTypeNameVo(
    @SerializedName("cmpn_type")
    val cmpn_type: Int,
    @SerializedName("cmpn_type_nm")
    val cmpn_type_nm: String
)
