/*
 * Enum of push dialog kinds, each pairing a lookup value with a referral string. getValue maps an
 * incoming string to a constant by its value field, and parceling stores only the constant name.
 */
package com.evnetra.hellobot.push.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PushDialogType(val value:String , val referral: String) : Parcelable {
    Night("night", "night"),
    OnBoarding("onboding",  "onboding"),
    SignUp("signUp",  "sign_up"),
    FortuneOfToday("fortuneOfToday",  "daily_fortune"),
    OpenSkillDescription("openSkillDescription", "skill_description");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushDialogType> = Creator()

        /**
         * Compares against value, not name or referral: "signUp" yields SignUp, while "sign_up" or
         * null yields null.
         */
        fun getValue(value: String?) : PushDialogType? {
            for (type in PushDialogType.values()) {
                if(type.value == value){
                    return type
                }
            }
            return null
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    class Creator : Parcelable.Creator<PushDialogType> {
        override fun createFromParcel(parcel: Parcel): PushDialogType {
            return PushDialogType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PushDialogType?> {
            return arrayOfNulls(size)
        }
    }
}
