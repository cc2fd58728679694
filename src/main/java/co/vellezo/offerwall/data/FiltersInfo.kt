/*
 * Gson fills these mutable fields from an ad's JSON by their SerializedName keys; any key absent
 * from the JSON leaves its field null.
 */
package co.vellezo.offerwall.data

import com.google.gson.annotations.SerializedName

/**
 * Who an ad is shown to ("filters" of an ad): the installed-package expression, the lowest OS
 * version, the genders left out (their labels) and the age ranges let in.
 */
class FiltersInfo {
    @SerializedName("target_packages")
    var targetPackages: String? = null

    @SerializedName("target_min_os_ver")
    var targetMinOsVer: String? = null

    @SerializedName("detarget_genders")
    var detargetGenders: List<String>? = null

    @SerializedName("target_ages")
    var targetAges: Array<TargetAge>? = null

    /** An age range, both ends included. */
    class TargetAge(val from: Int = 0, val to: Int = 0)
}
