/*
 * Holds one skill entry with the group it belongs to, and passes it between Android components as
 * a Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * that same order, so a change to one side must be made on the other too.
 */
package com.evnetra.hellobot.exhibition.model

import android.os.Parcel
import android.os.Parcelable
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.skill.model.FixedMenuItem

data class ExhibitSkillData(
    val groupSeq: Int,
    val groupName: String,
    val groupShortcutName: String,
    override val chatbotData: ChatbotData?,
    override val fixedMenu: FixedMenuItem?,
    override val imageUrl: String,
    override val sectionTitle: String?,
    ) : SkillData, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExhibitSkillData> = object :
            Parcelable.Creator<ExhibitSkillData> {
            // The three non-null strings are asserted with !!, so a parcel holding null in any of
            // those slots throws instead of building an item.
            override fun createFromParcel(parcel: Parcel) =
                ExhibitSkillData(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ChatbotData.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(ExhibitSkillData::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<ExhibitSkillData?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(groupSeq)
        writeString(groupName)
        writeString(groupShortcutName)

        // A leading int marks presence: 0 means null, and 1 means a ChatbotData follows inline,
        // which matches the readInt check in createFromParcel.
        if (chatbotData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            chatbotData.writeToParcel(this, flags)
        }

        writeParcelable(fixedMenu, flags)
        writeString(imageUrl)
        writeString(sectionTitle)
    }
}
