/*
 * Edits the nickname with one of two NameViewModel kinds, chosen by the signup extra. In sign-up
 * mode, a fragment lifecycle listener finishes the screen once RegisterAttributeDialog is gone.
 * The view model's own finishSignup callback covers the case where nothing is left to ask. Both
 * modes load the account first and clear the view model on destroy.
 */
package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.chatlog.AppPreferences
import app.databinding.ActivityEditNameBinding
import app.dormant.NameViewModel
import app.dormant.NicknameViewModel
import app.dormant.SignupNicknameViewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import dialog.RegisterAttributeDialog
import failure.FailHandler
import network.handleActivityError
import session.AppSession
import user.remote.AccountRepository

/**
 * Edit the nickname: NicknameViewModel saves it on the server and finishes with RESULT_OK. Right
 * after a sign-up (startSignup) the new member names the account with SignupNicknameViewModel, which
 * then asks the unfilled properties; the screen closes when none are left or once they are asked.
 */
class EditNameActivity : BaseAppCompatActivity(), FailHandler {

    private lateinit var viewModel: NameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityEditNameBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_name)
        val api = AccountRepository(AppSession.instance, AppPreferences.instance, this)
        // Without the extra, it is a plain nickname edit.
        viewModel = if (intent.getBooleanExtra(EXTRA_SIGNUP, false)) {
            // The listener must be registered before the dialog can appear. false means fragments
            // nested inside other fragments are not watched.
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    // A dialog destroyed by rotation is rebuilt, so only a real dismissal ends the
                    // sign-up.
                    if (f is RegisterAttributeDialog && !isChangingConfigurations) finishSignup()
                }
            }, false)
            // The view model calls finishSignup directly when it has no dialog to show.
            SignupNicknameViewModel(api, AppSession.instance, ::finishSignup)
        } else {
            NicknameViewModel(api, AppSession.instance)
        }
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        // Loads the current account into the form after the binding is set up.
        viewModel.loadAccount()
    }

    private fun finishSignup() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    override fun onDestroy() {
        // clear, not clearDisposables, is NameViewModel's cleanup.
        viewModel.clear()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_SIGNUP = "signup"

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EditNameActivity::class.java))
        }

        /** The name step of a sign-up. */
        @JvmStatic
        fun startSignup(activity: Activity) {
            activity.startActivity(Intent(activity, EditNameActivity::class.java).putExtra(EXTRA_SIGNUP, true))
        }
    }
}
