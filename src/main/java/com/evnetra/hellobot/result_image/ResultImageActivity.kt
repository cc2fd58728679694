/*
 * start opens the album with the stored image count as an intent extra. onCreate reads the count
 * back with 0 as the default and hands it, with the two fixed tabs, to ResultImageTabAdapter,
 * which builds the pages. The tab row then follows the pager, and a ResultFlagViewModel is bound
 * to the layout.
 */
package com.evnetra.hellobot.result_image

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.ResultFlagViewModel
import app.databinding.ActivityResultImageBinding
import app.result_image.pager.ResultImageTabAdapter
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import com.evnetra.hellobot.result_image.model.ResultImageTab
import session.AppSession

/**
 * The result-image album (profile menu): a Collection tab (images grouped by skill) and a History
 * tab (every image kept, with their count in its title).
 */
class ResultImageActivity : AppCompatActivity() {

    companion object {
        /**
         * start writes the count under this key and onCreate reads it back, so both must use this
         * one constant.
         */
        private const val EXTRA_STORAGE_COUNT = "resultImageStorageCount"

        fun start(activity: Activity, resultImageStorageCount: Int) {
            activity.startActivity(Intent(activity, ResultImageActivity::class.java)
                .putExtra(EXTRA_STORAGE_COUNT, resultImageStorageCount))
        }
    }

    private lateinit var binding: ActivityResultImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResultImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.contentLayout.setTitle(getString(R.string.result_image_screen_title))
        val tabs = arrayListOf(ResultImageTab.Collection, ResultImageTab.History)
        binding.pager.adapter = ResultImageTabAdapter(
            supportFragmentManager, this, tabs, intent.getIntExtra(EXTRA_STORAGE_COUNT, 0)
        )
        // setupWithViewPager takes its tabs and titles from the pager's adapter, so it has to run
        // after the adapter is set.
        binding.tabs.setupWithViewPager(binding.pager)
        // The page row shows while there is more than one page.
        binding.setVariable(BR.viewModel, ResultFlagViewModel(AppSession).apply { flag.set(tabs.size > 1) })
    }
}
