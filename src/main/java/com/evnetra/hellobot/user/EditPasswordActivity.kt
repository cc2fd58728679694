package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.common.util.isValidPassword
import app.databinding.SignupFormBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.util.custom.ToastUtil
import network.ChatCallback
import network.ChatRepository
import network.handleActivityError

/** Change the password: the current one, the new one twice. */
class EditPasswordActivity : BaseAppCompatActivity() {

    private lateinit var binding: SignupFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_password)
        binding.backButton.setOnClickListener { finish() }
        binding.submitButton.setOnClickListener { submit() }
    }

    private fun submit() {
        val oldPassword = binding.emailInput.text?.toString().orEmpty()
        val newPassword = binding.passwordInput.text?.toString().orEmpty()
        val confirm = binding.confirmInput.text?.toString().orEmpty()
        val error = getString(R.string.account_screen_description_error_password)
        binding.passwordLayout.error = if (newPassword.isValidPassword()) null else error
        binding.confirmLayout.error = if (confirm == newPassword) null else error
        if (!newPassword.isValidPassword() || confirm != newPassword) return

        binding.submitButton.isEnabled = false
        ChatRepository.updatePassword(oldPassword, newPassword, object : ChatCallback() {
            override fun onSuccess(result: String) {
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailure(result: String) {
                binding.submitButton.isEnabled = true
                if (result.isEmpty()) {
                    ToastUtil.show(this@EditPasswordActivity, R.string.common_toast_error, 0)
                } else {
                    handleActivityError(result)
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
