/*
 * Maps home-feed section models into their UI counterparts, resolving chatbot and fixed-menu
 * references by seq against two optional SparseArray lookups. The top-level dispatcher picks a
 * branch for each section subtype and hands list conversion to the typed helpers below. Each
 * helper follows the same pattern: copy display fields, look up chatbotSeq and fixedMenuSeq, and
 * wrap the mapped list in a new ArrayList. A null lookup table or an absent key leaves the
 * matching reference null rather than failing. Some item types also receive a section title, so
 * each of their items carries it.
 */
package com.evnetra.hellobot.home.model

import android.util.SparseArray
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import com.evnetra.hellobot.home_section.model.ChatbotWithSkill
import com.evnetra.hellobot.skill.model.FixedMenuItem

/**
 * Because this when is an expression with no else branch, a new NewHomeItem subtype will not
 * compile until a branch is added here. Category, PackageProduct, Amoonyang and ConversationMoment
 * pass their data through unchanged, PremiumOfferwall keeps nothing, and Goods and FeatureBanner
 * drop sectionTitle. For RelationReportBridges an empty subTitle becomes a null description, and
 * the resolved chatbot and fixed menu are cut down to just their seq and name.
 */
fun NewHomeItem.convertUiItem(
    sectionTitle: String,
    chatbots: SparseArray<ChatbotData>?,
    fixedMenus: SparseArray<FixedMenuItem>?
): NewHomeUIItem = when (this) {
    is NewHomeItem.FeatureBanner -> NewHomeUIItem.FeatureBanner(banners.convertUiItem(chatbots, fixedMenus))
    is NewHomeItem.Category -> NewHomeUIItem.Category(sectionTitle, this.categories)
    is NewHomeItem.NewSkill -> NewHomeUIItem.NewSkill(sectionTitle, banners.convertUiItemNewSkillItem(chatbots, fixedMenus, sectionTitle))
    is NewHomeItem.PremiumOfferwall -> NewHomeUIItem.PremiumOfferwall
    is NewHomeItem.PackageProduct -> NewHomeUIItem.PackageProduct(sectionTitle, this.packages)
    is NewHomeItem.TagSkill.RecommendedTagSkill -> NewHomeUIItem.TagSkill.RecommendedTagSkill(sectionTitle, tagSkills.convertUiItemTagSkills(chatbots, fixedMenus))
    is NewHomeItem.TagSkill.FreeTagSkill -> NewHomeUIItem.TagSkill.FreeTagSkill(sectionTitle, tagSkills.convertUiItemTagSkills(chatbots, fixedMenus))
    is NewHomeItem.TagSkill.PopularTagSkill -> NewHomeUIItem.TagSkill.PopularTagSkill(sectionTitle, tagSkills.convertUiItemTagSkills(chatbots, fixedMenus))
    is NewHomeItem.FreeSkill.TodayFreeSkill -> NewHomeUIItem.FreeSkill.TodayFreeSkill(sectionTitle, freeMenus.convertUiItemChatbotSkillSeq(chatbots, fixedMenus, sectionTitle))
    is NewHomeItem.FreeSkill.TomorrowFree -> NewHomeUIItem.FreeSkill.TomorrowFree(sectionTitle, freeMenus.convertUiItemChatbotSkillSeq(chatbots, fixedMenus, sectionTitle))
    is NewHomeItem.FreeSkill.AppFree -> NewHomeUIItem.FreeSkill.AppFree(sectionTitle, freeMenus.convertUiItemChatbotSkillSeq(chatbots, fixedMenus, sectionTitle))
    is NewHomeItem.RecommendedSkill -> NewHomeUIItem.RecommendedSkill(sectionTitle, banners.convertUiItemRecommendedSkill(chatbots, fixedMenus, sectionTitle))
    is NewHomeItem.PersonalRecommendedSkill -> NewHomeUIItem.PersonalRecommendedSkill(sectionTitle, this.recommendedSkillList.convertUiItemRecommendedSkill(chatbots, fixedMenus, sectionTitle), this.lastUsedSkillName, this.lastUsedSkillSeq)
    is NewHomeItem.Amoonyang -> NewHomeUIItem.Amoonyang(sectionTitle, this.chatbot, this.informs)
    is NewHomeItem.EventBanner -> NewHomeUIItem.EventBanner(sectionTitle, banners.convertUiItemEventBannerItem(chatbots, fixedMenus))
    is NewHomeItem.ConversationMoment -> NewHomeUIItem.ConversationMoment(sectionTitle, this.moments, this.nextQuery)
    is NewHomeItem.SkillReview -> NewHomeUIItem.SkillReview(sectionTitle, evaluations.convertUiItemSkillReviewItem(chatbots, fixedMenus))
    is NewHomeItem.Goods -> NewHomeUIItem.Goods(this.goodsList)
    is NewHomeItem.RelationReportBridges -> NewHomeUIItem.RelationReportBridges(sectionTitle, ArrayList(this.relationReportBridges.map { RelationReportBridgeUiItem.Item(
            seq = it.seq,
            title = it.title,
            description = it.subTitle.ifEmpty { null },
            imageUrl = it.imageUrl,
            linkUrl = it.link,
            chatBotData = chatbots?.get(it.chatbotSeq)?.let { RelationReportBridgeUiItem.Item.ChatBotData(seq = it.seq, name = it.name) },
            fixedMenu = fixedMenus?.get(it.fixedMenuSeq)?.let { RelationReportBridgeUiItem.Item.FixedMenuItem(seq = it.seq, name = it.name) }
        ) }))
}

