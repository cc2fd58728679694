package app.common.preference

/**
 * Keys of settings stored under a fixed name (keyName) rather than a string resource.
 */
enum class PreferenceKey(val keyName: String) {
    AppLanguageSetting("app_language_setting"),
    CountryFromServer("country_from_server"),
    IsShowCouponNotice("is_show_coupon_notice"),
    LastLaunchedTimestamp("last_launched_timestamp"),
    PremiumGuideCloseVersion("premium_guide_close_version")
}
