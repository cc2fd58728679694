/*
 * The list calls run on the io scheduler and unwrap the response data. The first page is chosen by
 * sort key and later pages by the URL the caller passes. scrap and unscrap return Completables
 * that only report success or failure.
 */
package report

import com.evnetra.hellobot.scrapSkill.model.response.ScrapSkillResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository

/** The scrapped skills: the list (by sort key, then by its next-page URLs) and adding or removing one. */
class ReportRepository(private val networkManager: ServiceRepository) {

    fun getScraps(sortKey: String): Single<ScrapSkillResponse> =
        networkManager.service.getScrapSkills(sortKey).subscribeOn(Schedulers.io()).map { it.data }

    fun loadMoreScraps(url: String): Single<ScrapSkillResponse> =
        networkManager.service.loadMoreScrapSkills(url).subscribeOn(Schedulers.io()).map { it.data }

    /**
     * This method and unscrap both take the skill's fixedMenuSeq; updateScrap chooses between
     * them, so passing true calls scrap.
     */
    fun scrap(fixedMenuSeq: Int): Completable =
        networkManager.service.enabledScrapSkill(fixedMenuSeq).subscribeOn(Schedulers.io())

    fun unscrap(fixedMenuSeq: Int): Completable =
        networkManager.service.disabledScrapSkill(fixedMenuSeq).subscribeOn(Schedulers.io())

    /** Adds the skill to the scraps when scrapped, else takes it out. */
    fun updateScrap(fixedMenuSeq: Int, scrapped: Boolean): Completable =
        if (scrapped) scrap(fixedMenuSeq) else unscrap(fixedMenuSeq)
}
