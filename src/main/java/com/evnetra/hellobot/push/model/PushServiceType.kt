/*
 * Lists the push-setting kinds, each paired with a wire key; every key but osOn matches a
 * SettingPushResponse field name. Parcels carry the constant name, not the wire key.
 */
package com.evnetra.hellobot.push.model

import android.os.Parcel
import android.os.Parcelable

enum class PushServiceType(val value: String) : Parcelable {
    OSOn("osOn"),
    DayOn("dayOn"),
    NightOn("nightOn"),
    TodayFortune("fortuneOfTodayOn"),
    BonusHeart("bonusHeartOn"),
    Chatroom("chatroomOn"),
    Heartco("heartcoOn"),
    Follow("followOn");

    companion object {
        /**
         * A linear search over the wire keys; a null or unrecognised key yields null rather than
         * throwing.
         */
        fun getValue(value: String?): PushServiceType? {
            return PushServiceType.values().firstOrNull { it.value == value }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PushServiceType> = Creator()
    }

    class Creator : Parcelable.Creator<PushServiceType> {
        /**
         * Reads back the constant name written by writeToParcel; valueOf throws on an unknown
         * name.
         */
        override fun createFromParcel(parcel: Parcel) = PushServiceType.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<PushServiceType?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
