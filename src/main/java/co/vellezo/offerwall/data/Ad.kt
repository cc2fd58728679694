/*
 * Models one offerwall ad as filled by Gson. Most text getters re-render their stored text on
 * every read through replaceMacro, which swaps reward placeholders for the ad's amount, the reward
 * name and unit, and font tags in the theme color; the name and unit come from RewardTypeManager
 * or the global Vellezo settings. Visibility runs from isVisible through showStatus to isFiltered,
 * which checks the filters object against the device OS version, installed packages, and the
 * caller's gender and birth year. Time fields are kept as the serialized strings and converted to
 * epoch milliseconds on each access. The nested enums map serialized integers back to status and
 * sort values, falling back to a default for unknown ones.
 */
package co.vellezo.offerwall.data

import vellezo.core.Vellezo
import vellezo.core.Gender
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import util.ExpressionEvaluator
import util.RewardTypeManager

class Ad {
    /**
     * The getter ignores its own backing field and decodes adStatusValue, which Gson fills from
     * ad_status. The setter writes both, so a status set in code and one read from JSON end up in
     * the same place.
     */
    @SerializedName("ignore_serialized_ad_status")
    var adStatus: AdStatus = AdStatus.NONE
        get() = AdStatus.fromValue(adStatusValue)
        set(value) {
            field = value
            adStatusValue = value.value
        }
    var adTypeCode: String? = null

    /**
     * Rendered by the member replaceMacro, so placeholders resolve against this ad's reward and
     * reward type on each read; a null stays null.
     */
    var callToAction: String? = null
        get() = field?.let { replaceMacro(it) }
    var callToActionEnabled: Boolean = true
        get() = field
        set(value) {
            field = value
        }

    var campaignId: Int = 0
    /**
     * Any positive value counts as completed, which isCompleted and accumulableReward rely on.
     */
    var completed: Int = 0

    /**
     * The reward still to be earned: the full reward while completed is 0 or less, otherwise 0.
     */
    val accumulableReward: Int
        get() {
            return if (!isCompleted) reward else 0
        }

    /**
     * Both this and isCallToActionEnabled simply mirror callToActionEnabled.
     */
    val isAttendable: Boolean
        get() {
            return callToActionEnabled
        }
    val isCallToActionEnabled: Boolean
        get() {
            return callToActionEnabled
        }
    val isCompleted: Boolean
        get() {
            return completed > 0
        }
    val isCostPerInstall: Boolean
        get() {
            return adTypeCode?.uppercase() == "CPI"
        }

    val isNativeView: Boolean
        get() {
            return viewUrl is String && viewUrl!!.startsWith("vellezo://offerwall")
        }

    // Package macros like {com.example.app} become 1.0 or 0.0 depending on whether
    // the package is installed; the resulting expression must evaluate to 1.0.
    val isPassedTargetPackages: Boolean
        get() {
            if (filter?.targetPackages == null || filter?.targetPackages?.isBlank() == true) {
                return true
            }
            var targetPackages: String = filter?.targetPackages!!
            // Matches a brace-wrapped dotted identifier such as {com.example.app}; names with
            // hyphens or other characters do not match and stay in the expression as written.
            val pattern = Pattern.compile("\\{[a-zA-Z0-9_]+([.a-zA-Z0-9_])*\\}")
            val matcher = pattern.matcher(targetPackages)
            try {
                // The matcher scans the original string while each replace rewrites every
                // occurrence in the working copy, so a package repeated in the expression is
                // substituted on its first match and later matches find nothing left to replace.
                while (matcher.find()) {
                    val macroStr = matcher.group()
                    val packageName = macroStr.replace("{", "").replace("}", "")
                    targetPackages = targetPackages.replace(
                        macroStr,
                        (if (Vellezo.isPackageInstalled(packageName)) "1.0" else "0.0")
                    )
                }
                // The ad passes only if the evaluator returns exactly 1.0. Any exception from
                // parsing or evaluation is caught below and fails the check.
                return ExpressionEvaluator.evaluate(targetPackages) == 1.0
            } catch (exception: Exception) {
                return false
            }
        }

    /**
     * Applies small mode to the value returned by the rewardText getter, which has already been
     * through replaceMacro once.
     */
    var parsedRewardText: String? = null
        get() = replaceMacro(rewardText, true)

