/*
 * Shows the account's rank page. onCreate binds a RankViewModel built by hand on this activity,
 * gives it the session user's profile and then loads the page, while the list adapter gets its
 * items through data binding. The model is not an androidx ViewModel, so each activity instance
 * builds a new one and onDestroy has to end its work. Failures reach the user through onFail as a
 * short toast.
 */
package com.evnetra.hellobot.rank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import adapter.BaseListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RankActivityBinding
import app.databinding.RankItemBinding
import app.rank.ui.RankCachedViewHolder
import com.evnetra.hellobot.rank.model.Rank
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

        /**
         * The whole deep link, query included, is stored as the referral, where start passes the
         * caller's referral as given, possibly null.
         */
        fun createIntent(context: Context, deepLinkUri: Uri): Intent =
            Intent(context, RankActivity::class.java).putExtra(KEY_REFERRAL, deepLinkUri.toString())
    }

    // RankViewModel is an observable binding model, not an androidx ViewModel: the screen owns it.
    private val viewModel: RankViewModel by lazy {
        RankViewModel(
            RankRepositoryImpl(AppSession.instance, this@RankActivity),
            RankPromotionViewModel(),
            AppSession.instance
        )
    }

    private lateinit var binding: RankActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RankActivityBinding.inflate(layoutInflater)
        // Needed so LiveData read by the layout updates the views.
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        binding.rankingList.layoutManager = LinearLayoutManager(this)
        binding.rankingList.adapter = RankListAdapter()
        // The profile is set from the session before the page request starts.
        viewModel.updateProfile(AppSession.instance.user)
        viewModel.loadRankPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // No ViewModelStore clears this hand-built model, so its work is ended here with the
        // screen.
        viewModel.disposeAll()
    }

    /** The ranks, each row marked against the account's own level; the binding hands it the list. */
    private class RankListAdapter : BaseListAdapter<Rank, RankCachedViewHolder>(RankCachedViewHolder.diffCallback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RankCachedViewHolder(RankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), AppSession.instance)

        override fun onBindViewHolder(holder: RankCachedViewHolder, position: Int) = holder.bindRank(getItem(position))
    }

    override fun onFail(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
