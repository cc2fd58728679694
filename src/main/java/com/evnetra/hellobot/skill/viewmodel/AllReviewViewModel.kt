/*
 * Keeps the paged review list and exposes it, with two one-shot events, as LiveData. load fetches
 * the first page and records nextQuery. loadMore uses that cursor to append the next page, showing
 * a Loading placeholder at the end while the request runs. The loading flag, cleared in doFinally,
 * stops loadMore from starting a second page request while one is running. Reporting a review asks
 * the repository to hide it, then drops it from the list. Every subscription is collected in
 * disposables.
 */
package com.evnetra.hellobot.skill.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.skill.repository.SkillReviewRepository
import app.ui.lifecycle.Event
import com.evnetra.hellobot.home.model.SkillReviewUIItem
import com.evnetra.hellobot.home_section.model.ReviewReportType
import com.evnetra.hellobot.skill.model.AllReviewUiItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import app.base.BaseDisposableViewModel

/** All reviews: of one skill, or (skill 0) the latest of every skill, a page at a time. */
class AllReviewViewModel(
    private val repository: SkillReviewRepository,
) : BaseDisposableViewModel() {

    private val reviews = MutableLiveData<ArrayList<SkillReviewUIItem>>(ArrayList())
    private val reviewClickEvent = MutableLiveData<Event<Pair<Int, SkillReviewUIItem.Item>>>()
    private val reportedEvent = MutableLiveData<Event<ReviewReportType>>()
    /**
     * The menuSeq set by the last load decides which repository call loadMore uses.
     */
    private var menuSeq = 0
    /**
     * null means there is no further page. It is also null before the first load succeeds, so
     * loadMore does nothing until then.
     */
    private var nextQuery: String? = null
    private var loading = false

    fun getReviews(): LiveData<ArrayList<SkillReviewUIItem>> = reviews
    fun reviewClickEvent(): LiveData<Event<Pair<Int, SkillReviewUIItem.Item>>> = reviewClickEvent
    fun reportedEvent(): LiveData<Event<ReviewReportType>> = reportedEvent

    fun load(menuSeq: Int) {
        this.menuSeq = menuSeq
        loading = true
        val first = if (menuSeq == 0) repository.getAllSkillReviews() else repository.getAllReviews(menuSeq)
        disposables += first
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = false }
            .subscribeWith(object : FallbackApiErrorObserver<AllReviewUiItem>() {
                override fun onSuccess(response: AllReviewUiItem) {
                    nextQuery = response.nextQuery
                    // Replaces the list entirely with a new ArrayList, so observers receive a
                    // different instance.
                    reviews.value = ArrayList(response.reviews)
                }
            })
    }

    /** The next page, when there is one and none is being loaded. */
    fun loadMore() {
        val next = nextQuery ?: return
        if (loading) return
        loading = true
        // Example: with [A, B] shown, the list becomes [A, B, Loading] until the request ends.
        reviews.value = ArrayList(reviews.value.orEmpty() + SkillReviewUIItem.Loading)
        val more = if (menuSeq == 0) repository.loadMoreSkillReviews(next) else repository.loadMoreReviews2(next)
        disposables += more
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loading = false
                // Runs after both success and error, so the placeholder is always removed; after a
                // success the list is already free of Loading and this filter changes nothing.
                reviews.value = ArrayList(reviews.value.orEmpty().filter { it != SkillReviewUIItem.Loading })
            }
            .subscribeWith(object : FallbackApiErrorObserver<AllReviewUiItem>() {
                override fun onSuccess(response: AllReviewUiItem) {
                    nextQuery = response.nextQuery
                    // Strips the placeholder before appending, so [A, B, Loading] plus [C] becomes
                    // [A, B, C].
                    reviews.value = ArrayList(reviews.value.orEmpty().filter { it != SkillReviewUIItem.Loading } + response.reviews)
                }
            })
    }

    fun onReviewItemClicked(position: Int, item: SkillReviewUIItem.Item) {
        reviewClickEvent.value = Event(position to item)
    }

    /** A reported review is hidden on the server (a bad user's blocked too), then from the list. */
    fun onReportClicked(reportType: ReviewReportType, item: SkillReviewUIItem.Item) {
        // item.fixedMenu?.seq passes null when the review has no fixedMenu. The last argument is
        // true only for BadUser reports.
        disposables += repository.setInvisibleReview(item.fixedMenu?.seq, item.evaluationSeq, reportType is ReviewReportType.BadUser)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Removes every Item with that evaluationSeq. On error the failure is only
                // printed, so the list stays as it was.
                reviews.value = ArrayList(reviews.value.orEmpty().filterNot {
                    it is SkillReviewUIItem.Item && it.evaluationSeq == item.evaluationSeq
                })
                reportedEvent.value = Event(reportType)
            }, { it.printStackTrace() })
    }
}
