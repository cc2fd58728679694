/*
 * Nothing is computed here: each method hands logAnalyticsEvent one fixed event name and its
 * arguments, each paired with a key that mostly, though not always, matches the parameter's name.
 * The nested RelationAnalytics and Tracker objects work the same way and are also exposed as the
 * fields relation and tracker. JvmStatic lets Java call every method statically, and JvmOverloads
 * lets Java leave off trailing arguments, which are then null; a method with n optional parameters
 * thus has n + 1 Java overloads. Parameters are typed Any?, so values of any type, null included,
 * reach logAnalyticsEvent as given.
 */
package analytics

/**
 * The app's analytics events. Each call sends one event, named after the call, with its values
 * as parameters, to Firebase Analytics.
 */
object Analytics {
    /**
     * The event name here, log_brive_no_click, isn't built from the method's name, and the call
     * carries no values.
     */
    @JvmStatic fun logMatchingConnectClick() {
        logAnalyticsEvent("log_brive_no_click")
    }

    /**
     * One optional parameter, so Java sees two overloads; with no argument, p1 is null.
     */
    @JvmStatic @JvmOverloads fun logCategoryView(p1: Any? = null) {
        logAnalyticsEvent("log_category_view", "p1" to p1)
    }

    /**
     * Java sees three overloads; to give p2 from Java, p1 must be passed too, even as null.
     */
    @JvmStatic @JvmOverloads fun logChannelResult(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("log_channel_result", "p1" to p1, "p2" to p2)
    }

    /**
     * Seven optional parameters give Java eight overloads; logChatbotClick(3) from Java gives
     * position 3 and leaves the six others null.
     */
    @JvmStatic @JvmOverloads fun logChatbotClick(position: Any? = null, uiItem: Any? = null, sourceType: Any? = null, category: Any? = null, tabIndex: Any? = null, sortType: Any? = null, isRecommended: Any? = null) {
        logAnalyticsEvent("log_chatbot_click", "position" to position, "uiItem" to uiItem, "sourceType" to sourceType, "category" to category, "tabIndex" to tabIndex, "sortType" to sortType, "isRecommended" to isRecommended)
    }

    /**
     * Each value is paired with a key spelled like its parameter, so renaming a parameter renames
     * the key.
     */
    @JvmStatic @JvmOverloads fun logClickProfile(index: Any? = null, chatbot: Any? = null, screenName: Any? = null, category: Any? = null, popularChatbot: Any? = null) {
        logAnalyticsEvent("log_click_profile", "index" to index, "chatbot" to chatbot, "screenName" to screenName, "category" to category, "popularChatbot" to popularChatbot)
    }

    /**
     * Takes no arguments, so there are no defaults for JvmOverloads to expand.
     */
    @JvmStatic fun logCoinPromptShown() {
        logAnalyticsEvent("log_coin_prompt_shown")
    }

    /**
     * Same shape as logChannelResult: two positional values keyed p1 and p2.
     */
    @JvmStatic @JvmOverloads fun logDeleteAllMessages(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("log_delete_all_messages", "p1" to p1, "p2" to p2)
    }

    /**
     * p1 is the only parameter, and its key says nothing of what it holds.
     */
    @JvmStatic @JvmOverloads fun logExitChatroom(p1: Any? = null) {
        logAnalyticsEvent("log_exit_chatroom", "p1" to p1)
    }

    /**
     * Java sees two overloads, one of which leaves p1 null.
     */
    @JvmStatic @JvmOverloads fun logGoodsPurchaseClick(p1: Any? = null) {
        logAnalyticsEvent("log_goods_purchase_click", "p1" to p1)
    }

    /**
     * Same single-p1 shape as logGoodsPurchaseClick, under its own event name.
     */
    @JvmStatic @JvmOverloads fun logGoodsStoreClick(p1: Any? = null) {
        logAnalyticsEvent("log_goods_store_click", "p1" to p1)
    }

    /**
     * Eight optional parameters give Java nine overloads, from none up to all eight.
     */
    @JvmStatic @JvmOverloads fun logMembershipPayback(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null, p6: Any? = null, p7: Any? = null, p8: Any? = null) {
        logAnalyticsEvent("log_membership_payback", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5, "p6" to p6, "p7" to p7, "p8" to p8)
    }

