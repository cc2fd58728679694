/*
 * Shows one kept result image that arrives in the intent as a Parcelable extra. onCreate finishes
 * at once when the extra is absent. Otherwise it binds a ResultImageViewModel holding the image
 * and a two-line notice, loads the thumbnail and wires the close and notice events. The view model
 * starts in onCreate and is disposed in onDestroy only if it was ever built.
 */
package com.evnetra.hellobot.result_image

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.ResultImageViewModel
import app.databinding.ResultImageDetailBinding
import binding.BindingAdapters
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.profile.model.HellobotMenu
import com.evnetra.hellobot.result_image.model.ResultBottomNotice
import com.evnetra.hellobot.result_image.model.ResultImage
import failure.FailHandler
import app.ui.lifecycle.EventObserver
import network.handleActivityError
import result.repository.ResultRepository
import session.AppSession

/**
 * One kept result image (activity_result_image_detail on ResultImageViewModel): the image with its
 * title and description, the skill and chatbot that drew it, and the notes about kept images.
 */
class ResultImageDetailActivity : BaseAppCompatActivity(), FailHandler {

    companion object {
        private const val EXTRA_IMAGE = "resultImage"

        fun start(activity: Activity, image: ResultImage) {
            activity.startActivity(Intent(activity, ResultImageDetailActivity::class.java).putExtra(EXTRA_IMAGE, image))
        }
    }

    private lateinit var viewModel: ResultImageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish returns Unit, so return finish() leaves onCreate before any binding or view model
        // is made when there is no image.
        val image = intent.getParcelableExtra<ResultImage>(EXTRA_IMAGE) ?: return finish()
        val binding: ResultImageDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_result_image_detail)
        val notice = ResultBottomNotice(getString(R.string.result_detail_notice_title),
            arrayListOf(getString(R.string.result_detail_notice_kept), getString(R.string.result_detail_notice_deleted)))
        viewModel = ResultImageViewModel(notice, AppSession, ResultRepository(this))
        viewModel.data.set(image)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        binding.viewCountText.text = image.title
        BindingAdapters.loadImage(binding.thumbnail, image.imageUrl, false)
        // The save button only scrolls the scroll view to its bottom.
        binding.saveButton.setOnClickListener { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
        viewModel.getCloseClickEvents().observe(this, EventObserver { finish() })
        viewModel.getNoticeClicks().observe(this, EventObserver { HellobotMenu.Notice.onClick(this).subscribe() })
        // onStart is called here, once per creation, and not from the activity's own onStart.
        viewModel.onStart()
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    override fun onDestroy() {
        // When onCreate left early for a missing image, viewModel was never assigned, and the
        // isInitialized check keeps disposeAll from touching an unset lateinit.
        if (::viewModel.isInitialized) viewModel.disposeAll()
        super.onDestroy()
    }
}
