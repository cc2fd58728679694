/*
 * Default methods that turn home-screen interactions into HomeAnalyticsEvent.TabEvent objects for
 * the shared AnalyticsHub. Touches on tabs, packages, conversation moments, categories and the
 * level section also send TouchEvent.HomeTouch messages to EventHub. Seven of the ten methods
 * return before logging anything when tab is null. logHomeSectionLevel, logHomeSection and
 * logHomeTabToggle have no such check and forward a null tab.
 */
package app.tracking

import app.analytics.HomeAnalyticsEvent
import analytics2.TouchEvent
import com.evnetra.hellobot.home.model.AmoonyangInfo
import com.evnetra.hellobot.home.model.HomeTab
import com.evnetra.hellobot.home.model.PackageAtHome
import tracking.AnalyticsHub
import hub.EventHub

interface HomeTabTracker {
    fun logHomeTab(positionX: Int, tab: HomeTab?) {
        if (tab == null) return
        AnalyticsHub.instance().log(HomeAnalyticsEvent.TabEvent.ViewTabAtHome(positionX, tab))
    }

    /**
     * Order is fixed: the enter event and the EventHub message go first, then the recommend check.
     * A selection whose tab.id equals "recommend" therefore yields two AnalyticsHub events and one
     * EventHub message, and any other tab yields one of each.
     */
    fun logHomeTabSelected(positionX: Int, tab: HomeTab?) {
        if (tab == null) return
        AnalyticsHub.instance().log(HomeAnalyticsEvent.TabEvent.EnterTabAtHome(positionX, tab))
        EventHub.instance().send(TouchEvent.HomeTouch.HomeTabEnter(positionX, tab))
        // the recommend tab gets one more event of its own
        if (tab.id == "recommend") {
            AnalyticsHub.instance().log(HomeAnalyticsEvent.TabEvent.EnterRecommendTab(positionX, tab))
        }
    }

    fun logHomeTabEvent(positionX: Int, tab: HomeTab?, sectionName: String) {
        if (tab == null) return
        AnalyticsHub.instance().log(HomeAnalyticsEvent.TabEvent.HomeTabEvent(positionX, tab, sectionName))
    }

    fun logHomePackage(
        positionX: Int,
        tab: HomeTab?,
        sectionName: String,
        positionY: Int,
        packageItem: PackageAtHome
    ) {
        if (tab == null) return
        // TouchPackageItem and PackageProductClick get the same five values in the same order.
        AnalyticsHub.instance().log(
            HomeAnalyticsEvent.TabEvent.TouchPackageItem(
                positionX,
                tab,
                sectionName,
                positionY,
                packageItem
            )
        )
        EventHub.instance().send(TouchEvent.HomeTouch.PackageProductClick(positionX, tab, sectionName, positionY, packageItem))
    }

    fun logHomeSectionIndex(
        positionX: Int,
        tab: HomeTab?,
        sectionName: String,
        positionY: Int
    ) {
        if (tab == null) return
        AnalyticsHub.instance().log(HomeAnalyticsEvent.TabEvent.TouchConversationMoment(positionX, tab, sectionName, positionY))
        EventHub.instance().send(TouchEvent.HomeTouch.HomeConversationClick(positionX, tab, sectionName, positionY))
    }

    fun logHomeCategory(
        positionX: Int,
        tab: HomeTab?,
        sectionName: String,
        categoryName: String
    ) {
        if (tab == null) return
        AnalyticsHub.instance().log(HomeAnalyticsEvent.TabEvent.TouchCategoryItem(positionX, tab, sectionName, categoryName))
        EventHub.instance().send(TouchEvent.HomeTouch.HomeCategoryClick(positionX, tab, sectionName, categoryName))
    }

    fun logHomeSectionLevel(
        positionX: Int,
        tab: HomeTab?,
        sectionName: String,
        level: AmoonyangInfo.AmoonyangLevel?
    ) {
        // Here neither tab nor level is checked, so either may reach both objects as null.
        AnalyticsHub.instance().log(HomeAnalyticsEvent.TabEvent.TouchMyAmoonyang(positionX, tab, sectionName, level))
        EventHub.instance().send(TouchEvent.HomeTouch.AmoonyangClick(positionX, tab, sectionName, level))
    }

    fun logHomeSection(positionX: Int, tab: HomeTab?, text: String?) {
        // Logs to AnalyticsHub only, and both tab and text are forwarded even when null.
        AnalyticsHub.instance().log(HomeAnalyticsEvent.TabEvent.TouchShowAllTodaysSkillReview(positionX, tab, text))
    }

    fun logHomeTabToggle(positionX: Int, tab: HomeTab?, text: String?, isNewSkill: Boolean) {
        // isNewSkill picks one of two events built from the same arguments: true logs
        // TouchShowAllNewSkill, false logs TouchShowAllRecommendSkill, and nothing goes to
        // EventHub.
        if(isNewSkill) {
            AnalyticsHub.instance().log(HomeAnalyticsEvent.TabEvent.TouchShowAllNewSkill(positionX, tab, text))
        } else {
            AnalyticsHub.instance().log(HomeAnalyticsEvent.TabEvent.TouchShowAllRecommendSkill(positionX, tab, text))
        }
    }

    fun logHomeTagFilter(positionX: Int, tab: HomeTab?, tagName: String) {
        // A null tab returns silently; otherwise the tag name is logged to AnalyticsHub only.
        if (tab == null) return
        AnalyticsHub.instance().log(HomeAnalyticsEvent.TabEvent.TouchShowAllSkillsInTag(positionX, tab, tagName))
    }
}
