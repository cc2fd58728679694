/*
 * keyName is the string stored in preferences. If it changes, values saved under the old name are
 * no longer found.
 */
package app.common.preference

/**
 * Keys of the values kept in the app's preferences.
 */
enum class PreferenceKey(val keyName: String) {
    PremiumGuideCloseVersion("premium_guide_close_version"),
    CountryFromServer("country_from_server"),
    AppLanguageSetting("app_language_setting"),
    LastLaunchedTimestamp("last_launched_timestamp"),
    IsShowCouponNotice("is_show_coupon_notice"),
}
