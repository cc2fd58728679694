/*
 * Holds the state of an AI profile image screen: it loads one profile's images by code, tracks
 * which image is selected, and downloads images into the given directory. Downloads go through two
 * PublishSubjects that are subscribed in init, so the pipelines exist before any public method
 * pushes a URL. Work runs on the IO scheduler, and results return on the main thread as LiveData
 * events. Selection, scrolling, guide closing and downloads all read images.value and filter it
 * down to AiProfileDetailImage entries.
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
import app.common.util.subscribeObservable
import app.ui.lifecycle.Event
import app.ui.text.ResourceText
import com.evnetra.hellobot.R
import com.evnetra.hellobot.aiprofile.model.AiProfileDetailImage
import com.evnetra.hellobot.aiprofile.model.AiProfileImageItem
import com.evnetra.hellobot.aiprofile.model.response.AiProfileImageDetailResponse
import com.evnetra.hellobot.result_image.model.ListItemGuideHeader
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import network.FallbackApiErrorObserver
import network.FileDownloader
import java.io.File

/**
 * directory is where every downloaded image file is written.
 */
class AiProfileImageViewModel(
    private val repository: AiProfileRepository,
    private val directory: File
) : AuthViewModel() {

    private val imagesData = MutableLiveData<List<AiProfileImageItem>>()
    val images: LiveData<List<AiProfileImageItem>> = imagesData

    private val selectedImageData = MutableLiveData<Event<AiProfileDetailImage>>()
    val selectedImage: LiveData<Event<AiProfileDetailImage>> = selectedImageData

    private val scrollToPositionData = MutableLiveData<Event<Pair<Int, AiProfileDetailImage>>>()
    val scrollToPosition: LiveData<Event<Pair<Int, AiProfileDetailImage>>> = scrollToPositionData

    private val downloadedFileData = MutableLiveData<Event<File>>()
    val downloadedFile: LiveData<Event<File>> = downloadedFileData

    private val profileNameData = MutableLiveData<String>()
    val profileName: LiveData<String> = profileNameData

    private val loadingData = MutableLiveData<Event<Boolean>>()
    /**
     * Gets true after a successful download and false after a failed one, in both the batch and
     * the single-file path.
     */
    val saveResult: LiveData<Event<Boolean>> = loadingData

    private val progressData = MutableLiveData<Event<Boolean>>()
    /**
     * Set to true when a load or download starts and to false when it ends.
     */
    val isLoading: LiveData<Event<Boolean>> = progressData

    private val selectedIndexData = MutableLiveData<Event<Int>>()
    val selectedIndex: LiveData<Event<Int>> = selectedIndexData

    private val scrollIndexData = MutableLiveData<Event<Int>>()
    val scrollIndex: LiveData<Event<Int>> = scrollIndexData

    /**
     * Single URLs pushed here end up as files on downloadedFile, while batches on urlsSubject are
     * only saved.
     */
    private val imageUrlSubject: PublishSubject<String> = PublishSubject.create()
    private val urlsSubject: PublishSubject<List<String>> = PublishSubject.create()

    private val guideHeader = ListItemGuideHeader(
        ResourceText(R.string.ai_profile_result_screen_description_expire_notice)
    )

    /**
     * Filled as a string from the last successful loadImageDetail response, and null until then.
     */
    var trainingProjectSeq: String? = null

    init {
        // NonEmptyCheck drops empty batches, so downloadAll with no detail images posts nothing at
        // all.
        val urlsFileDisposable = urlsSubject
            .filter(NonEmptyCheck)
            .observeOn(IoScheduler.scheduler())
            .doOnError(ErrorLogger)
            .map { urls ->
                try {
                    // Downloads run one after another, and the first exception stops the batch;
                    // files saved before it stay in directory.
                    urls.forEachIndexed { index, url ->
                        FileDownloader.downloadProfileImage(url, directory)
                        // Counts start at 1, so three URLs post 1, 2 and 3, while a single URL
                        // posts no count.
                        if (urls.size > 1) {
                            selectedIndexData.postValue(Event(index + 1))
                        }
                    }
                    // Only true results pass the filter below, so the main-thread callback runs
                    // just for batches that finished.
                    true
                } catch (e: Exception) {
                    // -1 on selectedIndex marks a failed batch, and both flags are reset to false.
                    selectedIndexData.postValue(Event(-1))
                    progressData.postValue(Event(false))
                    loadingData.postValue(Event(false))
                    false
                }
            }
            .filter { it }
            .observeOn(AppSchedulers.main())
            .doOnError {
                selectedIndexData.postValue(Event(-1))
                loadingData.value = Event(false)
            }
            .subscribeObservable {
                // A finished batch ends progress and reports a successful save.
                progressData.value = Event(false)
                loadingData.value = Event(true)
            }
        compositeDisposable.addTo(urlsFileDisposable)

        // flatMap turns a null from the downloader into an empty stream, so that request emits
        // nothing further.
        val fileDisposable = imageUrlSubject
            .observeOn(IoScheduler.scheduler())
            .flatMap { url ->
                FileDownloader.downloadProfileImage(url, directory)
                    ?.let { Observable.just(it) } ?: Observable.empty()
            }
            .observeOn(AppSchedulers.main())
            .filter(FileExistsCheck)
            .doOnError {
                progressData.value = Event(false)
                loadingData.value = Event(false)
            }
            .subscribeObservable {
                // Only files that FileExistsCheck found on disk reach this point, and such a file
                // is then handed to observers.
                progressData.value = Event(false)
                loadingData.value = Event(true)
                downloadedFileData.value = Event(it)
            }
        compositeDisposable.addTo(fileDisposable)
    }

    fun setImages(items: List<AiProfileImageItem>) {
        imagesData.value = items
    }

    /**
     * i counts detail images only, skipping the guide header, and it must be below their count or
     * it[i] throws.
     */
    fun selectImageAt(i: Int) {
        images.value
            ?.filterIsInstance<AiProfileDetailImage>()
            .orEmpty()
            .toMutableList()
            .let {
                selectItem(it[i])
            }
    }

    fun closeGuide() {
        // Drops every guide header and keeps the other items in order; a null list becomes an
        // empty one.
        imagesData.value = images.value
            ?.filter {
                it !is ListItemGuideHeader
            }
            ?.let {
                ArrayList(it)
            } ?: arrayListOf()
        // Stores the current app version as the one at which the guide was closed.
        AppPreferences.instance.setAiProfileGuideCloseVersion(AppPreferences.instance.getCurrentVersion())
    }

    /**
     * Shows progress, fetches the images for code, and selects item once the list is set, if an
     * item was given.
     */
    fun loadImageDetail(code: String, item: AiProfileDetailImage? = null) {
        progressData.value = Event(true)
        compositeDisposable.addTo(
            repository.getProfileImages(code)
                .subscribeOn(IoScheduler.scheduler())
                .observeOn(AppSchedulers.main())
                .subscribeWith(object :
                    FallbackApiErrorObserver<AiProfileImageDetailResponse>() {
                    override fun onSuccess(response: AiProfileImageDetailResponse) {
                        val images = mutableListOf<AiProfileImageItem>()
                        // When a header is added it stays first, ahead of the response images.
                        if (AppPreferences.instance.isAiProfileGuideNeeded()) {
                            images.add(guideHeader)
                        }
                        images.addAll(response.images)
                        // postValue delivers the name later on the main thread, unlike the direct
                        // assignments that follow.
                        profileNameData.postValue(response.name)
                        imagesData.value = images
                        progressData.value = Event(false)
                        trainingProjectSeq = response.trainingProjectSeq.toString()
                        // selectItem runs after imagesData is set, because it reads images.value
                        // to find the item.
                        item?.apply {
                            selectItem(this)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        progressData.value = Event(false)
                    }
                })
        )
    }

    fun selectImage(item: AiProfileDetailImage) {
        selectedImageData.value = Event(item)
    }

    fun scrollToImage(item: AiProfileDetailImage) {
        selectItem(item)
        // Returns -1 when no detail image has item's url, and that -1 is still posted.
        val index = images.value
            ?.filterIsInstance<AiProfileDetailImage>()
            .orEmpty()
            .indexOfFirst {
                it.url == item.url
            }

        scrollIndexData.postValue(Event(index))
    }

    fun downloadAll() {
        // Holds the URLs of every detail image in list order and skips the guide header.
        val urls = images.value
            ?.filterIsInstance<AiProfileDetailImage>()
            ?.map { it.url }
            ?: emptyList()
        urlsSubject.onNext(urls)
    }

    fun downloadImage(image: AiProfileDetailImage) {
        // Only the single-image path raises progress here; downloadAll leaves the flag as it is.
        progressData.value = Event(true)
        urlsSubject.onNext(listOf(image.url))
    }

    fun requestImageFile(image: AiProfileDetailImage) {
        progressData.value = Event(true)
        imageUrlSubject.onNext(image.url)
    }

    /**
     * Images are matched by url rather than identity. The list stored at the end holds only detail
     * images, so any guide header is no longer in images.
     */
    fun selectItem(item: AiProfileDetailImage) {
        val currentList = images.value
            ?.filterIsInstance<AiProfileDetailImage>()
            .orEmpty()
            .toMutableList()
        val index = currentList
            .indexOfFirst {
                it.url == item.url
            }
        // selected is changed on the items in place, marking exactly those whose url equals item.url.
        currentList.forEach {
            it.selected = it.url == item.url
        }
        if (index >= 0) {
            // The position counts detail images only; for example, index 2 is the third image even
            // when a header comes before it.
            scrollToPositionData.value = Event(index to item)
        }
        imagesData.value = currentList
    }
}
