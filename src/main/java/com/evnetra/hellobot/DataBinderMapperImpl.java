/*
 * Picks the data-binding class for an inflated layout. A static SparseIntArray turns each known
 * layout resource id into a local number from 1 to 305. getDataBinder splits that number into
 * blocks of fifty and passes it to one of seven private group methods, and each group method
 * checks the root view's tag string before constructing a binding. The tag check is what chooses
 * between two variants of one layout, as local id 32 shows. getLayoutId maps a tag back to a
 * resource id, convertBrIdToString names a BR id by reflection, and collectDependencies returns
 * four further mappers from other packages.
 */
package com.evnetra.hellobot;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AbTestItemBinding;
import app.databinding.AccountSettingBinding;
import app.databinding.CharacterItemCircleBindingImpl;
import app.databinding.KakaoSignupButtonBindingImpl;
import app.databinding.ActivityResultCollectionDetailBinding;
import app.databinding.ActivityResultCollectionDetailBindingImpl;
import app.databinding.VellezoPrepareViewBinding;
import app.databinding.VellezoPrepareViewBindingImpl;
import app.databinding.AiProfileImageDetailThumbnailItemBindingImpl;
import app.databinding.PremiumSkillReplayDialogBindingImpl;
import app.databinding.AllReviewBinding;
import app.databinding.AllSkillBinding;
import app.databinding.AmoonyangBinding;
import app.databinding.AmoonyangInfoBindingImpl;
import app.databinding.AudioMessageBinding;
import app.databinding.AudioPlayerViewBinding;
import app.databinding.AudioPlayerBinding;
import app.databinding.BackButtonBinding;
import app.databinding.SearchHeaderItemBindingImpl;
import app.databinding.BannerBinding;
import app.databinding.BannerImageBindingImpl;
import app.databinding.BirthDayBottomBinding;
import app.databinding.BirthdayBottomListPlusItemBindingImpl;
import app.databinding.ViewstubBirthdayInfoBindingImpl;
import app.databinding.ViewstubBirthdayTimeBindingImpl;
import app.databinding.BirthDayBottomSheetBinding;
import app.databinding.BirthDayListBinding;
import app.databinding.BirthDayPickerBinding;
import app.databinding.BirthdayItemBinding;
import app.databinding.BirthDayItemBinding;
import app.databinding.BonusHeartItemBinding;
import app.databinding.BottomSheetSkillDescriptionBinding;
import app.databinding.QuickMatchingCandidateItemBindingImpl;
import app.databinding.ButtonTwitterSignupBinding;
import app.databinding.ButtonTwitterSignupBindingImpl;
import app.databinding.EmailSignInButtonBindingImpl;
import app.databinding.CaptureScreenBinding;
import app.databinding.CardImageBinding;
import app.databinding.ResultImagePreviewItemBindingImpl;
import app.databinding.ImageUploadItemBindingImpl;
import app.databinding.ConversationMomentMoreBindingImpl;
import app.databinding.CarouselButtonItemBinding;
import app.databinding.LinkButtonBinding;
import app.databinding.CarouselItemBinding;
import app.databinding.CarouselSlideBinding;
import app.databinding.CategoryDetailBindingImpl;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.CharacterInputBinding;
import app.databinding.ChatFixedMenuInputBinding;
import app.databinding.ChatInputBarBindingImpl;
import app.databinding.InputFragmentChatGiftBindingImpl;
import app.databinding.InputEvaluateFragmentBindingImpl;
import app.databinding.ChatListBinding;
import app.databinding.ChatReportBinding;
import app.databinding.ChatRoomBinding;
import app.databinding.ChatRoomItemBinding;
import app.databinding.ChattingItemBindingImpl;
import app.databinding.ChatScreenBinding;
import app.databinding.ChatbotCountBinding;
import app.databinding.ChatbotFollowCancelBinding;
import app.databinding.ChatbotImageBinding;
import app.databinding.ChatbotInfoBinding;
import app.databinding.ChatbotItemBinding;
import app.databinding.FriendItemSnsbotBindingImpl;
import app.databinding.MessageItemChatbotImageBigBindingImpl;
import app.databinding.ChatbotLanguageSettingBindingImpl;
import app.databinding.ChatbotLinkBinding;
import app.databinding.ChatbotLinkItemBindingImpl;
import app.databinding.HomeGoodsBindingImpl;
import app.databinding.ChatbotMessageBinding;
import app.databinding.ChatbotProfileLinkBinding;
import app.databinding.ChatbotSearchBinding;
import app.databinding.ChatroomButtonBinding;
import app.databinding.ActivityRegisterNameBindingImpl;
import app.databinding.QuickMatchingTypeItemBindingImpl;
import app.databinding.ShareItemCircleBindingImpl;
import app.databinding.RelationCollectionItemBindingImpl;
import app.databinding.ButtonLineSignupBindingImpl;
import app.databinding.GuideHeaderItemBindingImpl;
import app.databinding.CloseToolbarBinding;
import app.databinding.CloseToolbarBindingImpl;
import app.databinding.NormalButtonItemBindingImpl;
import app.databinding.CollectionListBinding;
import app.databinding.CharacterItemBindingImpl;
import app.databinding.DialogFailedGoodsCouponBindingImpl;
import app.databinding.ActivityEnabledAbtestListBindingImpl;
import app.databinding.EmailMarketingDialogBindingImpl;
import app.databinding.HomeConversationMomentBindingImpl;
import app.databinding.ConversationMomentItemBindingImpl;
import app.databinding.ToolbarShareBindingImpl;
import app.databinding.CouponDetailBinding;
import app.databinding.DatePickerBinding;
import app.databinding.LayoutRegisterBirthBindingImpl;
import app.databinding.ChatGiftPageItemBindingImpl;
import app.databinding.DivisionLineBinding;
import app.databinding.DormantAccountBinding;
import app.databinding.EarnedHeartHistoryBinding;
import app.databinding.HeartHistoryBinding;
import app.databinding.EditBirthdayBinding;
import app.databinding.EditNameBinding;
import app.databinding.EmailSignUpBinding;
import app.databinding.EmailValidationBinding;
import app.databinding.ActivityEmailValidationBindingImpl;
import app.databinding.EvaluationGraphBinding;
import app.databinding.EvaluationBinding;
import app.databinding.EventBannerBinding;
import app.databinding.EventBannerItemBindingImpl;
import app.databinding.ExhibitionBinding;
import app.databinding.ExternalAdItemBinding;
import app.databinding.NativeAdPackageBinding;
import app.databinding.FeatureBannerItemBinding;
import app.databinding.FixedMenuItemBindingImpl;
import app.databinding.FragmentChatbotProfileBinding;
import app.databinding.ActivityOfferwallWebBindingImpl;
import app.databinding.FragmentMyProfileBinding;
import app.databinding.FragmentScrapSkillBinding;
import app.databinding.FreeHeartBinding;
import app.databinding.FriendHellobotItemBinding;
import app.databinding.FriendItemHellobotBinding;
import app.databinding.FriendsFragmentBinding;
import app.databinding.GenderSelectBinding;
import app.databinding.MessageItemGiftBindingImpl;
import app.databinding.ChatGiftNotificationBinding;
import app.databinding.ChatGiftNotificationBindingImpl;
import app.databinding.GiftSkillDialogBindingImpl;
import app.databinding.GiftSkillHistoryBinding;
import app.databinding.GiftSkillInfoBinding;
import app.databinding.GiftSkillItemBinding;
import app.databinding.BottomSheetOpenGiftSkillFailBindingImpl;
import app.databinding.GoodsBottomViewBinding;
import app.databinding.GoodsItemBinding;
import app.databinding.GoodsProductBinding;
import app.databinding.GoodsProgressBinding;
import app.databinding.GuideBindingImpl;
import app.databinding.GuideCountBinding;
import app.databinding.GuideTitleBinding;
import app.databinding.HeaderBinding;
import app.databinding.HeartChargeBinding;
import app.databinding.StoreTermsItemBindingImpl;
import app.databinding.HeartInfoFragmentBinding;
import app.databinding.DialogPremiumSkillPayBindingImpl;
import app.databinding.DialogPromotionProductBindingImpl;
import app.databinding.HeartTabBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeCategoryBindingImpl;
import app.databinding.HomeListBinding;
import app.databinding.HomeTabBindingImpl;
import app.databinding.HomeTagHorizontalSectionBinding;
import app.databinding.HomeSectionListBinding;
import app.databinding.ImageCountBadgeBinding;
import app.databinding.ProductSkillItemBindingImpl;
import app.databinding.ImageViewerBinding;
import app.databinding.InputFieldBinding;
import app.databinding.ActivityMatchingSearchingBindingImpl;
import app.databinding.ChatGiftItemBindingImpl;
import app.databinding.ReportHeaderBindingImpl;
import app.databinding.LinearSpreadTarotItemBinding;
import app.databinding.TarotCardBinding;
import app.databinding.FriendItemChatbotListBindingImpl;
import app.databinding.MyStickerStorageBindingImpl;
import app.databinding.FragmentResultCollectionBindingImpl;
import app.databinding.LockSettingBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.MatchingAgainBinding;
import app.databinding.MatchingAgainDetailBinding;
import app.databinding.MatchingConnectBinding;
import app.databinding.MatchingInvitationDetailBindingImpl;
import app.databinding.MatchingDetailBinding;
import app.databinding.ChatbotRelationReportItemBindingImpl;
import app.databinding.MatchingMessageDateBinding;
import app.databinding.MatchingMessageDateBindingImpl;
import app.databinding.MatchingMessageGiftBinding;
import app.databinding.GiftNotificationBinding;
import app.databinding.MatchingMessageMineBinding;
import app.databinding.MatchingMessageMineBindingImpl;
import app.databinding.MatchingMessageSystemBinding;
import app.databinding.MatchingMessageSystemBindingImpl;
import app.databinding.MatchingPriceViewBinding;
import app.databinding.MatchingPriceViewBindingImpl;
import app.databinding.MatchingReportBinding;
import app.databinding.MatchingReviewBinding;
import app.databinding.MatchingScreenBinding;
import app.databinding.FragmentResultHistoryBindingImpl;
import app.databinding.MessageMetadataBinding;
import app.databinding.MomentDetailBinding;
import app.databinding.MyBotBinding;
import app.databinding.ActivityEditCharacterBindingImpl;
import app.databinding.NativeAdBinding;
import app.databinding.ChattingAdsItemBindingImpl;
import app.databinding.ListNativeAdItemBindingImpl;
import app.databinding.FriendsAdBindingImpl;
import app.databinding.NativeAdItemBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.HomePackageBindingImpl;
import app.databinding.RecommendedChatbotItemBindingImpl;
import app.databinding.NotiCenterAdItemBinding;
import app.databinding.NotiCenterAdItemBindingImpl;
import app.databinding.NotiCenterBinding;
import app.databinding.NotiItemBindingImpl;
import app.databinding.NumberInputBinding;
import app.databinding.LayoutRegisterBirthWithoutYearBindingImpl;
import app.databinding.OfferwallBinding;
import app.databinding.PackageProductItemAtHomeBinding;
import app.databinding.PackageItemBinding;
import app.databinding.PackageProductItemBinding;
import app.databinding.PackageProductItemBindingImpl;
import app.databinding.ToolbarWithDownloadBindingImpl;
import app.databinding.PagerResultBinding;
import app.databinding.PasswordEditBindingImpl;
import app.databinding.PaybackWebViewBinding;
import app.databinding.PersonalChatbotBinding;
import app.databinding.PhotoPreviewBinding;
import app.databinding.PinLockBinding;
import app.databinding.RankItemBindingImpl;
import app.databinding.PremiumSkillDetailBinding;
import app.databinding.PremiumSkillItemBinding;
import app.databinding.PremiumSubSkillItemBindingImpl;
import app.databinding.SkillCompositionItemBindingImpl;
import app.databinding.PreviewImageBindingImpl;
import app.databinding.PrivacyBinding;
import app.databinding.ProductCardBinding;
import app.databinding.ProductInfoBinding;
import app.databinding.ProfileBinding;
import app.databinding.ActivityAccountBindingImpl;
import app.databinding.CharacterInputItemBindingImpl;
import app.databinding.RelationResultPreviewItemBindingImpl;
import app.databinding.ProfileItemBinding;
import app.databinding.ProfileLanguageBinding;
import app.databinding.PurchasePackagesBindingImpl;
import app.databinding.PushDialogBindingImpl;
import app.databinding.PushSettingBinding;
import app.databinding.ActivityPushSettingBindingImpl;
import app.databinding.QuickMatchingChatbotItemBindingImpl;
import app.databinding.QuickMatchingOptionItemBinding;
import app.databinding.QuickMatchingOptionItemBindingImpl;
import app.databinding.QuickMatchingSelectionItemBinding;
import app.databinding.QuickMatchingSelectionItemBindingImpl;
import app.databinding.RankBinding;
import app.databinding.ProfileAnonymousBindingImpl;
import app.databinding.RankInfoBinding;
import app.databinding.RankingBinding;
import app.databinding.RecommendGiftSkillInfoBindingImpl;
import app.databinding.RecommendedHeaderBinding;
import app.databinding.RegisterAttributeInputBinding;
import app.databinding.ResultCollectionItemBindingImpl;
import app.databinding.ReportMenuBinding;
import app.databinding.ReportPurchasedItemBindingImpl;
import app.databinding.ReportStorageScreenBinding;
import app.databinding.ResetPasswordBindingImpl;
import app.databinding.ResultBinding;
import app.databinding.ResultCollectionEmptyItemBinding;
import app.databinding.ResultCollectionEmptyItemBindingImpl;
import app.databinding.ResultHistoryBinding;
import app.databinding.ResultImageDetailBindingImpl;
import app.databinding.ReportProductItemBindingImpl;
import app.databinding.ReviewDetailBindingImpl;
import app.databinding.SkillDescriptionReviewItemBindingImpl;
import app.databinding.ScrollCardBinding;
import app.databinding.SearchMoreBindingImpl;
import app.databinding.SearchResultAllBinding;
import app.databinding.SearchResultTabBinding;
import app.databinding.SearchTabBinding;
import app.databinding.SettingBinding;
import app.databinding.SettingHeaderBinding;
import app.databinding.SettingHeaderBindingImpl;
import app.databinding.SettingLanguageItemBindingImpl;
import app.databinding.SettingsItemBinding;
import app.databinding.ShareWebViewBinding;
import app.databinding.SigninEmailBinding;
import app.databinding.SignupPolicyBinding;
import app.databinding.SignupTermsBinding;
import app.databinding.HomeLoadingItemBindingImpl;
import app.databinding.ResultHistoryLoadingBindingImpl;
import app.databinding.HomeSkillSectionBindingImpl;
import app.databinding.StoreSubscriptionTimerBindingImpl;
import app.databinding.ButtonEmailSignupBindingImpl;
import app.databinding.ButtonFacebookSignupBindingImpl;
import app.databinding.StoreItemTimerBindingImpl;
import app.databinding.SkillHistoryDividerBindingImpl;
import app.databinding.SkillBannerItemBinding;
import app.databinding.StickerStorageItemExchangeBindingImpl;
import app.databinding.SkillCardBinding;
import app.databinding.RankPromotionBannerBindingImpl;
import app.databinding.ChartEmojiItemBindingImpl;
import app.databinding.NormalSkillBindingImpl;
import app.databinding.SkillHistoryListBinding;
import app.databinding.SkillInfoItemBinding;
import app.databinding.SkillReviewMoreBindingImpl;
import app.databinding.SkillItemBinding2;
import app.databinding.RelatedSkillItemBindingImpl;
import app.databinding.PurchasePackagesViewBindingImpl;
import app.databinding.SkillPreviewBinding;
import app.databinding.SkillPreviewBindingImpl;
import app.databinding.SkillRegisterBinding;
import app.databinding.SkillReviewBinding;
import app.databinding.HomeSkillReviewBindingImpl;
import app.databinding.ReviewItemBindingImpl;
import app.databinding.SkillSearchItemBinding;
import app.databinding.SkillSettingBinding;
import app.databinding.SkillTagItemBinding;
import app.databinding.StickerItemBindingImpl;
import app.databinding.SkillsBinding;
import app.databinding.UserTarotItemBindingImpl;
import app.databinding.StickerStorageBindingImpl;
import app.databinding.StoreBinding;
import app.databinding.StoreItemBinding;
import app.databinding.StoreItemSubscriptionTimerBindingImpl;
import app.databinding.StorePageBinding;
import app.databinding.StoreSubscriptionItemBindingImpl;
import app.databinding.SubCategoryListBinding;
import app.databinding.SubscriptionDialogBinding;
import app.databinding.ActivityMatchingFailedBindingImpl;
import app.databinding.StoreHeaderItemBindingImpl;
import app.databinding.TagSearchLayoutBinding;
import app.databinding.TagSkillsBinding;
import app.databinding.TarotDeckBinding;
import app.databinding.TarotSettingScreenBinding;
import app.databinding.TermsConditionsBindingImpl;
import app.databinding.StoreGoodsProductTimerBindingImpl;
import app.databinding.MatchingMessageOtherWithoutProfileBindingImpl;
import app.databinding.TextItemBinding;
import app.databinding.TimeLayoutBindingImpl;
import app.databinding.TimerBinding;
import app.databinding.StoreBannerExpandedTimerBindingImpl;
import app.databinding.NotiCenterDescriptionItemBindingImpl;
import app.databinding.SortHeaderItemBindingImpl;
import app.databinding.TooltipRedBindingImpl;
import app.databinding.ActivityMoreBindingImpl;
import app.databinding.UpdateGuideBinding;
import app.databinding.OfferwallWebBindingImpl;
import com.evnetra.hellobot.databinding.ViewstubBirthdayNameBinding;
import app.databinding.ActivityRelationReportBindingImpl;
import app.databinding.LayoutWebviewBindingImpl;

