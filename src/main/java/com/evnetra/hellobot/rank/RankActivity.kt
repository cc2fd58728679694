package com.evnetra.hellobot.rank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.RankActivityBinding
import app.rank.data.RankRepositoryImpl
import com.evnetra.hellobot.BR
import failure.FailHandler
import rank.RankPromotionViewModel
import rank.RankViewModel
import session.AppSession

/**
 * The user's rank (profile menu "my rank", deep link host my_rank): the rank card with the
 * profile picture, every rank, and the promotion banner.
 */
class RankActivity : AppCompatActivity(), FailHandler {

    companion object {
        private const val KEY_REFERRAL = "referral"

        fun start(activity: Activity, referral: String?) {
            activity.startActivity(Intent(activity, RankActivity::class.java).putExtra(KEY_REFERRAL, referral))
        }

        fun createIntent(context: Context, deepLinkUri: Uri): Intent =
            Intent(context, RankActivity::class.java).putExtra(KEY_REFERRAL, deepLinkUri.toString())
    }

    private val viewModel: RankViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = RankViewModel(
                RankRepositoryImpl(AppSession.instance, this@RankActivity),
                RankPromotionViewModel(),
                AppSession.instance
            ) as T
        }
    }

    private lateinit var binding: RankActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RankActivityBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        viewModel.updateProfile(AppSession.instance.user)
        viewModel.loadRankPage()
    }

    override fun onFail(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
