/*
 * Enum of night push kinds, each with a referral string; it parcels itself as its constant name
 * and rebuilds from that name through valueOf.
 */
package com.evnetra.hellobot.push.model

import android.os.Parcel
import android.os.Parcelable

enum class NightPushType(val referral: String) : Parcelable {
    TryBada("try_bada"),
    ExitBada("exit_bada"),
    SkillInNight("skill_in_night");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<NightPushType> {
        override fun createFromParcel(parcel: Parcel): NightPushType {
            // A null string fails on the !! and an unknown name makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NightPushType?> {
            return arrayOfNulls(size)
        }
    }
}
