/*
 * getSkillsByTag fetches the first page for a tab and tag, and loadMoreTagSkills fetches a further
 * page from a URL the caller supplies. Both convert the response with the same section title and
 * deliver it on an io thread.
 */
package membership

import com.evnetra.hellobot.home_section.model.TagSkillsUiItem
import com.evnetra.hellobot.home_section.model.convertUiItem
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository

/** The skills that hold a tag, a page at a time. */
class SubscriptionRepository(private val networkManager: ServiceRepository) {

    fun getSkillsByTag(tabId: String, tag: String, sectionTitle: String?): Single<TagSkillsUiItem> =
        networkManager.service.getSkillsByTag(tabId, tag)
            .subscribeOn(Schedulers.io())
            .map { it.data.convertUiItem(sectionTitle) }

    fun loadMoreTagSkills(url: String, sectionTitle: String?): Single<TagSkillsUiItem> =
        networkManager.service.loadMoreTagSkills(url)
            .subscribeOn(Schedulers.io())
            .map { it.data.convertUiItem(sectionTitle) }
}
