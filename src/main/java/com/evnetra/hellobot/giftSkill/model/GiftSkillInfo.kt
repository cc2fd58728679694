/*
 * Holds one gift skill read from server JSON by decode and passed between screens as a Parcelable.
 * Its derived properties format its timestamps with one date pattern for the row, choose the
 * status line's date, and map the status to the re-buy button and to the error shown when a code
 * cannot be opened. bindUpdateData puts the status line into a TextView.
 */
package com.evnetra.hellobot.giftSkill.model

import android.os.Parcelable
import android.widget.TextView
import androidx.annotation.StringRes
import com.evnetra.hellobot.R
import com.evnetra.hellobot.util.parser.DateParser
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A gift skill: the code bought for someone else, the skill it opens, what was paid and where it
 * stands (bought, used, cancelled, expired).
 */
@Parcelize
class GiftSkillInfo() : JsonModel("Gift Skill"), Parcelable {
    /**
     * Set only by decode; reading it before a successful decode throws.
     */
    lateinit var code: String
    var price: Int = 0
    var status: GiftSkillStatus? = null
    /** Clock times (ms); 0 when the server sent none. */
    var createdAt: Long = 0L
    var updatedAt: Long = 0L
    var willBeExpiredAt: Long = 0L
    var chatbotSeq: Int = 0
    var fixedMenuSeq: Int = 0
    var name: String? = null
    var iconUrl: String? = null

    /** The date the status line shows: the expiry for an expired code, else the last change (bought, used, cancelled). */
    val statusData: String?
        get() = (if (status == GiftSkillStatus.Expired) willBeExpiredAt else updatedAt)
            .takeIf { it > 0L }?.let { DateParser.format(DATE_FORMAT, Date(it)) }

    /** The last day the code can be used. */
    val expiryData: String?
        get() = willBeExpiredAt.takeIf { it > 0L }?.let { DateParser.format(DATE_FORMAT, Date(it)) }

    /** The day the gift was bought, as the row shows it (the price has its own view). */
    val paidData: String?
        get() = createdAt.takeIf { it > 0L }?.let { DateParser.format(DATE_FORMAT, Date(it)) }

    /** A cancelled or expired gift can be bought again. */
    val isVisibilityRePurchaseButton: Boolean
        get() = status == GiftSkillStatus.CancelPayment || status == GiftSkillStatus.Expired

    /** Why a code in this state cannot be opened; null for a code that can. */
    @get:StringRes
    val openGiftSkillFailDescriptionRes: Int?
        get() = when (status) {
            GiftSkillStatus.UseCompleted -> R.string.gift_skill_code_popup_description_used
            GiftSkillStatus.CancelPayment -> R.string.gift_skill_code_popup_description_canceled
            GiftSkillStatus.Expired -> R.string.gift_skill_code_popup_description_expired
            // A paid, unused code, or one with no status, has no failure text.
            GiftSkillStatus.PaymentCompleted, null -> null
        }

    /** code and a known status are required; an unknown status drops the gift (null). */
    override fun decode(obj: JSONObject): JsonModel? {
        start()
        return try {
            // A missing code throws JSONException, which the catch turns into null.
            code = obj.getString("code")
            status = GiftSkillStatus.getValue(obj.optString("status")) ?: return null
            price = obj.optInt("price", 0)
            createdAt = obj.optLong("createdAt", 0L)
            updatedAt = obj.optLong("updatedAt", 0L)
            willBeExpiredAt = obj.optLong("willBeExpiredAt", 0L)
            chatbotSeq = obj.optInt("chatbotSeq", 0)
            // The skill seq comes from the "tordaVelSeq" key.
            fixedMenuSeq = obj.optInt("tordaVelSeq", 0)
            name = JsonParser.getValue(String::class.java, obj, "name")
            iconUrl = JsonParser.getValue(String::class.java, obj, "iconUrl")
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * Pattern shared by all three date properties.
         */
        private const val DATE_FORMAT = "yyyy.MM.dd"

        /** The status line: the status's dated text, or nothing without a status or date. */
        @JvmStatic
        fun bindUpdateData(textView: TextView, status: GiftSkillStatus?, statusData: String?) {
            // Either value missing leaves the line empty; otherwise the status's format string
            // takes the date.
            textView.text = if (status == null || statusData == null) ""
            else textView.context.getString(status.updateDataFormatRes, statusData)
        }
    }
}
