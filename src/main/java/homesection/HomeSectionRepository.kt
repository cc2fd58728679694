/*
 * Declares the home feed's reads as RxJava Singles, each emitting one response or an error. Tabs
 * are loaded first, then the sections of a tab by its id and section keys, then skills or
 * categories.
 */
package homesection

import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.response.HomeTabsResponse
import com.evnetra.hellobot.home.model.response.NewHomeSectionResponse
import com.evnetra.hellobot.home_section.model.response.SkillResponse
import io.reactivex.Single

/** The home feed: its tabs, the sections of a tab, and the skill lists behind a section. */
interface HomeSectionRepository {
    fun getHomeTabs(): Single<HomeTabsResponse>

    fun getHomeSections(tabId: String, sections: List<String>): Single<NewHomeSectionResponse>

    fun loadSkillsInCategory(sectionSeq: Int): Single<SkillResponse>

    fun getCategories(): Single<NewHomeUIItem.Category?>

    /**
     * Later pages are fetched by a url that the caller passes in.
     */
    fun loadMoreSkills(url: String): Single<SkillResponse>

    fun loadMoreMoments(url: String): Single<NewHomeUIItem.ConversationMoment>
}
