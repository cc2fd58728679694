/*
 * Account settings are shown by AccountSettingViewModel through data binding. The screen closes on
 * its back button or when the view model calls onDismiss, for example after leaving. onDestroy
 * disposes the view model's work.
 */
package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.AccountSettingBinding
import app.dormant.AccountSettingViewModel
import app.login.DismissCallback
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import session.AppSession

/** Account settings: how the user signed in, the e-mail, change password, leave. */
class AccountSettingActivity : BaseAppCompatActivity(), DismissCallback {

    private lateinit var viewModel: AccountSettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: AccountSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_setting)
        // This screen is passed as the DismissCallback; onDismiss finishes it.
        viewModel = AccountSettingViewModel(AppSession.instance, this)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        // The included back button's root view closes the screen.
        binding.mButton.root.setOnClickListener { finish() }
    }

    override fun onDismiss() {
        finish()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so no subscription outlives the screen.
        viewModel.clearDisposables()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AccountSettingActivity::class.java))
        }
    }
}
