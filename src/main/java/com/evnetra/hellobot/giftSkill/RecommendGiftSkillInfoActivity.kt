/*
 * Lists the skills suggested as gifts through a RecommendGiftSkillInfoViewModel bound to the
 * layout. Rows are built by a generic adapter whose callback passes taps to the view model. The
 * view model's skillClicked event opens the skill's detail sheet, and scrolling reports the last
 * visible position back.
 */
package com.evnetra.hellobot.giftSkill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterBuilder
import app.home.viewholder.NewSkillViewHolder
import app.chatlog.AppPreferences
import app.databinding.RecommendGiftSkillInfoBinding
import app.giftskill.data.GiftSkillRepositoryImpl
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.home_section.model.SkillUiItem
import com.evnetra.hellobot.giftSkill.viewmodel.RecommendGiftSkillInfoViewModel
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import network.ServiceRepository
import session.AppSession
import giftskill.ui.SkillRecommendCallback

/**
 * Skills recommended as gifts; a skill opens its detail, where the gift is bought.
 */
class RecommendGiftSkillInfoActivity : AppCompatActivity() {

    companion object {
        /**
         * Referral tag passed to the detail sheet so it knows it was opened from this list.
         */
        private const val REFERRAL = "giftRecommend"

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RecommendGiftSkillInfoActivity::class.java))
        }
    }

    private val viewModel: RecommendGiftSkillInfoViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = RecommendGiftSkillInfoViewModel(
                GiftSkillRepositoryImpl(ServiceRepository(AppSession.instance, AppPreferences.instance))
            ) as T
        }
    }

    private lateinit var binding: RecommendGiftSkillInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecommendGiftSkillInfoBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        // The binding hands the skills to this adapter; a tap reaches the view model.
        binding.recyclerView.adapter = AdapterBuilder()
            .add(SkillUiItem.Skill::class, NewSkillViewHolder.DIFF_CALLBACK, SkillRecommendCallback(viewModel), NewSkillViewHolder.VIEW_HOLDER_FACTORY)
            .build()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only the last visible position is passed on; the view model decides what to do
                // with it.
                viewModel.onScrolled(layoutManager.findLastVisibleItemPosition())
            }
        })
        viewModel.skillClicked.observe(this, EventObserver { skill ->
            val skillSeq = skill.fixedMenu?.seq ?: return@EventObserver
            SkillDescriptionBottomSheet.show(this, skillSeq, REFERRAL)
        })
        // Loaded once per creation; unlike the history screen, nothing reloads on restart.
        viewModel.loadSkills()
    }
}
