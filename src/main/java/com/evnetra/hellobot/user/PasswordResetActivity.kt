/*
 * Shows the password-reset form: onCreate binds the layout to an EditTextViewModel backed by an
 * AccountRepository that is handed this activity. The activity is also the FailHandler, so error
 * messages reach onFail and go to handleActivityError. setButtonEnabled writes the view model's
 * submitEnabled flag, and the bound submit button follows it.
 */
package com.evnetra.hellobot.user

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.chatlog.AppPreferences
import app.databinding.ResetPasswordBinding
import app.dormant.EditTextViewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import failure.FailHandler
import network.handleActivityError
import session.AppSession
import user.remote.AccountRepository

/** Reset the password by e-mail: the server sends a temporary one. Finishes with RESULT_OK. */
class PasswordResetActivity : BaseAppCompatActivity(), FailHandler {

    private lateinit var viewModel: EditTextViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ResetPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_password_reset)
        viewModel = EditTextViewModel(AccountRepository(AppSession.instance, AppPreferences.instance, this))
        // The lifecycle owner lets the binding observe any LiveData the view model exposes;
        // without it such values would not refresh the views.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
    }

    /** The v1 request enables the button again once the server answers. */
    fun setButtonEnabled(enabled: Boolean) {
        viewModel.submitEnabled.set(enabled)
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }
}