    /**
     * Two values keyed p1 and p2; Kotlin callers may name p2 alone and leave p1 null.
     */
    @JvmStatic @JvmOverloads fun logMatchingAgain(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("log_matching_again", "p1" to p1, "p2" to p2)
    }

    /**
     * Six optional parameters, so seven Java overloads; values after the last one given are null.
     */
    @JvmStatic @JvmOverloads fun logMatchingReview(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null, p6: Any? = null) {
        logAnalyticsEvent("log_matching_review", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5, "p6" to p6)
    }

    /**
     * Four values; from Java, giving p4 means giving p1 to p3 first.
     */
    @JvmStatic @JvmOverloads fun logMatchingStart(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null) {
        logAnalyticsEvent("log_matching_start", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4)
    }

    /**
     * Java sees three overloads for its two optional values.
     */
    @JvmStatic @JvmOverloads fun logMatchingWithAttribute(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("log_matching_with_attribute", "p1" to p1, "p2" to p2)
    }

    /**
     * referral comes fourth, after p1 to p3, so a Java call with three arguments leaves referral
     * null.
     */
    @JvmStatic @JvmOverloads fun logPayClick(p1: Any? = null, p2: Any? = null, p3: Any? = null, referral: Any? = null) {
        logAnalyticsEvent("log_pay_click", "p1" to p1, "p2" to p2, "p3" to p3, "referral" to referral)
    }

    /**
     * Here referral is the third argument, but in logPayClick it is the fourth, so the two calls
     * aren't interchangeable.
     */
    @JvmStatic @JvmOverloads fun logPayDialogShown(p1: Any? = null, p2: Any? = null, referral: Any? = null) {
        logAnalyticsEvent("log_pay_dialog_shown", "p1" to p1, "p2" to p2, "referral" to referral)
    }

    /**
     * No parameters, so every call passes the same event alone.
     */
    @JvmStatic fun logPermissionRequest() {
        logAnalyticsEvent("log_permission_request")
    }

    /**
     * Five named keys, chatbotId to source; a Java call with fewer arguments leaves the trailing
     * ones null.
     */
    @JvmStatic @JvmOverloads fun logPremiumSkillHistoryClick(chatbotId: Any? = null, chatbotName: Any? = null, skillId: Any? = null, skillHistory: Any? = null, source: Any? = null) {
        logAnalyticsEvent("log_premium_skill_history_click", "chatbotId" to chatbotId, "chatbotName" to chatbotName, "skillId" to skillId, "skillHistory" to skillHistory, "source" to source)
    }

    /**
     * Mixes named and numbered keys: price, p2, p3, referral, heart and bonusHeart, in that order.
     */
    @JvmStatic @JvmOverloads fun logPremiumSkillPurchase(price: Any? = null, p2: Any? = null, p3: Any? = null, referral: Any? = null, heart: Any? = null, bonusHeart: Any? = null) {
        logAnalyticsEvent("log_premium_skill_purchase", "price" to price, "p2" to p2, "p3" to p3, "referral" to referral, "heart" to heart, "bonusHeart" to bonusHeart)
    }

    /**
     * Passes only the event name, with no values.
     */
    @JvmStatic fun logPushDisabled() {
        logAnalyticsEvent("log_push_disabled")
    }

    /**
     * Two values; Java sees three overloads.
     */
    @JvmStatic @JvmOverloads fun logRejectPopupResult(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("log_reject_popup_result", "p1" to p1, "p2" to p2)
    }

    /**
     * One value, p1, defaulting to null.
     */
    @JvmStatic @JvmOverloads fun logRejectPopupShown(p1: Any? = null) {
        logAnalyticsEvent("log_reject_popup_shown", "p1" to p1)
    }

    /**
     * price comes first, then p2 and p3, as in logPremiumSkillPurchase but without the referral
     * and heart values.
     */
    @JvmStatic @JvmOverloads fun logSkillDescriptionPurchase(price: Any? = null, p2: Any? = null, p3: Any? = null) {
        logAnalyticsEvent("log_skill_description_purchase", "price" to price, "p2" to p2, "p3" to p3)
    }

    /**
     * Three positional values, so four Java overloads.
     */
    @JvmStatic @JvmOverloads fun logSkillHistoryClick(p1: Any? = null, p2: Any? = null, p3: Any? = null) {
        logAnalyticsEvent("log_skill_history_click", "p1" to p1, "p2" to p2, "p3" to p3)
    }

