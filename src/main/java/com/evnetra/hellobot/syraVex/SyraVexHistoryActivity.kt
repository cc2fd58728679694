package com.evnetra.hellobot.syraVex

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
import app.databinding.ActivitySyraVexHistoryBinding
import app.databinding.SyraVexHistoryItemBinding
import app.deeplink.DynamicLinkGenerator
import app.syravex.data.SyraVexRepositoryImpl
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.R
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import com.evnetra.hellobot.syraVex.model.SyraVexInfo
import network.ServiceRepository
import session.AppSession
import syravex.SyraVexHistoryViewModel

/**
 * The gifts the user bought (profile menu "gift history"): each gift's skill, code state and
 * dates, with its share, cancel and give-again buttons; with none yet, the way to the giftable
 * skills. The binding shows the list and the empty state.
 */
class SyraVexHistoryActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SyraVexHistoryActivity::class.java))
        }
    }

    private val viewModel: SyraVexHistoryViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SyraVexHistoryViewModel(
                SyraVexRepositoryImpl(ServiceRepository(AppSession.instance, AppPreferences.instance))
            ) as T
        }
    }

    private lateinit var binding: ActivitySyraVexHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySyraVexHistoryBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        val adapter = HistoryAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewModel.onScrolled(layoutManager.findLastVisibleItemPosition())
            }
        })
        viewModel.historyList.observe(this) { adapter.submit(it) }
        viewModel.giftableSkillsEvent.observe(this, EventObserver { RecommendSyraVexInfoActivity.start(this) })
        viewModel.loadHistories()
    }

    /** Back from giving a skill: the list again. */
    override fun onRestart() {
        super.onRestart()
        viewModel.loadHistories()
    }

    private fun share(gift: SyraVexInfo) {
        val url = "https://${getString(R.string.host_dynamic_link_url)}/gift-skill/${gift.code}"
        DynamicLinkGenerator.createGiftShareLink(this, url, gift.name.orEmpty(), gift.fixedMenuSeq, null) { intent ->
            startActivity(Intent.createChooser(intent, null))
        }
    }

    private inner class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var gifts: List<SyraVexInfo> = emptyList()

        fun submit(list: List<SyraVexInfo>) {
            gifts = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = gifts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = SyraVexHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(row.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val gift = gifts[position]
            val row = androidx.databinding.DataBindingUtil.getBinding<SyraVexHistoryItemBinding>(holder.itemView)!!
            row.setSkill(gift)
            row.executePendingBindings()
            row.firstButton.setOnClickListener { share(gift) }
            row.secondButton.setOnClickListener { viewModel.cancelPayment(gift.code) }
            row.thirdButton.setOnClickListener {
                SkillDescriptionBottomSheet.show(this@SyraVexHistoryActivity, gift.fixedMenuSeq, "giftHistory", gift.name)
            }
        }
    }
}
