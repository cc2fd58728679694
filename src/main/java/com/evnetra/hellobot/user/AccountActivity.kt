package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity

/** The user's own account (my profile) screen; a deep link opening it is kept as the intent's data. */
class AccountActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_account)
        binding.setLifecycleOwner(this)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AccountActivity::class.java))
        }

        @JvmStatic
        fun startWithDeepLink(activity: Activity, deepLinkUri: Uri) {
            activity.startActivity(Intent(activity, AccountActivity::class.java).setData(deepLinkUri))
        }
    }
}
