/*
 * Deletes the account. The typed reason is tracked and sent with ChatRepository.leaveChat. On
 * success, the stored preferences and the token are wiped. The account is then synced again before
 * MainActivity restarts in a new task. A failure re-enables the button and shows an error.
 */
package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.analytics.AccountEvent
import app.chatlog.AppPreferences
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.util.custom.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import network.ChatCallback
import network.ChatRepository
import network.handleActivityError
import session.AppSession
import tracking.AnalyticsHub

/** Delete the account (with a reason); the app then starts over signed out. */
class LeaveHellobotActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leave_hellobot)
        val reason = findViewById<EditText>(R.id.leave_reason)
        val button = findViewById<Button>(R.id.leave_button)
        button.setOnClickListener {
            val text = reason.text.toString()
            // The tap is tracked with its reason before the request, whatever its outcome.
            AnalyticsHub.instance().track(AccountEvent.TouchLeaveHellobotButton(text))
            // Disabled to block repeated requests; re-enabled only on failure.
            button.isEnabled = false
            ChatRepository.leaveChat(text, object : ChatCallback() {
                override fun onSuccess(result: String) = onLeft()

                override fun onFailure(result: String) {
                    button.isEnabled = true
                    // An empty body gives the general error toast.
                    if (result.isEmpty()) {
                        ToastUtil.show(this@LeaveHellobotActivity, R.string.common_toast_error, 0)
                    } else {
                        handleActivityError(result)
                    }
                }
            })
        }
    }

    private fun onLeft() {
        // Local data and the token are cleared before the sync, so the sync runs without the
        // deleted account.
        AppPreferences.instance.resetAll()
        AppSession.instance.updateToken(null)
        // As Splash does: the anonymous user is made before Main asks the server for its tabs.
        AppSession.syncAccount().observeOn(AndroidSchedulers.mainThread()).subscribe({ restart() }, { restart() })
    }

    private fun restart() {
        // CLEAR_TASK with NEW_TASK drops every screen of the old session, including this one.
        startActivity(MainActivity.createIntent(this, MainTab.HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LeaveHellobotActivity::class.java))
        }
    }
}
