/*
 * Lists the skills handed over in the intent that start builds, under the title that start also
 * passes. start packs the tab index, tab, title, a copy of the skills and a referral into the
 * intent. The activity reads title, referral and skills lazily from the extras and passes them to
 * the view model in loadSection. It opens a clicked skill with the same referral and title. The
 * base class runs bindViews, observeViewModel and loadSection in that order, so the adapter exists
 * before any data arrives.
 */
package com.evnetra.hellobot.home_section

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.AdapterBuilder
import adapter.AdapterFactory
import app.databinding.ActivityAllSkillBinding
import app.home.listeners.AllSkillListenerAdapter
import app.home.viewholder.SkillViewHolder
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.home.model.HomeTab
import com.evnetra.hellobot.home.model.RecommendedSkillUIItem
import com.evnetra.hellobot.home_section.model.ChatbotWithSkill
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.home_section.viewmodel.AllSkillViewModel
import navigation.openSkill

/** Every skill of a home section (recommended, personal or free skills) in one list. */
class AllSkillActivity : BaseSkillListActivity<ActivityAllSkillBinding>(ActivityAllSkillBinding::inflate) {

    override val viewModel: AllSkillViewModel by viewModels()

    /**
     * These are lazy so that the intent is read only once it exists. A missing extra becomes "" or
     * an empty list.
     */
    private val title by lazy { intent.getStringExtra(EXTRA_TITLE).orEmpty() }
    private val referral by lazy { intent.getStringExtra(EXTRA_REFERRAL).orEmpty() }
    private val skills by lazy { intent.getParcelableArrayListExtra<Parcelable>(EXTRA_SKILLS).orEmpty() }

    private val skillAdapter by lazy {
        val listener = AllSkillListenerAdapter(viewModel)
        // Both item types use the same view holder and listener, and sameSkill keys both of them
        // by their fixedMenu seq.
        AdapterFactory.create(
            AdapterBuilder()
                .add(RecommendedSkillUIItem::class, sameSkill(), listener, SkillViewHolder.getCreator())
                .add(ChatbotWithSkill::class, sameSkill(), listener, SkillViewHolder.getCreator())
        )
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_SKILLS = "skills"
        private const val EXTRA_REFERRAL = "referral"

        fun start(
            activity: Activity,
            tabIndex: Int,
            tab: HomeTab?,
            title: String?,
            skills: ArrayList<out Parcelable>,
            referral: String,
        ) {
            activity.startActivity(
                Intent(activity, AllSkillActivity::class.java)
                    .putExtra("tabIndex", tabIndex)
                    .putExtra("tabData", tab)
                    .putExtra(EXTRA_TITLE, title)
                    .putParcelableArrayListExtra(EXTRA_SKILLS, ArrayList(skills))
                    .putExtra(EXTRA_REFERRAL, referral)
            )
        }

        private fun <T : SkillData> sameSkill() = object : DiffUtil.ItemCallback<T>() {
            // Two items without a fixedMenu both have a null seq, so they count as the same item.
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.fixedMenu?.seq == newItem.fixedMenu?.seq
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }
    }

    override fun bindViews() {
        viewBinding.setVariable(55, viewModel)
        viewBinding.rv.layoutManager = LinearLayoutManager(this)
        viewBinding.rv.adapter = skillAdapter
    }

    override fun observeViewModel() {
        viewModel.getSkillClickEvents().observe(this, EventObserver { event ->
            val skill = (event as Pair<*, *>).first as SkillData
            // A skill without a fixedMenu does not open.
            skill.fixedMenu?.openSkill(this, referral, title, skill.chatbotData)
        })
    }

    override fun loadSection() {
        viewModel.showMessage(title)
        // The skills are copied before they are handed over, so the view model never holds the
        // lazily read list itself.
        viewModel.setBanners(ArrayList(skills))
    }
}