/**
 * Feature banners keep their button and link fields, and a banner whose seq has no entry still
 * converts, with a null chatbot or fixedMenu.
 */
fun ArrayList<FeatureBannerItem>.convertUiItem(
    chatbots: SparseArray<ChatbotData>?,
    fixedMenus: SparseArray<FixedMenuItem>?
): ArrayList<FeatureBannerUIItem> = ArrayList(map {
    FeatureBannerUIItem(
        seq = it.seq,
        bannerType = it.bannerType,
        title = it.title,
        imageUrl = it.imageUrl,
        button = it.button,
        linkUrl = it.linkUrl,
        chatbot = chatbots?.get(it.chatbotSeq),
        fixedMenu = fixedMenus?.get(it.fixedMenuSeq)
    )
})

fun ArrayList<NewSkillItem>.convertUiItemNewSkillItem(
    chatbots: SparseArray<ChatbotData>?,
    fixedMenus: SparseArray<FixedMenuItem>?,
    sectionTitle: String
): ArrayList<NewSkillUIItem> = ArrayList(map {
    // endTime turns the relative leftTime into an absolute deadline at the moment of conversion,
    // treating leftTime as milliseconds. With leftTime 60000 converted at 1,000,000, endTime is
    // 1,060,000. Converting the same data again later pushes the deadline forward.
    NewSkillUIItem(
        imageUrl = it.imageUrl,
        isOpen = it.isOpen,
        endTime = System.currentTimeMillis() + it.leftTime,
        chatbot = chatbots?.get(it.chatbotSeq),
        fixedMenu = fixedMenus?.get(it.fixedMenuSeq),
        title = sectionTitle
    )
})

/**
 * Shared by the RecommendedSkill and PersonalRecommendedSkill sections, and each item is tagged
 * with the title of the section it came from.
 */
fun ArrayList<RecommendedSkillItem>.convertUiItemRecommendedSkill(
    chatbots: SparseArray<ChatbotData>?,
    fixedMenus: SparseArray<FixedMenuItem>?,
    sectionTitle: String
): ArrayList<RecommendedSkillUIItem> = ArrayList(map {
    RecommendedSkillUIItem(
        imageUrl = it.imageUrl,
        chatbotData = chatbots?.get(it.chatbotSeq),
        fixedMenu = fixedMenus?.get(it.fixedMenuSeq),
        sectionTitle = sectionTitle
    )
})

fun ArrayList<EventBannerItem>.convertUiItemEventBannerItem(
    chatbots: SparseArray<ChatbotData>?,
    fixedMenus: SparseArray<FixedMenuItem>?
): ArrayList<EventBannerUiItem> = ArrayList(map {
    // Unlike the other helpers, chatbotSeq and fixedMenuSeq may be null here, and a null seq is
    // looked up under key 0 instead of the lookup being skipped.
    EventBannerUiItem(
        seq = it.seq,
        imageUrl = it.imageUrl,
        backgroundColor = it.backgroundColor,
        mainText = it.mainText,
        subText = it.subText,
        bannerType = it.bannerType,
        linkUrl = it.linkUrl,
        fixedMenu = fixedMenus?.get(it.fixedMenuSeq ?: 0),
        chatbotData = chatbots?.get(it.chatbotSeq ?: 0)
    )
})

/**
 * Review items get no section title: only the chatbot and fixed menu are resolved, and the user,
 * emoji and content fields are copied as they are.
 */
fun ArrayList<SkillReviewItem>.convertUiItemSkillReviewItem(
    chatbots: SparseArray<ChatbotData>?,
    fixedMenus: SparseArray<FixedMenuItem>?
): ArrayList<SkillReviewUIItem.Item> = ArrayList(map {
    SkillReviewUIItem.Item(
        evaluationSeq = it.evaluationSeq,
        fixedMenu = fixedMenus?.get(it.fixedMenuSeq),
        chatbot = chatbots?.get(it.chatbotSeq),
        userName = it.userName,
        userProfileUrl = it.userProfileUrl,
        emoji = it.emoji,
        emojiText = it.emojiText,
        content = it.content
    )
})

/**
 * Each tag group becomes its own row, and that row's skills carry the tag, not the outer section
 * title, as their sectionTitle.
 */
fun ArrayList<TagSkills>.convertUiItemTagSkills(
    chatbots: SparseArray<ChatbotData>?,
    fixedMenus: SparseArray<FixedMenuItem>?
): ArrayList<TagSkillUIItem> = ArrayList(map {
    // isBig selects the horizontal layout and anything else the vertical one, with identical
    // contents.
    if (it.isBig) {
        TagSkillUIItem.HorizontalUIItem(
            tag = it.tag,
            skills = it.skills.convertUiItemChatbotSkillSeq(chatbots, fixedMenus, it.tag)
        )
    } else {
        TagSkillUIItem.VerticalUIItem(
            tag = it.tag,
            skills = it.skills.convertUiItemChatbotSkillSeq(chatbots, fixedMenus, it.tag)
        )
    }
})

/**
 * Innermost converter, used by the free-skill sections and by every tag group; it keeps only the
 * two resolved references and the title it is given.
 */
fun ArrayList<ChatbotSkillSeq>.convertUiItemChatbotSkillSeq(
    chatbots: SparseArray<ChatbotData>?,
    fixedMenus: SparseArray<FixedMenuItem>?,
    sectionTitle: String
): ArrayList<ChatbotWithSkill> = ArrayList(map {
    ChatbotWithSkill(
        chatbotData = chatbots?.get(it.chatbotSeq),
        fixedMenu = fixedMenus?.get(it.fixedMenuSeq),
        sectionTitle = sectionTitle
    )
})
