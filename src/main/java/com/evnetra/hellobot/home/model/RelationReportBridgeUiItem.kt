/*
 * Models the rows of a relation report bridge list. Item carries display data and can travel in a
 * Parcel, while Loading holds only a nextQuery string. Item and its two nested types implement
 * Parcelable by hand, each with a Parcel constructor, a matching writeToParcel and a companion
 * CREATOR. Item writes its nested values inline, each behind an int flag.
 */
package com.evnetra.hellobot.home.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when over a RelationReportBridgeUiItem can cover Item and Loading without an else
 * branch.
 */
sealed class RelationReportBridgeUiItem {
    /**
     * Only title and imageUrl are required. The other fields default to null and are written as
     * null strings or a 0 flag.
     */
    data class Item(val seq: Int,
               val title: String,
               val description: String? = null,
               val imageUrl: String,
               val linkUrl: String? = null,
               val chatBotData: ChatBotData? = null,
               val fixedMenu: FixedMenuItem? = null): RelationReportBridgeUiItem(), Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; reordering either side
         * corrupts every later field. The !! on title and imageUrl throws if a null string was
         * written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            if(parcel.readInt() == 0) null else ChatBotData.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else FixedMenuItem.CREATOR.createFromParcel(parcel)
        ) {

        }

        /**
         * Layout: seq, title, description, imageUrl, linkUrl, then flag plus ChatBotData, then
         * flag plus FixedMenuItem.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(seq)
            parcel.writeString(title)
            // writeString accepts null and readString gives null back, so description and linkUrl
            // survive a round trip as null.
            parcel.writeString(description)
            parcel.writeString(imageUrl)
            parcel.writeString(linkUrl)
            // Writes 0 with no payload so the reader knows not to call the creator; 1 is followed
            // by seq and name.
            if(chatBotData == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                // Writes straight into the same Parcel right after the flag, which is why the
                // Parcel constructor calls ChatBotData.CREATOR directly.
                chatBotData.writeToParcel(parcel, flags)
            }
            if(fixedMenu == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                // Written last, after the ChatBotData block, so its flag is read only once that
                // block has been consumed.
                fixedMenu.writeToParcel(parcel, flags)
            }
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Written inline by Item rather than through writeParcelable, so no class name is stored
         * and the reader must know the type.
         */
        data class ChatBotData(
            val seq: Int,
            val name: String
        ): Parcelable {
            /**
             * Must read seq then name, matching writeToParcel; name is non-null and !! throws
             * otherwise.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(seq)
                parcel.writeString(name)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Named CREATOR so Kotlin exposes it as the static CREATOR field that Android's Parcel
             * looks up; Item also calls it directly.
             */
            companion object CREATOR : Parcelable.Creator<ChatBotData> {
                override fun createFromParcel(parcel: Parcel): ChatBotData {
                    return ChatBotData(parcel)
                }

                /**
                 * Returns size nulls for the caller to fill.
                 */
                override fun newArray(size: Int): Array<ChatBotData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same two-field layout as ChatBotData, so the null flags in Item are the only thing
         * telling them apart by position.
         */
        data class FixedMenuItem(
            val seq: Int,
            val name: String
        ): Parcelable {
            /**
             * Reads seq, then name; a null name throws at the !!.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(seq)
                parcel.writeString(name)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<FixedMenuItem> {
                override fun createFromParcel(parcel: Parcel): FixedMenuItem {
                    return FixedMenuItem(parcel)
                }

                override fun newArray(size: Int): Array<FixedMenuItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * createFromParcel only delegates to the Parcel constructor, so that constructor and
         * writeToParcel alone define the format.
         */
        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries no Parcelable support, so only Item can be put in a Parcel.
     */
    data class Loading(
        val nextQuery: String
    ): RelationReportBridgeUiItem()
}
