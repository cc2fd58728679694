package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.chatlog.AppPreferences
import app.databinding.EmailInputBinding
import app.dormant.NicknameViewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import failure.FailHandler
import network.handleActivityError
import session.AppSession
import user.remote.AccountRepository

/** Edit the nickname: NicknameViewModel saves it on the server and finishes with RESULT_OK. */
class EditNameActivity : BaseAppCompatActivity(), FailHandler {

    private lateinit var viewModel: NicknameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: EmailInputBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_name)
        viewModel = NicknameViewModel(AccountRepository(AppSession.instance, AppPreferences.instance, this), AppSession.instance)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        viewModel.loadAccount()
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    override fun onDestroy() {
        viewModel.clear()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EditNameActivity::class.java))
        }
    }
}
