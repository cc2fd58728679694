/*
 * Defines the payload types for the sections of a home screen, one subclass of a sealed hierarchy
 * per section, with most wrapping the list of items that section shows. The data classes carry
 * Moshi's generated-adapter annotation so each payload can be read from JSON. Two nested sealed
 * groups, tag skills and free skills, share one list property across their variants.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq

/**
 * Because the class is sealed, every subclass is declared here, so a `when` over a NewHomeItem can
 * be exhaustive without an else branch; adding a subclass makes such `when` expressions stop
 * compiling until they handle it.
 */
sealed class NewHomeItem {

    @JsonClass(generateAdapter = true)
    data class FeatureBanner(
        val banners: ArrayList<FeatureBannerItem>
    ) : NewHomeItem()

    @JsonClass(generateAdapter = true)
    data class Amoonyang(
        val chatbot: AmoonyangChatbot,
        val informs: ArrayList<AmoonyangInfo>
    ) : NewHomeItem()

    @JsonClass(generateAdapter = true)
    data class NewSkill(
        val banners: ArrayList<NewSkillItem>
    ) : NewHomeItem()

    @JsonClass(generateAdapter = true)
    data class EventBanner(
        val banners: ArrayList<EventBannerItem>
    ) : NewHomeItem()

    @JsonClass(generateAdapter = true)
    data class RecommendedSkill(
        val banners: ArrayList<RecommendedSkillItem>
    ) : NewHomeItem()



    /**
     * Being a plain class with no properties, it carries no data, and unlike the data classes two
     * instances are equal only when they are the same object.
     */
    @JsonClass(generateAdapter = true)
    class PremiumOfferwall : NewHomeItem()

    @JsonClass(generateAdapter = true)
    data class Goods(
        val goodsList: ArrayList<GoodsItem>
    ) : NewHomeItem()

    @JsonClass(generateAdapter = true)
    data class SkillReview(
        val evaluations: ArrayList<SkillReviewItem>
    ) : NewHomeItem()

    @JsonClass(generateAdapter = true)
    data class PackageProduct(
        val packages: ArrayList<PackageAtHome>
    ) : NewHomeItem()

    @JsonClass(generateAdapter = true)
    data class Category(
        val categories: ArrayList<CategoryItem>
    ) : NewHomeItem()

    @JsonClass(generateAdapter = true)
    data class RelationReportBridges(
        val relationReportBridges: ArrayList<RelationReportBridgeHomeItem>
    ) : NewHomeItem()

    /**
     * With a generated adapter, nextQuery falls back to null when the JSON omits it.
     */
    @JsonClass(generateAdapter = true)
    data class ConversationMoment(
        val moments: ArrayList<ConversationMomentUiItem.ConversationMomentItem>,
        val nextQuery: String? = null
    ) : NewHomeItem()

    sealed class TagSkill(
        @Transient
        open val tagSkills: ArrayList<TagSkills>
    ) : NewHomeItem() {

        @JsonClass(generateAdapter = true)
        data class RecommendedTagSkill(
            override val tagSkills: ArrayList<TagSkills>
        ) : TagSkill(tagSkills)

        @JsonClass(generateAdapter = true)
        data class PopularTagSkill(
            override val tagSkills: ArrayList<TagSkills>
        ) : TagSkill(tagSkills)

        @JsonClass(generateAdapter = true)
        data class FreeTagSkill(
            override val tagSkills: ArrayList<TagSkills>
        ) : TagSkill(tagSkills)
    }

    sealed class FreeSkill(
        @Transient
        open val freeMenus: ArrayList<ChatbotSkillSeq>
    ) : NewHomeItem() {

        @JsonClass(generateAdapter = true)
        data class TodayFreeSkill(
            override val freeMenus: ArrayList<ChatbotSkillSeq>
        ) : FreeSkill(freeMenus)

        @JsonClass(generateAdapter = true)
        data class TomorrowFree(
            override val freeMenus: ArrayList<ChatbotSkillSeq>
        ) : FreeSkill(freeMenus)

        @JsonClass(generateAdapter = true)
        data class AppFree(
            override val freeMenus: ArrayList<ChatbotSkillSeq>
        ) : FreeSkill(freeMenus)
    }

    /**
     * lastUsedSkillSeq defaults to -1 when absent, but lastUsedSkillName is non-null with no
     * default, so a generated adapter rejects JSON that lacks it.
     */
    @JsonClass(generateAdapter = true)
    data class PersonalRecommendedSkill(
        val recommendedSkillList: ArrayList<RecommendedSkillItem>,
        val lastUsedSkillName: String,
        val lastUsedSkillSeq: Int = -1
    ) : NewHomeItem()
}
