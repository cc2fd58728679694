/*
 * Holds one chatbot as parsed from JSON by Moshi's generated adapter, or built by the secondary
 * constructor, and lets it cross Android components as a Parcelable. Getters such as isOpen,
 * isReserved and isCoverUpdate work out display state from the stored fields and the current
 * clock, and toFriendItem turns that into a UI item chosen by type. Chat room state is kept in
 * body properties and changed only through the setChatroom overloads. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, and each nullable group
 * starts with an int flag.
 */
package com.evnetra.hellobot.friends.model

import android.os.Parcel
import android.os.Parcelable
import app.chatlog.TokenRepository
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.util.parser.DateParser
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import util.ChatUtils

/**
 * Constructor parameters are the JSON and parcel fields, and they define equality and copy(). A
 * field with a default value may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ChatbotData(
    var seq:Int = 0,
    val type: ChatBotType,
    val name: String,
    val job: String,
    val activeProfileUrl:String,
    var inactiveProfileUrl: String? = null,
    val introMessage: String,
    var defaultMessage: String? = null,
    @Json(name = "chatAnonymous")
    var isChatAnonymous: Boolean = false,
    var skillCountText: String = "-",
    var followerCountText: String = "-",
    var reviewCountText: String = "-",
    var chatBotStatus: ChatBotStatus = ChatBotStatus.Open,
    var coin: Int = 0,
    @Json(name = "fixedMenus")
    var fixedMenuList: ArrayList<FixedMenuItem>? = null,
    var chatbotUrl: String? = null,
    @Json(name = "coverImage")
    var coverImageUrl: String? = null,
    var chatReserveTime: Date? = null,
    @Json(name = "coverRegDate")
    val coverRegisterDate: Date? = null,
    var hasReportStorage: Boolean = false,
    var isGiftReceivable: Boolean = false,
    var isNew: Boolean = false,
    var isFollowed: Boolean = false,
    var isNoti: Boolean = false,
    var index: Int = 0,
    var category: String?,
    @Json(name = "url")
    var shareWebUrl: String?,
    var chatHours: ChatHourInfo? = null,
    val bundleSeq: Int? = null,
    val languageCode: String? = null,
    var aiChatEnabledByUser: Boolean = false,
    var recommendedQuestions: ArrayList<RecommendedQuestions>? = null,
    var description: String? = "",
    var freeAIChatCount: Int? = null,
    var aiChatAvailabilityState: AiChatAvailabilityState? = null,
    var isAiChatbot: Boolean = false,
    val isBeta: Boolean = false
) : ChatbotItem(), Parcelable {
    /**
     * The older chat list's chatbot, with the fields its JSON parser (utils.parser.JSONParser) reads, in its order.
     * Its fixed menus are the older model (friend_profile.model.FixedMenuData), which this version's menus are not:
     * only menus of this version's type are kept.
     */
    constructor(
        seq: Int, type: ChatBotType, chatBotStatus: ChatBotStatus, name: String, job: String, activeProfileUrl: String,
        inactiveProfileUrl: String?, introMessage: String, defaultMessage: String?, chatbotUrl: String?, coverImageUrl: String?,
        coverRegisterDate: Date?, coin: Int, chatReserveTime: Date?, isChatAnonymous: Boolean, fixedMenuList: ArrayList<*>
    ) : this(
        seq = seq, type = type, name = name, job = job, activeProfileUrl = activeProfileUrl, inactiveProfileUrl = inactiveProfileUrl,
        introMessage = introMessage, defaultMessage = defaultMessage, isChatAnonymous = isChatAnonymous, chatBotStatus = chatBotStatus,
        coin = coin, fixedMenuList = ArrayList(fixedMenuList.filterIsInstance<FixedMenuItem>()), chatbotUrl = chatbotUrl, coverImageUrl = coverImageUrl,
        chatReserveTime = chatReserveTime, coverRegisterDate = coverRegisterDate, category = null, shareWebUrl = null
    )

    // Depends on isOpen, so a reserved chatbot, or one outside its hours, shows
    // inactiveProfileUrl, which may be null.
    val profileUrl: String? get() = if (isOpen) activeProfileUrl else inactiveProfileUrl
    // TokenRepository key for the stored profile time. For example, seq 42 gives "bot_profile_42".
    val profileTimeKey get() = "bot_profile_$seq"
    val reserveDday: String?
        get() {
        // Null unless the reservation lies in the future. Otherwise the day difference from now,
        // from ChatUtils.getDateDiff, is prefixed with "D - ".
        if (!isReserved) return null
        return chatReserveTime?.let { "D - ${ChatUtils.getDateDiff(Date(), it)}"}
    }

    // True when a cover image exists and was registered after the stored profile time (or none is stored).
    val isCoverUpdate: Boolean get() {
        // The elvis return also smart-casts coverRegisterDate to non-null for the time read below.
        coverRegisterDate ?: return false
        if (coverImageUrl.isNullOrEmpty()) return false
        val coverRegTime = coverRegisterDate.time
        val cacheTime = TokenRepository.getDateByKey(profileTimeKey)?.time
        // Both times are compared in milliseconds, so a cover registered at exactly the stored
        // time does not count as an update.
        return cacheTime?.let { coverRegTime > it } ?: true
    }

    // Any category other than the exact string "hellobot" counts as the user's own bot, and so
    // does a null category.
    val isMybot: Boolean get() = category != "hellobot"

    // A reserved chatbot is closed whatever its hours. Without chatHours the range 0 until 24
    // covers every hour. With open 22 and close 6, hour 23 and hour 3 are open and hour 10 is
    // closed. Equal hours such as 9 and 9 take the wrapping branch and are open all day.
    val isOpen: Boolean get() {
        if (isReserved) return false
        // Calendar.getInstance uses the device's default time zone and locale, so the result
        // follows local wall-clock hours.
        val nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val openH = chatHours?.openHour ?: 0
        val closeH = chatHours?.closeHour ?: 24

        // Opening hours may wrap past midnight when openH >= closeH.
        return if (openH < closeH) nowHour in openH until closeH
        else nowHour >= openH || nowHour < closeH
    }

    // A null reserve time is read as 0, and so is never reserved. A time in the past is not
    // reserved either.
    val isReserved: Boolean get() = (chatReserveTime?.time ?: 0) > Date().time

    // The older chat list's room state (utils.Caches, parser.JSONParser, chat.viewmodel.ChatItemViewModel).
    // It stands outside the constructor, so it is neither parcelled nor part of equality.
    private var chatroom = false
    // Unlike the other room fields, this one is publicly writable, so it can change without
    // setChatroom.
    var lastMessage: String? = null
    private var lastChatTime: Date? = null
    private var badge = false

    fun isChatroom(): Boolean = chatroom

    fun isBadge(): Boolean = badge

    /** The chatbot has a chat room: its last message, last chat time and unread badge. */
    fun setChatroom(lastMessage: String?, lastChatTime: Date?, isBadge: Boolean) {
        chatroom = true
        this.lastMessage = lastMessage
        this.lastChatTime = lastChatTime
        badge = isBadge
    }

    /** The chat room is gone. */
    fun setChatroom() {
        chatroom = false
        lastMessage = null
        lastChatTime = null
        badge = false
    }

    /** Takes over the room state of another copy of this chatbot. */
    fun setChatroom(room: ChatbotData) {
        // Private fields of another instance are readable within the class. copy() runs the
        // primary constructor, which resets these body fields, so this overload is how room state
        // moves to a new copy.
        chatroom = room.chatroom
        lastMessage = room.lastMessage
        lastChatTime = room.lastChatTime
        badge = room.badge
    }

    /** The last chat time in [format], or null without one. */
    fun getLastChatTimeString(format: String): String? = lastChatTime?.let { DateParser.format(format, it) }

    // A ChatHourInfo with default hours is created when none exists. The field is then replaced
    // with a copy rather than changed in place, so other holders of the old object keep their
    // hours.
    fun setOpenHour(hour: Int) {
        chatHours = (chatHours ?: ChatHourInfo()).copy(openHour = hour)
    }

    fun setCloseHour(hour: Int) {
        chatHours = (chatHours ?: ChatHourInfo()).copy(closeHour = hour)
    }

    // The when is exhaustive over ChatBotType, so a new constant will not compile until it gets a
    // branch here. Derived values such as isOpen and reserveDday are computed at call time, so the
    // item is a snapshot. Hellobot items carry the most fields, SNS bots add job and type, and ad
    // bots get only the basic four.
    fun toFriendItem(): ChatbotUiItem = when(type) {
        ChatBotType.Hellobot -> ChatbotUiItem.FriendHellobot(
            seq,
            profileUrl,
            name,
            defaultMessage,
            isNew,
            job = job,
            isCoverUpdate = isCoverUpdate,
            reserveDday = reserveDday,
            isMybot = isMybot,
            isOpen = isOpen,
            chatBotStatus = chatBotStatus ?: ChatBotStatus.Open,
            usingChatbotProduct = aiChatEnabledByUser,
            bundleSeq = bundleSeq,
            languageCode = languageCode,
            isAiChatbot = isAiChatbot
        )
        ChatBotType.Facebook, ChatBotType.Kakao -> ChatbotUiItem.FriendSnsbot(
            seq,
            profileUrl,
            name,
            defaultMessage,
            job = job,
            type = type
        )
        ChatBotType.Adbot -> ChatbotUiItem.FriendAdbot(
            seq,
            profileUrl,
            name,
            defaultMessage
        )
    }

    // Reads fields in exactly the order writeToParcel writes them. The !! reads are for fields
    // that writeToParcel always writes non-null, and enums are rebuilt by name with valueOf, which
    // throws on an unknown name.
    class Creator : Parcelable.Creator<ChatbotData> {
        override fun createFromParcel(parcel: Parcel): ChatbotData {
            return ChatbotData(
                seq = parcel.readInt(),
                type = ChatBotType.valueOf(parcel.readString()!!),
                name = parcel.readString()!!,
                job = parcel.readString()!!,
                activeProfileUrl = parcel.readString()!!,
                inactiveProfileUrl = parcel.readString(),
                introMessage = parcel.readString()!!,
                defaultMessage = parcel.readString(),
                isChatAnonymous = (parcel.readInt() != 0),
                skillCountText = parcel.readString()!!,
                followerCountText = parcel.readString()!!,
                reviewCountText = parcel.readString()!!,
                chatBotStatus = ChatBotStatus.valueOf(parcel.readString()!!),
                coin = parcel.readInt(),
                fixedMenuList = if (parcel.readInt() == 0) null else ArrayList<FixedMenuItem>().apply {
                    // The count comes after the presence flag. Items that read back as null are
                    // skipped, so the list can be shorter than the count.
                    val size = parcel.readInt()
                    repeat(size) {
                        // The ChatbotData class loader is passed so that the class name written by
                        // writeParcelable can be resolved to FixedMenuItem.
                        parcel.readParcelable<FixedMenuItem>(ChatbotData::class.java.classLoader)?.let { this.add(it) }
                    }
                },
                chatbotUrl = parcel.readString(),
                coverImageUrl = parcel.readString(),
                chatReserveTime = parcel.readSerializable() as? Date,
                coverRegisterDate = parcel.readSerializable() as? Date,
                hasReportStorage = parcel.readInt() != 0,
                isGiftReceivable = parcel.readInt() != 0,
                isNew = parcel.readInt() != 0,
                isFollowed = parcel.readInt() != 0,
                isNoti = parcel.readInt() != 0,
                index = parcel.readInt(),
                category = parcel.readString(),
                shareWebUrl = parcel.readString(),
                chatHours = if (parcel.readInt() == 0) null else parcelableCreator<ChatHourInfo>().createFromParcel(parcel),
                bundleSeq = if (parcel.readInt() == 0) null else parcel.readInt(),
                languageCode = parcel.readString(),
                aiChatEnabledByUser = parcel.readInt() != 0,
                recommendedQuestions = if (parcel.readInt() == 0) null else ArrayList<RecommendedQuestions>().apply {
                    // Items are read straight through RecommendedQuestions.CREATOR with no class
                    // name. This matches the bare item.writeToParcel on the write side, and mixing
                    // the two styles would misalign every field after it.
                    val size = parcel.readInt()
                    repeat(size) {
                        RecommendedQuestions.CREATOR.createFromParcel(parcel)
                            .let { this.add(it) }
                    }
                },
                description = parcel.readString(),
                freeAIChatCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                aiChatAvailabilityState = if (parcel.readInt() == 0) null else AiChatAvailabilityState.valueOf(parcel.readString()!!),
                isAiChatbot = parcel.readInt() != 0,
                isBeta = parcel.readInt() != 0
            )
        }

        /**
         * Array factory Android uses when unparcelling typed arrays.
         */
        override fun newArray(size: Int): Array<ChatbotData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatbotData> = Creator()
    }

    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Every added field must go into both this method and createFromParcel at the same position,
    // or later reads get shifted values.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(seq)
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeString(job)
        dest.writeString(activeProfileUrl)
        dest.writeString(inactiveProfileUrl)
        dest.writeString(introMessage)
        dest.writeString(defaultMessage)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isChatAnonymous) 1 else 0)
        dest.writeString(skillCountText)
        dest.writeString(followerCountText)
        dest.writeString(reviewCountText)
        // Written by enum name, so renaming a constant breaks valueOf on the reading side.
        dest.writeString(chatBotStatus.name)
        dest.writeInt(coin)
        // Writes flag 1, then the count, then each item with writeParcelable, which includes the
        // item's class name. A null list writes only flag 0.
        fixedMenuList?.let {
            dest.writeInt(1)
            dest.writeInt(it.count())
            it.forEach { item -> dest.writeParcelable(item, flags) }
        } ?: run { dest.writeInt(0) }
        dest.writeString(chatbotUrl)
        dest.writeString(coverImageUrl)
        // A null Date is written as a null serializable, and the reader's as? cast gives back
        // null.
        dest.writeSerializable(chatReserveTime)
        dest.writeSerializable(coverRegisterDate)
        dest.writeInt(if (hasReportStorage) 1 else 0)
        dest.writeInt(if (isGiftReceivable) 1 else 0)
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeInt(if (isFollowed) 1 else 0)
        dest.writeInt(if (isNoti) 1 else 0)
        dest.writeInt(index)
        dest.writeString(category)
        dest.writeString(shareWebUrl)
        // ChatHourInfo writes itself inline without a class name, and the reader rebuilds it with
        // parcelableCreator after the flag.
        chatHours?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run { dest.writeInt(0) }
        // Nullable ints use a flag followed by the value, so null and 0 stay distinct.
        bundleSeq?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        dest.writeString(languageCode)
        dest.writeInt(if (aiChatEnabledByUser) 1 else 0)
        recommendedQuestions?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            // Written bare, without class names, to match the direct CREATOR read.
            it.forEach { item -> item.writeToParcel(dest, flags) }
        } ?: run { dest.writeInt(0) }
        dest.writeString(description)
        freeAIChatCount?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        // A flag and then the enum name, since a null name cannot go through valueOf.
        aiChatAvailabilityState?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run { dest.writeInt(0) }
        dest.writeInt(if (isAiChatbot) 1 else 0)
        // isBeta is the last field, so the reader's final int must be this one.
        dest.writeInt(if (isBeta) 1 else 0)
    }
}
