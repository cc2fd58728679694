/*
 * Tab data with tags read from "tags", plus selected flag and viewUrl.
 */
package co.vellezo.offerwall.data

import com.google.gson.annotations.SerializedName

class Tab(var name: String, var slug: String,
          @SerializedName("tags") var tagList: List<Tag>, var id: Int) {
  var selected = false
  var viewUrl: String? = null
}
