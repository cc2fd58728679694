/*
 * Lists remote configuration entries, each constant pairing an identifier with the string key that
 * getKey returns. Constant names and keys need not match, so renaming a constant leaves its key
 * unchanged, and lookups by key are unaffected.
 */
package app.deeplink;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Remote config keys.
 */
public enum RemoteConfigKey {
    LatestVersion("latest_version"),
    ForcedUpdateVersion("forced_update_version"),
    AdCooltime("ad_cooltime"),
    /**
     * The key carries a _2 suffix that the constant name lacks; anything keyed by the string
     * follows the string, not the name.
     */
    DiscountType("discount_view_type_2"),
    AmoonyangEnabled("amoonyang_enabled"),
    NotSpend("not_spend"),
    ChatListAdsInterval("chat_list_ads_interval"),
    IsPerformingMaintenance("is_performing_maintenance"),
    MaintenancePeriod("maintenance_period"),
    ResultImageEnabled("result_image_enabled"),
    ResultCollectionEnabled("result_image_collection_enabled"),
    FeaturedBannerSwipeInterval("featured_banner_auto_swiping_interval"),
    MatchingGiftEnabled("matching_gift_enabled"),
    VellezoOfferwallEnabled("vellezo_offerwall_enabled"),
    HomeSectionPackageMaxCount("home_section_package_max_count"),
    HomeSectionNewSkillsMaxCount("home_section_new_skills_max_count"),
    HomeSectionRecommendedSkillsMaxCount("home_section_recommended_skills_max_count"),
    ReviewStickerColumnSize("review_sticker_column_size"),
    FacebookLoginEnabled("facebook_login_enabled"),
    SkillTouchAreaDefault("skill_touch_area_default"),
    ShareOgImgaeDefault("share_og_image_default"),
    TapjoyVideoAdEnabled("tapjoy_video_ad_enabled"),
    RankListPopupGuide("rank_list_popup_guide"),
    StoreGoodsCouponPopupInfo("store_goods_coupon_popup_info"),
    StoreProductWithGoodsViewType("store_product_with_goods_view_type"),
    StoreType("store_type"),
    /**
     * The whole string, suffix included, is the key getKey returns; nothing is appended to it at
     * run time.
     */
    SubscriptionBottomSheetImageUrl("subscription_bottom_sheet_image_url_hellobot_membership_1month"),
    SubscriptionMembershipDialogImageUrl("subscription_popup_dialog_image_url_hellobot_membership_1month"),
    OnBoardingChatbotSeq("onboarding_chatbot_seq"),
    HomeBannerTouchActionType("home_banner_touch_action_type"),
    SeeContentByOneTouchPaidOption("see_content_by_one_touch_paid_option"),
    /**
     * Key and constant name differ here: push_request_auth_type is the string behind
     * PushOptInRequestType.
     */
    PushOptInRequestType("push_request_auth_type"),
    EnabledABTestList("enabled_abtest_list"),
    MainBannerGroup("main_banner_group"),
    AiRelationCollectionEnabled("ai_relation_collection_enabled");

    /**
     * A Kotlin EnumEntries list of all constants in declaration order, built once when the enum
     * class initialises.
     */
    private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());

    /**
     * Fixed for each constant by the constructor and never reassigned afterwards.
     */
    private final String key;

    RemoteConfigKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