/**
 * A lookup table plus seven switch methods. The local ids in the static map and the case labels in
 * the group methods must stay in step: an id placed in the map but given no case label makes
 * getDataBinder return null for that layout instead of a binding. An id whose case sits in a
 * different block of fifty gives the same null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource id to a local index from 1 to 305.
  private static final SparseIntArray layoutIds = new SparseIntArray(305);

  static {
    // Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
    // hold. getDataBinder and getLayoutId treat 0 as "not one of this mapper's layouts", so a
    // layout mapped to 0 would never be bound.
    layoutIds.put(R.layout.activity_account, 1);
    layoutIds.put(R.layout.activity_account_setting, 2);
    layoutIds.put(R.layout.activity_all_mybot, 3);
    layoutIds.put(R.layout.activity_all_review, 4);
    layoutIds.put(R.layout.activity_all_skill, 5);
    layoutIds.put(R.layout.activity_birthday_list, 6);
    layoutIds.put(R.layout.activity_capture, 7);
    layoutIds.put(R.layout.activity_category_detail, 8);
    layoutIds.put(R.layout.activity_chatbot_link_all, 9);
    layoutIds.put(R.layout.activity_chatbot_search, 10);
    layoutIds.put(R.layout.activity_chatbot_setting_language, 11);
    layoutIds.put(R.layout.activity_chatroom, 12);
    layoutIds.put(R.layout.activity_conversation_moment_image, 13);
    layoutIds.put(R.layout.activity_dormant_account, 14);
    layoutIds.put(R.layout.activity_earned_heart_history, 15);
    layoutIds.put(R.layout.activity_edit_birth, 16);
    layoutIds.put(R.layout.activity_edit_character, 17);
    layoutIds.put(R.layout.activity_edit_name, 18);
    layoutIds.put(R.layout.activity_edit_password, 19);
    layoutIds.put(R.layout.activity_email_input, 20);
    layoutIds.put(R.layout.activity_email_signin, 21);
    layoutIds.put(R.layout.activity_email_signup, 22);
    layoutIds.put(R.layout.activity_email_validation, 23);
    layoutIds.put(R.layout.activity_enabled_abtest_list, 24);
    layoutIds.put(R.layout.activity_exhibition, 25);
    layoutIds.put(R.layout.activity_gift_skill_history, 26);
    layoutIds.put(R.layout.activity_heart_charge, 27);
    layoutIds.put(R.layout.activity_heart_info, 28);
    layoutIds.put(R.layout.activity_image, 29);
    layoutIds.put(R.layout.activity_lock, 30);
    layoutIds.put(R.layout.activity_lock_setting, 31);
    // One resource id covers both variants of activity_main. The map holds a single entry, 32, and
    // bindFirstGroup tells the variants apart by the tag string on the root view.
    layoutIds.put(R.layout.activity_main, 32);
    layoutIds.put(R.layout.activity_matching_connect, 33);
    layoutIds.put(R.layout.activity_matching_failed, 34);
    layoutIds.put(R.layout.activity_matching_report, 35);
    layoutIds.put(R.layout.activity_matching_room, 36);
    layoutIds.put(R.layout.activity_matching_searching, 37);
    layoutIds.put(R.layout.activity_more, 38);
    layoutIds.put(R.layout.activity_my_sticker_storage, 39);
    layoutIds.put(R.layout.activity_noti_center, 40);
    layoutIds.put(R.layout.activity_offerwall_web, 41);
    layoutIds.put(R.layout.activity_package_web, 42);
    layoutIds.put(R.layout.activity_password_reset, 43);
    layoutIds.put(R.layout.activity_personal_chatbot, 44);
    layoutIds.put(R.layout.activity_purchase_packages, 45);
    layoutIds.put(R.layout.activity_push_setting, 46);
    layoutIds.put(R.layout.activity_quick_matching, 47);
    layoutIds.put(R.layout.activity_rank, 48);
    layoutIds.put(R.layout.activity_recommend_gift_skill_info, 49);
    layoutIds.put(R.layout.activity_register_attribute, 50);
    // Local id 51 starts the second block of fifty: (51 - 1) / 50 = 1, so getDataBinder sends it
    // to bindSecondGroup, where case 51 is the first label.
    layoutIds.put(R.layout.activity_register_name, 51);
    layoutIds.put(R.layout.activity_relation_report, 52);
    layoutIds.put(R.layout.activity_report_storage, 53);
    layoutIds.put(R.layout.activity_result_collection_detail, 54);
    layoutIds.put(R.layout.activity_result_image, 55);
    layoutIds.put(R.layout.activity_result_image_detail, 56);
    layoutIds.put(R.layout.activity_review, 57);
    layoutIds.put(R.layout.activity_scrap_skill, 58);
    layoutIds.put(R.layout.activity_setting, 59);
    layoutIds.put(R.layout.activity_setting_language, 60);
    layoutIds.put(R.layout.activity_signup, 61);
    layoutIds.put(R.layout.activity_skill_list, 62);
    layoutIds.put(R.layout.activity_skill_preview_image, 63);
    layoutIds.put(R.layout.activity_store, 64);
    layoutIds.put(R.layout.activity_tag_skills, 65);
    layoutIds.put(R.layout.activity_tarot_setting, 66);
    layoutIds.put(R.layout.activity_web, 67);
    // Local ids are plain sequence numbers and their order carries no meaning. Entry 68 sits
    // between the activity_ entries and the ai_ entries. What matters is only that 68 falls in 51
    // to 100 and that bindSecondGroup holds case 68.
    layoutIds.put(R.layout.vellezo_prepare_view, 68);
    layoutIds.put(R.layout.ai_chatbot_recommend_message_section, 69);
    layoutIds.put(R.layout.ai_profile_image_detail_thumbnail_item, 70);
    layoutIds.put(R.layout.amoonyang_info_item, 71);
    layoutIds.put(R.layout.audio_player_view, 72);
    layoutIds.put(R.layout.birthday_bottom_list_item, 73);
    layoutIds.put(R.layout.birthday_bottom_list_plus_item, 74);
    layoutIds.put(R.layout.birthday_list_item, 75);
    layoutIds.put(R.layout.bottom_sheet_birthday, 76);
    layoutIds.put(R.layout.bottom_sheet_open_gift_skill_fail, 77);
    layoutIds.put(R.layout.bottom_sheet_skill_description, 78);
    layoutIds.put(R.layout.bottom_sheet_subscription, 79);
    layoutIds.put(R.layout.bottom_sheet_terms_conditions, 80);
    layoutIds.put(R.layout.button_email_signin, 81);
    layoutIds.put(R.layout.button_email_signup, 82);
    layoutIds.put(R.layout.button_facebook_signup, 83);
    layoutIds.put(R.layout.button_item_normal, 84);
    layoutIds.put(R.layout.button_kakao_signup, 85);
    layoutIds.put(R.layout.button_line_signup, 86);
    layoutIds.put(R.layout.button_twitter_signup, 87);
    layoutIds.put(R.layout.carousel_slide_button_item, 88);
    layoutIds.put(R.layout.carousel_slide_item, 89);
    layoutIds.put(R.layout.category_image_banner_item, 90);
    layoutIds.put(R.layout.category_item, 91);
    layoutIds.put(R.layout.character_item_circle, 92);
    layoutIds.put(R.layout.character_item_input, 93);
    layoutIds.put(R.layout.character_item_rounded, 94);
    layoutIds.put(R.layout.chart_emoji_item, 95);
    layoutIds.put(R.layout.chat_gift_item, 96);
    layoutIds.put(R.layout.chat_gift_notification, 97);
    layoutIds.put(R.layout.chat_gift_page_item, 98);
    layoutIds.put(R.layout.chat_item_message_list, 99);
    layoutIds.put(R.layout.chatbot_link_all_item, 100);
    // Local id 101 starts the third block: (101 - 1) / 50 = 2, which routes it to bindThirdGroup.
    layoutIds.put(R.layout.chatbot_link_item, 101);
    layoutIds.put(R.layout.chatbot_menu_division_line, 102);
    layoutIds.put(R.layout.chatbot_menu_item, 103);
    layoutIds.put(R.layout.chatbot_menu_item_premium, 104);
    layoutIds.put(R.layout.chatting_header, 105);
    layoutIds.put(R.layout.chatting_item_ads, 106);
    layoutIds.put(R.layout.chatting_item_hellobot, 107);
    layoutIds.put(R.layout.chatting_item_matching, 108);
    layoutIds.put(R.layout.collection_skill_image_item, 109);
    layoutIds.put(R.layout.collection_skill_item, 110);
    layoutIds.put(R.layout.conversation_moment_item, 111);
    layoutIds.put(R.layout.conversation_moment_more, 112);
    layoutIds.put(R.layout.dialog_bonus_heart, 113);
    layoutIds.put(R.layout.dialog_email_marketing, 114);
    layoutIds.put(R.layout.dialog_failed_goods_coupon, 115);
    layoutIds.put(R.layout.dialog_gift_skill, 116);
    layoutIds.put(R.layout.dialog_gift_skill_cancel_payment, 117);
    layoutIds.put(R.layout.dialog_goods_coupon, 118);
    layoutIds.put(R.layout.dialog_input_character, 119);
    layoutIds.put(R.layout.dialog_matching_again_detail, 120);
    layoutIds.put(R.layout.dialog_matching_invitation_detail, 121);
    layoutIds.put(R.layout.dialog_matching_privacy, 122);
    layoutIds.put(R.layout.dialog_matching_review, 123);
    layoutIds.put(R.layout.dialog_premium_skill_pay, 124);
    layoutIds.put(R.layout.dialog_premium_skill_replay, 125);
    layoutIds.put(R.layout.dialog_profile_follow_cancel, 126);
    layoutIds.put(R.layout.dialog_profile_hellobot, 127);
    layoutIds.put(R.layout.dialog_promotion_product, 128);
    layoutIds.put(R.layout.dialog_rank_info, 129);
    layoutIds.put(R.layout.dialog_register_attribute, 130);
    layoutIds.put(R.layout.dialog_subscription_membership, 131);
    layoutIds.put(R.layout.dialog_training_guide, 132);
    layoutIds.put(R.layout.earned_heart_history_item, 133);
    layoutIds.put(R.layout.enabled_abtest_item, 134);
    layoutIds.put(R.layout.evaluation_graph, 135);
    layoutIds.put(R.layout.event_banner_item, 136);
    layoutIds.put(R.layout.featured_banner_item, 137);
    layoutIds.put(R.layout.fixed_menu_item_with_chatbot, 138);
    layoutIds.put(R.layout.fragment_chat_list, 139);
    layoutIds.put(R.layout.fragment_friends, 140);
    layoutIds.put(R.layout.fragment_heart, 141);
    layoutIds.put(R.layout.fragment_heart_charge, 142);
    layoutIds.put(R.layout.fragment_heart_store, 143);
    layoutIds.put(R.layout.fragment_home, 144);
    layoutIds.put(R.layout.fragment_home_tab, 145);
    layoutIds.put(R.layout.fragment_image, 146);
    layoutIds.put(R.layout.fragment_profile, 147);
    layoutIds.put(R.layout.fragment_result_collection, 148);
    layoutIds.put(R.layout.fragment_result_history, 149);
    layoutIds.put(R.layout.fragment_search_ing, 150);
    // Local id 151 starts the fourth block: (151 - 1) / 50 = 3, which routes it to
    // bindFourthGroup.
    layoutIds.put(R.layout.fragment_search_result, 151);
    layoutIds.put(R.layout.fragment_search_result_all, 152);
    layoutIds.put(R.layout.fragment_search_result_tab, 153);
    layoutIds.put(R.layout.fragment_sub_category, 154);
    layoutIds.put(R.layout.friend_item_adbot, 155);
    layoutIds.put(R.layout.friend_item_chatbot_list, 156);
    layoutIds.put(R.layout.friend_item_hellobot, 157);
    layoutIds.put(R.layout.friend_item_popular, 158);
    layoutIds.put(R.layout.friend_item_recommended_chatbot, 159);
    layoutIds.put(R.layout.friend_item_snsbot, 160);
    layoutIds.put(R.layout.friends_item_ads, 161);
    layoutIds.put(R.layout.gift_skill_history_item, 162);
    layoutIds.put(R.layout.goods_progress_guide_item, 163);
    layoutIds.put(R.layout.goods_progress_view, 164);
    layoutIds.put(R.layout.home_admob_ad, 165);
    layoutIds.put(R.layout.home_amoonyang, 166);
    layoutIds.put(R.layout.home_category, 167);
    layoutIds.put(R.layout.home_conversation_moment, 168);
    layoutIds.put(R.layout.home_event_banner, 169);
    layoutIds.put(R.layout.home_featured_banner, 170);
    layoutIds.put(R.layout.home_goods, 171);
    layoutIds.put(R.layout.home_goods_item, 172);
    layoutIds.put(R.layout.home_loading_item, 173);
    layoutIds.put(R.layout.home_package, 174);
    layoutIds.put(R.layout.home_premium_offerwall, 175);
    layoutIds.put(R.layout.home_skill_review, 176);
    layoutIds.put(R.layout.home_skill_section, 177);
    layoutIds.put(R.layout.home_tag_horizonal_section, 178);
    layoutIds.put(R.layout.home_tags, 179);
    layoutIds.put(R.layout.input_fragment_button, 180);
    layoutIds.put(R.layout.input_fragment_chat_gift, 181);
    layoutIds.put(R.layout.input_fragment_evaluate, 182);
    layoutIds.put(R.layout.input_fragment_fixed_menu, 183);
    layoutIds.put(R.layout.input_fragment_tarot_linear_spread, 184);
    layoutIds.put(R.layout.input_fragment_text_matching, 185);
    layoutIds.put(R.layout.layout_register_attribute, 186);
    layoutIds.put(R.layout.layout_register_birth, 187);
    layoutIds.put(R.layout.layout_register_birth_without_year, 188);
    layoutIds.put(R.layout.layout_register_character, 189);
    layoutIds.put(R.layout.layout_register_gender, 190);
    layoutIds.put(R.layout.layout_webview, 191);
    layoutIds.put(R.layout.linear_spread_tarot_item, 192);
    layoutIds.put(R.layout.list_item_guide_header, 193);
    layoutIds.put(R.layout.list_native_ad_item, 194);
    layoutIds.put(R.layout.matching_again_item, 195);
    layoutIds.put(R.layout.matching_invitation_item, 196);
    layoutIds.put(R.layout.matching_message_date, 197);
    layoutIds.put(R.layout.matching_message_gift, 198);
    layoutIds.put(R.layout.matching_message_mine, 199);
    layoutIds.put(R.layout.matching_message_other_with_profile, 200);
    // Local id 201 starts the fifth block: (201 - 1) / 50 = 4, which routes it to bindFifthGroup.
    layoutIds.put(R.layout.matching_message_other_without_profile, 201);
    layoutIds.put(R.layout.matching_message_system, 202);
    layoutIds.put(R.layout.matching_price_view, 203);
    layoutIds.put(R.layout.matching_timer_view, 204);
    layoutIds.put(R.layout.message_item_chatbot_ads, 205);
    layoutIds.put(R.layout.message_item_chatbot_audio, 206);
    layoutIds.put(R.layout.message_item_chatbot_carousel, 207);
    layoutIds.put(R.layout.message_item_chatbot_content_report, 208);
    layoutIds.put(R.layout.message_item_chatbot_image, 209);
    layoutIds.put(R.layout.message_item_chatbot_image_big, 210);
    layoutIds.put(R.layout.message_item_chatbot_relation_report, 211);
    layoutIds.put(R.layout.message_item_chatbot_result_image, 212);
    layoutIds.put(R.layout.message_item_chatbot_text, 213);
    layoutIds.put(R.layout.message_item_chatbot_update, 214);
    layoutIds.put(R.layout.message_item_external_ads, 215);
    layoutIds.put(R.layout.message_item_gift, 216);
    layoutIds.put(R.layout.message_item_image_upload, 217);
    layoutIds.put(R.layout.message_item_typing, 218);
    layoutIds.put(R.layout.message_item_user_tarot, 219);
    layoutIds.put(R.layout.message_item_user_text, 220);
    layoutIds.put(R.layout.new_fixed_menu_item_with_chatbot, 221);
    layoutIds.put(R.layout.noti_center_ad_item, 222);
    layoutIds.put(R.layout.noti_center_description_item, 223);
    layoutIds.put(R.layout.noti_item, 224);
    layoutIds.put(R.layout.number_input_view, 225);
    layoutIds.put(R.layout.offerwall_web, 226);
    layoutIds.put(R.layout.package_guide_item, 227);
    layoutIds.put(R.layout.package_product_item, 228);
    layoutIds.put(R.layout.package_product_item_at_home, 229);
    layoutIds.put(R.layout.package_product_skill_item, 230);
    layoutIds.put(R.layout.policy_agree_view, 231);
    layoutIds.put(R.layout.popup_window_skill_report, 232);
    layoutIds.put(R.layout.premium_sub_skill_item, 233);
    layoutIds.put(R.layout.profile_anonymous, 234);
    layoutIds.put(R.layout.profile_signin, 235);
    layoutIds.put(R.layout.purchase_packages_view, 236);
    layoutIds.put(R.layout.push_allow_dialog, 237);
    layoutIds.put(R.layout.push_setting_item, 238);
    layoutIds.put(R.layout.quick_matching_candidate_item, 239);
    layoutIds.put(R.layout.quick_matching_chatbot_item, 240);
    layoutIds.put(R.layout.quick_matching_option_item, 241);
    layoutIds.put(R.layout.quick_matching_selection_item, 242);
    layoutIds.put(R.layout.quick_matching_type_item, 243);
    layoutIds.put(R.layout.rank_info_item, 244);
    layoutIds.put(R.layout.rank_item, 245);
    layoutIds.put(R.layout.rank_promotion_banner, 246);
    layoutIds.put(R.layout.related_skill_item, 247);
    layoutIds.put(R.layout.relation_collection_item, 248);
    layoutIds.put(R.layout.relation_result_preview_item, 249);
    layoutIds.put(R.layout.report_header, 250);
    // Local id 251 starts the sixth block: (251 - 1) / 50 = 5, which routes it to bindSixthGroup.
    layoutIds.put(R.layout.report_product_item, 251);
    layoutIds.put(R.layout.report_purchased_item, 252);
    layoutIds.put(R.layout.result_collection_empty_item, 253);
    layoutIds.put(R.layout.result_collection_image_item, 254);
    layoutIds.put(R.layout.result_collection_item, 255);
    layoutIds.put(R.layout.result_history_item, 256);
    layoutIds.put(R.layout.result_history_loading, 257);
    layoutIds.put(R.layout.result_image_card_item, 258);
    layoutIds.put(R.layout.result_image_preview_item, 259);
    layoutIds.put(R.layout.review_item, 260);
    layoutIds.put(R.layout.search_header_item, 261);
    layoutIds.put(R.layout.search_more_button_item, 262);
    layoutIds.put(R.layout.setting_header, 263);
    layoutIds.put(R.layout.setting_item, 264);
    layoutIds.put(R.layout.setting_language_item, 265);
    layoutIds.put(R.layout.share_item_circle, 266);
    layoutIds.put(R.layout.skill_banner_horizontal_item, 267);
    layoutIds.put(R.layout.skill_banner_vertical_item, 268);
    layoutIds.put(R.layout.skill_composition_item, 269);
    layoutIds.put(R.layout.skill_description_review_item, 270);
    layoutIds.put(R.layout.skill_history_divider, 271);
    layoutIds.put(R.layout.skill_history_item, 272);
    layoutIds.put(R.layout.skill_history_list, 273);
    layoutIds.put(R.layout.skill_history_premium, 274);
    layoutIds.put(R.layout.skill_preview_item, 275);
    layoutIds.put(R.layout.skill_review_item, 276);
    layoutIds.put(R.layout.skill_review_more, 277);
    layoutIds.put(R.layout.skill_tag_item, 278);
    layoutIds.put(R.layout.sort_header_item, 279);
    layoutIds.put(R.layout.sticker_item, 280);
    layoutIds.put(R.layout.sticker_storage_item, 281);
    layoutIds.put(R.layout.sticker_storage_item_exchange, 282);
    layoutIds.put(R.layout.store_banner_collapsed_timer, 283);
    layoutIds.put(R.layout.store_banner_expanded_timer, 284);
    layoutIds.put(R.layout.store_goods_product_bottom_view, 285);
    layoutIds.put(R.layout.store_goods_product_item, 286);
    layoutIds.put(R.layout.store_goods_product_timer, 287);
    layoutIds.put(R.layout.store_header_item, 288);
    layoutIds.put(R.layout.store_heart_item, 289);
    layoutIds.put(R.layout.store_heart_timer, 290);
    layoutIds.put(R.layout.store_item_subscription_timer, 291);
    layoutIds.put(R.layout.store_item_timer, 292);
    layoutIds.put(R.layout.store_subscription_item, 293);
    layoutIds.put(R.layout.store_subscription_timer, 294);
    layoutIds.put(R.layout.store_terms_item, 295);
    layoutIds.put(R.layout.toolbar_with_back, 296);
    layoutIds.put(R.layout.toolbar_with_close, 297);
    layoutIds.put(R.layout.toolbar_with_download, 298);
    layoutIds.put(R.layout.toolbar_with_share, 299);
    layoutIds.put(R.layout.tooltip_red, 300);
    // Local id 301 starts the seventh and last block: (301 - 1) / 50 = 6, which routes it to
    // bindSeventhGroup. That block holds five ids, 301 to 305.
    layoutIds.put(R.layout.viewstub_birthday_date, 301);
    layoutIds.put(R.layout.viewstub_birthday_info, 302);
    layoutIds.put(R.layout.viewstub_birthday_name, 303);
    layoutIds.put(R.layout.viewstub_birthday_selectable, 304);
    // This entry is the highest id, 305, and it equals the capacity passed to the SparseIntArray,
    // so the array is sized for every put here. A new entry 306 would land in block (306 - 1) / 50
    // = 6. getDataBinder would send it to bindSeventhGroup, which would need a case 306.
    layoutIds.put(R.layout.viewstub_birthday_time, 305);
  }

  /**
   * Handles local ids 1 to 50. Each case compares the view's tag with the one string expected for
   * that layout and constructs the matching binding class from the view. Any other tag throws
   * IllegalArgumentException naming the layout and the tag received, so a mismatch fails at once
   * instead of producing a binding of the wrong type.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent bindingComponent, View view, int localId,
      Object tag) {
    // The tag is always the argument to equals on a string literal, so a null tag would compare
    // false rather than throw NullPointerException. getDataBinder rejects a null tag before
    // reaching this point.
    switch(localId) {
      // Only the exact unqualified tag binds here. For example,
      // "layout-sw600dp/activity_account_0" would throw, because case 32 is the only case that
      // accepts a qualified tag.
      case 1: {
        if ("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      // activity_account_setting binds to AccountSettingBinding, whose name does not follow the
      // layout's. A search by layout name will not find the class, so keep this pairing in mind
      // when renaming either side.
      case 2: {
        if ("layout/activity_account_setting_0".equals(tag)) {
          return new AccountSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
      }
      // activity_all_mybot is paired with MyBotBinding. Callers that cast the result expect that
      // type.
      case 3: {
        if ("layout/activity_all_mybot_0".equals(tag)) {
          return new MyBotBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_mybot is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_all_review_0".equals(tag)) {
          return new AllReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_review is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_all_skill_0".equals(tag)) {
          return new AllSkillBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_skill is invalid. Received: " + tag);
      }
      // activity_birthday_list constructs BirthDayListBinding, with a capital D in "Day", unlike
      // the layout name.
      case 6: {
        if ("layout/activity_birthday_list_0".equals(tag)) {
          return new BirthDayListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_birthday_list is invalid. Received: " + tag);
      }
      // activity_capture constructs CaptureScreenBinding.
      case 7: {
        if ("layout/activity_capture_0".equals(tag)) {
          return new CaptureScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_category_detail_0".equals(tag)) {
          return new CategoryDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_detail is invalid. Received: " + tag);
      }
      // activity_chatbot_link_all constructs ChatbotProfileLinkBinding. Local id 100,
      // chatbot_link_all_item, constructs ChatbotLinkBinding; keep the two apart.
      case 9: {
        if ("layout/activity_chatbot_link_all_0".equals(tag)) {
          return new ChatbotProfileLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chatbot_link_all is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_chatbot_search_0".equals(tag)) {
          return new ChatbotSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chatbot_search is invalid. Received: " + tag);
      }
      // activity_chatbot_setting_language constructs ChatbotLanguageSettingBindingImpl, where the
      // words of the layout name appear in a different order.
      case 11: {
        if ("layout/activity_chatbot_setting_language_0".equals(tag)) {
          return new ChatbotLanguageSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chatbot_setting_language is invalid. Received: " + tag);
      }
      // activity_chatroom constructs ChatRoomBinding. Local id 108, chatting_item_matching, uses
      // ChatRoomItemBinding, a different class.
      case 12: {
        if ("layout/activity_chatroom_0".equals(tag)) {
          return new ChatRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chatroom is invalid. Received: " + tag);
      }
      // activity_conversation_moment_image constructs MomentDetailBinding.
      case 13: {
        if ("layout/activity_conversation_moment_image_0".equals(tag)) {
          return new MomentDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversation_moment_image is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_dormant_account_0".equals(tag)) {
          return new DormantAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dormant_account is invalid. Received: " + tag);
      }
      // activity_earned_heart_history constructs HeartHistoryBinding. The list item layout, local
      // id 133, is paired with a class whose name has no "Heart" in it at all.
      case 15: {
        if ("layout/activity_earned_heart_history_0".equals(tag)) {
          return new HeartHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_earned_heart_history is invalid. Received: " + tag);
      }
      // activity_edit_birth constructs EditBirthdayBinding.
      case 16: {
        if ("layout/activity_edit_birth_0".equals(tag)) {
          return new EditBirthdayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_birth is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_edit_character_0".equals(tag)) {
          return new ActivityEditCharacterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_character is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_edit_name_0".equals(tag)) {
          return new EditNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
      }
      // activity_edit_password constructs PasswordEditBindingImpl, with the name's words reversed.
      case 19: {
        if ("layout/activity_edit_password_0".equals(tag)) {
          return new PasswordEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
      }
      // activity_email_input constructs EmailValidationBinding. The layout actually named
      // activity_email_validation, local id 23, uses the different class
      // ActivityEmailValidationBindingImpl, so the two similar names must not be swapped.
      case 20: {
        if ("layout/activity_email_input_0".equals(tag)) {
          return new EmailValidationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_input is invalid. Received: " + tag);
      }
      // activity_email_signin constructs SigninEmailBinding. The sign-in button layout, local id
      // 81, uses EmailSignInButtonBindingImpl.
      case 21: {
        if ("layout/activity_email_signin_0".equals(tag)) {
          return new SigninEmailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_signin is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_email_signup_0".equals(tag)) {
          return new EmailSignUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_signup is invalid. Received: " + tag);
      }
      // The email validation activity binds to ActivityEmailValidationBindingImpl. Compare case
      // 20, whose class name says validation but whose layout is activity_email_input.
      case 23: {
        if ("layout/activity_email_validation_0".equals(tag)) {
          return new ActivityEmailValidationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_validation is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_enabled_abtest_list_0".equals(tag)) {
          return new ActivityEnabledAbtestListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_enabled_abtest_list is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_exhibition_0".equals(tag)) {
          return new ExhibitionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exhibition is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_gift_skill_history_0".equals(tag)) {
          return new GiftSkillHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_skill_history is invalid. Received: " + tag);
      }
      // activity_heart_charge constructs FreeHeartBinding. The fragment layout
      // fragment_heart_charge, local id 142, constructs HeartChargeBinding; the class named for
      // "heart charge" belongs to the fragment, not to this activity.
      case 27: {
        if ("layout/activity_heart_charge_0".equals(tag)) {
          return new FreeHeartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_heart_charge is invalid. Received: " + tag);
      }
      // activity_heart_info constructs HeartInfoFragmentBinding, although the layout is an
      // activity layout.
      case 28: {
        if ("layout/activity_heart_info_0".equals(tag)) {
          return new HeartInfoFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_heart_info is invalid. Received: " + tag);
      }
      // activity_image constructs PhotoPreviewBinding. fragment_image, local id 146, constructs
      // ImageViewerBinding.
      case 29: {
        if ("layout/activity_image_0".equals(tag)) {
          return new PhotoPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
      }
      // activity_lock constructs PinLockBinding. activity_lock_setting, the next case, uses
      // LockSettingBindingImpl.
      case 30: {
        if ("layout/activity_lock_0".equals(tag)) {
          return new PinLockBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_lock_setting_0".equals(tag)) {
          return new LockSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_setting is invalid. Received: " + tag);
      }
      // This is the only case with two accepted tags. The qualified one is tried first, and each
      // returns a different binding class for the same resource id. Which class a caller receives
      // therefore depends on which resource directory supplied the inflated layout.
      case 32: {
        // "layout-sw600dp" is the Android smallest-width qualifier for 600dp and wider. A view
        // inflated from that directory gets MainActivityBindingImpl.
        if ("layout-sw600dp/activity_main_0".equals(tag)) {
          return new MainActivityBindingImpl(bindingComponent, view);
        }
        // A view inflated from the default layout directory gets MainBindingImpl, a different
        // class from the sw600dp variant.
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBindingImpl(bindingComponent, view);
        }
        // Reached when the tag names neither variant, for example a tag from some other layout
        // placed on a view inflated as activity_main.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_matching_connect_0".equals(tag)) {
          return new MatchingConnectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_matching_connect is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_matching_failed_0".equals(tag)) {
          return new ActivityMatchingFailedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_matching_failed is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_matching_report_0".equals(tag)) {
          return new MatchingReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_matching_report is invalid. Received: " + tag);
      }
      // activity_matching_room constructs ChatScreenBinding.
      case 36: {
        if ("layout/activity_matching_room_0".equals(tag)) {
          return new ChatScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_matching_room is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_matching_searching_0".equals(tag)) {
          return new ActivityMatchingSearchingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_matching_searching is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_more_0".equals(tag)) {
          return new ActivityMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_my_sticker_storage_0".equals(tag)) {
          return new MyStickerStorageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_sticker_storage is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_noti_center_0".equals(tag)) {
          return new NotiCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_noti_center is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_offerwall_web_0".equals(tag)) {
          return new ActivityOfferwallWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_offerwall_web is invalid. Received: " + tag);
      }
      // activity_package_web constructs PaybackWebViewBinding.
      case 42: {
        if ("layout/activity_package_web_0".equals(tag)) {
          return new PaybackWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_package_web is invalid. Received: " + tag);
      }
      // activity_password_reset constructs ResetPasswordBindingImpl.
      case 43: {
        if ("layout/activity_password_reset_0".equals(tag)) {
          return new ResetPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_reset is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_personal_chatbot_0".equals(tag)) {
          return new PersonalChatbotBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_chatbot is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_purchase_packages_0".equals(tag)) {
          return new PurchasePackagesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_packages is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_push_setting_0".equals(tag)) {
          return new ActivityPushSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_setting is invalid. Received: " + tag);
      }
      // activity_quick_matching constructs MatchingScreenBinding. The quick_matching_ item layouts
      // at ids 239 to 243 each use their own Impl classes.
      case 47: {
        if ("layout/activity_quick_matching_0".equals(tag)) {
          return new MatchingScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_matching is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_rank_0".equals(tag)) {
          return new RankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_recommend_gift_skill_info_0".equals(tag)) {
          return new RecommendGiftSkillInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommend_gift_skill_info is invalid. Received: " + tag);
      }
      // activity_register_attribute constructs SkillSettingBinding. dialog_register_attribute
      // (130) uses SkillRegisterBinding and layout_register_attribute (186) uses
      // RegisterAttributeInputBinding. Three layouts with "register_attribute" in their names each
      // have a different class.
      case 50: {
        if ("layout/activity_register_attribute_0".equals(tag)) {
          return new SkillSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_attribute is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id outside 1 to 50. getDataBinder's division never sends such an id
    // here, so the null is a fallthrough for direct misuse.
    return null;
  }

  /**
   * Handles local ids 51 to 100, with the same tag-check-then-construct pattern as bindFirstGroup.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent bindingComponent, View view, int localId,
      Object tag) {
    switch(localId) {
      case 51: {
        if ("layout/activity_register_name_0".equals(tag)) {
          return new ActivityRegisterNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_name is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_relation_report_0".equals(tag)) {
          return new ActivityRelationReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_relation_report is invalid. Received: " + tag);
      }
      // activity_report_storage constructs ReportStorageScreenBinding.
      case 53: {
        if ("layout/activity_report_storage_0".equals(tag)) {
          return new ReportStorageScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_storage is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_result_collection_detail_0".equals(tag)) {
          return new ActivityResultCollectionDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_result_collection_detail is invalid. Received: " + tag);
      }
      // activity_result_image constructs PagerResultBinding. The detail layout in the next case
      // uses ResultImageDetailBindingImpl.
      case 55: {
        if ("layout/activity_result_image_0".equals(tag)) {
          return new PagerResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_result_image is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_result_image_detail_0".equals(tag)) {
          return new ResultImageDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_result_image_detail is invalid. Received: " + tag);
      }
      // activity_review constructs ReviewDetailBindingImpl. review_item (260) uses
      // ReviewItemBindingImpl.
      case 57: {
        if ("layout/activity_review_0".equals(tag)) {
          return new ReviewDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
      }
      // activity_scrap_skill constructs FragmentScrapSkillBinding, although the layout is an
      // activity layout.
      case 58: {
        if ("layout/activity_scrap_skill_0".equals(tag)) {
          return new FragmentScrapSkillBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scrap_skill is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // activity_setting_language constructs ProfileLanguageBinding. setting_language_item (265)
      // uses SettingLanguageItemBindingImpl.
      case 60: {
        if ("layout/activity_setting_language_0".equals(tag)) {
          return new ProfileLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_language is invalid. Received: " + tag);
      }
      // activity_signup constructs SignupPolicyBinding. policy_agree_view (231) uses
      // SignupTermsBinding.
      case 61: {
        if ("layout/activity_signup_0".equals(tag)) {
          return new SignupPolicyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
      }
      // activity_skill_list constructs SkillsBinding.
      case 62: {
        if ("layout/activity_skill_list_0".equals(tag)) {
          return new SkillsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_skill_list is invalid. Received: " + tag);
      }
      // activity_skill_preview_image constructs SkillPreviewBindingImpl. skill_preview_item (275)
      // uses PreviewImageBindingImpl.
      case 63: {
        if ("layout/activity_skill_preview_image_0".equals(tag)) {
          return new SkillPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_skill_preview_image is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/activity_store_0".equals(tag)) {
          return new StoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/activity_tag_skills_0".equals(tag)) {
          return new TagSkillsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tag_skills is invalid. Received: " + tag);
      }
      // activity_tarot_setting constructs TarotSettingScreenBinding.
      case 66: {
        if ("layout/activity_tarot_setting_0".equals(tag)) {
          return new TarotSettingScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tarot_setting is invalid. Received: " + tag);
      }
      // activity_web constructs ShareWebViewBinding. activity_package_web (42) uses
      // PaybackWebViewBinding and layout_webview (191) uses LayoutWebviewBindingImpl.
      case 67: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ShareWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/vellezo_prepare_view_0".equals(tag)) {
          return new VellezoPrepareViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vellezo_prepare_view is invalid. Received: " + tag);
      }
      // ai_chatbot_recommend_message_section constructs RecommendedHeaderBinding.
      case 69: {
        if ("layout/ai_chatbot_recommend_message_section_0".equals(tag)) {
          return new RecommendedHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ai_chatbot_recommend_message_section is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/ai_profile_image_detail_thumbnail_item_0".equals(tag)) {
          return new AiProfileImageDetailThumbnailItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ai_profile_image_detail_thumbnail_item is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/amoonyang_info_item_0".equals(tag)) {
          return new AmoonyangInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for amoonyang_info_item is invalid. Received: " + tag);
      }
      // audio_player_view constructs AudioPlayerBinding, not a class with "View" in its name.
      case 72: {
        if ("layout/audio_player_view_0".equals(tag)) {
          return new AudioPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for audio_player_view is invalid. Received: " + tag);
      }
      // birthday_bottom_list_item constructs BirthDayBottomBinding. The "plus" item in the next
      // case uses BirthdayBottomListPlusItemBindingImpl, spelled with a lowercase d.
      case 73: {
        if ("layout/birthday_bottom_list_item_0".equals(tag)) {
          return new BirthDayBottomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for birthday_bottom_list_item is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/birthday_bottom_list_plus_item_0".equals(tag)) {
          return new BirthdayBottomListPlusItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for birthday_bottom_list_plus_item is invalid. Received: " + tag);
      }
      // birthday_list_item constructs BirthDayItemBinding with a capital D. The lowercase-d
      // spelling BirthdayItemBinding names a different class, so the capitalisation decides which
      // type is built.
      case 75: {
        if ("layout/birthday_list_item_0".equals(tag)) {
          return new BirthDayItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for birthday_list_item is invalid. Received: " + tag);
      }
      // bottom_sheet_birthday constructs BirthDayBottomSheetBinding.
      case 76: {
        if ("layout/bottom_sheet_birthday_0".equals(tag)) {
          return new BirthDayBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_birthday is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/bottom_sheet_open_gift_skill_fail_0".equals(tag)) {
          return new BottomSheetOpenGiftSkillFailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_open_gift_skill_fail is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/bottom_sheet_skill_description_0".equals(tag)) {
          return new BottomSheetSkillDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_skill_description is invalid. Received: " + tag);
      }
      // bottom_sheet_subscription constructs ProductCardBinding. dialog_subscription_membership
      // (131) uses SubscriptionDialogBinding.
      case 79: {
        if ("layout/bottom_sheet_subscription_0".equals(tag)) {
          return new ProductCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_subscription is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/bottom_sheet_terms_conditions_0".equals(tag)) {
          return new TermsConditionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_terms_conditions is invalid. Received: " + tag);
      }
      // button_email_signin constructs EmailSignInButtonBindingImpl, while button_email_signup in
      // the next case uses ButtonEmailSignupBindingImpl. The two name patterns differ, so check
      // the class, not the layout name, when changing either button.
      case 81: {
        if ("layout/button_email_signin_0".equals(tag)) {
          return new EmailSignInButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for button_email_signin is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/button_email_signup_0".equals(tag)) {
          return new ButtonEmailSignupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for button_email_signup is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/button_facebook_signup_0".equals(tag)) {
          return new ButtonFacebookSignupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for button_facebook_signup is invalid. Received: " + tag);
      }
      // button_item_normal constructs NormalButtonItemBindingImpl.
      case 84: {
        if ("layout/button_item_normal_0".equals(tag)) {
          return new NormalButtonItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for button_item_normal is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/button_kakao_signup_0".equals(tag)) {
          return new KakaoSignupButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for button_kakao_signup is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/button_line_signup_0".equals(tag)) {
          return new ButtonLineSignupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for button_line_signup is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/button_twitter_signup_0".equals(tag)) {
          return new ButtonTwitterSignupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for button_twitter_signup is invalid. Received: " + tag);
      }
      // carousel_slide_button_item constructs LinkButtonBinding. carousel_slide_item in the next
      // case constructs CarouselSlideBinding, and message_item_chatbot_carousel (207) uses
      // CarouselItemBinding.
      case 88: {
        if ("layout/carousel_slide_button_item_0".equals(tag)) {
          return new LinkButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for carousel_slide_button_item is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/carousel_slide_item_0".equals(tag)) {
          return new CarouselSlideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for carousel_slide_item is invalid. Received: " + tag);
      }
      // category_image_banner_item constructs BannerImageBindingImpl.
      case 90: {
        if ("layout/category_image_banner_item_0".equals(tag)) {
          return new BannerImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_image_banner_item is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/category_item_0".equals(tag)) {
          return new CategoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/character_item_circle_0".equals(tag)) {
          return new CharacterItemCircleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for character_item_circle is invalid. Received: " + tag);
      }
      // character_item_input constructs CharacterInputItemBindingImpl. layout_register_character
      // (189) uses CharacterInputBinding, which differs only by the word "Item".
      case 93: {
        if ("layout/character_item_input_0".equals(tag)) {
          return new CharacterInputItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for character_item_input is invalid. Received: " + tag);
      }
      // character_item_rounded constructs CharacterItemBindingImpl. character_item_circle, two
      // cases up, uses CharacterItemCircleBindingImpl.
      case 94: {
        if ("layout/character_item_rounded_0".equals(tag)) {
          return new CharacterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for character_item_rounded is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/chart_emoji_item_0".equals(tag)) {
          return new ChartEmojiItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chart_emoji_item is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/chat_gift_item_0".equals(tag)) {
          return new ChatGiftItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_gift_item is invalid. Received: " + tag);
      }
      // chat_gift_notification constructs ChatGiftNotificationBindingImpl. matching_message_gift
      // (198) uses GiftNotificationBinding, a separate class.
      case 97: {
        if ("layout/chat_gift_notification_0".equals(tag)) {
          return new ChatGiftNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_gift_notification is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/chat_gift_page_item_0".equals(tag)) {
          return new ChatGiftPageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_gift_page_item is invalid. Received: " + tag);
      }
      // chat_item_message_list constructs ChatbotCountBinding.
      case 99: {
        if ("layout/chat_item_message_list_0".equals(tag)) {
          return new ChatbotCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_message_list is invalid. Received: " + tag);
      }
      // chatbot_link_all_item constructs ChatbotLinkBinding, while chatbot_link_item, the first
      // case of the next group, uses ChatbotLinkItemBindingImpl.
      case 100: {
        if ("layout/chatbot_link_all_item_0".equals(tag)) {
          return new ChatbotLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chatbot_link_all_item is invalid. Received: " + tag);
      }
    }
    // Like the other groups, this null is reached only for an id outside 51 to 100, which
    // getDataBinder never passes here.
    return null;
  }

  /**
   * Handles local ids 101 to 150. The contract is unchanged: an exact tag match builds the
   * binding, and any other non-null tag throws.
   */
  private final ViewDataBinding bindThirdGroup(DataBindingComponent bindingComponent, View view, int localId,
      Object tag) {
    switch(localId) {
      case 101: {
        if ("layout/chatbot_link_item_0".equals(tag)) {
          return new ChatbotLinkItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chatbot_link_item is invalid. Received: " + tag);
      }
      // chatbot_menu_division_line constructs DivisionLineBinding.
      case 102: {
        if ("layout/chatbot_menu_division_line_0".equals(tag)) {
          return new DivisionLineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chatbot_menu_division_line is invalid. Received: " + tag);
      }
      // chatbot_menu_item constructs FixedMenuItemBindingImpl, and its premium variant in the next
      // case constructs PremiumSkillDetailBinding.
      case 103: {
        if ("layout/chatbot_menu_item_0".equals(tag)) {
          return new FixedMenuItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chatbot_menu_item is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/chatbot_menu_item_premium_0".equals(tag)) {
          return new PremiumSkillDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chatbot_menu_item_premium is invalid. Received: " + tag);
      }
      // chatting_header constructs HeaderBinding. setting_header (263) uses
      // SettingHeaderBindingImpl.
      case 105: {
        if ("layout/chatting_header_0".equals(tag)) {
          return new HeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chatting_header is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/chatting_item_ads_0".equals(tag)) {
          return new ChattingAdsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chatting_item_ads is invalid. Received: " + tag);
      }
      // chatting_item_hellobot constructs ChattingItemBindingImpl.
      case 107: {
        if ("layout/chatting_item_hellobot_0".equals(tag)) {
          return new ChattingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chatting_item_hellobot is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/chatting_item_matching_0".equals(tag)) {
          return new ChatRoomItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chatting_item_matching is invalid. Received: " + tag);
      }
      // collection_skill_image_item constructs CardImageBinding, and collection_skill_item in the
      // next case constructs CollectionListBinding.
      case 109: {
        if ("layout/collection_skill_image_item_0".equals(tag)) {
          return new CardImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for collection_skill_image_item is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/collection_skill_item_0".equals(tag)) {
          return new CollectionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for collection_skill_item is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/conversation_moment_item_0".equals(tag)) {
          return new ConversationMomentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for conversation_moment_item is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/conversation_moment_more_0".equals(tag)) {
          return new ConversationMomentMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for conversation_moment_more is invalid. Received: " + tag);
      }
      // dialog_bonus_heart constructs BonusHeartItemBinding, a class named like a list item for a
      // dialog layout.
      case 113: {
        if ("layout/dialog_bonus_heart_0".equals(tag)) {
          return new BonusHeartItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bonus_heart is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/dialog_email_marketing_0".equals(tag)) {
          return new EmailMarketingDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_email_marketing is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/dialog_failed_goods_coupon_0".equals(tag)) {
          return new DialogFailedGoodsCouponBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_failed_goods_coupon is invalid. Received: " + tag);
      }
      // dialog_gift_skill constructs GiftSkillDialogBindingImpl.
      case 116: {
        if ("layout/dialog_gift_skill_0".equals(tag)) {
          return new GiftSkillDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_skill is invalid. Received: " + tag);
      }
      // dialog_gift_skill_cancel_payment constructs GiftSkillItemBinding.
      case 117: {
        if ("layout/dialog_gift_skill_cancel_payment_0".equals(tag)) {
          return new GiftSkillItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_skill_cancel_payment is invalid. Received: " + tag);
      }
      // dialog_goods_coupon constructs CouponDetailBinding. The failed-coupon dialog in the case
      // above uses DialogFailedGoodsCouponBindingImpl.
      case 118: {
        if ("layout/dialog_goods_coupon_0".equals(tag)) {
          return new CouponDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_goods_coupon is invalid. Received: " + tag);
      }
      // dialog_input_character constructs InputFieldBinding.
      case 119: {
        if ("layout/dialog_input_character_0".equals(tag)) {
          return new InputFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_character is invalid. Received: " + tag);
      }
      // dialog_matching_again_detail constructs MatchingAgainDetailBinding, and
      // matching_again_item (195) constructs MatchingAgainBinding.
      case 120: {
        if ("layout/dialog_matching_again_detail_0".equals(tag)) {
          return new MatchingAgainDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_matching_again_detail is invalid. Received: " + tag);
      }
      // dialog_matching_invitation_detail constructs MatchingInvitationDetailBindingImpl.
      // matching_invitation_item (196) constructs MatchingDetailBinding, so the class with
      // "Detail" in its name at 196 belongs to the item layout, not to this dialog.
      case 121: {
        if ("layout/dialog_matching_invitation_detail_0".equals(tag)) {
          return new MatchingInvitationDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_matching_invitation_detail is invalid. Received: " + tag);
      }
      // dialog_matching_privacy constructs PrivacyBinding.
      case 122: {
        if ("layout/dialog_matching_privacy_0".equals(tag)) {
          return new PrivacyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_matching_privacy is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/dialog_matching_review_0".equals(tag)) {
          return new MatchingReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_matching_review is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/dialog_premium_skill_pay_0".equals(tag)) {
          return new DialogPremiumSkillPayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_premium_skill_pay is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/dialog_premium_skill_replay_0".equals(tag)) {
          return new PremiumSkillReplayDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_premium_skill_replay is invalid. Received: " + tag);
      }
      // dialog_profile_follow_cancel constructs ChatbotFollowCancelBinding.
      case 126: {
        if ("layout/dialog_profile_follow_cancel_0".equals(tag)) {
          return new ChatbotFollowCancelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_follow_cancel is invalid. Received: " + tag);
      }
      // dialog_profile_hellobot constructs FragmentChatbotProfileBinding, although the layout is a
      // dialog layout.
      case 127: {
        if ("layout/dialog_profile_hellobot_0".equals(tag)) {
          return new FragmentChatbotProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_hellobot is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/dialog_promotion_product_0".equals(tag)) {
          return new DialogPromotionProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_promotion_product is invalid. Received: " + tag);
      }
      // dialog_rank_info constructs RankingBinding. rank_info_item (244) constructs
      // RankInfoBinding, the class whose name matches this layout's more closely.
      case 129: {
        if ("layout/dialog_rank_info_0".equals(tag)) {
          return new RankingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rank_info is invalid. Received: " + tag);
      }
      // dialog_register_attribute constructs SkillRegisterBinding. See local ids 50 and 186 for
      // the other two layouts named for register_attribute.
      case 130: {
        if ("layout/dialog_register_attribute_0".equals(tag)) {
          return new SkillRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_register_attribute is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/dialog_subscription_membership_0".equals(tag)) {
          return new SubscriptionDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription_membership is invalid. Received: " + tag);
      }
      // dialog_training_guide constructs GuideBindingImpl.
      case 132: {
        if ("layout/dialog_training_guide_0".equals(tag)) {
          return new GuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_training_guide is invalid. Received: " + tag);
      }
      // earned_heart_history_item constructs FriendItemHellobotBinding. friend_item_hellobot (157)
      // constructs FriendHellobotItemBinding. The class whose name resembles a layout name is not
      // that layout's binding.
      case 133: {
        if ("layout/earned_heart_history_item_0".equals(tag)) {
          return new FriendItemHellobotBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for earned_heart_history_item is invalid. Received: " + tag);
      }
      // enabled_abtest_item constructs AbTestItemBinding. The list activity at id 24 uses
      // ActivityEnabledAbtestListBindingImpl.
      case 134: {
        if ("layout/enabled_abtest_item_0".equals(tag)) {
          return new AbTestItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for enabled_abtest_item is invalid. Received: " + tag);
      }
      // evaluation_graph constructs EvaluationBinding. input_fragment_evaluate (182) uses
      // InputEvaluateFragmentBindingImpl.
      case 135: {
        if ("layout/evaluation_graph_0".equals(tag)) {
          return new EvaluationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for evaluation_graph is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/event_banner_item_0".equals(tag)) {
          return new EventBannerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_banner_item is invalid. Received: " + tag);
      }
      // featured_banner_item constructs FeatureBannerItemBinding, with "Feature" in the singular
      // form. home_featured_banner (170) constructs BannerBinding.
      case 137: {
        if ("layout/featured_banner_item_0".equals(tag)) {
          return new FeatureBannerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for featured_banner_item is invalid. Received: " + tag);
      }
      // fixed_menu_item_with_chatbot constructs SkillSearchItemBinding.
      // new_fixed_menu_item_with_chatbot (221) constructs SkillItemBinding2.
      case 138: {
        if ("layout/fixed_menu_item_with_chatbot_0".equals(tag)) {
          return new SkillSearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fixed_menu_item_with_chatbot is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new ChatListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_friends_0".equals(tag)) {
          return new FriendsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
      }
      // fragment_heart constructs HeartTabBinding.
      case 141: {
        if ("layout/fragment_heart_0".equals(tag)) {
          return new HeartTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_heart_charge_0".equals(tag)) {
          return new HeartChargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_charge is invalid. Received: " + tag);
      }
      // fragment_heart_store constructs StorePageBinding. activity_store (64) constructs
      // StoreBinding.
      case 143: {
        if ("layout/fragment_heart_store_0".equals(tag)) {
          return new StorePageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_store is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_home_tab_0".equals(tag)) {
          return new HomeTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
      }
      // fragment_image constructs ImageViewerBinding.
      case 146: {
        if ("layout/fragment_image_0".equals(tag)) {
          return new ImageViewerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_result_collection_0".equals(tag)) {
          return new FragmentResultCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result_collection is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_result_history_0".equals(tag)) {
          return new FragmentResultHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result_history is invalid. Received: " + tag);
      }
      // The tag must read "fragment_search_ing" exactly. The case constructs
      // TagSearchLayoutBinding.
      case 150: {
        if ("layout/fragment_search_ing_0".equals(tag)) {
          return new TagSearchLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_ing is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150, which never arrive from getDataBinder.
    return null;
  }

  /**
   * Handles local ids 151 to 200 in the same way as the earlier groups.
   */
  private final ViewDataBinding bindFourthGroup(DataBindingComponent bindingComponent, View view, int localId,
      Object tag) {
    switch(localId) {
      // fragment_search_result constructs SearchTabBinding. fragment_search_result_tab, two cases
      // down, constructs SearchResultTabBinding, so "tab" in a class name does not point to the
      // _tab layout.
      case 151: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new SearchTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_search_result_all_0".equals(tag)) {
          return new SearchResultAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_all is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_search_result_tab_0".equals(tag)) {
          return new SearchResultTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_tab is invalid. Received: " + tag);
      }
      // fragment_sub_category constructs SubCategoryListBinding.
      case 154: {
        if ("layout/fragment_sub_category_0".equals(tag)) {
          return new SubCategoryListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_category is invalid. Received: " + tag);
      }
      // friend_item_adbot constructs ChatbotInfoBinding.
      case 155: {
        if ("layout/friend_item_adbot_0".equals(tag)) {
          return new ChatbotInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friend_item_adbot is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/friend_item_chatbot_list_0".equals(tag)) {
          return new FriendItemChatbotListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friend_item_chatbot_list is invalid. Received: " + tag);
      }
      // friend_item_hellobot constructs FriendHellobotItemBinding. See local id 133 for the
      // similarly named FriendItemHellobotBinding, which belongs to a different layout.
      case 157: {
        if ("layout/friend_item_hellobot_0".equals(tag)) {
          return new FriendHellobotItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friend_item_hellobot is invalid. Received: " + tag);
      }
      // friend_item_popular constructs ChatbotItemBinding.
      case 158: {
        if ("layout/friend_item_popular_0".equals(tag)) {
          return new ChatbotItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friend_item_popular is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/friend_item_recommended_chatbot_0".equals(tag)) {
          return new RecommendedChatbotItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friend_item_recommended_chatbot is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/friend_item_snsbot_0".equals(tag)) {
          return new FriendItemSnsbotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friend_item_snsbot is invalid. Received: " + tag);
      }
      // friends_item_ads constructs FriendsAdBindingImpl.
      case 161: {
        if ("layout/friends_item_ads_0".equals(tag)) {
          return new FriendsAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friends_item_ads is invalid. Received: " + tag);
      }
      // gift_skill_history_item constructs GiftSkillInfoBinding. activity_gift_skill_history (26)
      // constructs GiftSkillHistoryBinding.
      case 162: {
        if ("layout/gift_skill_history_item_0".equals(tag)) {
          return new GiftSkillInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gift_skill_history_item is invalid. Received: " + tag);
      }
      // goods_progress_guide_item constructs GuideCountBinding. goods_progress_view in the next
      // case constructs GoodsProgressBinding.
      case 163: {
        if ("layout/goods_progress_guide_item_0".equals(tag)) {
          return new GuideCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for goods_progress_guide_item is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/goods_progress_view_0".equals(tag)) {
          return new GoodsProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for goods_progress_view is invalid. Received: " + tag);
      }
      // home_admob_ad constructs NativeAdBinding. message_item_chatbot_ads (205) constructs
      // NativeAdItemBinding and message_item_external_ads (215) constructs NativeAdPackageBinding.
      case 165: {
        if ("layout/home_admob_ad_0".equals(tag)) {
          return new NativeAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_admob_ad is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/home_amoonyang_0".equals(tag)) {
          return new AmoonyangBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_amoonyang is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/home_category_0".equals(tag)) {
          return new HomeCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_category is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/home_conversation_moment_0".equals(tag)) {
          return new HomeConversationMomentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_conversation_moment is invalid. Received: " + tag);
      }
      // home_event_banner constructs EventBannerBinding, and event_banner_item (136) constructs
      // EventBannerItemBindingImpl.
      case 169: {
        if ("layout/home_event_banner_0".equals(tag)) {
          return new EventBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_event_banner is invalid. Received: " + tag);
      }
      // home_featured_banner constructs BannerBinding.
      case 170: {
        if ("layout/home_featured_banner_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_featured_banner is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/home_goods_0".equals(tag)) {
          return new HomeGoodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_goods is invalid. Received: " + tag);
      }
      // home_goods_item constructs GoodsItemBinding. home_goods in the case above uses
      // HomeGoodsBindingImpl.
      case 172: {
        if ("layout/home_goods_item_0".equals(tag)) {
          return new GoodsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_goods_item is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/home_loading_item_0".equals(tag)) {
          return new HomeLoadingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_loading_item is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/home_package_0".equals(tag)) {
          return new HomePackageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_package is invalid. Received: " + tag);
      }
      // home_premium_offerwall constructs OfferwallBinding. activity_offerwall_web (41) and
      // offerwall_web (226) each use their own Impl classes.
      case 175: {
        if ("layout/home_premium_offerwall_0".equals(tag)) {
          return new OfferwallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_premium_offerwall is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/home_skill_review_0".equals(tag)) {
          return new HomeSkillReviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_skill_review is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/home_skill_section_0".equals(tag)) {
          return new HomeSkillSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_skill_section is invalid. Received: " + tag);
      }
      // The tag literal is spelled "horizonal", matching the layout name in the static map. Any
      // tag spelled another way throws here. The case constructs HomeSectionListBinding.
      case 178: {
        if ("layout/home_tag_horizonal_section_0".equals(tag)) {
          return new HomeSectionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tag_horizonal_section is invalid. Received: " + tag);
      }
      // home_tags constructs HomeListBinding.
      case 179: {
        if ("layout/home_tags_0".equals(tag)) {
          return new HomeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tags is invalid. Received: " + tag);
      }
      // input_fragment_button constructs ChatroomButtonBinding.
      case 180: {
        if ("layout/input_fragment_button_0".equals(tag)) {
          return new ChatroomButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for input_fragment_button is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/input_fragment_chat_gift_0".equals(tag)) {
          return new InputFragmentChatGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for input_fragment_chat_gift is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/input_fragment_evaluate_0".equals(tag)) {
          return new InputEvaluateFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for input_fragment_evaluate is invalid. Received: " + tag);
      }
      // input_fragment_fixed_menu constructs ChatFixedMenuInputBinding.
      case 183: {
        if ("layout/input_fragment_fixed_menu_0".equals(tag)) {
          return new ChatFixedMenuInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for input_fragment_fixed_menu is invalid. Received: " + tag);
      }
      // input_fragment_tarot_linear_spread constructs TarotDeckBinding, and
      // linear_spread_tarot_item (192) constructs TarotCardBinding.
      case 184: {
        if ("layout/input_fragment_tarot_linear_spread_0".equals(tag)) {
          return new TarotDeckBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for input_fragment_tarot_linear_spread is invalid. Received: " + tag);
      }
      // input_fragment_text_matching constructs ChatInputBarBindingImpl.
      case 185: {
        if ("layout/input_fragment_text_matching_0".equals(tag)) {
          return new ChatInputBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for input_fragment_text_matching is invalid. Received: " + tag);
      }
      // layout_register_attribute constructs RegisterAttributeInputBinding.
      case 186: {
        if ("layout/layout_register_attribute_0".equals(tag)) {
          return new RegisterAttributeInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_register_attribute is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/layout_register_birth_0".equals(tag)) {
          return new LayoutRegisterBirthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_register_birth is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/layout_register_birth_without_year_0".equals(tag)) {
          return new LayoutRegisterBirthWithoutYearBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_register_birth_without_year is invalid. Received: " + tag);
      }
      // layout_register_character constructs CharacterInputBinding.
      case 189: {
        if ("layout/layout_register_character_0".equals(tag)) {
          return new CharacterInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_register_character is invalid. Received: " + tag);
      }
      // layout_register_gender constructs GenderSelectBinding.
      case 190: {
        if ("layout/layout_register_gender_0".equals(tag)) {
          return new GenderSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_register_gender is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/layout_webview_0".equals(tag)) {
          return new LayoutWebviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
      }
      // linear_spread_tarot_item constructs TarotCardBinding.
      case 192: {
        if ("layout/linear_spread_tarot_item_0".equals(tag)) {
          return new TarotCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for linear_spread_tarot_item is invalid. Received: " + tag);
      }
      // list_item_guide_header constructs GuideHeaderItemBindingImpl.
      case 193: {
        if ("layout/list_item_guide_header_0".equals(tag)) {
          return new GuideHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_guide_header is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/list_native_ad_item_0".equals(tag)) {
          return new ListNativeAdItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_native_ad_item is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/matching_again_item_0".equals(tag)) {
          return new MatchingAgainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for matching_again_item is invalid. Received: " + tag);
      }
      // matching_invitation_item constructs MatchingDetailBinding.
      case 196: {
        if ("layout/matching_invitation_item_0".equals(tag)) {
          return new MatchingDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for matching_invitation_item is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/matching_message_date_0".equals(tag)) {
          return new MatchingMessageDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for matching_message_date is invalid. Received: " + tag);
      }
      // matching_message_gift constructs GiftNotificationBinding.
      case 198: {
        if ("layout/matching_message_gift_0".equals(tag)) {
          return new GiftNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for matching_message_gift is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/matching_message_mine_0".equals(tag)) {
          return new MatchingMessageMineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for matching_message_mine is invalid. Received: " + tag);
      }
      // matching_message_other_with_profile constructs ProfileItemBinding. The without-profile
      // variant, local id 201 at the start of the next group, uses
      // MatchingMessageOtherWithoutProfileBindingImpl. These two related layouts fall into
      // different group methods because 200 ends one block of fifty.
      case 200: {
        if ("layout/matching_message_other_with_profile_0".equals(tag)) {
          return new ProfileItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for matching_message_other_with_profile is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 200.
    return null;
  }

  /**
   * Handles local ids 201 to 250.
   */
  private final ViewDataBinding bindFifthGroup(DataBindingComponent bindingComponent, View view, int localId,
      Object tag) {
    switch(localId) {
      case 201: {
        if ("layout/matching_message_other_without_profile_0".equals(tag)) {
          return new MatchingMessageOtherWithoutProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for matching_message_other_without_profile is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/matching_message_system_0".equals(tag)) {
          return new MatchingMessageSystemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for matching_message_system is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/matching_price_view_0".equals(tag)) {
          return new MatchingPriceViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for matching_price_view is invalid. Received: " + tag);
      }
      // matching_timer_view constructs TimerBinding.
      case 204: {
        if ("layout/matching_timer_view_0".equals(tag)) {
          return new TimerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for matching_timer_view is invalid. Received: " + tag);
      }
      // message_item_chatbot_ads constructs NativeAdItemBinding.
      case 205: {
        if ("layout/message_item_chatbot_ads_0".equals(tag)) {
          return new NativeAdItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_chatbot_ads is invalid. Received: " + tag);
      }
      // message_item_chatbot_audio constructs AudioMessageBinding. audio_player_view (72)
      // constructs AudioPlayerBinding.
      case 206: {
        if ("layout/message_item_chatbot_audio_0".equals(tag)) {
          return new AudioMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_chatbot_audio is invalid. Received: " + tag);
      }
      // message_item_chatbot_carousel constructs CarouselItemBinding.
      case 207: {
        if ("layout/message_item_chatbot_carousel_0".equals(tag)) {
          return new CarouselItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_chatbot_carousel is invalid. Received: " + tag);
      }
      // message_item_chatbot_content_report constructs ChatReportBinding.
      case 208: {
        if ("layout/message_item_chatbot_content_report_0".equals(tag)) {
          return new ChatReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_chatbot_content_report is invalid. Received: " + tag);
      }
      // message_item_chatbot_image constructs ChatbotImageBinding. The _big variant in the next
      // case constructs MessageItemChatbotImageBigBindingImpl.
      case 209: {
        if ("layout/message_item_chatbot_image_0".equals(tag)) {
          return new ChatbotImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_chatbot_image is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/message_item_chatbot_image_big_0".equals(tag)) {
          return new MessageItemChatbotImageBigBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_chatbot_image_big is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/message_item_chatbot_relation_report_0".equals(tag)) {
          return new ChatbotRelationReportItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_chatbot_relation_report is invalid. Received: " + tag);
      }
      // message_item_chatbot_result_image constructs ResultBinding.
      case 212: {
        if ("layout/message_item_chatbot_result_image_0".equals(tag)) {
          return new ResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_chatbot_result_image is invalid. Received: " + tag);
      }
      // message_item_chatbot_text constructs MessageMetadataBinding.
      case 213: {
        if ("layout/message_item_chatbot_text_0".equals(tag)) {
          return new MessageMetadataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_chatbot_text is invalid. Received: " + tag);
      }
      // message_item_chatbot_update constructs UpdateGuideBinding.
      case 214: {
        if ("layout/message_item_chatbot_update_0".equals(tag)) {
          return new UpdateGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_chatbot_update is invalid. Received: " + tag);
      }
      // message_item_external_ads constructs NativeAdPackageBinding.
      case 215: {
        if ("layout/message_item_external_ads_0".equals(tag)) {
          return new NativeAdPackageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_external_ads is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/message_item_gift_0".equals(tag)) {
          return new MessageItemGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_gift is invalid. Received: " + tag);
      }
      // message_item_image_upload constructs ImageUploadItemBindingImpl.
      case 217: {
        if ("layout/message_item_image_upload_0".equals(tag)) {
          return new ImageUploadItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_image_upload is invalid. Received: " + tag);
      }
      // message_item_typing constructs ChatbotMessageBinding, not a class named for typing.
      case 218: {
        if ("layout/message_item_typing_0".equals(tag)) {
          return new ChatbotMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_typing is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/message_item_user_tarot_0".equals(tag)) {
          return new UserTarotItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_user_tarot is invalid. Received: " + tag);
      }
      // message_item_user_text constructs TextItemBinding. message_item_user_tarot in the case
      // above constructs UserTarotItemBindingImpl.
      case 220: {
        if ("layout/message_item_user_text_0".equals(tag)) {
          return new TextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_user_text is invalid. Received: " + tag);
      }
      // new_fixed_menu_item_with_chatbot constructs SkillItemBinding2.
      case 221: {
        if ("layout/new_fixed_menu_item_with_chatbot_0".equals(tag)) {
          return new SkillItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_fixed_menu_item_with_chatbot is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/noti_center_ad_item_0".equals(tag)) {
          return new NotiCenterAdItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for noti_center_ad_item is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/noti_center_description_item_0".equals(tag)) {
          return new NotiCenterDescriptionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for noti_center_description_item is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/noti_item_0".equals(tag)) {
          return new NotiItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for noti_item is invalid. Received: " + tag);
      }
      // number_input_view constructs NumberInputBinding.
      case 225: {
        if ("layout/number_input_view_0".equals(tag)) {
          return new NumberInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for number_input_view is invalid. Received: " + tag);
      }
      // offerwall_web is a separate layout from activity_offerwall_web (41). The two have distinct
      // resource ids, local ids and binding classes.
      case 226: {
        if ("layout/offerwall_web_0".equals(tag)) {
          return new OfferwallWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offerwall_web is invalid. Received: " + tag);
      }
      // package_guide_item constructs GuideTitleBinding.
      case 227: {
        if ("layout/package_guide_item_0".equals(tag)) {
          return new GuideTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for package_guide_item is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/package_product_item_0".equals(tag)) {
          return new PackageProductItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for package_product_item is invalid. Received: " + tag);
      }
      // package_product_item_at_home constructs PackageItemBinding. package_product_item in the
      // case above constructs PackageProductItemBindingImpl, so the "at home" variant gets the
      // shorter class name.
      case 229: {
        if ("layout/package_product_item_at_home_0".equals(tag)) {
          return new PackageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for package_product_item_at_home is invalid. Received: " + tag);
      }
      // package_product_skill_item constructs ProductSkillItemBindingImpl.
      case 230: {
        if ("layout/package_product_skill_item_0".equals(tag)) {
          return new ProductSkillItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for package_product_skill_item is invalid. Received: " + tag);
      }
      // policy_agree_view constructs SignupTermsBinding.
      case 231: {
        if ("layout/policy_agree_view_0".equals(tag)) {
          return new SignupTermsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for policy_agree_view is invalid. Received: " + tag);
      }
      // popup_window_skill_report constructs ReportMenuBinding.
      case 232: {
        if ("layout/popup_window_skill_report_0".equals(tag)) {
          return new ReportMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_skill_report is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/premium_sub_skill_item_0".equals(tag)) {
          return new PremiumSubSkillItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for premium_sub_skill_item is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/profile_anonymous_0".equals(tag)) {
          return new ProfileAnonymousBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_anonymous is invalid. Received: " + tag);
      }
      // profile_signin constructs FragmentMyProfileBinding. profile_anonymous in the case above
      // uses ProfileAnonymousBindingImpl and fragment_profile (147) uses ProfileBinding.
      case 235: {
        if ("layout/profile_signin_0".equals(tag)) {
          return new FragmentMyProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_signin is invalid. Received: " + tag);
      }
      // purchase_packages_view constructs PurchasePackagesViewBindingImpl. The activity layout at
      // id 45 constructs PurchasePackagesBindingImpl; the two names differ only by "View".
      case 236: {
        if ("layout/purchase_packages_view_0".equals(tag)) {
          return new PurchasePackagesViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for purchase_packages_view is invalid. Received: " + tag);
      }
      // push_allow_dialog constructs PushDialogBindingImpl.
      case 237: {
        if ("layout/push_allow_dialog_0".equals(tag)) {
          return new PushDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for push_allow_dialog is invalid. Received: " + tag);
      }
      // push_setting_item constructs PushSettingBinding. activity_push_setting (46) constructs
      // ActivityPushSettingBindingImpl.
      case 238: {
        if ("layout/push_setting_item_0".equals(tag)) {
          return new PushSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for push_setting_item is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/quick_matching_candidate_item_0".equals(tag)) {
          return new QuickMatchingCandidateItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_matching_candidate_item is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/quick_matching_chatbot_item_0".equals(tag)) {
          return new QuickMatchingChatbotItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_matching_chatbot_item is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/quick_matching_option_item_0".equals(tag)) {
          return new QuickMatchingOptionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_matching_option_item is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/quick_matching_selection_item_0".equals(tag)) {
          return new QuickMatchingSelectionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_matching_selection_item is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/quick_matching_type_item_0".equals(tag)) {
          return new QuickMatchingTypeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_matching_type_item is invalid. Received: " + tag);
      }
      // rank_info_item constructs RankInfoBinding.
      case 244: {
        if ("layout/rank_info_item_0".equals(tag)) {
          return new RankInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rank_info_item is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/rank_item_0".equals(tag)) {
          return new RankItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rank_item is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/rank_promotion_banner_0".equals(tag)) {
          return new RankPromotionBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rank_promotion_banner is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/related_skill_item_0".equals(tag)) {
          return new RelatedSkillItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for related_skill_item is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/relation_collection_item_0".equals(tag)) {
          return new RelationCollectionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relation_collection_item is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/relation_result_preview_item_0".equals(tag)) {
          return new RelationResultPreviewItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relation_result_preview_item is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/report_header_0".equals(tag)) {
          return new ReportHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_header is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201 to 250.
    return null;
  }

  /**
   * Handles local ids 251 to 300, the last full block of fifty.
   */
  private final ViewDataBinding bindSixthGroup(DataBindingComponent bindingComponent, View view, int localId,
      Object tag) {
    switch(localId) {
      case 251: {
        if ("layout/report_product_item_0".equals(tag)) {
          return new ReportProductItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_product_item is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/report_purchased_item_0".equals(tag)) {
          return new ReportPurchasedItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_purchased_item is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/result_collection_empty_item_0".equals(tag)) {
          return new ResultCollectionEmptyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for result_collection_empty_item is invalid. Received: " + tag);
      }
      // result_collection_image_item constructs ImageCountBadgeBinding.
      case 254: {
        if ("layout/result_collection_image_item_0".equals(tag)) {
          return new ImageCountBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for result_collection_image_item is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/result_collection_item_0".equals(tag)) {
          return new ResultCollectionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for result_collection_item is invalid. Received: " + tag);
      }
      // result_history_item constructs ResultHistoryBinding. fragment_result_history (149) uses
      // FragmentResultHistoryBindingImpl.
      case 256: {
        if ("layout/result_history_item_0".equals(tag)) {
          return new ResultHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for result_history_item is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/result_history_loading_0".equals(tag)) {
          return new ResultHistoryLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for result_history_loading is invalid. Received: " + tag);
      }
      // result_image_card_item constructs ScrollCardBinding.
      case 258: {
        if ("layout/result_image_card_item_0".equals(tag)) {
          return new ScrollCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for result_image_card_item is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/result_image_preview_item_0".equals(tag)) {
          return new ResultImagePreviewItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for result_image_preview_item is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/review_item_0".equals(tag)) {
          return new ReviewItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_item is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/search_header_item_0".equals(tag)) {
          return new SearchHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_header_item is invalid. Received: " + tag);
      }
      // search_more_button_item constructs SearchMoreBindingImpl.
      case 262: {
        if ("layout/search_more_button_item_0".equals(tag)) {
          return new SearchMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_more_button_item is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/setting_header_0".equals(tag)) {
          return new SettingHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_header is invalid. Received: " + tag);
      }
      // setting_item constructs SettingsItemBinding, with "Settings" in the plural.
      case 264: {
        if ("layout/setting_item_0".equals(tag)) {
          return new SettingsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/setting_language_item_0".equals(tag)) {
          return new SettingLanguageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_language_item is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/share_item_circle_0".equals(tag)) {
          return new ShareItemCircleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_item_circle is invalid. Received: " + tag);
      }
      // skill_banner_horizontal_item constructs SkillBannerItemBinding, while the vertical variant
      // in the next case constructs SkillCardBinding.
      case 267: {
        if ("layout/skill_banner_horizontal_item_0".equals(tag)) {
          return new SkillBannerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skill_banner_horizontal_item is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/skill_banner_vertical_item_0".equals(tag)) {
          return new SkillCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skill_banner_vertical_item is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/skill_composition_item_0".equals(tag)) {
          return new SkillCompositionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skill_composition_item is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/skill_description_review_item_0".equals(tag)) {
          return new SkillDescriptionReviewItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skill_description_review_item is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/skill_history_divider_0".equals(tag)) {
          return new SkillHistoryDividerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skill_history_divider is invalid. Received: " + tag);
      }
      // skill_history_item constructs NormalSkillBindingImpl. skill_history_premium, two cases
      // down, constructs PremiumSkillItemBinding.
      case 272: {
        if ("layout/skill_history_item_0".equals(tag)) {
          return new NormalSkillBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skill_history_item is invalid. Received: " + tag);
      }
      // skill_history_list constructs SkillInfoItemBinding, an item-style class name for a list
      // layout.
      case 273: {
        if ("layout/skill_history_list_0".equals(tag)) {
          return new SkillInfoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skill_history_list is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/skill_history_premium_0".equals(tag)) {
          return new PremiumSkillItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skill_history_premium is invalid. Received: " + tag);
      }
      // skill_preview_item constructs PreviewImageBindingImpl.
      case 275: {
        if ("layout/skill_preview_item_0".equals(tag)) {
          return new PreviewImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skill_preview_item is invalid. Received: " + tag);
      }
      // skill_review_item constructs SkillReviewBinding. home_skill_review (176) uses
      // HomeSkillReviewBindingImpl.
      case 276: {
        if ("layout/skill_review_item_0".equals(tag)) {
          return new SkillReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skill_review_item is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/skill_review_more_0".equals(tag)) {
          return new SkillReviewMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skill_review_more is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/skill_tag_item_0".equals(tag)) {
          return new SkillTagItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skill_tag_item is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/sort_header_item_0".equals(tag)) {
          return new SortHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sort_header_item is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/sticker_item_0".equals(tag)) {
          return new StickerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
      }
      // sticker_storage_item constructs StickerStorageBindingImpl. The exchange variant in the
      // next case uses StickerStorageItemExchangeBindingImpl, and activity_my_sticker_storage (39)
      // uses MyStickerStorageBindingImpl.
      case 281: {
        if ("layout/sticker_storage_item_0".equals(tag)) {
          return new StickerStorageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sticker_storage_item is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/sticker_storage_item_exchange_0".equals(tag)) {
          return new StickerStorageItemExchangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sticker_storage_item_exchange is invalid. Received: " + tag);
      }
      // store_banner_collapsed_timer constructs TimeLayoutBindingImpl. The expanded variant in the
      // next case keeps its layout-derived name.
      case 283: {
        if ("layout/store_banner_collapsed_timer_0".equals(tag)) {
          return new TimeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_banner_collapsed_timer is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/store_banner_expanded_timer_0".equals(tag)) {
          return new StoreBannerExpandedTimerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_banner_expanded_timer is invalid. Received: " + tag);
      }
      // store_goods_product_bottom_view constructs GoodsBottomViewBinding, and
      // store_goods_product_item in the next case constructs GoodsProductBinding.
      case 285: {
        if ("layout/store_goods_product_bottom_view_0".equals(tag)) {
          return new GoodsBottomViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_goods_product_bottom_view is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/store_goods_product_item_0".equals(tag)) {
          return new GoodsProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_goods_product_item is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/store_goods_product_timer_0".equals(tag)) {
          return new StoreGoodsProductTimerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_goods_product_timer is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/store_header_item_0".equals(tag)) {
          return new StoreHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_header_item is invalid. Received: " + tag);
      }
      // store_heart_item constructs ProductInfoBinding.
      case 289: {
        if ("layout/store_heart_item_0".equals(tag)) {
          return new ProductInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_heart_item is invalid. Received: " + tag);
      }
      // store_heart_timer constructs StoreItemBinding. store_item_timer, three cases down,
      // constructs StoreItemTimerBindingImpl, so the class called StoreItem belongs to the heart
      // timer layout.
      case 290: {
        if ("layout/store_heart_timer_0".equals(tag)) {
          return new StoreItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_heart_timer is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/store_item_subscription_timer_0".equals(tag)) {
          return new StoreItemSubscriptionTimerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_item_subscription_timer is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/store_item_timer_0".equals(tag)) {
          return new StoreItemTimerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_item_timer is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/store_subscription_item_0".equals(tag)) {
          return new StoreSubscriptionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_subscription_item is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/store_subscription_timer_0".equals(tag)) {
          return new StoreSubscriptionTimerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_subscription_timer is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/store_terms_item_0".equals(tag)) {
          return new StoreTermsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_terms_item is invalid. Received: " + tag);
      }
      // toolbar_with_back constructs BackButtonBinding.
      case 296: {
        if ("layout/toolbar_with_back_0".equals(tag)) {
          return new BackButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_back is invalid. Received: " + tag);
      }
      // toolbar_with_close constructs CloseToolbarBindingImpl.
      case 297: {
        if ("layout/toolbar_with_close_0".equals(tag)) {
          return new CloseToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_close is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/toolbar_with_download_0".equals(tag)) {
          return new ToolbarWithDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_download is invalid. Received: " + tag);
      }
      // toolbar_with_share constructs ToolbarShareBindingImpl, without "With" in the name.
      case 299: {
        if ("layout/toolbar_with_share_0".equals(tag)) {
          return new ToolbarShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_share is invalid. Received: " + tag);
      }
      case 300: {
        if ("layout/tooltip_red_0".equals(tag)) {
          return new TooltipRedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_red is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 251 to 300.
    return null;
  }

  /**
   * Handles the five local ids 301 to 305. With the same division, a sixth entry would still land
   * here, as long as its id stays at or below 350.
   */
  private final ViewDataBinding bindSeventhGroup(DataBindingComponent bindingComponent, View view, int localId,
      Object tag) {
    switch(localId) {
      // viewstub_birthday_date constructs DatePickerBinding.
      case 301: {
        if ("layout/viewstub_birthday_date_0".equals(tag)) {
          return new DatePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewstub_birthday_date is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/viewstub_birthday_info_0".equals(tag)) {
          return new ViewstubBirthdayInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewstub_birthday_info is invalid. Received: " + tag);
      }
      // This class is imported from com.evnetra.hellobot.databinding, while every other binding
      // constructed in this mapper is imported from app.databinding.
      case 303: {
        if ("layout/viewstub_birthday_name_0".equals(tag)) {
          return new ViewstubBirthdayNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewstub_birthday_name is invalid. Received: " + tag);
      }
      // viewstub_birthday_selectable constructs BirthDayPickerBinding.
      case 304: {
        if ("layout/viewstub_birthday_selectable_0".equals(tag)) {
          return new BirthDayPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewstub_birthday_selectable is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/viewstub_birthday_time_0".equals(tag)) {
          return new ViewstubBirthdayTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewstub_birthday_time is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 301 to 305.
    return null;
  }

  @Override
  public List collectDependencies() {
    // The capacity of 4 matches the four mappers added below. Each new mapper is built on every
    // call, so callers get a fresh list each time.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base-adapters mapper from the androidx data-binding library comes first in the list. The
    // other three entries are mappers for layouts in other packages, so a layout id unknown here
    // can still be bound through one of them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    result.add(new com.evnetra.app.architecture.DataBinderMapperImpl());
    result.add(new com.evnetra.app.ui.list.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. A layout from another package therefore
    // yields 0, skips the tag check entirely and leaves this method returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked once here, so the group methods can compare tags without their own null test. A
      // known layout whose root view has no tag fails with RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 local ids, one method per group.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // For example, local id 32 gives (32 - 1) / 50 = 0 and lands here. Local id 50 gives 49
          // / 50 = 0 and also lands here, because the subtraction keeps each multiple of fifty in
          // the block it ends.
          return bindFirstGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindSecondGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return bindThirdGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return bindFourthGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          return bindFifthGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          // Local id 300 gives 299 / 50 = 5 and comes here, while 301 gives 300 / 50 = 6 and goes
          // to the seventh group.
          return bindSixthGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 6: {
          // Only ids 301 to 305 reach this case. A positive id larger than 350 would compute 7 or
          // more, match no case and fall through to the null below.
          return bindSeventhGroup(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned both for layouts absent from the map and, in principle, for a quotient with no
    // case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before the map lookup, so no tag is read and nothing is
    // thrown.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, and again 0 means the layout belongs to
    // another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are not read at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a merge root, so multi-view binding is never created.
    return null;
  }

  /**
   * Maps a root tag ("layout/activity_main_0", "layout-sw600dp/activity_main_0") to the layout's
   * resource id, for DataBindingUtil.bind on a view inflated without binding; 0 when the layout is
   * not one of this map's.
   */
  @Override
  public int getLayoutId(String tag) {
    // A tag that is null, does not start with "layout", or does not end with "_0" returns 0
    // without any reflection. A view tagged by some other code, such as a plain string, is
    // rejected cheaply.
    if (tag == null || !tag.startsWith("layout") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips everything up to the first '/' and the trailing "_0". "layout/activity_main_0" has
    // its '/' at index 6 and becomes substring(7, 20), "activity_main".
    // "layout-sw600dp/activity_main_0" gives the same name, so both variants resolve to one
    // resource id. The '/' cannot fall inside the final "_0", so the start index never exceeds the
    // end index. A tag with no '/' starts from index 0 and keeps the "layout" prefix in the name.
    String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
    try {
      // Looks the name up as a public static field of R.layout and reads its int value, which is
      // the resource id. A name with no such field, including the empty name from a tag like
      // "layout/_0", throws NoSuchFieldException, which the catch below turns into 0.
      int layoutId = R.layout.class.getField(name).getInt(null);
      // The id is returned only if this mapper's own map knows it. A real layout that belongs to
      // another package resolves through R.layout but still yields 0, so it is left to the other
      // mappers.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // Covers both a missing field and a field that cannot be read. Either way the result is 0,
      // the same answer as for an unknown layout.
      return 0;
    }
  }

  /** Names the BR id, or null when BR has no field with that id. */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans every public field of BR and compares its int value with the argument, returning the
    // first match. This is a linear walk on each call, and no result is cached.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads a static field. With a null receiver, an instance field would not be
        // readable this way.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An unreadable field stops the whole scan with null at once, even if a later field would
        // have matched.
        return null;
      }
    }
    // Reached when no public BR field holds the requested value, for example an id from some other
    // BR class.
    return null;
  }
}
