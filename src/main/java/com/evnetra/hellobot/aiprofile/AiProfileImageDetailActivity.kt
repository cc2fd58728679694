/*
 * Shows AI profile images in a swipeable pager, with a thumbnail strip, a page counter and share
 * and download actions. The image list and the starting image come in as intent extras, which
 * start supplies. The list is pushed into AiProfileImageViewModel, and each settled pager position
 * goes through pageSubject to selectImageAt. The view model answers through LiveData events that
 * set the counter, thumbnails, pager position, progress views and toasts. selectedImage holds the
 * image from the latest scrollToPosition event, and share and download act on it.
 */
package com.evnetra.hellobot.aiprofile

import adapter.AdapterBuilder
import adapter.AdapterFactory
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.common.util.subscribeWith
import app.imagepager.ImagePagerAdapter
import app.ui.lifecycle.EventObserver
import aiprofile.BottomSheetStringSelection
import com.evnetra.hellobot.R
import com.evnetra.hellobot.aiprofile.model.AiProfileDetailImage
import com.evnetra.hellobot.aiprofile.viewmodel.AiProfileImageViewModel
import com.evnetra.hellobot.util.custom.ToastUtil
import app.databinding.ActivityAiProfileImageDetailBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import app.profile.holder.AiProfileDetailImageViewHolder
import permission.PermissionHelper
import share.ShareHelper

class AiProfileImageDetailActivity : AiProfileImageDetailBaseActivity("aiprofileImageDetail") {
    companion object {
        /**
         * Does nothing when activity is null.
         */
        fun start(activity: Activity?, detailList: List<AiProfileDetailImage>, item: AiProfileDetailImage) {
            activity?.startActivity(createIntent(activity, detailList, item))
        }

        private fun createIntent(context: Context, list: List<AiProfileDetailImage>, image: AiProfileDetailImage): Intent =
            Intent(context, AiProfileImageDetailActivity::class.java).apply {
                putExtra("ai_profile_detail_image", image)
                // Copied into an ArrayList so it can be stored as a parcelable array list extra,
                // which imageList reads back.
                putExtra("ai_profile_detail_image_list", ArrayList(list))
            }
    }

    /**
     * Falls back to an empty list when the extra is absent, so the pager and the view model then
     * get no images.
     */
    private val imageList: ArrayList<AiProfileDetailImage> by lazy {
        intent.getParcelableArrayListExtra("ai_profile_detail_image_list")
            ?: arrayListOf()
    }

