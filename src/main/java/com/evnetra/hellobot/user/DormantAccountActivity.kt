/*
 * Recovers a dormant account. SignUpViewModel is reused with the dormant screen's UI state and an
 * account repository that reports failures here. When its result event carries true, the session
 * is marked signed in and the screen finishes with RESULT_OK, so the opener can go on.
 */
package com.evnetra.hellobot.user

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.chatlog.AppPreferences
import app.databinding.DormantAccountBinding
import app.dormant.DormantAccountUiState
import app.dormant.SignUpViewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import failure.FailHandler
import network.handleActivityError
import session.AppSession
import user.remote.AccountRepository

/** A dormant account: agree to the terms again to recover it. */
class DormantAccountActivity : BaseAppCompatActivity(), FailHandler {

    private lateinit var viewModel: SignUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DormantAccountBinding = DataBindingUtil.setContentView(this, R.layout.activity_dormant_account)
        // Reuses the sign-up view model, with DormantAccountUiState selecting this screen's texts
        // and state.
        viewModel = SignUpViewModel(AccountRepository(AppSession.instance, AppPreferences.instance, this), DormantAccountUiState())
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        // Only content that is true finishes the screen; null or false leaves it open.
        // getContentIfNotHandled keeps an already handled event from acting again.
        viewModel.result.observe(this) { event ->
            if (event.getContentIfNotHandled() == true) {
                // The session is updated before the result is set, so the opener sees a signed-in
                // account.
                AppSession.instance.onSignedIn()
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    override fun onDestroy() {
        viewModel.clearDisposables()
        super.onDestroy()
    }
}
