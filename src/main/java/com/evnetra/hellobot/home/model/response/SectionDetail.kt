/*
 * Models the sections of a home screen response as a sealed hierarchy, where each section pairs a
 * section string and an optional title with one specific NewHomeItem payload. The base class
 * defines the shared shape, and every concrete data class overrides all three properties,
 * narrowing data to its own NewHomeItem subtype. Because the hierarchy is sealed, a when over
 * SectionDetail, TagSection or FreeSection can cover every case without an else branch and read
 * data as the narrowed type.
 */
package com.evnetra.hellobot.home.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home.model.NewHomeItem

sealed class SectionDetail(
    @Transient open val section: String,
    @Transient open val title: String? = null,
    @Transient open val data: NewHomeItem? = null
) {
    /**
     * Moshi generates an adapter for this class. Because section has no default, JSON without a
     * non-null section fails to parse. A missing title or data falls back to null, so an object
     * holding only a section string yields a FeatureBannerSection with title and data both null.
     */
    @JsonClass(generateAdapter = true)
    data class FeatureBannerSection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.FeatureBanner? = null
    ) : SectionDetail(section, title, data)

    @JsonClass(generateAdapter = true)
    data class PremiumOfferwallSection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.PremiumOfferwall? = null
    ) : SectionDetail(section, title, data)

    @JsonClass(generateAdapter = true)
    data class CategorySection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.Category? = null
    ) : SectionDetail(section, title, data)

    sealed class TagSection(
        @Transient override val section: String,
        @Transient override val title: String? = null,
        @Transient override val data: NewHomeItem.TagSkill? = null
    ) : SectionDetail(section, title, data) {
        @JsonClass(generateAdapter = true)
        data class RecommendedTagSection(
            override val section: String,
            override val title: String? = null,
            override val data: NewHomeItem.TagSkill.RecommendedTagSkill? = null
        ) : TagSection(section, title, data)

        @JsonClass(generateAdapter = true)
        data class PopularTagSection(
            override val section: String,
            override val title: String? = null,
            override val data: NewHomeItem.TagSkill.PopularTagSkill? = null
        ) : TagSection(section, title, data)

        @JsonClass(generateAdapter = true)
        data class FreeTagSection(
            override val section: String,
            override val title: String? = null,
            override val data: NewHomeItem.TagSkill.FreeTagSkill? = null
        ) : TagSection(section, title, data)
    }

    @JsonClass(generateAdapter = true)
    data class PersonalRecommendedSkillSection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.PersonalRecommendedSkill? = null
    ) : SectionDetail(section, title, data)

    @JsonClass(generateAdapter = true)
    data class RecommendedSkillSection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.RecommendedSkill? = null
    ) : SectionDetail(section, title, data)

    @JsonClass(generateAdapter = true)
    data class NewSkillSection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.NewSkill? = null
    ) : SectionDetail(section, title, data)

    @JsonClass(generateAdapter = true)
    data class SkillReviewSection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.SkillReview? = null
    ) : SectionDetail(section, title, data)

    @JsonClass(generateAdapter = true)
    data class MyAmoonyangSection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.Amoonyang? = null
    ) : SectionDetail(section, title, data)

    /**
     * Groups the free-skill sections, whose payloads are all NewHomeItem.FreeSkill subtypes, so
     * code that handles any free section can match here once.
     */
    sealed class FreeSection(
        @Transient override val section: String,
        @Transient override val title: String? = null,
        @Transient override val data: NewHomeItem.FreeSkill? = null
    ) : SectionDetail(section, title, data) {
        // Unlike the other leaf sections, the three FreeSection classes have no @JsonClass
        // annotation, so Moshi's code generator makes no adapter for them.
        data class TodayFreeSection(
            override val section: String,
            override val title: String? = null,
            override val data: NewHomeItem.FreeSkill.TodayFreeSkill? = null
        ) : FreeSection(section, title, data)

        data class TomorrowFreeSection(
            override val section: String,
            override val title: String? = null,
            override val data: NewHomeItem.FreeSkill.TomorrowFree? = null
        ) : FreeSection(section, title, data)

        data class AppFreeSection(
            override val section: String,
            override val title: String? = null,
            override val data: NewHomeItem.FreeSkill.AppFree? = null
        ) : FreeSection(section, title, data)
    }

    @JsonClass(generateAdapter = true)
    data class ConversationMomentSection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.ConversationMoment? = null
    ) : SectionDetail(section, title, data)

    @JsonClass(generateAdapter = true)
    data class EventBannerSection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.EventBanner? = null
    ) : SectionDetail(section, title, data)

    @JsonClass(generateAdapter = true)
    data class GoodsSection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.Goods? = null
    ) : SectionDetail(section, title, data)

    @JsonClass(generateAdapter = true)
    data class RelationReportBridgesSection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.RelationReportBridges? = null
    ) : SectionDetail(section, title, data)

    /**
     * Adding another direct subclass to the sealed root makes every exhaustive when over
     * SectionDetail fail to compile until that when handles the new case.
     */
    @JsonClass(generateAdapter = true)
    data class PackageProductSection(
        override val section: String,
        override val title: String? = null,
        override val data: NewHomeItem.PackageProduct? = null
    ) : SectionDetail(section, title, data)
}
