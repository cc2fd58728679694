/*
 * Fetches the categories and each category's skill pages from ServiceRepository on the io
 * scheduler, unwrapping each response's data. Every successful skill page, first or later, goes to
 * cacheHomeData before subscribers receive it, and a failed request passes nothing there.
 */
package repository

import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home_section.model.response.SkillResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository

/** The skill categories and the skills in one (sub-)category, a page at a time. */
class CategoryRepository(private val networkManager: ServiceRepository) {

    /**
     * The category item is built with null as its first argument and the server's list of
     * categories as its second.
     */
    fun getCategories(): Single<NewHomeUIItem.Category> =
        networkManager.service.getCategories()
            .subscribeOn(Schedulers.io())
            .map { NewHomeUIItem.Category(null, it.data.categories) }

    fun getSkills(categorySeq: Int): Single<SkillResponse> =
        networkManager.service.getSkillsInCategory(categorySeq)
            .subscribeOn(Schedulers.io())
            .map { it.data }
            .doOnSuccess { networkManager.cacheHomeData(it) }

    fun loadMoreSkills(url: String): Single<SkillResponse> =
        networkManager.service.loadMoreSkills(url)
            .subscribeOn(Schedulers.io())
            .map { it.data }
            .doOnSuccess { networkManager.cacheHomeData(it) }
}
