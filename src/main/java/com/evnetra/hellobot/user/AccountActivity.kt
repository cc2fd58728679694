package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.dormant.ProfileBirthdayViewModel
import app.login.ActionListener
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import session.AppSession

/** The user's own account (my profile) screen; a deep link opening it is kept as the intent's data. */
class AccountActivity : BaseAppCompatActivity() {

    private lateinit var viewModel: ProfileBirthdayViewModel

    /** The rows open their editors; the profile image and horoscope have none here. */
    private val rows = object : ActionListener {
        override fun onPrepare() {}
        override fun onRefresh() {}
        override fun onRetry() {}
        override fun onStart() {}
        override fun onStop() {}
        override fun onProfileImageClick() {}
        override fun onNameClick() = EditNameActivity.start(this@AccountActivity)
        override fun onBirthClick() = EditBirthActivity.start(this@AccountActivity)
        override fun onCharacterClick() = EditCharacterActivity.start(this@AccountActivity)
        override fun onHoroscopeClick() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_account)
        binding.setLifecycleOwner(this)
        viewModel = ProfileBirthdayViewModel(AppSession.instance, rows)
        binding.setVariable(BR.viewModel, viewModel)
        viewModel.observeAccount()
    }

    override fun onDestroy() {
        viewModel.clearDisposables()
        super.onDestroy()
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