    private val model by viewModels<AiProfileImageViewModel>()
    private val permissionHelper by lazy { PermissionHelper(applicationContext) }
    private val shareHelper by lazy { ShareHelper(viewModel) }
    /**
     * Set on each scrollToPosition event; while null, share and download use the image from the
     * intent.
     */
    private var selectedImage: AiProfileDetailImage? = null
    /**
     * Holds the latest settled page; distinctUntilChanged below drops repeats, so settling again
     * on the same page does not reselect it.
     */
    private val pageSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    private val thumbnailAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    AiProfileDetailImage::class,
                    AiProfileDetailImageViewHolder.diffCallback,
                    shareHelper,
                    AiProfileDetailImageViewHolder.creator,
                )
        )
    }

    override fun loadResults() {
        model.setImages(imageList)
        model.selectItem(readImageExtra()!!)
        // indexOf relies on AiProfileDetailImage equality and gives -1 if the launching image is
        // not in the list.
        val currentIndex = imageList.indexOf(readImageExtra()!!)
        val binding = binding as ActivityAiProfileImageDetailBinding
        binding.pagerMainPreview.setCurrentItem(currentIndex)

    }

    override fun observeViewModel() {
        val binding = binding as ActivityAiProfileImageDetailBinding
        val model = viewModel

        // Only AiProfileDetailImage entries reach the thumbnail adapter.
        model.images.observe(this) { list ->
            thumbnailAdapter.submitList(
                list.filterIsInstance<AiProfileDetailImage>()
            )
        }

        // The event carries a pair of zero-based index and image. Index 2 in a list of 10 gives
        // "3/ 10", with only "3" coloured.
        model.scrollToPosition.observe(this, EventObserver { info ->
            val selected = info.first
            val image = info.second
            val total = model.images.value?.filterIsInstance<AiProfileDetailImage>()?.size
            selectedImage = image

            val pageText = (selected + 1).toString()
            val start = 0
            val end = pageText.length
            val textColor = getColor(R.color.main_500)
            val text = SpannableStringBuilder("$pageText/ $total")
            text.setSpan(ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            binding.tvDetailTitle.text = text
            // Rebinds every thumbnail rather than a changed range.
            thumbnailAdapter.notifyDataSetChanged()
            binding.rvThumbnail.scrollToPosition(selected)
        })

        // Moves the pager. Once it settles, the scroll listener feeds this position back through
        // pageSubject.
        model.scrollIndex.observe(this, EventObserver { position ->
            binding.pagerMainPreview.currentItem = position
        })


        // Exposes the file through the FileProvider authority named after the package plus
        // ".fileprovider", then offers it to other apps in a system chooser.
        model.downloadedFile.observe(this, EventObserver { file ->
            val uri = androidx.core.content.FileProvider.getUriForFile(
                this, "${application.packageName}.fileprovider", file
            )
            val shareIntent = android.content.Intent().apply {
                action = android.content.Intent.ACTION_SEND
                putExtra(android.content.Intent.EXTRA_STREAM, uri)
                type = "image/*"
            }
            startActivity(android.content.Intent.createChooser(shareIntent, null))
        })

        model.isLoading.observe(this, EventObserver { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        })

        model.saveResult.observe(this, EventObserver { isSuccess ->
            val messageRes = if (isSuccess) {
                R.string.chatroom_screen_toast_save_completed_image
            } else {
                R.string.chatroom_screen_toast_save_failed_image
            }
            // Posted to the UI thread before the toast is shown.
            runOnUiThread { ToastUtil.show(this, messageRes, Toast.LENGTH_SHORT) }
        })

        // Shows the blocking overlay with progress while an index inside the list is being processed
        model.selectedIndex.observe(this, EventObserver { selectedIndex ->
            val totalCount = model.images.value?.filterIsInstance<AiProfileDetailImage>()?.size ?: 0
            // Any index outside 0 until totalCount, such as -1, hides the overlay. Index 3 of 10
            // shows "3 / 10" with "3" coloured, so this count is not shifted to one-based like the
            // title.
            if (selectedIndex in 0 until totalCount) {
                val fullscreenLoadingView = binding.fullscreenLoading.root
                fullscreenLoadingView.visibility = View.VISIBLE
                // The no-op listener makes the overlay take taps, so views beneath it cannot be
                // used while it shows. It is removed when the overlay hides.
                binding.fullscreenLoading.root.setOnClickListener(NoOpClickListener)

                val pageText = "$selectedIndex / $totalCount"
                val highlightedText = SpannableStringBuilder(pageText)
                val textColor = getColor(R.color.main_400)
                val spanEnd = selectedIndex.toString().length
                highlightedText.setSpan(
                    ForegroundColorSpan(textColor),
                    0,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.fullscreenLoading.tvCount.text = highlightedText
            } else {
                val fullscreenLoadingView = binding.fullscreenLoading.root
                fullscreenLoadingView.visibility = View.GONE
                binding.fullscreenLoading.root.setOnClickListener(null)
            }
        })
    }


    override fun setupViews() {
        val binding = binding as ActivityAiProfileImageDetailBinding
        binding.rvThumbnail.adapter = thumbnailAdapter
        // Pages are built from the intent list's URLs, not from model.images, so later list
        // changes in the view model do not reach the pager.
        binding.pagerMainPreview.adapter = ImagePagerAdapter(
            supportFragmentManager,
            imageList.map { it.url }
        )

        // Reports the pager position only once scrolling has settled
        binding.pagerMainPreview.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE) {
                    // Positions passed during a swipe are ignored; only the page the pager rests
                    // on is emitted.
                    pageSubject.onNext(binding.pagerMainPreview.currentItem)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}

        })

        binding.btnShare.setOnClickListener {
            // Share and single download both act on the page now shown, falling back to the image
            // the screen was opened with.
            viewModel.requestImageFile(selectedImage ?: readImageExtra()!!)
        }

        binding.btnDownload.setOnClickListener {
            // The choice sheet is built only inside the permission callback.
            permissionHelper.requestStoragePermission {

                val items = ArrayList<String>().apply {
                    add(getString(R.string.ai_profile_result_screen_button_download_all))
                    add(getString(R.string.ai_profile_result_screen_button_download_each))
                }
                binding.bottomCompose.apply {
                    // Frees the composition when the view tree's lifecycle is destroyed.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        // The sheet opens expanded. Choice 0 downloads every image; choice 1
                        // downloads the shown page, or the launching image if none has been
                        // reported yet.
                        BottomSheetStringSelection(
                            strList = items,
                            initState = ModalBottomSheetState(ModalBottomSheetValue.Expanded, density = LocalDensity.current),
                        ) { index ->
                            when (index) {
                                0 -> viewModel.downloadAll()
                                1 -> viewModel.downloadImage(selectedImage ?: readImageExtra()!!)
                            }
                        }
                    }
                }
            }
        }

        // observeOn delivers selections on the main thread. The subscription is held in
        // disposables so onDestroy can end it.
        disposables +=
            pageSubject
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        viewModel.selectImageAt(it)
                    }
                )
    }

    override fun initViewBinding(): ActivityAiProfileImageDetailBinding =
        ActivityAiProfileImageDetailBinding.inflate(layoutInflater)

    override val viewModel: AiProfileImageViewModel get() = model

    /**
     * API 33 and above use the typed getParcelableExtra; older versions use the deprecated untyped
     * form.
     */
    @Suppress("DEPRECATION")
    private fun readImageExtra(): AiProfileDetailImage? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("ai_profile_detail_image", AiProfileDetailImage::class.java)
        } else {
            intent?.getParcelableExtra("ai_profile_detail_image")
        }

    override fun onDestroy() {
        // Stops pager selections before the base class tears down.
        disposables.dispose()
        super.onDestroy()
    }
}
