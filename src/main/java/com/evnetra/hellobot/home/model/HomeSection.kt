/*
 * Defines the fixed set of home-screen section kinds as singleton objects, each tagged with a
 * string key, and lets them cross Android Parcels and map to referral values. getValue turns a key
 * back into its object by reflecting over the sealed hierarchy, including the nested groups Free,
 * Tag and RecommendedSkill. referral maps each object to a value built either from PurchaseEvent
 * members or from a string literal. Every concrete section writes only a marker int into a Parcel,
 * and its CREATOR hands back the same singleton, so identity survives parcelling but no field data
 * is carried. Because sections are objects, the mutable title is one shared slot per section for
 * the whole process.
 */
package com.evnetra.hellobot.home.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import analytics.PurchaseEvent
import kotlin.reflect.KClass

/**
 * Keep stops a code shrinker from removing or renaming these classes, which getValue finds only
 * through reflection on sealedSubclasses and objectInstance.
 */
@Keep
sealed class HomeSection private constructor(open val value: String) : Parcelable {
    /**
     * No concrete section writes this into a Parcel, so it is lost across parcelling except that
     * the same singleton comes back; setting it on one section, say Goods, changes what every
     * holder of Goods sees.
     */
    var title: String? = null

    /**
     * No file descriptors are written, so there are no content flags to report.
     */
    override fun describeContents() = 0

