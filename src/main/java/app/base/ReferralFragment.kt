package app.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.evnetra.hellobot.R
import com.evnetra.hellobot.user.SignupActivity
import app.chatlog.AppPreferences
import session.AppSession
import dialog.RegisterAttributeDialog
import app.ui.lifecycle.EventObserver
import network.handleActivityError
import user.remote.AccountRepository
import failure.FailHandler

abstract class ReferralFragment(private val referral : String) : LifecycleAppCompatActivityBase(), FailHandler {
    private val tracker = AccountRepository(AppSession.instance, AppPreferences.instance, this)
    companion object {
        // Request code matched in onActivityResult for the signup result.
        const val INTENT_CODE = 999
    }

    override fun onFail(message: String) {
        this.handleActivityError(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            INTENT_CODE -> {
                // On success sign-in is rechecked and screens reloaded; cancel or any other result
                // finishes this screen.
                if (resultCode == RESULT_OK) {
                    (viewModel() as AuthViewModel).checkSigned()
                    (viewModel() as AuthViewModel).loadScreens(tracker)
                } else {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModel() as AuthViewModel).let { viewModel ->
            viewModel.checkSigned()
            viewModel.loading.observe(this, Observer<Any?> {
                if(it==true) {
                    // Content is shown only while signed in and hidden before signup opens, so it
                    // never shows to a signed-out user.
                    binding().root.visibility = View.VISIBLE
                }else{
                    binding().root.visibility = View.INVISIBLE
                    // Signup is started without a request code here, so INTENT_CODE is never
                    // received from this call.
                    SignupActivity.start(this, getString(R.string.common_toast_plz_come_back_after_login),referral)
                }
            })
            viewModel.screens.observe(this, EventObserver {
                RegisterAttributeDialog.show7(this, supportFragmentManager, it as ArrayList<RegisterAttributeDialog.AttrData>)
            })
        }
    }
}
