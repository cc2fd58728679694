/*
 * Holds one person's birthday entry and writes it to a Parcel by hand. Each nullable field is
 * written as a presence flag (0 or 1), followed by its value only when present. Booleans go in as
 * ints and the date goes through writeSerializable. Creator reads the fields back in the same
 * order, so both sides must change together. CREATOR exposes Creator to the Android Parcelable
 * machinery.
 */
package com.evnetra.hellobot.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.evnetra.hellobot.profile.model.response.BirthDayRelation
import java.util.Date
import kotlinx.parcelize.parcelableCreator

@Keep
data class BirthDay(
        var seq: Int? = null,
        var name: String? = null,
        var birthDay: Date? = null,
        var isMale: Boolean? = null,
        var relationShip: BirthDayRelation? = null,
        var isOwner: Boolean? = null,
        var unKnownTime: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // For example, seq = 5 writes 1 then 5, while a null seq writes only 0.
            if (seq == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(seq!!)
            }

            writeString(name)
            writeSerializable(birthDay)

            if (isMale == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isMale!!) 1 else 0)
            }

            if (relationShip == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The relation writes its fields inline rather than as a nested parcelable, which
                // matches the parcelableCreator read in Creator.
                relationShip?.writeToParcel(this, flags)
            }

            if (isOwner == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isOwner!!) 1 else 0)
            }

            // Not nullable, so it is written without a flag.
            writeInt(if (unKnownTime) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BirthDay> {
        override fun createFromParcel(parcel: Parcel): BirthDay {
            // Arguments are evaluated left to right, so each flag read is followed directly by its
            // value read, mirroring writeToParcel.
            return BirthDay(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcelableCreator<BirthDayRelation>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BirthDay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BirthDay> = Creator()
    }
}
