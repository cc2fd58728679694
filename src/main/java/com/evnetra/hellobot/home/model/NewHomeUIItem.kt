/*
 * Models each row of the home screen as one variant of a sealed hierarchy, so a `when` over a
 * NewHomeUIItem can be exhaustive. Each variant fixes its HomeSection in its supertype call and
 * carries its own payload list. FreeSkill and TagSkill are nested sealed groups whose variants
 * share one list shape and differ only in section. Some variants always pass a null title.
 */
package com.evnetra.hellobot.home.model

import com.google.android.gms.ads.nativead.NativeAd
import com.evnetra.hellobot.home_section.model.ChatbotWithSkill

/**
 * The section comes from the variant's type, not from data. Data-class variants override title
 * with their own constructor value, which is also forwarded here, so both reads give the same
 * string.
 */
sealed class NewHomeUIItem(open val homeSection: HomeSection, open val title: String?) {

    /**
     * Loading and PremiumOfferwall are singletons with no payload, so every use of each is the
     * same instance.
     */
    object Loading : NewHomeUIItem(HomeSection.Loading, null)
    /**
     * The ad may be null; the variant still reports the AdmobAd section.
     */
    data class HomeSectionAdmob(val ad: NativeAd?) : NewHomeUIItem(HomeSection.AdmobAd, null)

    /**
     * Data-class equality compares the ArrayList contents, so mutating a list after creation
     * changes equals and hashCode results.
     */
    data class RecommendedSkill(
        override val title: String?,
        val banners: ArrayList<RecommendedSkillUIItem>
    ) : NewHomeUIItem(HomeSection.RecommendedSkill.Basic, title)

    /**
     * lastUsedSkillSeq falls back to -1 when the caller omits it, while lastUsedSkillName must
     * always be supplied and non-null.
     */
    data class PersonalRecommendedSkill(
        override val title: String?,
        val recommendedSkillList: ArrayList<RecommendedSkillUIItem>,
        val lastUsedSkillName: String,
        val lastUsedSkillSeq: Int = -1
    ) : NewHomeUIItem(HomeSection.RecommendedSkill.Personal, title)


    /**
     * Callers can read freeMenus through FreeSkill without knowing which of the three Free
     * sections applies, because each subclass pins a different HomeSection.Free value.
     */
    sealed class FreeSkill(
        override val homeSection: HomeSection,
        override val title: String?,
        open val freeMenus: ArrayList<ChatbotWithSkill>
    ) : NewHomeUIItem(homeSection, title) {

        data class AppFree(
            override val title: String?,
            override val freeMenus: ArrayList<ChatbotWithSkill>
        ) : FreeSkill(HomeSection.Free.AppFree, title, freeMenus)

        data class TodayFreeSkill(
            override val title: String?,
            override val freeMenus: ArrayList<ChatbotWithSkill>
        ) : FreeSkill(HomeSection.Free.TodayFree, title, freeMenus)

        data class TomorrowFree(
            override val title: String?,
            override val freeMenus: ArrayList<ChatbotWithSkill>
        ) : FreeSkill(HomeSection.Free.TomorrowFree, title, freeMenus)
    }

    data class Amoonyang(
        override val title: String?,
        val chatbot: AmoonyangChatbot,
        val informs: ArrayList<AmoonyangInfo>,
    ) : NewHomeUIItem(HomeSection.MyAmoonyang, title)

    data class Category(
        override val title: String?,
        val categories: ArrayList<CategoryItem>
    ) : NewHomeUIItem(HomeSection.Category, title)

    /**
     * As with FreeSkill, each subclass pins one HomeSection.Tag value and exposes tagSkills
     * through the parent.
     */
    sealed class TagSkill(
        override val homeSection: HomeSection,
        override val title: String?,
        open val tagSkills: ArrayList<TagSkillUIItem>
    ) : NewHomeUIItem(homeSection, title) {

        data class FreeTagSkill(
            override val title: String?,
            override val tagSkills: ArrayList<TagSkillUIItem>
        ) : TagSkill(HomeSection.Tag.FreeTag, title, tagSkills)

        data class PopularTagSkill(
            override val title: String?,
            override val tagSkills: ArrayList<TagSkillUIItem>
        ) : TagSkill(HomeSection.Tag.PopularTag, title, tagSkills)

        data class RecommendedTagSkill(
            override val title: String?,
            override val tagSkills: ArrayList<TagSkillUIItem>
        ) : TagSkill(HomeSection.Tag.RecommendedTag, title, tagSkills)
    }

    data class EventBanner(
        override val title: String?,
        val banners: ArrayList<EventBannerUiItem>
    ) : NewHomeUIItem(HomeSection.EventBanner, title)

    data class NewSkill(
        override val title: String?,
        val banners: ArrayList<NewSkillUIItem>
    ) : NewHomeUIItem(HomeSection.NewSkill, title)

    /**
     * Goods takes no title argument, so its title is always null.
     */
    data class Goods(
        val goodsList: ArrayList<GoodsItem>
    ) : NewHomeUIItem(HomeSection.Goods, title = null)

    /**
     * Only the Item subtype of SkillReviewUIItem can go in this list.
     */
    data class SkillReview(
        override val title: String?,
        val evaluations: ArrayList<SkillReviewUIItem.Item>,
    ) : NewHomeUIItem(HomeSection.SkillReview, title = title)

    data class RelationReportBridges(
        override val title: String?,
        val relationReportBridges: ArrayList<RelationReportBridgeUiItem.Item>,
    ) : NewHomeUIItem(HomeSection.RelationReportBridges, title)

    object PremiumOfferwall : NewHomeUIItem(HomeSection.PremiumOfferwall, title = null)

    /**
     * FeatureBanner also has no title parameter, so its title is always null.
     */
    data class FeatureBanner(
        val banners : ArrayList<FeatureBannerUIItem>
    ) : NewHomeUIItem(HomeSection.FeaturedBanner, title = null)

    data class PackageProduct(
        override val title: String?,
        val packages: ArrayList<PackageAtHome>,
    ) : NewHomeUIItem(
        homeSection = HomeSection.PackageProduct,
        title = title
    )

    /**
     * nextQuery is nullable and kept alongside the moments list.
     */
    data class ConversationMoment(
        override val title: String?,
        val moments: ArrayList<ConversationMomentUiItem.ConversationMomentItem>,
        val nextQuery: String?,
    ) : NewHomeUIItem(
        homeSection = HomeSection.ConversationMoment,
        title = title
    )
}
