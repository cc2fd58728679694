/*
 * Reads the profile's code and name from the launching intent and shows its images in a
 * three-column grid through a two-type adapter. It reacts to the view model: its image list feeds
 * the adapter, its loading flag drives the progress bar, and a selected image opens the detail
 * screen with the whole image list. Taps and downloads only call the view model, which turns them
 * into the state these observers pick up.
 */
package com.evnetra.hellobot.aiprofile

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import adapter.AdapterBuilder
import adapter.AdapterFactory
import androidx.recyclerview.widget.GridLayoutManager
import app.profile.holder.AiProfileImageViewHolder
import app.profile.holder.ListItemGuideAdapterConfig
import app.databinding.ActivityAiProfileImageListBinding
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.R
import com.evnetra.hellobot.aiprofile.model.AiProfile
import com.evnetra.hellobot.aiprofile.model.AiProfileDetailImage
import com.evnetra.hellobot.aiprofile.viewmodel.AiProfileImageViewModel
import com.evnetra.hellobot.result_image.model.ListItemGuideHeader

/**
 * The images of one AI profile in a grid: an image opens the detail pager, the toolbar's icon
 * downloads them all.
 */
class AiProfileImageActivity : AiProfileImageBaseActivity("aiprofileImage") {

    companion object {
        private const val EXTRA_CODE = "code"
        private const val EXTRA_NAME = "name"

        /**
         * A null activity starts nothing. The code extra later drives loadResults, and the name
         * extra becomes the toolbar title.
         */
        fun start(activity: Activity?, aiProfile: AiProfile) {
            activity ?: return
            activity.startActivity(Intent(activity, AiProfileImageActivity::class.java)
                .putExtra(EXTRA_CODE, aiProfile.code)
                .putExtra(EXTRA_NAME, aiProfile.projectName))
        }
    }

    override val viewModel by viewModels<AiProfileImageViewModel>()

    /** A tapped image is selected (opening the detail pager); the guide header's close closes the guide. */
    private val listener = object : AiProfileImageViewHolder.AiProfileImageClickListener,
        ListItemGuideAdapterConfig.GuideHeaderClickListener {
        // One object serves both row types, so both adapter entries get the same listener.
        override fun onImageClicked(image: AiProfileDetailImage) = viewModel.selectImage(image)
        override fun onGuideClicked() = viewModel.closeGuide()
    }

    /**
     * Built on first use. Each row class gets its own diff callback and holder creator, so one
     * list can mix images and the guide header.
     */
    private val imageAdapter by lazy {
        AdapterFactory.create(AdapterBuilder()
            .add(AiProfileDetailImage::class, AiProfileImageViewHolder.diffCallback, listener, AiProfileImageViewHolder.creator)
            .add(ListItemGuideHeader::class, ListItemGuideAdapterConfig.diffCallback, listener, ListItemGuideAdapterConfig.creator))
    }

    override fun initViewBinding(): ActivityAiProfileImageListBinding =
        ActivityAiProfileImageListBinding.inflate(layoutInflater)

    override fun setupViews() {
        with(binding as ActivityAiProfileImageListBinding) {
            toolbar.setTitle(intent.getStringExtra(EXTRA_NAME))
            toolbar.icon?.setOnClickListener { viewModel.downloadAll() }
            // The download button's word downloads as the button does.
            toolbar.root.findViewById<View>(R.id.tv_download).setOnClickListener { viewModel.downloadAll() }
            // With 3 spans, a header followed by 7 images gives a full header row, then rows of 3,
            // 3 and 1.
            profileImageList.layoutManager = GridLayoutManager(this@AiProfileImageActivity, 3).apply {
                // The notice takes the whole row, the images one column each.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if (imageAdapter.currentList[position] is ListItemGuideHeader) 3 else 1
                }
            }
            profileImageList.adapter = imageAdapter
            // The new-profile button only closes this screen.
            btnNewProfile.setOnClickListener { finish() }
        }
    }

    override fun loadResults() {
        // With no code extra, an empty code is sent.
        viewModel.loadImageDetail(intent.getStringExtra(EXTRA_CODE) ?: "")
    }

    override fun observeViewModel() {
        viewModel.images.observe(this) { imageAdapter.submitList(it) }
        viewModel.isLoading.observe(this, EventObserver {
            (binding as ActivityAiProfileImageListBinding).progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.selectedImage.observe(this, EventObserver { image ->
            val images = viewModel.images.value.orEmpty().filterIsInstance<AiProfileDetailImage>()
            AiProfileImageDetailActivity.start(this, images, image)
        })
    }
}
