/*
 * Builds the Moshi instances that turn server JSON into the app's models. The main configuration
 * adds a Date adapter, polymorphic factories for notification items, fixed-menu items, home
 * sections and amoonyang info, the project's own type adapters, and factories for SparseArray,
 * ArrayList and Map, with Kotlin reflection behind them all. ServiceRepository hands that
 * configuration to its Retrofit converter. A smaller configuration serves push payloads, and a
 * third decodes a bare list of strings. Every call builds a fresh instance, and nothing is cached.
 */
package network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.evnetra.hellobot.home.model.AmoonyangInfo
import com.evnetra.hellobot.home.model.HomeSection
import com.evnetra.hellobot.home.model.response.SectionDetail
import com.evnetra.hellobot.notiCenter.model.NotiItem
import com.evnetra.hellobot.notiCenter.model.NotiItemType
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuDivisionLine
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.skill.model.FixedMenuType
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.util.parser.moshi.AmoonyangTypeAdapter
import com.evnetra.hellobot.util.parser.moshi.BannerTypeAdapter
import com.evnetra.hellobot.util.parser.moshi.ChatbotProfileLinkTypeAdapter
import com.evnetra.hellobot.util.parser.moshi.ChatbotStatusAdapter
import com.evnetra.hellobot.util.parser.moshi.ChatbotTypeAdapter
import com.evnetra.hellobot.util.parser.moshi.MapJsonAdapter
import com.evnetra.hellobot.util.parser.moshi.MatchingAcceptedTypeAdapter
import com.evnetra.hellobot.util.parser.moshi.MoshiArrayListJsonAdapter
import com.evnetra.hellobot.util.parser.moshi.NotiCenterTypeAdapter
import com.evnetra.hellobot.util.parser.moshi.PremiumSkillStatusAdapter
import com.evnetra.hellobot.util.parser.moshi.PushAllowUiTypeAdapter
import com.evnetra.hellobot.util.parser.moshi.SparseArrayJsonAdapter
import java.util.Date

/**
 * Each polymorphic factory reads the named field ("type", or "section" for home sections) and
 * picks the class registered for its value. For notification items an unknown label decodes to
 * null through withDefaultValue(null). For fixed-menu items, home sections and amoonyang info, an
 * unknown label makes Moshi throw JsonDataException and fails the whole response. Several labels
 * may map to one class, as the three heart labels do to HeartNotiItem; when encoding, Moshi writes
 * the first label registered for that class, for example Push for BasicNotiItem.
 */
internal object MoshiProvider {

    /**
     * Returns the object itself, so MoshiProvider.instance and MoshiProvider reach the same
     * singleton.
     */
    val instance: MoshiProvider
        get() = this

    /**
     * Delegates to buildMoshi, so each call constructs a new Moshi with its own adapter cache
     * rather than sharing one.
     */
    fun getMoshi(): Moshi = buildMoshi()

