/*
 * Loads the user's AI profile results for a list screen and follows paged queries until the
 * response has no next query. loadFirstPage raises the progress flag and starts the chain.
 * loadNextPage adds each later page to the current results and calls itself with every nextQuery,
 * so the flag drops only after the last page or on an error. A guide header may lead the list, and
 * closeGuide removes it.
 */
package com.evnetra.hellobot.aiprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.aiprofile.AiProfileRepository
import app.base.AuthViewModel
import app.chatlog.AppPreferences
import schedulers.AppSchedulers
import schedulers.IoScheduler
import app.rx.addTo
import app.ui.lifecycle.Event
import app.ui.text.ResourceText
import com.evnetra.hellobot.R
import com.evnetra.hellobot.aiprofile.model.AiProfile
import com.evnetra.hellobot.aiprofile.model.AiProfileThumbnailItem
import com.evnetra.hellobot.aiprofile.model.response.AiProfileListResponse
import com.evnetra.hellobot.result_image.model.ListItemGuideHeader
import network.FallbackApiErrorObserver
import timber.log.Timber

class AiProfileResultsViewModel(
    private val repository: AiProfileRepository,
) : AuthViewModel() {

    private val resultsData = MutableLiveData<List<AiProfileThumbnailItem>>()
    val results: LiveData<List<AiProfileThumbnailItem>> = resultsData

    private val progressData = MutableLiveData<Event<Boolean>>()
    val isLoading: LiveData<Event<Boolean>> = progressData

    private val selectedData = MutableLiveData<Event<AiProfile>>()
    val selectedResult: LiveData<Event<AiProfile>> = selectedData

    private val guideHeader = ListItemGuideHeader(
        ResourceText(R.string.ai_profile_result_screen_description_expire_notice)
    )

    /**
     * Gets each page after the first with the query from the previous response, and runs until a
     * response comes back without nextQuery.
     */
    private fun loadNextPage(query: String) {
        compositeDisposable.addTo(
            repository.getPagedProfiles(query)
                .subscribeOn(IoScheduler.scheduler())
                .observeOn(AppSchedulers.main())
                .doOnError(ErrorLogger)
                .subscribeWith(object :
                    FallbackApiErrorObserver<AiProfileListResponse>() {
                    override fun onSuccess(response: AiProfileListResponse) {
                        val images = mutableListOf<AiProfileThumbnailItem>()
                        // Builds on the list already in results, so each page is added after the
                        // pages loaded before it.
                        results.value?.let { images.addAll(it) }
                        images.addAll(response.result)
                        resultsData.postValue(images)
                        // For a non-null nextQuery, the next request starts at once. For the last
                        // page, the list is set on the spot and progress is cleared.
                        response.nextQuery?.run {
                            loadNextPage(this)
                        } ?: run {
                            resultsData.value = images
                            progressData.value = Event(false)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        progressData.value = Event(false)
                    }
                })
        )
    }

    fun loadFirstPage() {
        progressData.value = Event(true)
        compositeDisposable.addTo(
            repository.getProfiles()
                .subscribeOn(IoScheduler.scheduler())
                .observeOn(AppSchedulers.main())
                .subscribeWith(object :
                    FallbackApiErrorObserver<AiProfileListResponse>() {
                    override fun onSuccess(response: AiProfileListResponse) {
                        val images = mutableListOf<AiProfileThumbnailItem>()
                        // The header is shown only when the guide is needed and the first page has
                        // results, so an empty list gets no header.
                        if (AppPreferences.instance.isAiProfileGuideNeeded()
                            && response.result.isNotEmpty()
                        ) {
                            images.add(guideHeader)
                        }
                        images.addAll(response.result)
                        resultsData.value = images
                        if (response.nextQuery == null) {
                            progressData.value = Event(false)
                        } else {
                            // Progress stays raised, and loadNextPage clears it at the end of the
                            // chain.
                            loadNextPage(response.nextQuery)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        progressData.value = Event(false)
                    }
                })
        )
    }

    fun selectResult(item: AiProfile) {
        selectedData.value = Event(item)
    }

    fun closeGuide() {
        // Removes every guide header and keeps the other results in order; a null list becomes an
        // empty one.
        resultsData.value = results.value
            ?.filter {
                it !is ListItemGuideHeader
            }
            ?.let {
                ArrayList(it)
            } ?: arrayListOf()
        // Records the current app version as the one at which the guide was closed.
        AppPreferences.instance.setAiProfileGuideCloseVersion(AppPreferences.instance.getCurrentVersion())
    }
}
