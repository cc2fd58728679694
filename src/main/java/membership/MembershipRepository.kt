/*
 * Fetches a tab's home section and reduces it to a list of banners. The fetch, the caching and the
 * mapping run on an io thread, and the list is delivered there too unless the caller observes on
 * another thread.
 */
package membership

import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.convertUiItem
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository

/** The skills of one home section of a tab, shown as the section's full list. */
class MembershipRepository(private val networkManager: ServiceRepository) {

    /**
     * The new-skill banners of [section] on tab [tabId]; the chatbots and fixed menus that come
     * with them are cached. A section that is absent or holds no banners gives an empty list.
     */
    fun getSkills(tabId: String, section: String): Single<ArrayList<*>> =
        networkManager.service.getHomeSections(section, tabId)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val data = response.data
                // Caching happens before the section lookup, so it runs even when the list comes
                // back empty.
                networkManager.cacheChatbots(data.chatbots)
                networkManager.cacheFixedMenus(data.fixedMenus)
                val detail = data.sections[section]
                // An item of any kind other than NewSkill also gives an empty list, and a null
                // title becomes an empty string.
                val item = detail?.data?.convertUiItem(detail.title.orEmpty(), data.chatbots, data.fixedMenus)
                (item as? NewHomeUIItem.NewSkill)?.banners ?: ArrayList<Any>()
            }
}
