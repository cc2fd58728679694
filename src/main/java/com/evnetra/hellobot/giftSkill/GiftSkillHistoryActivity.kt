/*
 * Shows the gifts the user bought. It binds a GiftSkillHistoryViewModel to the layout, feeds its
 * historyList into a plain adapter, and reports scroll positions back to the view model. Each
 * row's buttons share the gift through a dynamic link, cancel its payment through the view model,
 * or open the skill's detail sheet. The list is loaded on create and again whenever the activity
 * restarts, and the empty state's event leads to the recommended gift skills.
 */
package com.evnetra.hellobot.giftSkill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatlog.AppPreferences
import app.databinding.ActivityGiftSkillHistoryBinding
import app.databinding.GiftSkillHistoryItemBinding
import app.deeplink.DynamicLinkGenerator
import app.giftskill.data.GiftSkillRepositoryImpl
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.R
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo
import network.ServiceRepository
import session.AppSession
import giftskill.GiftSkillHistoryViewModel

/**
 * The gifts the user bought (profile menu "gift history"): each gift's skill, code state and
 * dates, with its share, cancel and give-again buttons; with none yet, the way to the giftable
 * skills. The binding shows the list and the empty state.
 */
class GiftSkillHistoryActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GiftSkillHistoryActivity::class.java))
        }
    }

    /**
     * The factory builds the repository chain on the shared session and preferences; viewModels
     * keeps one view model across configuration changes.
     */
    private val viewModel: GiftSkillHistoryViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftSkillHistoryViewModel(
                GiftSkillRepositoryImpl(ServiceRepository(AppSession.instance, AppPreferences.instance))
            ) as T
        }
    }

    private lateinit var binding: ActivityGiftSkillHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftSkillHistoryBinding.inflate(layoutInflater)
        // Needed so LiveData used in the layout updates the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        val adapter = HistoryAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only the last visible position is passed on; the view model decides what to do
                // with it.
                viewModel.onScrolled(layoutManager.findLastVisibleItemPosition())
            }
        })
        viewModel.historyList.observe(this) { adapter.submit(it) }
        // Fired from the empty state: opens the skills that can be given.
        viewModel.giftableSkillsEvent.observe(this, EventObserver { RecommendGiftSkillInfoActivity.start(this) })
        viewModel.loadHistories()
    }

    /** Back from giving a skill: the list again. */
    override fun onRestart() {
        super.onRestart()
        viewModel.loadHistories()
    }

    private fun share(gift: GiftSkillInfo) {
        // The link is built from the host string resource and the gift's code.
        val url = "https://${getString(R.string.host_dynamic_link_url)}/gift-skill/${gift.code}"
        // The share sheet opens only when the link generator calls back with its intent.
        DynamicLinkGenerator.createGiftShareLink(this, url, gift.name.orEmpty(), gift.fixedMenuSeq, null) { intent ->
            startActivity(Intent.createChooser(intent, null))
        }
    }

    private inner class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var gifts: List<GiftSkillInfo> = emptyList()

        fun submit(list: List<GiftSkillInfo>) {
            gifts = list
            // The whole list is redrawn on every submit.
            notifyDataSetChanged()
        }

        override fun getItemCount() = gifts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = GiftSkillHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The holder keeps no reference to the binding; onBindViewHolder finds it again from
            // the root view that inflate bound.
            return object : RecyclerView.ViewHolder(row.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val gift = gifts[position]
            val row = androidx.databinding.DataBindingUtil.getBinding<GiftSkillHistoryItemBinding>(holder.itemView)!!
            row.setSkill(gift)
            // Applied at once so a recycled row shows the new gift in this pass and not a frame
            // later.
            row.executePendingBindings()
            // Listeners are set on every bind, so a recycled row acts on the gift it now shows.
            row.firstButton.setOnClickListener { share(gift) }
            row.secondButton.setOnClickListener { viewModel.cancelPayment(gift.code) }
            row.thirdButton.setOnClickListener {
                // Opens the skill's detail with the "giftHistory" referral, where the skill can be
                // given again.
                SkillDescriptionBottomSheet.show(this@GiftSkillHistoryActivity, gift.fixedMenuSeq, "giftHistory", gift.name)
            }
        }
    }
}