    var progress: Progress? = null
    var reward: Int = 0
    var rewardText: String? = null
        get() = replaceMacro(field)
    /**
     * Looked up from rewardTypeId on every read, so assigning this property does not change what
     * the getter returns.
     */
    var rewardType: RewardType? = null
        get() {
            val rewardType = RewardTypeManager.findById(rewardTypeId)
            return rewardType
        }

    var rewardTypeId: Int = -1
    var showStatus: Int = 0
    var startAt: Date? = null
    var subtitle: String? = null
    /**
     * subtitle2, subtitle3 and subtitle4 ignore their own stored values and all render subtitle:
     * in small mode with replaceMacro, in normal mode with replaceMacro, and in normal mode with
     * replaceMacro2, respectively.
     */
    var subtitle2: String? = null
        get() = replaceMacro(subtitle, true)
    var subtitle3: String? = null
        get() = replaceMacro(subtitle, false)
    var subtitle4: String? = null
        get() = replaceMacro2(subtitle, false)

    fun showOnAllTab(): Boolean {
        // disableAllList is parsed as an integer, with null counting as "0". Only 0 keeps the ad
        // on the all tab, and a non-numeric string makes parseInt throw NumberFormatException.
        return Integer.parseInt(disableAllList ?: "0") == 0
    }

    var tabId: Int = 0
    var tagIds
        : ArrayList<Int> = arrayListOf()
    var thumbImage: String? = null
    var timers: Timer? = null

    @SerializedName("view_items")
    var viewItemsInfo: ViewItemsInfo? = null
        get() {
            // Rewrites the macros inside the stored ViewItemsInfo in place on every read, so the
            // object itself keeps the rendered text, and later reads run the replacement again on
            // text that no longer holds the placeholders.
            field?.let {
                it.title = replaceMacro(it.title)
                it.subtitle = replaceMacro(it.subtitle)
                it.callToAction = replaceMacro(it.callToAction)
                it.eventNotice = replaceMacro(it.eventNotice)
                it.noticeDetail = replaceMacro(it.noticeDetail)
            }
            return field
        }

    @SerializedName("filters")
    var filter: FiltersInfo? = null

    @SerializedName("delay_complete_time")
    var delayCompleteStr: String? = null
        set(value) {
            field = value
        }

    /**
     * Derived from delayCompleteStr in the pattern yyyy-MM-dd'T'HH:mm:ssZ, where Z expects a
     * numeric offset such as +0900; a missing or unparsable string yields 0.
     */
    var delayCompleteAt: Long = 0L
        get() {
            return try {
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                val result = delayCompleteStr?.let { formatter.parse(it)?.time } ?: 0L
                result
            } catch (e: Exception) {
                0L
            }
        }
        set(value) {
            field = value
            // Formatting a Long treats it as epoch milliseconds, and the pattern keeps only whole
            // seconds, so setting 1500 and reading back gives 1000.
            delayCompleteStr = try {
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                formatter.format(value)
            } catch (e: Exception) {
                null
            }
        }
    var disableAllList: String? = null
    var id: Int = 0
    /**
     * Same conversion and second-level precision as delayCompleteAt, backed by nextParticipateStr
     * from next_participate_time.
     */
    var nextParticipateAt: Long = 0L
        get() {
            return try {
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                val result = nextParticipateStr?.let { formatter.parse(it)?.time } ?: 0L
                result
            } catch (e: Exception) {
                0L
            }
        }
        set(value) {
            field = value
            nextParticipateStr = try {
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                formatter.format(value)
            } catch (e: Exception) {
                null
            }
        }

    @SerializedName("next_participate_time")
    var nextParticipateStr: String? = null
        set(value) {
            field = value
        }

    @SerializedName("opt_out_option")
    var optOutOption: OptOutOption? = null

    /**
     * Serialized as an integer badge flag: isNew() reports true only for 1, and setIsNew writes 1
     * or 0.
     */
    @SerializedName("new_badge")
    private var isNew: Int = 0

    @JsonAdapter(RandomPriorityAdapter::class)
    var priority: Float = 0f

    /**
     * Backing value for adStatus; numbers outside the enum read back as NONE through
     * AdStatus.fromValue.
     */
    @SerializedName("ad_status")
    private var adStatusValue: Int = AdStatus.NONE.value

    var deeplink: String? = null
    var iconImage: String? = null

    var packageName = ""

    var title: String? = null
        get() = replaceMacro(field)

    var titleBar: String? = null

