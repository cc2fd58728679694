/*
 * Keeps the app's persisted settings (access and refresh tokens, language, push switches, guide
 * close versions, review and widget data) in one SharedPreferences file and exposes them through
 * several preference interfaces. Reading or writing any setting needs init to have run first: init
 * stores the application context, starts the "Preference" HandlerThread and runs the version
 * upgrade. Reads go straight to SharedPreferences on the caller's thread. The *Async setters post
 * their writes through post2 onto that single thread, so those writes run one at a time in posting
 * order, while the other setters write on the caller's thread. Most key names come from string
 * resources and the rest are literal strings, so a value must be read back with the same key it
 * was written under.
 */
package app.chatlog

import android.content.Context
import android.os.Handler
import android.os.HandlerThread

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat

import com.google.gson.Gson
import com.evnetra.hellobot.R
import com.evnetra.hellobot.profile.model.TarotType
import com.evnetra.hellobot.user.model.SignUpType
import com.evnetra.hellobot.util.parser.DateParser
import com.evnetra.hellobot.widget.model.FortuneTarotOfToday

import java.util.ArrayList
import java.util.Date
import java.util.Locale

import app.common.preference.PreferenceKey
import app.common.preference.UserPreference

import network.MoshiProvider

import resource.ResourceProvider
import common.ResultCallback

import app.locale.Language
import app.preference.ChatPreference
import app.preference.LanguagePreference
import app.preferences.PushPreferences

object TokenRepository: UserPreference, ChatPreference, PushPreferences, LanguagePreference {
    /**
     * Lets Java callers reach the object through a static getInstance(), which returns the same
     * single object that Kotlin code reaches by name.
     */
    @JvmStatic
    val instance: TokenRepository
        get() = this

    /**
     * Schema version of the stored settings. upgradeIfNeeded migrates any stored version below
     * this one, and savePreferenceVersion records this number afterwards.
     */
    private const val PREFERENCE_VERSION = 2

    /**
     * Set only in init. Touching preferences or resources before then throws, because the lateinit
     * field is still unset.
     */
    private lateinit var applicationContext: Context

    /**
     * Created on first use, so the file name can be read from string resources after init.
     * MODE_PRIVATE keeps the file to this app.
     */
    private val preferences by lazy {
        applicationContext.getSharedPreferences(resources.getString(R.string.preference_name), Context.MODE_PRIVATE)
    }
    /**
     * Supplies the string resources that hold most key names and the date format pattern used for
     * install and review popup times.
     */
    private val resources by lazy {
        ResourceProvider.getInstance(applicationContext).resources
    }

    /**
     * One background thread runs every post2 runnable. Because it has a single looper, queued
     * writes execute one after another in the order they were posted.
     */
    private val preferenceThread = HandlerThread("Preference")

    /**
     * Built lazily because the looper exists only once the thread has started. Creating the
     * handler before init would leave it no looper to attach to.
     */
    private val handler by lazy {
        Handler(preferenceThread.looper)
    }

    /**
     * The order of steps matters. The context must be stored before upgradeIfNeeded touches
     * preferences, and the thread must be running before the upgrade posts its version write.
     * Calling init a second time would call start() again on the same thread, which Java rejects
     * with an IllegalThreadStateException.
     */
    fun init(context: Context) {
        applicationContext = context.applicationContext
        preferenceThread.start()
        upgradeIfNeeded()
    }

    /**
     * quitSafely lets messages that are already due finish. Runnables posted afterwards are
     * dropped, because handler.post then returns false and post2 ignores that result.
     */
    fun quitHandlerThread() {
        preferenceThread.quitSafely()
    }

    /**
     * Queues the runnable on the preference thread and returns at once. The write happens later,
     * so a read made straight after may still see the old value.
     */
    private fun post2(runnable: Runnable) {
        handler.post(runnable)
    }

    /**
     * A missing version reads as -1, so a fresh install still goes through upgradeFromVersion. A
     * stored 2 skips it.
     */
    private fun upgradeIfNeeded() {
        val oldVersion = preferences.getInt(resources.getString(R.string.preference_version), -1)

        if (PREFERENCE_VERSION > oldVersion) {
            upgradeFromVersion(oldVersion)
        }
    }

    /**
     * The steps are cumulative checks rather than else branches, so an older store runs every
     * later step. For example, a stored 0 sets the quick reply count to 10, re-saves the push-day
     * flag, sets the language to Korean and then saves version 2, while a stored 1 runs only the
     * language step. The language write commits synchronously but the version write is queued, so
     * if the process ends in between, the upgrade runs again at the next init.
     */
    private fun upgradeFromVersion(oldVersion: Int) {
        // No stored version yet: start with the device language
        if (oldVersion < 0) {
            // Maps the device language through Language.fromCode and stores that enum's code. This
            // only stores the setting and does not apply a locale to AppCompat, unlike
            // setAppLanguage.
            setAppLanguageSetting(Language.fromCode(Locale.getDefault().language).getCode())
            // The early return skips the steps below, so a fresh install keeps quick reply count 0
            // and the language just taken from the device.
            savePreferenceVersionAsync()
            return
        }
        if (oldVersion < 1) {
            setQuickReplyCountAsync(10)
            // Reads the current value, which is false when unset, and writes it back, so the
            // day-push key becomes explicitly stored.
            setPushDayStatusAsync(isPushDayOn())
        }
        if (oldVersion < 2) {
            setAppLanguageSetting(Language.Korean.getCode())
        }
        savePreferenceVersionAsync()
    }