    /**
     * One value, p1; Java may call it with no argument.
     */
    @JvmStatic @JvmOverloads fun logSortTypeSelected(p1: Any? = null) {
        logAnalyticsEvent("log_sort_type_selected", "p1" to p1)
    }

    /**
     * Four values give Java five overloads.
     */
    @JvmStatic @JvmOverloads fun logSpendHeart(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null) {
        logAnalyticsEvent("log_spend_heart", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4)
    }

    /**
     * Carries no values, so one store entry can't be told from another.
     */
    @JvmStatic fun logStoreEntered() {
        logAnalyticsEvent("log_store_entered")
    }

    /**
     * A single result value keyed p1; Java may leave it out.
     */
    @JvmStatic @JvmOverloads fun logSubscriptionResult(p1: Any? = null) {
        logAnalyticsEvent("log_subscription_result", "p1" to p1)
    }

    /**
     * Three values; from Java, p3 needs p1 and p2 passed before it.
     */
    @JvmStatic @JvmOverloads fun logTabSelection(p1: Any? = null, p2: Any? = null, p3: Any? = null) {
        logAnalyticsEvent("log_tab_selection", "p1" to p1, "p2" to p2, "p3" to p3)
    }

    /**
     * One value; compare logTabSelection, which passes up to three.
     */
    @JvmStatic @JvmOverloads fun logTabView(p1: Any? = null) {
        logAnalyticsEvent("log_tab_view", "p1" to p1)
    }

    /**
     * Named with send_ rather than log_; the event name follows the method name either way.
     */
    @JvmStatic @JvmOverloads fun sendClickChatbotList(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null) {
        logAnalyticsEvent("send_click_chatbot_list", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4)
    }

    /**
     * Six values, p1 to p6, so seven Java overloads.
     */
    @JvmStatic @JvmOverloads fun sendProductPurchaseCompleteEvent(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null, p6: Any? = null) {
        logAnalyticsEvent("send_product_purchase_complete_event", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5, "p6" to p6)
    }

    /**
     * Two optional values; Java sees three overloads.
     */
    @JvmStatic @JvmOverloads fun sendSkill(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("send_skill", "p1" to p1, "p2" to p2)
    }

    /**
     * Takes no values; the event name alone identifies it.
     */
    @JvmStatic fun trackMatchingFailedScreen() {
        logAnalyticsEvent("track_matching_failed_screen")
    }

    /**
     * Parameterless, like trackMatchingFailedScreen.
     */
    @JvmStatic fun trackMatchingSearchingScreen() {
        logAnalyticsEvent("track_matching_searching_screen")
    }

    /**
     * Two values; the first may be given alone from Java.
     */
    @JvmStatic @JvmOverloads fun trackNightPushAction(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("track_night_push_action", "p1" to p1, "p2" to p2)
    }

    /**
     * One value; Java may pass none.
     */
    @JvmStatic @JvmOverloads fun trackNightPushShown(p1: Any? = null) {
        logAnalyticsEvent("track_night_push_shown", "p1" to p1)
    }

    /**
     * Two values, p1 and p2, so three Java overloads.
     */
    @JvmStatic @JvmOverloads fun trackPushTypeAction(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("track_push_type_action", "p1" to p1, "p2" to p2)
    }

    /**
     * One value, p1, null when left out.
     */
    @JvmStatic @JvmOverloads fun trackPushTypeShown(p1: Any? = null) {
        logAnalyticsEvent("track_push_type_shown", "p1" to p1)
    }

    /**
     * Two values; Kotlin callers can name p2 alone.
     */
    @JvmStatic @JvmOverloads fun trackReferral(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("track_referral", "p1" to p1, "p2" to p2)
    }

    /** Events of the home sections, skills and relations. */
    object RelationAnalytics {
        /**
         * Parameterless; it is reachable as Analytics.RelationAnalytics or through the relation
         * field.
         */
        @JvmStatic fun logAiProfileResultsScreen() {
            logAnalyticsEvent("log_ai_profile_results_screen")
        }

