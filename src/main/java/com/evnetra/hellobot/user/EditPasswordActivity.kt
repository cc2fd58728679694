/*
 * Changes the password through ChatRepository.updatePassword. submit checks the new password's
 * rules and that it was repeated the same, before anything is sent. The submit button stays
 * disabled while the request runs. A success closes the screen with RESULT_OK. A failure shows the
 * server's message under the current password, or a general error.
 */
package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.common.util.isValidPassword
import app.databinding.ActivityEditPasswordBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.util.custom.ToastUtil
import com.evnetra.hellobot.util.parser.MessageParser
import network.ChatCallback
import network.ChatRepository
import network.handleActivityError

/** Change the password: the current one, the new one twice. */
class EditPasswordActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityEditPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_password)
        binding.backButton.setOnClickListener { finish() }
        binding.submitButton.setOnClickListener { submit() }
    }

    private fun submit() {
        // The sign-up form's names: passwordInput is the top field (current), confirmInput the
        // middle one (new), emailInput the bottom one (the new one again).
        val oldPassword = binding.passwordInput.text?.toString().orEmpty()
        // Missing text counts as an empty string.
        val newPassword = binding.confirmInput.text?.toString().orEmpty()
        val confirm = binding.emailInput.text?.toString().orEmpty()
        val error = getString(R.string.account_screen_description_error_password)
        // The last attempt's server error is cleared first.
        binding.passwordLayout.error = null
        // Both field errors are set before the early return, so both problems show at once.
        binding.confirmLayout.error = if (newPassword.isValidPassword()) null else error
        binding.emailLayout.error = if (confirm == newPassword) null else getString(R.string.edit_password_error_repeat)
        // The current password is not checked here; only the server can judge it.
        if (!newPassword.isValidPassword() || confirm != newPassword) return

        // Disabled to block a second request; re-enabled only on failure.
        binding.submitButton.isEnabled = false
        ChatRepository.updatePassword(oldPassword, newPassword, object : ChatCallback() {
            override fun onSuccess(result: String) {
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailure(result: String) {
                binding.submitButton.isEnabled = true
                // An empty body gives the general error toast.
                if (result.isEmpty()) {
                    ToastUtil.show(this@EditPasswordActivity, R.string.common_toast_error, 0)
                } else {
                    // The server's words for a refused change (a wrong current password) go under
                    // the current password.
                    val message = MessageParser.getValueFromString(String::class.java, result, "message") as String?
                    if (message.isNullOrEmpty()) handleActivityError(result) else binding.passwordLayout.error = message
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EditPasswordActivity::class.java))
        }
    }
}