    var viewUrl: String? = null


    fun isVisible(gender: Gender = Gender.UNKNOWN, birthYear: Int): Boolean {
        // With showStatus 0, the ad shows when the filters pass or it is already completed. With
        // 1, only completed ads show. With -1, the first rule applies only while Vellezo is
        // enabled. Any other value hides the ad.
        return if (showStatus == 0 && (isAvaialble(gender, birthYear) || isCompleted)) {
            true
        } else if (showStatus == 1 && isCompleted) {
            true
        } else {
            showStatus == -1 && Vellezo.isEnabled && (isAvaialble(
                gender,
                birthYear
            ) || isCompleted)
        }
    }

    fun isNew(): Boolean {
        return isNew == 1
    }

    fun setIsNew(isNew: Boolean) {
        this.isNew = if (isNew) 1 else 0
    }

    fun isVisible(): Boolean {
        val vellezo = Vellezo
        // Uses the gender and birth year from the global Vellezo params.
        return isVisible(vellezo.params.gender, vellezo.params.birthYear)
    }

    /**
     * Passes when there is no filter or no minimum OS version, or when the minimum is blank;
     * otherwise the current OS version must not be lower under Version's ordering.
     * Vellezo.params.osVersion must be non-null here, since the !! throws and nothing catches it.
     */
    private fun isPassedTargetOsVer(): Boolean {
        filter?.targetMinOsVer?.let {
            if (it.isBlank()) {
                return true
            }

            // Get current os version
            val currentOsVersion = Vellezo.params.osVersion
            if (Version(currentOsVersion!!) < Version(it)) {
                return false
            }
        }
        return true
    }

