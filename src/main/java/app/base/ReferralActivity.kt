package app.base

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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

abstract class ReferralActivity(private val referral : String) : LifecycleActivityBase(), FailHandler {
    private val tracker = AccountRepository(AppSession.instance, AppPreferences.instance, this)
    /**
     * Registered at construction, as result launchers must be registered before the activity is
     * started.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                (viewModel() as AuthViewModel).apply {
                    checkSigned()
                    loadScreens(tracker)
                }
            } else {
                finish()
            }
        }

    override fun onFail(message: String) {
        this.handleActivityError(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModel() as AuthViewModel).let { viewModel ->
            viewModel.checkSigned()
            // A false value means not signed in, which opens signup; true or null does nothing
            // here.
            viewModel.loading.observe(this, Observer<Any?> {
                if(it==false) {
                    val intent = SignupActivity.createIntent(this, getString(R.string.common_toast_plz_come_back_after_login),referral)
                    resultLauncher.launch(intent)
                }
            })
            viewModel.screens.observe(this, EventObserver {
                // Screens are delivered through an event wrapper so the dialog is shown once, not
                // again on re-observation.
                RegisterAttributeDialog.show7(this, supportFragmentManager, it as ArrayList<RegisterAttributeDialog.AttrData>)
            })
        }
    }
}
