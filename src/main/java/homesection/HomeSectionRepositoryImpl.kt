/*
 * Fetches home tabs, sections, category skills and paged skill or moment lists from the network
 * service, with each request subscribed on the IO scheduler. Each response arrives in an envelope,
 * and its data payload is unwrapped either by reading data or by a direct cast in the private
 * extractors. Section and skill results are passed to the service repository's cache methods
 * before subscribers receive them. Nothing is cached when a request fails, because caching runs
 * only in doOnSuccess or inside map.
 */
package homesection

import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.convertUiItem
import com.evnetra.hellobot.home.model.response.HomeTabsResponse
import com.evnetra.hellobot.home.model.response.NewHomeSectionResponse
import com.evnetra.hellobot.home_section.model.response.SkillResponse
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository

class HomeSectionRepositoryImpl(
    private val networkManager: ServiceRepository,
) : HomeSectionRepository {
    override fun getHomeTabs(): Single<HomeTabsResponse> {
        return networkManager.service.getHomeTabs().subscribeOn(Schedulers.io()).map { it.data }
    }

    /**
     * The section keys are sent as one comma-joined string, so listOf("banner", "skills") goes out
     * as "banner,skills".
     */
    override fun getHomeSections(tabId: String, sections: List<String>): Single<NewHomeSectionResponse> {
        return networkManager.service
            .getHomeSections(sections.joinToString(","), tabId)
            .subscribeOn(Schedulers.io())
            .map { HomeSectionExtractor.extract(it) }
            .doOnSuccess { response ->
                networkManager.cacheChatbots(response.chatbots)
                networkManager.cacheFixedMenus(response.fixedMenus)
            }
    }

    override fun loadSkillsInCategory(sectionSeq: Int): Single<SkillResponse> {
        return networkManager
            .service
            .getSkillsInCategory(sectionSeq)
            .subscribeOn(Schedulers.io())
            .map { SkillExtractor.extract(it) }
            .doOnSuccess { response ->
                networkManager.cacheHomeData(response)
            }
    }

    /**
     * This requests only the categorySkills section of the recommend tab, and the arguments are in
     * the order sections, then tabId. It caches chatbots and fixed menus inside map, then turns
     * the section into a Category item.
     */
    override fun getCategories(): Single<NewHomeUIItem.Category?> {
        return networkManager
            .service
            .getHomeSections("categorySkills", "recommend")
            .subscribeOn(Schedulers.io())
            .map { HomeSectionExtractor.extract(it) }
            .map { response ->
                networkManager.cacheChatbots(response.chatbots)
                networkManager.cacheFixedMenus(response.fixedMenus)
                val categorySkills = response.sections["categorySkills"]
                val title = categorySkills?.title.orEmpty()
                val items = categorySkills?.data ?: return@map null
                // The safe cast gives null when convertUiItem builds anything other than a
                // Category.
                items.convertUiItem(
                    title,
                    response.chatbots,
                    response.fixedMenus,
                ) as? NewHomeUIItem.Category
            }
    }

    /**
     * This follows the same extraction and caching path as loadSkillsInCategory, but fetches from
     * a URL the caller supplies.
     */
    override fun loadMoreSkills(url: String): Single<SkillResponse> {
        return networkManager
            .service
            .loadMoreSkills(url)
            .subscribeOn(Schedulers.io())
            .map { MoreSkillsExtractor.extract(it) }
            .doOnSuccess { response ->
                networkManager.cacheHomeData(response)
            }
    }

    override fun loadMoreMoments(url: String): Single<NewHomeUIItem.ConversationMoment> {
        // Moments are unwrapped directly and are not cached.
        return networkManager.service.loadMoreMomentSection(url).subscribeOn(Schedulers.io()).map { it.data }
    }

    private object SkillExtractor {
        fun extract(response: MoshiBaseResponse<*>): SkillResponse {
            // This is an unchecked cast, so a payload of any other type throws ClassCastException
            // and the Single fails.
            return response.data as SkillResponse
        }
    }

    private object HomeSectionExtractor {
        fun extract(response: MoshiBaseResponse<*>): NewHomeSectionResponse {
            return response.data as NewHomeSectionResponse
        }
    }

    private object MoreSkillsExtractor {
        fun extract(response: MoshiBaseResponse<*>): SkillResponse {
            return response.data as SkillResponse
        }
    }
}
