/*
 * Opens an offerwall web page on a screen of its own. start packs the page's flags and address
 * into the launching Intent, and onCreate reads back the training flag and the url to build an
 * OfferwallWebFragment inside the layout's webContainer.
 */
package com.evnetra.hellobot.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityOfferwallWebBinding
import com.evnetra.hellobot.R

/**
 * A page of the offerwall web (a project, or a chatbot's training) on its own screen: it holds an
 * OfferwallWebFragment on the page, signed in with the user's access token.
 */
class OfferwallWebActivity : AppCompatActivity() {

    companion object {
        /**
         * When the Intent lacks this extra, onCreate reads it as true, so a launch without it is
         * treated as training.
         */
        private const val EXTRA_IS_FOR_TRAINING = "is_for_training"
        private const val EXTRA_URL = "url"
        private const val EXTRA_COMPLETION_DATA = "completion_data"
        private const val EXTRA_PARAM = "param"

        fun start(context: Context, isForTraining: Boolean, url: String, completionData: String?, param: String? = null) {
            context.startActivity(
                Intent(context, OfferwallWebActivity::class.java)
                    .putExtra(EXTRA_IS_FOR_TRAINING, isForTraining)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_COMPLETION_DATA, completionData)
                    .putExtra(EXTRA_PARAM, param)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityOfferwallWebBinding>(this, R.layout.activity_offerwall_web)
        // Runs only on a first creation. After a rotation or a process restore the fragment
        // manager brings back the old fragment itself, and replacing it again would reload the
        // page and drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.webContainer.id, OfferwallWebFragment.newInstance(intent.getBooleanExtra(EXTRA_IS_FOR_TRAINING, true), intent.getStringExtra(EXTRA_URL)))
                .commit()
        }
    }
}
