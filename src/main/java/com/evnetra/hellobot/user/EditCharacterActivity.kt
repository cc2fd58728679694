/*
 * Chooses the character. A SelectionState is shared between the list adapter, which shows the
 * choices, and ProfileEditViewModel, which loads them and saves the selected one. The repository
 * reports failures through onFail. A save calls onItemClicked and closes the screen with
 * RESULT_OK.
 */
package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.attribute.AttributeSelectionAdapter
import app.chatlog.AppPreferences
import app.databinding.ActivityEditCharacterBinding
import app.dormant.ProfileEditViewModel
import app.login.ClickCallback
import app.search.state.SelectionState
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import failure.FailHandler
import network.handleActivityError
import session.AppSession
import tracking.Tracker
import user.remote.AccountRepository

/** Choose the character: ProfileEditViewModel loads the choices, saves the chosen one on the server and in the cache. */
class EditCharacterActivity : BaseAppCompatActivity(), FailHandler, ClickCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityEditCharacterBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_character)
        // One instance is given to both the adapter and the view model, so a tap in the list is
        // what gets saved.
        val selection = SelectionState()
        binding.toolbarLayout.listView.layoutManager = LinearLayoutManager(this)
        binding.toolbarLayout.listView.adapter = AttributeSelectionAdapter(selection, true)
        val api = AccountRepository(AppSession.instance, AppPreferences.instance, this)
        binding.setLifecycleOwner(this)
        // The view model is kept only by the binding, so this screen holds no reference to clear.
        binding.setVariable(BR.viewModel, ProfileEditViewModel(api, AppSession.instance, selection, object : Tracker {}, this))
    }

    /** Saved. */
    override fun onItemClicked() {
        // RESULT_OK tells an opener that used startActivityForResult that the character changed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EditCharacterActivity::class.java))
        }
    }
}