    /**
     * Writes value, then title, in the order the private Parcel constructor reads them; every
     * concrete object below overrides this with a single marker int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(value)
            writeString(title)
        }
    }

    @Keep
    object FeaturedBanner : HomeSection("featuredBanner") {
        /**
         * Android locates a Parcelable's creator through a static field named CREATOR, and
         * JvmField exposes this object property as that field rather than behind a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturedBanner?> = object : Parcelable.Creator<FeaturedBanner?> {
            // Consumes the marker int so the Parcel's read position matches what writeToParcel
            // wrote, then ignores its value and returns the singleton, so equality checks such as
            // those in referral keep working after unparcelling.
            override fun createFromParcel(source: Parcel): FeaturedBanner? {
                source.readInt()
                return FeaturedBanner
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<FeaturedBanner?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only the marker 1 is written; value and title are left out because the CREATOR rebuilds
         * nothing and returns the fixed instance.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }

    /**
     * getValue("categorySkills") resolves to this object, and its referral joins
     * PurchaseEvent.Home with PurchaseEvent.SkillInCategory.
     */
    @Keep
    object Category : HomeSection("categorySkills") {
        @JvmField
        val CREATOR: Parcelable.Creator<Category?> = object : Parcelable.Creator<Category?> {
            override fun createFromParcel(source: Parcel): Category? {
                source.readInt()
                return Category
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }

    /**
     * Key newSkillBanner; it uses the same one-int Parcel format as FeaturedBanner.
     */
    @Keep
    object NewSkill : HomeSection("newSkillBanner") {
        @JvmField
        val CREATOR: Parcelable.Creator<NewSkill?> = object : Parcelable.Creator<NewSkill?> {
            override fun createFromParcel(source: Parcel): NewSkill? {
                source.readInt()
                return NewSkill
            }

            override fun newArray(size: Int): Array<NewSkill?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }


    /**
     * Its referral is the literal premium_offerwall rather than a PurchaseEvent join.
     */
    @Keep
    object PremiumOfferwall : HomeSection("premiumOfferwall") {
        @JvmField
        val CREATOR: Parcelable.Creator<PremiumOfferwall?> = object : Parcelable.Creator<PremiumOfferwall?> {
            override fun createFromParcel(source: Parcel): PremiumOfferwall? {
                source.readInt()
                return PremiumOfferwall
            }

            override fun newArray(size: Int): Array<PremiumOfferwall?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }

    /**
     * Like PremiumOfferwall, its referral is a literal, package_products, while its lookup key is
     * packageProducts.
     */
    @Keep
    object PackageProduct : HomeSection("packageProducts") {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageProduct?> = object : Parcelable.Creator<PackageProduct?> {
            override fun createFromParcel(source: Parcel): PackageProduct? {
                source.readInt()
                return PackageProduct
            }

            override fun newArray(size: Int): Array<PackageProduct?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }
    /**
     * HomeSection's own sealedSubclasses yields Free itself, whose objectInstance is null, so
     * getValue must read Free::class.sealedSubclasses separately to reach these three objects.
     */
    @Keep
    sealed class Free private constructor(override val value: String) : HomeSection(value) {
        /**
         * Its referral appends PurchaseEvent.FreeSkill to the Home and Todays join; SkillReview
         * starts from the same join with a different suffix.
         */
        @Keep
        object TodayFree : Free("todayFree") {
            @JvmField
            val CREATOR: Parcelable.Creator<TodayFree?> = object : Parcelable.Creator<TodayFree?> {
                override fun createFromParcel(source: Parcel): TodayFree? {
                    source.readInt()
                    return TodayFree
                }

                override fun newArray(size: Int): Array<TodayFree?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.run {
                    writeInt(1)
                }
            }
        }

        /**
         * Found by key tomorrowFree through the Free group list in getValue.
         */
        @Keep
        object TomorrowFree : Free("tomorrowFree") {
            @JvmField
            val CREATOR: Parcelable.Creator<TomorrowFree?> = object : Parcelable.Creator<TomorrowFree?> {
                override fun createFromParcel(source: Parcel): TomorrowFree? {
                    source.readInt()
                    return TomorrowFree
                }

                override fun newArray(size: Int): Array<TomorrowFree?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.run {
                    writeInt(1)
                }
            }
        }

        /**
         * Key appFree; its referral joins Home with PurchaseEvent.AppFree and appends
         * PurchaseEvent.FreeSkill.
         */
        @Keep
        object AppFree : Free("appFree") {
            @JvmField
            val CREATOR: Parcelable.Creator<AppFree?> = object : Parcelable.Creator<AppFree?> {
                override fun createFromParcel(source: Parcel): AppFree? {
                    source.readInt()
                    return AppFree
                }

                override fun newArray(size: Int): Array<AppFree?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.run {
                    writeInt(1)
                }
            }
        }
    }


    /**
     * Key momentOfConversation, with the literal moment_of_conversation as its referral.
     */
    @Keep
    object ConversationMoment : HomeSection("momentOfConversation") {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationMoment?> = object : Parcelable.Creator<ConversationMoment?> {
            override fun createFromParcel(source: Parcel): ConversationMoment? {
                source.readInt()
                return ConversationMoment
            }

            override fun newArray(size: Int): Array<ConversationMoment?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }

    /**
     * All three tag sections share one referral, so the referral alone cannot tell them apart,
     * while getValue still separates them by key.
     */
    @Keep
    sealed class Tag private constructor(override val value: String) : HomeSection(value) {
        /**
         * getValue("popularTagSkills") returns this object through the Tag group list.
         */
        @Keep
        object PopularTag : Tag("popularTagSkills") {
            @JvmField
            val CREATOR: Parcelable.Creator<PopularTag?> = object : Parcelable.Creator<PopularTag?> {
                override fun createFromParcel(source: Parcel): PopularTag? {
                    source.readInt()
                    return PopularTag
                }

                override fun newArray(size: Int): Array<PopularTag?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.run {
                    writeInt(1)
                }
            }
        }

        /**
         * Key freeTagSkills; not part of the Free group despite the name, so it is reached only
         * through Tag's list.
         */
        @Keep
        object FreeTag : Tag("freeTagSkills") {
            @JvmField
            val CREATOR: Parcelable.Creator<FreeTag?> = object : Parcelable.Creator<FreeTag?> {
                override fun createFromParcel(source: Parcel): FreeTag? {
                    source.readInt()
                    return FreeTag
                }

                override fun newArray(size: Int): Array<FreeTag?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.run {
                    writeInt(1)
                }
            }
        }

        /**
         * Key recommendedTagSkills, distinct from RecommendedSkill.Basic's recommendedSkillBanner.
         */
        @Keep
        object RecommendedTag : Tag("recommendedTagSkills") {
            @JvmField
            val CREATOR: Parcelable.Creator<RecommendedTag?> = object : Parcelable.Creator<RecommendedTag?> {
                override fun createFromParcel(source: Parcel): RecommendedTag? {
                    source.readInt()
                    return RecommendedTag
                }

                override fun newArray(size: Int): Array<RecommendedTag?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.run {
                    writeInt(1)
                }
            }
        }
    }

    /**
     * Unlike Free and Tag, this group passes value straight to HomeSection without overriding it;
     * value reads the same string either way.
     */
    @Keep
    sealed class RecommendedSkill private constructor(value: String) : HomeSection(value) {
        /**
         * Its referral is the literal personal_recommended_skill, not a PurchaseEvent join.
         */
        @Keep
        object Personal : RecommendedSkill("personalRecommendedSkill") {
            @JvmField
            val CREATOR: Parcelable.Creator<Personal?> = object : Parcelable.Creator<Personal?> {
                override fun createFromParcel(source: Parcel): Personal? {
                    source.readInt()
                    return Personal
                }

                override fun newArray(size: Int): Array<Personal?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.run {
                    writeInt(1)
                }
            }
        }

        /**
         * Key recommendedSkillBanner; its referral joins Home with PurchaseEvent.Recommended and
         * appends PurchaseEvent.FreeSkill.
         */
        @Keep
        object Basic : RecommendedSkill("recommendedSkillBanner") {
            @JvmField
            val CREATOR: Parcelable.Creator<Basic?> = object : Parcelable.Creator<Basic?> {
                override fun createFromParcel(source: Parcel): Basic? {
                    source.readInt()
                    return Basic
                }

                override fun newArray(size: Int): Array<Basic?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.run {
                    writeInt(1)
                }
            }
        }
    }

    /**
     * Key afterConversation; its referral is the Home and Todays join followed by
     * PurchaseEvent.SkillReview.
     */
    @Keep
    object SkillReview : HomeSection("afterConversation") {
        @JvmField
        val CREATOR: Parcelable.Creator<SkillReview?> = object : Parcelable.Creator<SkillReview?> {
            override fun createFromParcel(source: Parcel): SkillReview? {
                source.readInt()
                return SkillReview
            }

            override fun newArray(size: Int): Array<SkillReview?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }


    /**
     * Reads value, then title, in the order the base writeToParcel writes them; a null value
     * string is replaced, since value is non-null.
     */
    private constructor(parcel: Parcel): this(parcel.readString() ?: "") {
        title = parcel.readString()
    }

    /**
     * Its referral joins Home with the PurchaseEvent member of the same name.
     */
    @Keep
    object MyAmoonyang : HomeSection("myAmoonyang") {
        @JvmField
        val CREATOR: Parcelable.Creator<MyAmoonyang?> = object : Parcelable.Creator<MyAmoonyang?> {
            override fun createFromParcel(source: Parcel): MyAmoonyang? {
                source.readInt()
                return MyAmoonyang
            }

            override fun newArray(size: Int): Array<MyAmoonyang?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }

    /**
     * Key eventBanner, found directly in HomeSection's own sealedSubclasses.
     */
    @Keep
    object EventBanner : HomeSection("eventBanner") {
        @JvmField
        val CREATOR: Parcelable.Creator<EventBanner?> = object : Parcelable.Creator<EventBanner?> {
            override fun createFromParcel(source: Parcel): EventBanner? {
                source.readInt()
                return EventBanner
            }

            override fun newArray(size: Int): Array<EventBanner?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }

    /**
     * Key goods; its referral joins Home with PurchaseEvent.Goods.
     */
    @Keep
    object Goods : HomeSection("goods") {
        @JvmField
        val CREATOR: Parcelable.Creator<Goods?> = object : Parcelable.Creator<Goods?> {
            override fun createFromParcel(source: Parcel): Goods? {
                source.readInt()
                return Goods
            }

            override fun newArray(size: Int): Array<Goods?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }

    /**
     * Key and referral are both the literal loading.
     */
    @Keep
    object Loading : HomeSection("loading") {
        @JvmField
        val CREATOR: Parcelable.Creator<Loading?> = object : Parcelable.Creator<Loading?> {
            override fun createFromParcel(source: Parcel): Loading? {
                source.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }

    /**
     * Key and referral are both the literal ad.
     */
    @Keep
    object AdmobAd : HomeSection("ad") {
        @JvmField
        val CREATOR: Parcelable.Creator<AdmobAd?> = object : Parcelable.Creator<AdmobAd?> {
            override fun createFromParcel(source: Parcel): AdmobAd? {
                source.readInt()
                return AdmobAd
            }

            override fun newArray(size: Int): Array<AdmobAd?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }

    /**
     * Its key string differs from the object name, so lookups must use the key passed to the
     * constructor, not the name.
     */
    @Keep
    object RelationReportBridges : HomeSection("cyroLixBridges") {
        @JvmField
        val CREATOR: Parcelable.Creator<RelationReportBridges?> = object : Parcelable.Creator<RelationReportBridges?> {
            override fun createFromParcel(source: Parcel): RelationReportBridges? {
                source.readInt()
                return RelationReportBridges
            }

            override fun newArray(size: Int): Array<RelationReportBridges?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }
    }

    companion object {
        // Looks up the section object, including nested sealed groups, whose value matches
        @JvmStatic
        fun getValue(value: String?): HomeSection? {
            // The list is rebuilt and reflection rerun on every call, with nothing cached between
            // calls.
            val sealedSubclasses: MutableList<KClass<out HomeSection>> = ArrayList()
            // Yields the top-level objects plus the sealed groups Free, Tag and RecommendedSkill;
            // the groups have no object instance and mapNotNull drops them below.
            sealedSubclasses.addAll(HomeSection::class.sealedSubclasses)
            // Each nested sealed group needs its own line here; a new group left out would have
            // its objects never found.
            sealedSubclasses.addAll(Tag::class.sealedSubclasses)
            sealedSubclasses.addAll(Free::class.sealedSubclasses)
            sealedSubclasses.addAll(RecommendedSkill::class.sealedSubclasses)
            // Example: getValue("freeTagSkills") skips the top-level entries, then matches
            // Tag.FreeTag from Tag's list. A null or unknown key matches nothing and yields null.
            // If two keys ever clashed, the earlier list entry would win, so top-level objects
            // come before nested ones.
            return sealedSubclasses.mapNotNull { it.objectInstance }.firstOrNull{ it.value == value }
        }
    }

    /**
     * when has no else branch and names every object, so adding a section fails to compile until
     * it gets a branch here.
     */
    val referral get() =
        when (this) {
            // Most branches join PurchaseEvent.Home with a section-specific PurchaseEvent member;
            // this one uses FeaturedBanner.
            FeaturedBanner -> PurchaseEvent.Home.join(PurchaseEvent.FeaturedBanner)
            Category -> PurchaseEvent.Home.join(PurchaseEvent.SkillInCategory)
            NewSkill -> PurchaseEvent.Home.join(PurchaseEvent.NewSkill)
            // PremiumOfferwall, PackageProduct, Personal, ConversationMoment, Loading and AdmobAd
            // return plain literals instead of PurchaseEvent values.
            PremiumOfferwall -> "premium_offerwall"
            PackageProduct -> "package_products"
            // RecommendedTag, FreeTag and PopularTag all map to the same SkillInTag join.
            Tag.RecommendedTag -> PurchaseEvent.Home.join(PurchaseEvent.SkillInTag)
            Tag.FreeTag -> PurchaseEvent.Home.join(PurchaseEvent.SkillInTag)
            Tag.PopularTag -> PurchaseEvent.Home.join(PurchaseEvent.SkillInTag)
            // The three Free sections and RecommendedSkill.Basic append PurchaseEvent.FreeSkill
            // after the join; TodayFree and SkillReview share the Todays join and differ only in
            // what is appended.
            Free.TodayFree -> PurchaseEvent.Home.join(PurchaseEvent.Todays) + PurchaseEvent.FreeSkill
            Free.TomorrowFree -> PurchaseEvent.Home.join(PurchaseEvent.Tomorrows) + PurchaseEvent.FreeSkill
            Free.AppFree -> PurchaseEvent.Home.join(PurchaseEvent.AppFree) + PurchaseEvent.FreeSkill
            RecommendedSkill.Personal -> "personal_recommended_skill"
            RecommendedSkill.Basic -> PurchaseEvent.Home.join(PurchaseEvent.Recommended) + PurchaseEvent.FreeSkill
            ConversationMoment -> "moment_of_conversation"
            SkillReview -> PurchaseEvent.Home.join(PurchaseEvent.Todays) + PurchaseEvent.SkillReview
            MyAmoonyang -> PurchaseEvent.Home.join(PurchaseEvent.MyAmoonyang)
            EventBanner -> PurchaseEvent.Home.join(PurchaseEvent.EventBanner)
            Goods -> PurchaseEvent.Home.join(PurchaseEvent.Goods)
            Loading -> "loading"
            AdmobAd -> "ad"
            RelationReportBridges -> PurchaseEvent.Home.join(PurchaseEvent.RelationReportBridges)
        }
}