    /**
     * Queued after any upgrade writes posted earlier, so version 2 is recorded only after those
     * writes have run.
     */
    private fun savePreferenceVersionAsync() {
        post2 {
            savePreferenceVersion()
        }
    }

    private fun savePreferenceVersion() {
        val editor = preferences.edit()
        editor.putInt(resources.getString(R.string.preference_version), PREFERENCE_VERSION)
        editor.apply()
    }


    /**
     * Writes on the caller's thread under the key's keyName. It pairs with getBooleanByKey, which
     * returns false for an unset key.
     */
    fun setBoolean(key: PreferenceKey, status: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key.keyName, status)
        editor.apply()
    }

    fun getBooleanByKey(key: PreferenceKey): Boolean {
        return preferences.getBoolean(key.keyName, false)
    }

    /** Stores a guide's close under key; getBooleanByKey then reads it back as not expanded. */
    fun saveGuideClosed(key: PreferenceKey) {
        setBoolean(key, false)
    }

    /**
     * Runs through post2, and saveRefreshToken then uses commit, so the disk write blocks the
     * preference thread rather than the caller.
     */
    override fun saveRefreshTokenAsync(token: String?) {
        post2 {
            saveRefreshToken(token)
        }
    }

    /**
     * commit writes to disk synchronously on the thread it runs on. A null token removes the key,
     * so getRefreshToken then returns null.
     */
    private fun saveRefreshToken(token: String?) {
        val editor = preferences.edit()
        editor.putString(resources.getString(R.string.key_refresh_token), token)
        editor.commit()
    }

    override fun getRefreshToken(): String? {
        return preferences.getString(resources.getString(R.string.key_refresh_token), null)
    }

    /**
     * Defaults to true when the key was never written, so only clearFirstLaunchFlag, which stores
     * false, ends the first-launch state.
     */
    fun isFirstLaunch(): Boolean {
        return preferences.getBoolean(resources.getString(R.string.key_first_launch_flag), true)
    }

    private fun clearFirstLaunchFlag() {
        val editor = preferences.edit()
        editor.putBoolean(resources.getString(R.string.key_first_launch_flag), false)
        editor.apply()
    }

    fun clearFirstLaunchFlagAsync() {
        post2 {
            clearFirstLaunchFlag()
        }
    }

    /**
     * Stores epoch milliseconds from the caller's thread under the enum key rather than a string
     * resource key.
     */
    fun saveLastLaunchedTimestamp() {
        setLastLaunchedTimestamp(System.currentTimeMillis())
    }

    private fun setLastLaunchedTimestamp(timestamp: Long) {
        val editor = preferences.edit()
        editor.putLong(PreferenceKey.LastLaunchedTimestamp.keyName, timestamp)
        editor.apply()
    }

    /**
     * Unlike the refresh token, saveAccessToken uses apply. The in-memory value changes when the
     * runnable runs, and the disk write follows later.
     */
    override fun saveAccessTokenAsync(token: String?) {

        post2 {
            saveAccessToken(token)
        }
    }

    private fun saveAccessToken(token : String?) {
        val editor = preferences.edit()
        editor.putString(resources.getString(R.string.key_access_token), token)
        editor.apply()
    }

    /**
     * Returns null when no token is stored, including after saveAccessTokenAsync(null) has run.
     * isLoggedIn is built on this result.
     */
    override fun getAccessToken(): String? {
        return preferences.getString(resources.getString(R.string.key_access_token), null)
    }

    /** True while an access token is stored; matching requests need it. */
    val isLoggedIn: Boolean
        get() = getAccessToken() != null

    /**
     * 앱 설치 시간 저장, 처음 이후에는 저장 작업 하지 않음
     */
    fun saveAppInstallTimeAsync() {
        post2 {
            saveAppInstallTime()
        }
    }

    /**
     * Runs on the preference thread, so the check and the write are ordered with other posted
     * writes. The date is formatted with the preference_date_format pattern from resources.
     */
    private fun saveAppInstallTime() {
        val saved = preferences.getString(resources.getString(R.string.key_app_install_time), null)
        if (saved == null) {
            val editor = preferences.edit()
            editor.putString(resources.getString(R.string.key_app_install_time), DateParser.format(resources.getString(R.string.preference_date_format), java.util.Date()))
            editor.apply()
        }
    }


    /**
     * markReviewWritten writes true and clearReviewWritten writes false to the same key.
     * isReviewWritten reads that key and defaults to false.
     */
    fun markReviewWrittenAsync() {
        post2 {
            markReviewWritten()
        }
    }

    fun clearReviewWrittenAsync() {
        post2 {
            clearReviewWritten()
        }
    }

    private fun markReviewWritten() {
        val editor = preferences.edit()
        editor.putBoolean(resources.getString(R.string.key_already_write_review), true)
        editor.apply()
    }

    private fun clearReviewWritten() {
        val editor = preferences.edit()
        editor.putBoolean(resources.getString(R.string.key_already_write_review), false)
        editor.apply()
    }

    fun isReviewWritten() : Boolean {
        return preferences.getBoolean(resources.getString(R.string.key_already_write_review), false)
    }

    fun saveReviewPopupTimeAsync() {
        post2 {
            saveReviewPopupTime()
        }
    }

    /**
     * Stores the current time as text in the preference_date_format pattern. getReviewPopupTime
     * parses with that same pattern, so both must keep using it.
     */
    private fun saveReviewPopupTime() {
        val editor = preferences.edit()
        editor.putString(resources.getString(R.string.key_review_popup_time), DateParser.format(resources.getString(R.string.preference_date_format), java.util.Date()))
        editor.apply()
    }

    fun clearReviewPopupTimeAsync() {
        post2 {
            clearReviewPopupTime()
        }
    }

    /**
     * Putting null removes the key, so getReviewPopupTime returns null afterwards.
     */
    private fun clearReviewPopupTime() {
        val editor = preferences.edit()
        editor.putString(resources.getString(R.string.key_review_popup_time), null)
        editor.apply()
    }

    /**
     * Returns null when nothing is stored. Otherwise the text is parsed with the pattern that
     * saveReviewPopupTime used.
     */
    fun getReviewPopupTime(): java.util.Date? {
        val saved = preferences.getString(resources.getString(R.string.key_review_popup_time), null)
        return if (saved == null) null else DateParser.parse(resources.getString(R.string.preference_date_format), saved)
    }

    fun isFingerprintOn() : Boolean {
        return preferences.getBoolean(resources.getString(R.string.key_fingerprint_status), false)
    }

    fun setFingerprintStatusAsync(status: Boolean) {
        post2 {setFingerprintStatus(status)}
    }

    private fun setFingerprintStatus(status: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(resources.getString(R.string.key_fingerprint_status), status)
        editor.apply()
    }


    /**
     * Stores the passcode text under a resource key on whichever thread calls it. Null removes the
     * key, as resetAll does through setPasscodeAsync(null).
     */
    private fun setPasscode2(passcode: String?) {
        val editor = preferences.edit()
        editor.putString(resources.getString(R.string.key_user_passcode_for_lock), passcode)
        editor.apply()
    }

    /** A message kept to be shown as a popup when the chat list next opens; null when there is none. */
    var pendingPopup: String?
        get() = preferences.getString("pendingPopup", null)
        set(value) = preferences.edit { putString("pendingPopup", value) }

    fun getPasscode(): String? {
        return preferences.getString(resources.getString(R.string.key_user_passcode_for_lock), null)
    }

    fun setPasscodeAsync(passcode: String?) {
        post2 {setPasscode2(passcode)}
    }

    fun getRewardCooltime() : Long {
        return preferences.getLong(resources.getString(R.string.key_reward_cooltime), 0)
    }

    /**
     * All six resets are queued in this order on the preference thread. They complete only after
     * writes already posted, and callers reading right after return may still see old values.
     */
    fun resetAll() {
        saveRefreshTokenAsync(null)
        saveAccessTokenAsync(null)
        clearSpendHeartContentsAsync()
        clearChatroomsAsync()
        setPasscodeAsync(null)
        setFingerprintStatusAsync(false)
    }

    fun markSpendHeartContentsAsync() {
        post2 {
            markSpendHeartContents()
        }
    }

    /**
     * Writes true to the spend-heart key. clearSpendHeartContents writes false with commit, and
     * resetAll queues that clear.
     */
    private fun markSpendHeartContents() {
        val editor = preferences.edit()
        editor.putBoolean(resources.getString(R.string.key_spend_heart_contents), true)
        editor.apply()
    }

    private fun clearSpendHeartContentsAsync() {
        post2 {
            clearSpendHeartContents()
        }
    }

    private fun clearSpendHeartContents() {
        val editor = preferences.edit()
        editor.putBoolean(resources.getString(R.string.key_spend_heart_contents), false)
        editor.commit()
    }

    /**
     * Chatroom ids live in one comma-joined string. The default "" keeps the result non-null,
     * which the !! in getChatroomArray depends on.
     */
    private fun getChatroomIds(): String? {
        return preferences.getString(resources.getString(R.string.key_chatrooms), "")
    }

    /**
     * Splitting "" gives one empty element, which dropLastWhile removes, so an empty store yields
     * an empty array. For example, "3,7" yields ["3", "7"]. Only trailing empty elements are
     * dropped.
     */
    private fun getChatroomArray(): Array<String> {
        val ids = getChatroomIds()!!
        return ids.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    /**
     * Compares whole ids, so looking for 7 does not match a stored 17.
     */
    private fun containsChatroom(chatroomId: String): Boolean {
        val array = getChatroomArray()
        for(id in array) {
            if (id == chatroomId) {
                return true
            }
        }
        return false
    }


    fun addChatroomIdAsync(chatroomId: Int) {
        post2 {
            addChatroomId(chatroomId)
        }
    }

    /**
     * Runs on the preference thread after earlier posted writes. For example, with "3,7" stored,
     * adding 9 stores "3,7,9", while adding 7 returns early. With nothing stored, adding 9 stores
     * "9" without a leading comma.
     */
    private fun addChatroomId(chatroomId: Int) {
        if (containsChatroom(chatroomId.toString())) return

        val id = if (getChatroomArray().isEmpty()) {
            chatroomId.toString()
        } else {
            getChatroomIds() + "," + chatroomId
        }


        val editor = preferences.edit()
        editor.putString(resources.getString(R.string.key_chatrooms), id)
        editor.apply()
    }

    private fun clearChatroomsAsync() {
        post2 {
            clearChatrooms()
        }
    }

    /**
     * Stores "" rather than removing the key, and either form reads back as an empty array. commit
     * makes the write synchronous on the preference thread.
     */
    private fun clearChatrooms() {
        val editor = preferences.edit()
        editor.putString(resources.getString(R.string.key_chatrooms), "")
        editor.commit()
    }

    /**
     * Both version strings are written through post2. getLatestVersion and getCurrentVersion read
     * them back, falling back to "1.0.0" when unset.
     */
    fun setLatestVersionAsync(version: String?) {
        post2 {
            saveLatestVersion(version)
        }
    }

    private fun saveLatestVersion(version: String?) {
        val editor = preferences.edit()
        editor.putString(resources.getString(R.string.key_latest_version), version)
        editor.apply()
    }

    fun setVersionAsync(version : String) {
        post2 {
            saveCurrentVersion(version)
        }
    }

    /**
     * The current version stored here is the value that every guide-close check and
     * isVersionChanged compare against.
     */
    private fun saveCurrentVersion(version : String) {
        val editor = preferences.edit()
        editor.putString(resources.getString(R.string.key_current_version), version)
        editor.apply()
    }

    /**
     * Writes on the caller's thread. isResultCollectionGuideNeeded is false only while this value
     * equals getCurrentVersion.
     */
    override fun setResultCollectionGuideCloseVersion(version: String?) {
        val editor = preferences.edit()
        editor.putString(resources.getString(R.string.key_result_collection_guide_close_version), version)
        editor.apply()
    }

    /**
     * preferences.edit from core-ktx applies by default, so this write reaches disk
     * asynchronously, the same way apply does.
     */
    override fun setAiProfileGuideCloseVersion(version: String?) {
        preferences.edit {
            putString("aiProfileGuideCloseVersion", version)
        }
    }

    /**
     * The literal key names are used as they stand. The getter and setter for each guide must use
     * the same string.
     */
    override fun setRelationCollectionGuideCloseVersion(version: String?) {
        val editor = preferences.edit()
        editor.putString("sytaZoGuideCloseVersion", version)
        editor.apply()
    }

    override fun setRelationReportsGuideCloseVersion(version: String?) {
        val editor = preferences.edit()
        editor.putString("ixmeRenGuideCloseVersion", version)
        editor.apply()
    }

    override fun setRelationReportsGuideInSkillCloseVersion(version: String?) {
        val editor = preferences.edit()
        editor.putString("ixmeRenGuideInSkillCloseVersion", version)
        editor.apply()
    }

    override fun setMyEmojiGuideCloseVersion(version: String?) {
        val editor = preferences.edit()
        editor.putString(resources.getString(R.string.key_my_emoji_guide_close_version), version)
        editor.apply()
    }

    override fun getResultCollectionGuideCloseVersion() : String? {
        return preferences.getString(resources.getString(R.string.key_result_collection_guide_close_version), null)
    }

    override fun getAiProfileGuideCloseVersion() : String? {
        return preferences.getString("aiProfileGuideCloseVersion", null)
    }

    override fun getRelationCollectionGuideCloseVersion() : String? {
        return preferences.getString("sytaZoGuideCloseVersion", null)
    }

    override fun getRelationReportsGuideCloseVersion() : String? {
        return preferences.getString("ixmeRenGuideCloseVersion", null)
    }

    override fun getRelationReportsGuideInSkillCloseVersion() : String? {
        return preferences.getString("ixmeRenGuideInSkillCloseVersion", null)
    }

    override fun getMyEmojiGuideCloseVersion(): String? {
        return preferences.getString(resources.getString(R.string.key_my_emoji_guide_close_version), null)
    }

    fun getLatestVersion(): String? {
        return preferences.getString(resources.getString(R.string.key_latest_version), "1.0.0")
    }

    /**
     * The elvis fallback gives a non-null String type. With nothing stored this returns "1.0.0",
     * so guide checks compare against that value until setVersionAsync runs.
     */
    fun getCurrentVersion(): String {
        return preferences.getString(resources.getString(R.string.key_current_version), "1.0.0") ?: "1.0.0"
    }

    /**
     * An unset key reads as null, which never equals the current version, so this is true until
     * saveCurrentVersionFor stores the version. For example, a stored "2.2.0" with current "2.3.0"
     * gives true.
     */
    override fun isVersionChanged(key: PreferenceKey) : Boolean {
        val saved = preferences.getString(key.keyName, null)
        return saved != getCurrentVersion()
    }

    fun setLastTabPositionAsync(position : Int) {
        post2 {
            setLastTabPosition(position)
        }
    }

    private fun setLastTabPosition(position : Int) {
        val editor = preferences.edit()
        editor.putInt(resources.getString(R.string.key_last_tab_position), position)
        editor.apply()
    }

    /**
     * -1 marks that no tab position was ever saved.
     */
    fun getLastTabPosition() : Int {
        return preferences.getInt(resources.getString(R.string.key_last_tab_position), -1)
    }

    override fun setShowNumberOfTarotAsync(status : Boolean) {
        post2 {
            setShowNumberOfTarot(status)
        }
    }

    /**
     * A closed guide reopens whenever the stored current version changes, because
     * closeMyEmojiGuide records the version at the time of closing.
     */
    override fun isMyEmojiGuideNeeded(): Boolean {
        val version = getCurrentVersion()
        return version != getMyEmojiGuideCloseVersion()
    }

    override fun closeMyEmojiGuide() {
        setMyEmojiGuideCloseVersion(getCurrentVersion())
    }

    /**
     * Derived on each read from the stored tarot card type.
     */
    override val card: TarotType
        get() = getTarotCardType()

    /**
     * Returns the same value as isShowNumberOfTarot, under the interface's name.
     */
    override fun isTarotIndexVisible(): Boolean = isShowNumberOfTarot()

    override fun isShowNumberOfTarot(): Boolean {
        return preferences.getBoolean(resources.getString(R.string.key_is_show_number_of_tarot), false)
    }

    private fun setShowNumberOfTarot(status: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(resources.getString(R.string.key_is_show_number_of_tarot), status)
        editor.apply()
    }

    /**
     * Uses DateParser.format without an explicit pattern, unlike the review popup time. Values
     * written here must be read with getDateByKey, which parses the same way.
     */
    fun setDateAsync(key : String, value: java.util.Date) {
        post2 {
            saveDate(value, key)
        }
    }

    private fun saveDate(value: java.util.Date, key: String) {
        val timeStamp = DateParser.format(value)
        val editor = preferences.edit()
        editor.putString(key, timeStamp)
        editor.apply()
    }

    /**
     * Returns null when the key is unset. The key is any string the caller gives, not a
     * PreferenceKey.
     */
    fun getDateByKey(key : String) : java.util.Date? {
        val timeStamp = preferences.getString(key, null)
        return if (timeStamp == null) null else DateParser.parse(timeStamp)
    }

    override fun setPushDayStatusAsync(status: Boolean) {
        post2 {
            setPushDayStatus(status)
        }
    }

    /**
     * The day and night switches use separate keys. savePushStatuses writes both in one edit.
     */
    private fun setPushDayStatus(status: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(resources.getString(R.string.key_push_status_day), status)
        editor.apply()
    }

    override fun isPushDayOn(): Boolean {
        return preferences.getBoolean(resources.getString(R.string.key_push_status_day), false)
    }

    override fun setPushNightStatusAsync(status: Boolean) {
        post2 {
            setPushNightStatus(status)
        }
    }

    private fun setPushNightStatus(status: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(resources.getString(R.string.key_push_status_night), status)
        editor.apply()
    }

    override fun isPushNightOn(): Boolean {
        return preferences.getBoolean(resources.getString(R.string.key_push_status_night), false)
    }

    override fun savePushStatusesAsync(dayStatus: Boolean, nightStatus: Boolean, callback: ResultCallback) {
        post2 {savePushStatuses(dayStatus, nightStatus, callback)}
    }

    /**
     * Both flags go into one editor and one apply, so readers see them change together. The
     * callback runs on the preference thread right after apply, with null as its result, which may
     * be before the disk write finishes.
     */
    private fun savePushStatuses(dayStatus: Boolean, nightStatus: Boolean, callback: ResultCallback) {
        val editor = preferences.edit()
        editor.putBoolean(resources.getString(R.string.key_push_status_day), dayStatus)
        editor.putBoolean(resources.getString(R.string.key_push_status_night), nightStatus)
        editor.apply()
        callback.onResult(null)
    }

    /**
     * The list is stored as JSON through the Moshi string-list adapter. When nothing is stored, or
     * the JSON decodes to null, a fixed default list of three sign-up types is returned.
     */
    fun getSignUpOptions(): ArrayList<String> {
        val adapter = MoshiProvider.instance.createStringListAdapter()
        val result = preferences.getString("signup_options", null)
        result?.let {
            return adapter.fromJson(it) ?: arrayListOf(SignUpType.Email.value, SignUpType.SignUp.value, SignUpType.Facebook.value)
        }
        return arrayListOf(SignUpType.Email.value, SignUpType.SignUp.value, SignUpType.Facebook.value)
    }

    /**
     * The whole list replaces the stored JSON, and the write happens on the caller's thread.
     */
    fun setSignUpOptions(languageList: ArrayList<String>) {
        val adapter = MoshiProvider.instance.createStringListAdapter()
        val json = adapter.toJson(languageList)
        preferences.edit {
            this.putString("signup_options", json)
        }
    }

    /**
     * Returns an empty list when nothing is stored or the JSON decodes to null.
     */
    fun getSupportedLanguages(): ArrayList<String> {
        val adapter = MoshiProvider.instance.createStringListAdapter()
        val result = preferences.getString("supported_languages", null)
        result?.let {
            return adapter.fromJson(it) ?: arrayListOf()
        }
        return arrayListOf()
    }

    fun setSupportedLanguages(languageList: ArrayList<String>) {
        val adapter = MoshiProvider.instance.createStringListAdapter()
        val json = adapter.toJson(languageList)
        preferences.edit {
            this.putString("supported_languages", json)
        }
    }

    /**
     * Compares the resolved language, so when no app setting exists the device language decides.
     */
    override fun isKoreanLanguage(): Boolean {
        return getLanguage() == Language.Korean
    }

    override fun setCountryFromServer(value: String) {
        preferences.edit {
            this.putString(PreferenceKey.CountryFromServer.keyName, value)
        }
    }

    /**
     * A country sent by the server wins. Otherwise the device locale's country is used, and the
     * elvis covers the same fallback.
     */
    override fun getCountryCode(): String {
        val country = preferences.getString(PreferenceKey.CountryFromServer.keyName, Locale.getDefault().country)
        return country ?: Locale.getDefault().country
    }

    override fun getAppLanguageSetting(): String? {
        return preferences.getString(PreferenceKey.AppLanguageSetting.keyName, null)
    }

    /**
     * commit = true writes synchronously on the caller's thread. Null removes the setting, so
     * getLanguageCode falls back to the device language. This stores the choice only and does not
     * change the app locale.
     */
    override fun setAppLanguageSetting(language: String?) {
        preferences.edit(commit = true) {
            this.putString(PreferenceKey.AppLanguageSetting.keyName, language)
        }
    }

    /** The app language setting, else the device's language. */
    fun getLanguageCode(): String = getAppLanguageSetting() ?: Locale.getDefault().language

    override fun getLanguage(): Language = Language.fromCode(getLanguageCode())

    fun getAppLanguage(): String? = getAppLanguageSetting()

    fun changeLanguage(language: String) = setAppLanguage(language)

    /**
     * This only queues the write through saveRefreshTokenAsync, so getRefreshToken may return the
     * old token until the runnable runs.
     */
    fun setRefreshToken(token: String?) = saveRefreshTokenAsync(token)

    /**
     * Does nothing when the language is already set, so AppCompat locales are not reset
     * needlessly. Otherwise the setting is committed first, then read back and turned into a
     * LocaleListCompat from its language tag, which AppCompatDelegate applies app-wide.
     */
    fun setAppLanguage(language: String) {
        if (getAppLanguageSetting() != language) {
            setAppLanguageSetting(language)
            val locales = LocaleListCompat.forLanguageTags(getAppLanguageSetting())
            AppCompatDelegate.setApplicationLocales(locales)
        }
    }

    /**
     * A missing or unrecognised stored value falls back to a fixed default type, so this never
     * returns null.
     */
    override fun getTarotCardType(): TarotType {
        val rawValue = preferences.getString(resources.getString(R.string.key_tarot_card_type), null)
        return TarotType.getValue(rawValue) ?: TarotType.Hellobot
    }

    /**
     * Stores the type's value string, the same form that getTarotCardType passes to
     * TarotType.getValue.
     */
    override fun saveTarotCardTypeAsync(type: TarotType) {
        post2 { saveTarotCardType(type) }
    }

    private fun saveTarotCardType(type: TarotType) {
        preferences.edit {
            this.putString(resources.getString(R.string.key_tarot_card_type), type.value)
        }
    }

    /**
     * Marks the key as seen for this version, so isVersionChanged stays false until the current
     * version changes.
     */
    override fun saveCurrentVersionFor(key: PreferenceKey) {
        preferences.edit {
            this.putString(key.keyName, getCurrentVersion())
        }
    }

    /**
     * Each guide check is true while the stored close version differs from the current version,
     * including when no close version was ever stored.
     */
    override fun isResultCollectionGuideNeeded(): Boolean {
        return getCurrentVersion() != getResultCollectionGuideCloseVersion()
    }

    override fun isRelationCollectionGuideNeeded(): Boolean {
        return getCurrentVersion() != getRelationCollectionGuideCloseVersion()
    }

    override fun isRelationReportsGuideNeeded(): Boolean {
        return getCurrentVersion() != getRelationReportsGuideCloseVersion()
    }

    override fun isRelationReportsGuideInSkillNeeded(): Boolean {
        return getCurrentVersion() != getRelationReportsGuideInSkillCloseVersion()
    }

    override fun isAiProfileGuideNeeded(): Boolean {
        return getCurrentVersion() != getAiProfileGuideCloseVersion()
    }

    /**
     * The whole history list replaces the stored JSON. commit = true makes the write synchronous
     * on the caller's thread.
     */
    override fun setChatbotSearchHistories(value: ArrayList<String>) {
        val adapter = MoshiProvider.instance.createStringListAdapter()
        val json = adapter.toJson(value)
        preferences.edit(commit = true) {
            this.putString("chatbot_search_histories", json)
        }
    }

    /**
     * Returns a new list decoded from JSON, or an empty list when the key is unset or decodes to
     * null. Changes to the returned list are not saved until setChatbotSearchHistories is called.
     */
    override fun getChatbotSearchHistories(): ArrayList<String> {
        val adapter = MoshiProvider.instance.createStringListAdapter()
        val result = preferences.getString("chatbot_search_histories", null)
        result?.let {
            return adapter.fromJson(it) ?: arrayListOf()
        }
        return arrayListOf()
    }

    /**
     * The chained commit writes synchronously on the caller's thread.
     */
    override fun setViewScrapTooltip(status: Boolean) {
        preferences.edit().putBoolean("is_view_scrap_tooltip", status).commit()
    }

    override fun isViewScrapTooltip(): Boolean {
        return preferences.getBoolean("is_view_scrap_tooltip", false)
    }

    /**
     * Returns 0 when never written. The upgrade from stored version 0 sets this count to 10.
     */
    fun getQuickReplyCount(): Int {
        return preferences.getInt(resources.getString(R.string.key_quick_reply_count), 0)
    }

    override fun getEvaluateRate(): Int {
        return preferences.getInt("evaluate_rate", 0)
    }

    /**
     * Defaults to "" rather than null when unset, although the return type is nullable.
     */
    override fun getEvaluateString(): String? {
        return preferences.getString("evaluate_string", "")
    }

    override fun getTryBadaNightDisallowNumber(): Int {
        return preferences.getInt("try_bada_night_push_disallow_number", 0)
    }

    /**
     * Stored as epoch milliseconds. An unset key reads 0, and any value of 0 or less is treated as
     * no time, giving null. The exit and skill variants below follow the same rule.
     */
    override fun getTryBadaNightDisallowTime(): java.util.Date? {
        val timestamp = preferences.getLong("try_bada_night_push_disallow_time", 0)
        if (timestamp <= 0) return null
        return java.util.Date(timestamp)
    }

    override fun getExitBadaNightDisallowNumber(): Int {
        return preferences.getInt("exit_bada_night_push_disallow_number", 0)
    }

    override fun getExitBadaNightDisallowTime(): java.util.Date? {
        val timestamp = preferences.getLong("exit_bada_night_push_disallow_time", 0)
        if (timestamp <= 0) return null
        return java.util.Date(timestamp)
    }

    override fun getSkillInNightDisallowNumber(): Int {
        return preferences.getInt("skill_in_night_push_disallow_number", 0)
    }

    override fun getSkillInNightDisallowTime(): java.util.Date? {
        val timestamp = preferences.getLong("skill_in_night_push_disallow_time", 0)
        if (timestamp <= 0) return null
        return java.util.Date(timestamp)
    }

    /**
     * The disallow number and time each have their own key and are queued separately, so a reader
     * may see them out of step until both runnables have run.
     */
    override fun setPushDisallowNumberAsync(num: Int) {
        post2 {
            setPushDisallowNumber(num)
        }
    }

    private fun setPushDisallowNumber(num: Int) {
        preferences.edit {
            this.putInt(resources.getString(R.string.key_push_disallow_number), num)
        }
    }

    override fun getPushDisallowNumber(): Int {
        return preferences.getInt(resources.getString(R.string.key_push_disallow_number), 0)
    }

    override fun setPushDisallowTimeAsync(time: java.util.Date) {
        post2 {
            setPushDisallowTime(time)
        }
    }

    /**
     * Stored as DateParser.format text, unlike the night disallow times, which are Long
     * milliseconds. getPushDisallowTime parses with the matching DateParser call.
     */
    private fun setPushDisallowTime(date: java.util.Date) {
        val dateString = DateParser.format(date)
        preferences.edit {
            this.putString(resources.getString(R.string.key_push_disallow_time), dateString)
        }
    }

    override fun getPushDisallowTime(): Date? {
        val saved = preferences.getString(resources.getString(R.string.key_push_disallow_time), null)
        return if (saved == null) null else DateParser.parse(saved)
    }

    override fun setTryBadaNightDisallowNumberAsync(num: Int) {
        post2 {
            setTryBadaNightDisallowNumber(num)
        }
    }

    private fun setTryBadaNightDisallowNumber(num: Int) {
        preferences.edit {
            this.putInt("try_bada_night_push_disallow_number", num)
        }
    }

    override fun setTryBadaNightDisallowTimeAsync(time: java.util.Date) {
        post2 {
            setTryBadaNightDisallowTime(time)
        }
    }

    /**
     * Stores date.time in milliseconds. A date at or before the epoch would read back as null from
     * the getter.
     */
    private fun setTryBadaNightDisallowTime(date: java.util.Date) {
        preferences.edit {
            this.putLong("try_bada_night_push_disallow_time", date.time)
        }
    }

    override fun setExitBadaNightDisallowNumberAsync(num: Int) {
        post2 {
            setExitBadaNightDisallowNumber(num)
        }
    }

    private fun setExitBadaNightDisallowNumber(num: Int) {
        preferences.edit {
            this.putInt("exit_bada_night_push_disallow_number", num)
        }
    }

    override fun setExitBadaNightDisallowTimeAsync(time: java.util.Date) {
        post2 {
            setExitBadaNightDisallowTime(time)
        }
    }

    private fun setExitBadaNightDisallowTime(date: java.util.Date) {
        preferences.edit {
            this.putLong("exit_bada_night_push_disallow_time", date.time)
        }
    }

    override fun setSkillInNightDisallowNumberAsync(num: Int) {
        post2 {
            setSkillInNightDisallowNumber(num)
        }
    }

    private fun setSkillInNightDisallowNumber(num: Int) {
        preferences.edit {
            this.putInt("skill_in_night_push_disallow_number", num)
        }
    }

    override fun setSkillInNightDisallowTimeAsync(time: java.util.Date) {
        post2 {
            setSkillInNightDisallowTime(time)
        }
    }

    private fun setSkillInNightDisallowTime(date: java.util.Date) {
        preferences.edit {
            this.putLong("skill_in_night_push_disallow_time", date.time)
        }
    }

    /**
     * Stores the Long as given, and getTodayWidgetDetachTime returns 0 when unset.
     */
    override fun setTodayWidgetDetachTime(time: Long) {
        preferences.edit {
            this.putLong(resources.getString(R.string.key_today_widget_detach_time), time)
        }
    }

    override fun getTodayWidgetDetachTime(): Long {
        return preferences.getLong(resources.getString(R.string.key_today_widget_detach_time), 0)
    }

    /**
     * Gson turns the object into JSON. A null info becomes the text "null", which
     * getTodayWidgetInfo decodes back to null.
     */
    override fun setTodayWidgetInfo(info: FortuneTarotOfToday?) {
        val gson = Gson()
        val data = gson.toJson(info)
        preferences.edit {
            this.putString(resources.getString(R.string.key_today_widget_info), data)
        }
    }

    /**
     * Decodes the stored JSON with Gson. getTodayWidgetInfoJson returns the same stored text
     * without decoding it.
     */
    override fun getTodayWidgetInfo(): FortuneTarotOfToday? {
        val data = preferences.getString(resources.getString(R.string.key_today_widget_info), null)
        data?.let {
            val gson = Gson()
            return gson.fromJson(data, FortuneTarotOfToday::class.java)
        }
        return null
    }

    /**
     * A null request removes the stored value.
     */
    override fun saveQuickMatchingRequest(request: String?) {
        preferences.edit {
            this.putString(resources.getString(R.string.key_quick_matching_request), request)
        }
    }

    override fun getQuickMatchingRequest(): String? {
        return preferences.getString(resources.getString(R.string.key_quick_matching_request), null)
    }

    fun setQuickReplyCountAsync(count: Int) {
        post2 {
            saveQuickReplyCount(count)
        }
    }

    private fun saveQuickReplyCount(count: Int) {
        preferences.edit {
            this.putInt(resources.getString(R.string.key_quick_reply_count), count)
        }
    }

    fun getTodayWidgetInfoJson(): String? {
        return preferences.getString(resources.getString(R.string.key_today_widget_info), null)
    }

    /**
     * Writes on the caller's thread, and the value reads as false when unset.
     */
    override fun setMatchingReviewGuideShown(status: Boolean) {
        preferences.edit {
            this.putBoolean(resources.getString(R.string.key_is_show_matching_review_guide), status)
        }
    }

    override fun isMatchingReviewGuideShown() : Boolean {
        return preferences.getBoolean(resources.getString(R.string.key_is_show_matching_review_guide), false)
    }
    override fun setEvaluateRate(rate: Int) {
        preferences.edit {
            this.putInt("evaluate_rate", rate)
        }
    }

    override fun setEvaluateString(eval: String?) {
        preferences.edit {
            this.putString("evaluate_string", eval)
        }
    }

    /**
     * These push switches use literal keys, write on the caller's thread and read false when
     * unset. They are separate from the day and night push keys.
     */
    override fun setChatRoomPush(status: Boolean) {
        preferences.edit {
            this.putBoolean("chat_room_push", status)
        }
    }

    override fun isChatRoomPush(): Boolean {
        return preferences.getBoolean("chat_room_push", false)
    }

    override fun setTodayFortunePush(status: Boolean) {
        preferences.edit {
            this.putBoolean("today_fortune_push", status)
        }
    }

    override fun isTodayFortunePush(): Boolean {
        return preferences.getBoolean("today_fortune_push", false)
    }

    override fun setFollowPush(status: Boolean) {
        preferences.edit {
            this.putBoolean("follow_push", status)
        }
    }

    override fun isFollowPush(): Boolean {
        return preferences.getBoolean("follow_push", false)
    }

    override fun setHeartcoPush(status: Boolean) {
        preferences.edit {
            this.putBoolean("heartco_push", status)
        }
    }

    override fun isHeartcoPush(): Boolean {
        return preferences.getBoolean("heartco_push", false)
    }

    override fun setBonusHeartPush(status: Boolean) {
        preferences.edit {
            this.putBoolean("bonus_heart_push", status)
        }
    }

    override fun isBonusHeartPush(): Boolean {
        return preferences.getBoolean("bonus_heart_push", false)
    }

    /**
     * Only terms below 25 are stored. A term of 25 or more is ignored and the previous value
     * stays; for example, setReviewTerm(30) leaves getReviewTerm at 2 if nothing was stored.
     * Negative values pass the check.
     */
    override fun setReviewTerm(term: Int) {
        if (term < 25) {
            preferences.edit().putInt("review_term", term).apply()
        }
    }

    /**
     * Returns 2 when nothing is stored.
     */
    override fun getReviewTerm(): Int {
        return preferences.getInt("review_term", 2)
    }
}