        /**
         * Starts with tabIndex and homeTab, the two keys most home events here share, then
         * position and level.
         */
        @JvmStatic @JvmOverloads fun logAmoonyangClick(tabIndex: Any? = null, homeTab: Any? = null, position: Any? = null, level: Any? = null) {
            logAnalyticsEvent("log_amoonyang_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "position" to position, "level" to level)
        }

        /**
         * Two positional values; Java sees three overloads.
         */
        @JvmStatic @JvmOverloads fun logAttribute(p1: Any? = null, p2: Any? = null) {
            logAnalyticsEvent("log_attribute", "p1" to p1, "p2" to p2)
        }

        /**
         * Two values, p1 and p2, both null when omitted.
         */
        @JvmStatic @JvmOverloads fun logBirthday(p1: Any? = null, p2: Any? = null) {
            logAnalyticsEvent("log_birthday", "p1" to p1, "p2" to p2)
        }

        /**
         * Five values, so six Java overloads.
         */
        @JvmStatic @JvmOverloads fun logCarouselLinkClick(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null) {
            logAnalyticsEvent("log_carousel_link_click", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5)
        }

        /**
         * tabIndex, homeTab, position, then title; from Java, title needs the three before it.
         */
        @JvmStatic @JvmOverloads fun logCategoryClick(tabIndex: Any? = null, homeTab: Any? = null, position: Any? = null, title: Any? = null) {
            logAnalyticsEvent("log_category_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "position" to position, "title" to title)
        }

        /**
         * Here section comes before position, unlike most home events, which put position third.
         */
        @JvmStatic @JvmOverloads fun logConversationMomentClick(tabIndex: Any? = null, homeTab: Any? = null, section: Any? = null, position: Any? = null) {
            logAnalyticsEvent("log_conversation_moment_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "section" to section, "position" to position)
        }

        /**
         * Two values; a one-argument Java call leaves p2 null.
         */
        @JvmStatic @JvmOverloads fun logCouponPopupAction(p1: Any? = null, p2: Any? = null) {
            logAnalyticsEvent("log_coupon_popup_action", "p1" to p1, "p2" to p2)
        }

        /**
         * fixedMenu is paired with the key tordaVel, not its own name; position and position1 go
         * as two separate keys.
         */
        @JvmStatic @JvmOverloads fun logEventBannerClick(tabIndex: Any? = null, homeTab: Any? = null, position: Any? = null, chatbotData: Any? = null, fixedMenu: Any? = null, position1: Any? = null, banner: Any? = null) {
            logAnalyticsEvent("log_event_banner_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "position" to position, "chatbotData" to chatbotData, "tordaVel" to fixedMenu, "position1" to position1, "banner" to banner)
        }

        /**
         * Twelve optional parameters give Java thirteen overloads; the first five keys match
         * logExhibitionWithCount's, in the same order.
         */
        @JvmStatic @JvmOverloads fun logExhibitionItem(exhibitSeq: Any? = null, exhibitTitle: Any? = null, shortcutTag: Any? = null, groupSeq: Any? = null, groupName: Any? = null, itemType: Any? = null, skillName: Any? = null, skillSeq: Any? = null, botName: Any? = null, botSeq: Any? = null, bundleSeq: Any? = null, lang: Any? = null) {
            logAnalyticsEvent("log_exhibition_item", "exhibitSeq" to exhibitSeq, "exhibitTitle" to exhibitTitle, "shortcutTag" to shortcutTag, "groupSeq" to groupSeq, "groupName" to groupName, "itemType" to itemType, "skillName" to skillName, "skillSeq" to skillSeq, "botName" to botName, "botSeq" to botSeq, "bundleSeq" to bundleSeq, "lang" to lang)
        }

        /**
         * Its five keys are the first five of logExhibitionItem.
         */
        @JvmStatic @JvmOverloads fun logExhibitionWithCount(exhibitSeq: Any? = null, exhibitTitle: Any? = null, shortcutTag: Any? = null, groupSeq: Any? = null, groupName: Any? = null) {
            logAnalyticsEvent("log_exhibition_with_count", "exhibitSeq" to exhibitSeq, "exhibitTitle" to exhibitTitle, "shortcutTag" to shortcutTag, "groupSeq" to groupSeq, "groupName" to groupName)
        }

        /**
         * Five keys; featuredItem and title come after the shared tabIndex, homeTab and position.
         */
        @JvmStatic @JvmOverloads fun logFeatureBannerClick(tabIndex: Any? = null, homeTab: Any? = null, position: Any? = null, featuredItem: Any? = null, title: Any? = null) {
            logAnalyticsEvent("log_feature_banner_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "position" to position, "featuredItem" to featuredItem, "title" to title)
        }

        /**
         * Four values give Java five overloads.
         */
        @JvmStatic @JvmOverloads fun logGiftSend(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null) {
            logAnalyticsEvent("log_gift_send", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4)
        }

        /**
         * position comes before goodsItem, so a one-argument Java call leaves goodsItem null.
         */
        @JvmStatic @JvmOverloads fun logGoodsClick(position: Any? = null, goodsItem: Any? = null) {
            logAnalyticsEvent("log_goods_click", "position" to position, "goodsItem" to goodsItem)
        }

        /**
         * Just the two shared keys, tabIndex and homeTab.
         */
        @JvmStatic @JvmOverloads fun logHomeTabView(tabIndex: Any? = null, homeTab: Any? = null) {
            logAnalyticsEvent("log_home_tab_view", "tabIndex" to tabIndex, "homeTab" to homeTab)
        }

        /**
         * Five values, p1 to p5, the same shape as logCarouselLinkClick.
         */
        @JvmStatic @JvmOverloads fun logLinkClick(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null) {
            logAnalyticsEvent("log_link_click", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5)
        }

        /**
         * Unlike the other matching events, this one lives in RelationAnalytics, so Java calls it
         * as Analytics.RelationAnalytics.logMatchingCancel().
         */
        @JvmStatic fun logMatchingCancel() {
            logAnalyticsEvent("log_matching_cancel")
        }

        /**
         * p1 and p2, each null when not given.
         */
        @JvmStatic @JvmOverloads fun logMoreClick(p1: Any? = null, p2: Any? = null) {
            logAnalyticsEvent("log_more_click", "p1" to p1, "p2" to p2)
        }

        /**
         * No position key: only tabIndex, homeTab and title.
         */
        @JvmStatic @JvmOverloads fun logPackageMoreClick(tabIndex: Any? = null, homeTab: Any? = null, title: Any? = null) {
            logAnalyticsEvent("log_package_more_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "title" to title)
        }

        /**
         * Passes both position and pos as separate keys, before packageProduct.
         */
        @JvmStatic @JvmOverloads fun logPackageProductClick(tabIndex: Any? = null, homeTab: Any? = null, position: Any? = null, pos: Any? = null, packageProduct: Any? = null) {
            logAnalyticsEvent("log_package_product_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "position" to position, "pos" to pos, "packageProduct" to packageProduct)
        }

        /**
         * Five keys ending in chatbotSeq and chatbotName; Java sees six overloads.
         */
        @JvmStatic @JvmOverloads fun logPersonalSkillMoreClick(tabIndex: Any? = null, homeTab: Any? = null, sectionTitle: Any? = null, chatbotSeq: Any? = null, chatbotName: Any? = null) {
            logAnalyticsEvent("log_personal_skill_more_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "sectionTitle" to sectionTitle, "chatbotSeq" to chatbotSeq, "chatbotName" to chatbotName)
        }

        /**
         * Six keys in the same order as logFixedMenu's, with skill in place of menu.
         */
        @JvmStatic @JvmOverloads fun logPremiumSkill(position: Any? = null, sortingType: Any? = null, sortingTypeName: Any? = null, analyticsScreen: Any? = null, chatbot: Any? = null, skill: Any? = null) {
            logAnalyticsEvent("log_premium_skill", "position" to position, "sortingType" to sortingType, "sortingTypeName" to sortingTypeName, "analyticsScreen" to analyticsScreen, "chatbot" to chatbot, "skill" to skill)
        }

        /**
         * Four values, so five Java overloads.
         */
        @JvmStatic @JvmOverloads fun logProductAlreadyDialogShown(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null) {
            logAnalyticsEvent("log_product_already_dialog_shown", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4)
        }

        /**
         * Two values; p2 alone can be named from Kotlin.
         */
        @JvmStatic @JvmOverloads fun logProfileOpen(p1: Any? = null, p2: Any? = null) {
            logAnalyticsEvent("log_profile_open", "p1" to p1, "p2" to p2)
        }

        /**
         * Six values give Java seven overloads.
         */
        @JvmStatic @JvmOverloads fun logPurchaseClick(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null, p6: Any? = null) {
            logAnalyticsEvent("log_purchase_click", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5, "p6" to p6)
        }

        /**
         * skillMenu comes before chatbot, the reverse of logSkillUse's order.
         */
        @JvmStatic @JvmOverloads fun logRecommendedSkillClick(skillMenu: Any? = null, chatbot: Any? = null) {
            logAnalyticsEvent("log_recommended_skill_click", "skillMenu" to skillMenu, "chatbot" to chatbot)
        }

        /**
         * A single value; compare the top-level trackReferral, which takes two.
         */
        @JvmStatic @JvmOverloads fun logReferral(p1: Any? = null) {
            logAnalyticsEvent("log_referral", "p1" to p1)
        }

        /**
         * Six named keys; a Java call with three arguments leaves currentPlayDataCount,
         * targetSkillSeq and targetSkillName null.
         */
        @JvmStatic @JvmOverloads fun logReportClick(source: Any? = null, reportTitle: Any? = null, hasPlayDataAdded: Any? = null, currentPlayDataCount: Any? = null, targetSkillSeq: Any? = null, targetSkillName: Any? = null) {
            logAnalyticsEvent("log_report_click", "source" to source, "reportTitle" to reportTitle, "hasPlayDataAdded" to hasPlayDataAdded, "currentPlayDataCount" to currentPlayDataCount, "targetSkillSeq" to targetSkillSeq, "targetSkillName" to targetSkillName)
        }

        /**
         * The shared tabIndex and homeTab keys come first, then the section's id and name.
         */
        @JvmStatic @JvmOverloads fun logSectionImpression(tabIndex: Any? = null, homeTab: Any? = null, sectionId: Any? = null, sectionName: Any? = null) {
            logAnalyticsEvent("log_section_impression", "tabIndex" to tabIndex, "homeTab" to homeTab, "sectionId" to sectionId, "sectionName" to sectionName)
        }

        /**
         * Uses log_skill_click, the same event name as Tracker.logSkillClick, but with named keys
         * where Tracker uses p1 to p5.
         */
        @JvmStatic @JvmOverloads fun logSkillClick(chatbotSeq: Any? = null, chatbotName: Any? = null, menuSeq: Any? = null, menuName: Any? = null, position: Any? = null, homeTab: Any? = null) {
            logAnalyticsEvent("log_skill_click", "chatbotSeq" to chatbotSeq, "chatbotName" to chatbotName, "menuSeq" to menuSeq, "menuName" to menuName, "position" to position, "homeTab" to homeTab)
        }

        /**
         * fixedMenu goes under the key tordaVel, as in logEventBannerClick, and from is the last
         * key.
         */
        @JvmStatic @JvmOverloads fun logSkillReviewClick(tabIndex: Any? = null, homeTab: Any? = null, position: Any? = null, chatbot: Any? = null, fixedMenu: Any? = null, position1: Any? = null, from: Any? = null) {
            logAnalyticsEvent("log_skill_review_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "position" to position, "chatbot" to chatbot, "tordaVel" to fixedMenu, "position1" to position1, "from" to from)
        }

        /**
         * Three shared keys only: tabIndex, homeTab and position.
         */
        @JvmStatic @JvmOverloads fun logSkillReviewMoreClick(tabIndex: Any? = null, homeTab: Any? = null, position: Any? = null) {
            logAnalyticsEvent("log_skill_review_more_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "position" to position)
        }

        /**
         * isNext comes last, so a Java call must pass the three before it to set it.
         */
        @JvmStatic @JvmOverloads fun logSkillSectionMoreClick(tabIndex: Any? = null, homeTab: Any? = null, sectionTitle: Any? = null, isNext: Any? = null) {
            logAnalyticsEvent("log_skill_section_more_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "sectionTitle" to sectionTitle, "isNext" to isNext)
        }

        /**
         * Six values, p1 to p6, so seven Java overloads.
         */
        @JvmStatic @JvmOverloads fun logSkillTouch(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null, p6: Any? = null) {
            logAnalyticsEvent("log_skill_touch", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5, "p6" to p6)
        }

        /**
         * Five named keys; a two-argument Java call sets chatbot and skillMenu and leaves the
         * flags and progressRatio null.
         */
        @JvmStatic @JvmOverloads fun logSkillUse(chatbot: Any? = null, skillMenu: Any? = null, isPremium: Any? = null, isSubscription: Any? = null, progressRatio: Any? = null) {
            logAnalyticsEvent("log_skill_use", "chatbot" to chatbot, "skillMenu" to skillMenu, "isPremium" to isPremium, "isSubscription" to isSubscription, "progressRatio" to progressRatio)
        }

        /**
         * Three values give Java four overloads.
         */
        @JvmStatic @JvmOverloads fun logSubCategoryView(p1: Any? = null, p2: Any? = null, p3: Any? = null) {
            logAnalyticsEvent("log_sub_category_view", "p1" to p1, "p2" to p2, "p3" to p3)
        }

        /**
         * Neither the event name log_syra_vex_fail_link_click nor the keys tordaVel and
         * syraVexInfo follow the method's own names; only chatbotData keeps its name.
         */
        @JvmStatic @JvmOverloads fun logGiftSkillFailLinkClick(chatbotData: Any? = null, fixedMenu: Any? = null, giftSkillInfo: Any? = null) {
            logAnalyticsEvent("log_syra_vex_fail_link_click", "chatbotData" to chatbotData, "tordaVel" to fixedMenu, "syraVexInfo" to giftSkillInfo)
        }

        /**
         * tag comes after the two shared home keys.
         */
        @JvmStatic @JvmOverloads fun logTagClick(tabIndex: Any? = null, homeTab: Any? = null, tag: Any? = null) {
            logAnalyticsEvent("log_tag_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "tag" to tag)
        }

        /**
         * fixedMenu is keyed tordaVel; the key list is the same as logTomorrowFreeSkillClick's.
         */
        @JvmStatic @JvmOverloads fun logTodayFreeSkillClick(tabIndex: Any? = null, homeTab: Any? = null, position: Any? = null, chatbotData: Any? = null, fixedMenu: Any? = null, skillTouchType: Any? = null) {
            logAnalyticsEvent("log_today_free_skill_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "position" to position, "chatbotData" to chatbotData, "tordaVel" to fixedMenu, "skillTouchType" to skillTouchType)
        }

        /**
         * p1 and p2, both optional.
         */
        @JvmStatic @JvmOverloads fun logToggle(p1: Any? = null, p2: Any? = null) {
            logAnalyticsEvent("log_toggle", "p1" to p1, "p2" to p2)
        }

        /**
         * Same keys and order as logTodayFreeSkillClick, under its own event name.
         */
        @JvmStatic @JvmOverloads fun logTomorrowFreeSkillClick(tabIndex: Any? = null, homeTab: Any? = null, position: Any? = null, chatbotData: Any? = null, fixedMenu: Any? = null, skillTouchType: Any? = null) {
            logAnalyticsEvent("log_tomorrow_free_skill_click", "tabIndex" to tabIndex, "homeTab" to homeTab, "position" to position, "chatbotData" to chatbotData, "tordaVel" to fixedMenu, "skillTouchType" to skillTouchType)
        }

        /**
         * The event name is log_torda_vel, not one built from the method name.
         */
        @JvmStatic @JvmOverloads fun logFixedMenu(position: Any? = null, sortingType: Any? = null, sortingTypeName: Any? = null, analyticsScreen: Any? = null, chatbot: Any? = null, menu: Any? = null) {
            logAnalyticsEvent("log_torda_vel", "position" to position, "sortingType" to sortingType, "sortingTypeName" to sortingTypeName, "analyticsScreen" to analyticsScreen, "chatbot" to chatbot, "menu" to menu)
        }

        /**
         * Three values, so four Java overloads.
         */
        @JvmStatic @JvmOverloads fun logTrainingGuideClick(p1: Any? = null, p2: Any? = null, p3: Any? = null) {
            logAnalyticsEvent("log_training_guide_click", "p1" to p1, "p2" to p2, "p3" to p3)
        }

        /**
         * Two values, one fewer than logTrainingGuideClick.
         */
        @JvmStatic @JvmOverloads fun logTrainingGuideShow(p1: Any? = null, p2: Any? = null) {
            logAnalyticsEvent("log_training_guide_show", "p1" to p1, "p2" to p2)
        }

        /**
         * Parameterless, so every call passes the same event.
         */
        @JvmStatic fun onMyChatbotProductsLoaded() {
            logAnalyticsEvent("on_my_chatbot_products_loaded")
        }

        /**
         * Parameterless; compare onPushSettingShown.
         */
        @JvmStatic fun onPushSettingClicked() {
            logAnalyticsEvent("on_push_setting_clicked")
        }

        /**
         * Parameterless, like onPushSettingClicked.
         */
        @JvmStatic fun onPushSettingShown() {
            logAnalyticsEvent("on_push_setting_shown")
        }

        /**
         * No values, so the event carries nothing about which screen resumed.
         */
        @JvmStatic fun onScreenResumed() {
            logAnalyticsEvent("on_screen_resumed")
        }

        /**
         * One value; Java may pass none.
         */
        @JvmStatic @JvmOverloads fun sendPackageReferral(p1: Any? = null) {
            logAnalyticsEvent("send_package_referral", "p1" to p1)
        }

        /**
         * Six values give Java seven overloads.
         */
        @JvmStatic @JvmOverloads fun trackBridgeClick(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null, p6: Any? = null) {
            logAnalyticsEvent("track_bridge_click", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5, "p6" to p6)
        }

        /**
         * Two values; trackLoginError has the same shape.
         */
        @JvmStatic @JvmOverloads fun trackLogin(p1: Any? = null, p2: Any? = null) {
            logAnalyticsEvent("track_login", "p1" to p1, "p2" to p2)
        }

        /**
         * Same two-value shape as trackLogin, under its own event name.
         */
        @JvmStatic @JvmOverloads fun trackLoginError(p1: Any? = null, p2: Any? = null) {
            logAnalyticsEvent("track_login_error", "p1" to p1, "p2" to p2)
        }

        /**
         * One value, null when omitted.
         */
        @JvmStatic @JvmOverloads fun trackSignin(p1: Any? = null) {
            logAnalyticsEvent("track_signin", "p1" to p1)
        }

        /**
         * Same one-value shape as trackSignin.
         */
        @JvmStatic @JvmOverloads fun trackSignup(p1: Any? = null) {
            logAnalyticsEvent("track_signup", "p1" to p1)
        }

    }

    /** Events of the skill screens. */
    object Tracker {
        /**
         * Three values; this object is also reachable through the tracker field.
         */
        @JvmStatic @JvmOverloads fun logGiftCodeOpen(p1: Any? = null, p2: Any? = null, p3: Any? = null) {
            logAnalyticsEvent("log_gift_code_open", "p1" to p1, "p2" to p2, "p3" to p3)
        }

        /**
         * Six values give Java seven overloads.
         */
        @JvmStatic @JvmOverloads fun logNormalSkillDescription(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null, p6: Any? = null) {
            logAnalyticsEvent("log_normal_skill_description", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5, "p6" to p6)
        }

        /**
         * Same six-value shape as logNormalSkillDescription.
         */
        @JvmStatic @JvmOverloads fun logSkillButtonClick(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null, p6: Any? = null) {
            logAnalyticsEvent("log_skill_button_click", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5, "p6" to p6)
        }

        /**
         * Shares the event name log_skill_click with RelationAnalytics.logSkillClick, which passes
         * named keys instead of p1 to p5.
         */
        @JvmStatic @JvmOverloads fun logSkillClick(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null) {
            logAnalyticsEvent("log_skill_click", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5)
        }

        /**
         * Four values, so five Java overloads.
         */
        @JvmStatic @JvmOverloads fun logSkillDescription(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null) {
            logAnalyticsEvent("log_skill_description", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4)
        }

        /**
         * Two values; from Java, p2 needs p1 first.
         */
        @JvmStatic @JvmOverloads fun logSkillShare(p1: Any? = null, p2: Any? = null) {
            logAnalyticsEvent("log_skill_share", "p1" to p1, "p2" to p2)
        }

        /**
         * Six values; its event name, send_analytics_log, follows the method name like the rest.
         */
        @JvmStatic @JvmOverloads fun sendAnalyticsLog(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null, p6: Any? = null) {
            logAnalyticsEvent("send_analytics_log", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5, "p6" to p6)
        }

        /**
         * Eight values, the most in Tracker, so nine Java overloads.
         */
        @JvmStatic @JvmOverloads fun sendShowSkillDetailEvent(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null, p6: Any? = null, p7: Any? = null, p8: Any? = null) {
            logAnalyticsEvent("send_show_skill_detail_event", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5, "p6" to p6, "p7" to p7, "p8" to p8)
        }

    }

    /**
     * JvmField exposes the nested object as a static field of Analytics, so Java can reach it
     * without a getter.
     */
    @JvmField
    val relation = RelationAnalytics

    /**
     * Same as relation, for Tracker.
     */
    @JvmField
    val tracker = Tracker
}
