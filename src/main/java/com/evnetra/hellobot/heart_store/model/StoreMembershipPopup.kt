/*
 * Decodes a store membership popup's product id, texts and two image URLs from JSON, and declares
 * itself Parcelable through a CREATOR field.
 */
package com.evnetra.hellobot.heart_store.model

import android.os.Parcel
import android.os.Parcelable
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONObject

class StoreMembershipPopup : JsonModel("Store Membership Popup"), Parcelable {

    lateinit var productId: String

    lateinit var title: String

    lateinit var buttonText: String

    lateinit var caution: String

    lateinit var iconImageUrl: String

    lateinit var imageUrl: String

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            productId = obj.getString("productId")
            title = obj.getString("title")
            // The JSON key "imageUrl" goes to iconImageUrl, while "contentImageUrl" goes to
            // imageUrl, so the field names and the keys do not line up.
            iconImageUrl = obj.getString("imageUrl")
            imageUrl = obj.getString("contentImageUrl")
            buttonText = obj.getString("buttonText")
            caution = obj.getString("caution")

            end()
            return this
        } catch (e: Exception) {
            error()
            e.printStackTrace()
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreMembershipPopup> {
            override fun createFromParcel(parcel: Parcel): StoreMembershipPopup {
                parcel.readInt()
                return StoreMembershipPopup()
            }

            override fun newArray(size: Int): Array<StoreMembershipPopup?> {
                return arrayOfNulls(size)
            }

        }
    }
}
