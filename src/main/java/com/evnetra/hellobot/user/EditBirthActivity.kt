/*
 * Edits the birthday. BirthdayViewModel gets the repository, the session, an empty tracker and
 * this screen. The repository reports failures through onFail. After a save the view model calls
 * onItemClicked, which returns RESULT_OK and closes the screen.
 */
package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.chatlog.AppPreferences
import app.dormant.BirthdayViewModel
import app.login.ClickCallback
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import failure.FailHandler
import network.handleActivityError
import session.AppSession
import tracking.Tracker
import user.remote.AccountRepository

/** Edit the birthday on a date picker: BirthdayViewModel saves it on the server and in the cache. */
class EditBirthActivity : BaseAppCompatActivity(), FailHandler, ClickCallback {

    private lateinit var viewModel: BirthdayViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_birth)
        val api = AccountRepository(AppSession.instance, AppPreferences.instance, this)
        // The Tracker object overrides nothing, so this screen tracks nothing. The trailing this
        // is the ClickCallback that answers a save.
        viewModel = BirthdayViewModel(api, AppSession.instance, object : Tracker {}, this)
        binding.setLifecycleOwner(this)
        binding.setVariable(BR.viewModel, viewModel)
    }

    /** Saved. */
    override fun onItemClicked() {
        // RESULT_OK tells an opener that used startActivityForResult that the birthday changed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    override fun onDestroy() {
        // Stops pending saves when the screen goes away.
        viewModel.clearDisposables()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EditBirthActivity::class.java))
        }
    }
}