    /**
     * Fails only when the detarget list contains the caller's gender label; a null or empty list,
     * or any exception, lets the ad through.
     */
    private fun isPassedDeTargetGender(gender: Gender): Boolean {
        return try {
            if (filter?.detargetGenders == null || filter?.detargetGenders!!.isEmpty()) {
                true
            } else {
                !filter!!.detargetGenders!!.contains(gender.label)
            }
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Age is the current calendar year minus birthYear, ignoring month and day, and each range is
     * inclusive: with a birth year 25 years back, age 25 passes a range from 20 to 25. No ranges
     * means a pass, while an exception fails the check, unlike the gender check.
     */
    private fun isPassedTargetAge(birthYear: Int): Boolean {
        return try {
            val targetAges = filter?.targetAges ?: arrayOf()
            if (targetAges.isNotEmpty()) {
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                val userAge = currentYear - birthYear
                for (eachAge in targetAges) {
                    if (eachAge.from <= userAge && userAge <= eachAge.to) {
                        return true
                    }
                }
                false
            } else {
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    fun isAvaialble(gender: Gender = Gender.UNKNOWN, birthYear: Int): Boolean {
        return !isFiltered(gender, birthYear)
    }

    /**
     * Filtered as soon as one check fails, tested in the order OS version, packages, gender, age.
     * Because || stops at the first failure, the package lookups are skipped when the OS check
     * fails.
     */
    fun isFiltered(gender: Gender = Gender.UNKNOWN, birthYear: Int): Boolean {
        return !isPassedTargetOsVer() || !isPassedTargetPackages || !isPassedDeTargetGender(
            gender
        ) || !isPassedTargetAge(birthYear)
    }

    // In small mode a trailing {REWARD_STR_MARK} is dropped before the macros are replaced.
    fun replaceMacro(str: String?, small: Boolean = false): String {
        // A null input returns an empty string. A blank input is returned as it is, without
        // replacement.
        var result = ""
        if (str != null) {
            var color = ""
            try {
                // toHexString drops leading zeros of the ARGB color: 0xFF3366CC gives ff3366cc,
                // and characters 2 to 8 strip the alpha to #3366cc, while a color with zero alpha
                // such as 0x3366CC is used whole. Any exception leaves color empty, so the font
                // tags get an empty color attribute.
                val hex = Integer.toHexString(Vellezo.themeColor)
                color = if (hex.length > 6) "#${hex.substring(2, 8)}" else "#${hex}"
            } catch (e: Exception) {
            }

            var msg = str
            if (small && str.contains("{REWARD_STR_MARK}")) {
                // removeSuffix removes the mark only at the very end; a mark elsewhere stays and
                // is replaced normally below.
                msg = str.removeSuffix("{REWARD_STR_MARK}")
            }

            var rewardName = Vellezo.rewardName
            var rewardUnit = Vellezo.rewardUnit
            val rewardType = RewardTypeManager.findById(rewardTypeId)
            // Without a matching reward type, the Vellezo label and empty-string value serve as the
            // name and unit.
            if (rewardType != null) {
                rewardName = rewardType.name
                rewardUnit = rewardType.unit
            }

            if (!str.isBlank()) {
                // The reward name and unit are spliced into the format pattern itself, so a %
                // inside either is read by String.format as a specifier. With name Coin, unit C
                // and reward 12345, the mark becomes a colored Coin 12,345C, grouped per the
                // default locale. When name equals unit, the name is dropped and a leading space
                // remains.
                val rewardMark = "<font color='$color'>" + "${
                    if (rewardName == rewardUnit) "" else rewardName
                } %,d${rewardUnit}</font>"
                msg = msg.replace("{REWARD_STR_MARK}", String.format(rewardMark, reward))

                val rewardNumberUnitMark = "<font color='$color'>%,d${rewardUnit}</font>"
                msg = msg.replace(
                    "{REWARD_STR_UNIT_ONLY_MARK}",
                    String.format(rewardNumberUnitMark, reward)
                )
                // <mark> pairs become colored font tags. The same pass runs again after
                // {REWARD_STR} and {REWARD_STR_UNIT_ONLY}, so tags carried in by the reward name
                // or unit are also converted.
                msg = msg.replace("<mark>", "<font color='$color'>")
                msg = msg.replace("</mark>", "</font>")

                val rewardStr = (if (rewardName == rewardUnit) "" else rewardName) + " %,d${rewardUnit}"
                msg = msg.replace("{REWARD_STR}", String.format(rewardStr, reward))

                val rewardUnitFormat = "%,d${rewardUnit}"
                msg = msg.replace("{REWARD_STR_UNIT_ONLY}", String.format(rewardUnitFormat, reward))
                msg = msg.replace("<mark>", "<font color='$color'>")
                msg = msg.replace("</mark>", "</font>")

                // {REWARD} gives the bare grouped number, such as 12,345, and {UNIT} is filled
                // with the reward name, not the unit.
                msg = msg.replace("{REWARD}", String.format("%,d", reward))
                msg = msg.replace("{REWARD_NAME}", rewardName)
                msg = msg.replace("{REWARD_UNIT}", rewardUnit)
                msg = msg.replace("{UNIT}", rewardName)
            }
            result = msg
        }
        return result
    }

    // Same as replaceMacro, but {REWARD_STR_MARK} shows the amount without the reward name.
    fun replaceMacro2(str: String?, small: Boolean = false): String {
        var result = ""
        if (str != null) {
            var color = ""
            try {
                val hex = Integer.toHexString(Vellezo.themeColor)
                color = if (hex.length > 6) "#${hex.substring(2, 8)}" else "#${hex}"
            } catch (e: Exception) {
            }

            var msg = str
            if (small && str.contains("{REWARD_STR_MARK}")) {
                msg = str.removeSuffix("{REWARD_STR_MARK}")
            }

            var rewardName = Vellezo.rewardName
            var rewardUnit = Vellezo.rewardUnit
            val rewardType = RewardTypeManager.findById(rewardTypeId)
            if (rewardType != null) {
                rewardName = rewardType.name
                rewardUnit = rewardType.unit
            }

            if (!str.isBlank()) {
                // Unlike replaceMacro, the name never appears in this mark, so with unit C and
                // reward 12345 it reads 12,345C.
                val rewardMark = "<font color='$color'>%,d${rewardUnit}</font>"
                msg = msg.replace("{REWARD_STR_MARK}", String.format(rewardMark, reward))

                val rewardNumberUnitMark = "<font color='$color'>%,d${rewardUnit}</font>"
                msg = msg.replace(
                    "{REWARD_STR_UNIT_ONLY_MARK}",
                    String.format(rewardNumberUnitMark, reward)
                )
                msg = msg.replace("<mark>", "<font color='$color'>")
                msg = msg.replace("</mark>", "</font>")

                val rewardStr = (if (rewardName == rewardUnit) "" else rewardName) + " %,d${rewardUnit}"
                msg = msg.replace("{REWARD_STR}", String.format(rewardStr, reward))

                val rewardUnitFormat = "%,d${rewardUnit}"
                msg = msg.replace("{REWARD_STR_UNIT_ONLY}", String.format(rewardUnitFormat, reward))
                msg = msg.replace("<mark>", "<font color='$color'>")
                msg = msg.replace("</mark>", "</font>")

                msg = msg.replace("{REWARD}", String.format("%,d", reward))
                msg = msg.replace("{REWARD_NAME}", rewardName)
                msg = msg.replace("{REWARD_UNIT}", rewardUnit)
                msg = msg.replace("{UNIT}", rewardName)
            }
            result = msg
        }
        return result
    }

    /**
     * Two ads are equal when their ids match, whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && (other is Ad) && id == other.id
    }

    enum class AdStatus(var value: Int) {
        NONE(-1),
        NORMAL(0),
        EXCEED_TIME_CAP(1),
        END(2);

        companion object {
            fun fromValue(value: Int): AdStatus {
                // Values outside the enum map to NONE; for example, 5 gives NONE.
                return AdStatus.values().filter { it.value == value }.firstOrNull() ?: NONE
            }
        }
    }

    enum class SortType(val filterName: String, val value: Int) {
        /**
         * The BIG and SMALL labels carry {REWARD_NAME}, which parsedName fills in.
         */
        RECOMMAND("추천순", 0), RECENT("최신순", 1), BIG("{REWARD_NAME}많은순", 2), SMALL(
            "{REWARD_NAME}적은순",
            3
        );

        val parsedName: String
            get() {
                // Uses the companion replaceMacro with no ad, so the name comes from
                // RewardTypeManager's default type or the Vellezo setting. filterName is never
                // null, so the result the !! relies on is never null either.
                return Ad.replaceMacro(filterName)!!
            }

        companion object {
            fun fromValue(value: Int): SortType {
                // Values outside the enum fall back to RECOMMAND.
                return SortType.values().filter { it.value == value }.firstOrNull() ?: RECOMMAND
            }
        }
    }

    companion object {
        /**
         * Unlike the member versions, the reward type comes from RewardTypeManager.defaultType()
         * and the amount from the optional ad. A null message returns null, and there is no small
         * mode or {REWARD} replacement here.
         */
        fun replaceMacro(message: String?, ad: Ad? = null): String? {
            return message?.let {

                var color = ""
                try {
                    val hex = Integer.toHexString(Vellezo.themeColor)
                    color = if (hex.length > 6) "#${hex.substring(2, 8)}" else "#${hex}"
                } catch (e: Exception) {
                }

                val label = Vellezo.rewardName
                val emptyString = Vellezo.rewardUnit
                var rewardName = label
                var rewardUnit = emptyString

                var msg = it
                val rewardType = RewardTypeManager.defaultType()
                if (rewardType != null) {
                    rewardName = rewardType.name
                    rewardUnit = rewardType.unit
                }

                if (!it.isBlank()) {
                    val rewardMark = "<font color='$color'>" + "${
                        if (rewardName == rewardUnit) "" else rewardName
                    } %,d${rewardUnit}</font>"
                    msg = msg.replace("{REWARD_STR_MARK}", String.format(rewardMark, ad?.reward))

                    val rewardNumberUnitMark = "<font color='$color'>%,d${rewardUnit}</font>"
                    msg = msg.replace(
                        "{REWARD_STR_UNIT_ONLY_MARK}",
                        String.format(rewardNumberUnitMark, ad?.reward)
                    )

                    msg = msg.replace("<mark>", "<font color='$color'>")
                    msg = msg.replace("</mark>", "</font>")

                    val rewardStr = (if (rewardName == rewardUnit) "" else rewardName) + " %,d${rewardUnit}"
                    msg = msg.replace(
                        "{REWARD_STR}",
                        String.format(rewardStr, ad?.reward)
                    )

                    val rewardUnitFormat = "%,d${rewardUnit}"
                    msg = msg.replace(
                        "{REWARD_STR_UNIT_ONLY}",
                        String.format(rewardUnitFormat, ad?.reward)
                    )

                    msg = msg.replace("<mark>", "<font color='$color'>")
                    msg = msg.replace("</mark>", "</font>")

                    msg = msg.replace("{REWARD_NAME}", rewardName)
                    msg = msg.replace("{REWARD_UNIT}", rewardUnit)
                    msg = msg.replace("{UNIT}", rewardName)
                }
                msg
            }
        }
    }
}