    /**
     * Registration order is lookup order: for a given type the first adapter or factory that
     * claims it wins, so the Date adapter registered here is consulted before the polymorphic and
     * custom adapters below, and the Kotlin reflection factory, added last, after all of them.
     */
    fun buildMoshi(): Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(
            PolymorphicJsonAdapterFactory.of(NotiItem::class.java, "type")
                .withSubtype(NotiItem.BasicNotiItem::class.java, NotiItemType.Push.value)
                .withSubtype(NotiItem.BasicNotiItem::class.java, NotiItemType.Notification.value)
                .withSubtype(NotiItem.HeartNotiItem::class.java, NotiItemType.Heart.ChargeHeart.value)
                .withSubtype(NotiItem.HeartNotiItem::class.java, NotiItemType.Heart.ChargeBonusHeart.value)
                .withSubtype(NotiItem.HeartNotiItem::class.java, NotiItemType.Heart.ExpireHeart.value)
                .withSubtype(NotiItem.ChatbotNotiItem::class.java, NotiItemType.Chatbot.value)
                .withDefaultValue(null)
        )
        .add(NotiCenterTypeAdapter())
        .add(
            PolymorphicJsonAdapterFactory.of(FixedMenuItem::class.java, "type")
                .withSubtype(FixedMenu::class.java, FixedMenuType.Menu.value)
                .withSubtype(PremiumSkill::class.java, FixedMenuType.PremiumSkill.value)
                .withSubtype(FixedMenuDivisionLine::class.java, FixedMenuType.DivisionLine.value)
        )
        .add(
            PolymorphicJsonAdapterFactory.of(SectionDetail::class.java, "section")
                .withSubtype(SectionDetail.FeatureBannerSection::class.java, HomeSection.FeaturedBanner.value)
                .withSubtype(SectionDetail.CategorySection::class.java, HomeSection.Category.value)
                .withSubtype(SectionDetail.NewSkillSection::class.java, HomeSection.NewSkill.value)
                .withSubtype(SectionDetail.PremiumOfferwallSection::class.java, HomeSection.PremiumOfferwall.value)
                .withSubtype(SectionDetail.PackageProductSection::class.java, HomeSection.PackageProduct.value)
                .withSubtype(
                    SectionDetail.TagSection.RecommendedTagSection::class.java,
                    HomeSection.Tag.RecommendedTag.value
                )
                .withSubtype(SectionDetail.TagSection.FreeTagSection::class.java, HomeSection.Tag.FreeTag.value)
                .withSubtype(SectionDetail.TagSection.PopularTagSection::class.java, HomeSection.Tag.PopularTag.value)
                .withSubtype(SectionDetail.FreeSection.TodayFreeSection::class.java, HomeSection.Free.TodayFree.value)
                .withSubtype(
                    SectionDetail.FreeSection.TomorrowFreeSection::class.java,
                    HomeSection.Free.TomorrowFree.value
                )
                .withSubtype(SectionDetail.FreeSection.AppFreeSection::class.java, HomeSection.Free.AppFree.value)
                .withSubtype(
                    SectionDetail.RecommendedSkillSection::class.java,
                    HomeSection.RecommendedSkill.Basic.value
                )
                .withSubtype(
                    SectionDetail.PersonalRecommendedSkillSection::class.java,
                    HomeSection.RecommendedSkill.Personal.value
                )
                .withSubtype(SectionDetail.MyAmoonyangSection::class.java, HomeSection.MyAmoonyang.value)
                .withSubtype(SectionDetail.EventBannerSection::class.java, HomeSection.EventBanner.value)
                .withSubtype(SectionDetail.ConversationMomentSection::class.java, HomeSection.ConversationMoment.value)
                .withSubtype(SectionDetail.SkillReviewSection::class.java, HomeSection.SkillReview.value)
                .withSubtype(SectionDetail.GoodsSection::class.java, HomeSection.Goods.value)
                .withSubtype(SectionDetail.RelationReportBridgesSection::class.java, HomeSection.RelationReportBridges.value)
        )
        .add(
            PolymorphicJsonAdapterFactory.of(AmoonyangInfo::class.java, "type")
                .withSubtype(AmoonyangInfo.AmoonyangLevel::class.java, "level")
                .withSubtype(AmoonyangInfo.AmoonyangStatus::class.java, "status")
        )
        .add(BannerTypeAdapter())
        .add(AmoonyangTypeAdapter())
        .add(ChatbotTypeAdapter())
        .add(ChatbotProfileLinkTypeAdapter())
        .add(PremiumSkillStatusAdapter())
        .add(MatchingAcceptedTypeAdapter())
        .add(ChatbotStatusAdapter())
        .add(SparseArrayJsonAdapter.factory)
        .add(MoshiArrayListJsonAdapter.factory)
        .add(MapJsonAdapter.factory)
        .build()

    /**
     * Push payloads get only the Kotlin reflection factory and PushAllowUiTypeAdapter. None of
     * buildMoshi's Date, polymorphic or custom collection adapters are registered here, so a push
     * model cannot rely on them.
     */
    fun buildPushMoshi(): Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .add(PushAllowUiTypeAdapter())
        .build()

    /**
     * Builds a throwaway Moshi with only MoshiArrayListJsonAdapter.factory added, so decoding
     * ArrayList<String> goes through that factory and not through the main configuration.
     */
    fun createStringListAdapter(): JsonAdapter<ArrayList<String>> {
        // Moshi looks adapters up by reflective Type. ArrayList::class.java alone is erased and
        // would lose the String argument, so the parameterized ArrayList<String> type is built
        // explicitly.
        val type = Types.newParameterizedType(
            ArrayList::class.java, String::class.java
        )

        // The type argument on adapter() only sets the returned adapter's static type; the lookup
        // itself is keyed by the Type built above.
        return Moshi.Builder()
            .add(MoshiArrayListJsonAdapter.factory)
            .build()
            .adapter<ArrayList<String>>(type)
    }
}
