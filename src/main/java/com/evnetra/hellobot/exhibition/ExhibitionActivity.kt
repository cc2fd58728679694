/*
 * Shows one exhibition chosen by its seq number, using two recycler views: a vertical list of
 * product sections and a horizontal row of shortcuts. Each adapter is built for a single item
 * type, and both share one ExhibitionActionHandler bound to the view model, so clicks from either
 * list reach the same view model. LiveData from the view model feeds the title, the banner image
 * and both lists. A shortcut selection event scrolls the section list, and a skill click event
 * opens that skill. start turns a deep link into the seq extra.
 */
package com.evnetra.hellobot.exhibition

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import adapter.AdapterBuilder
import adapter.AdapterFactory
import app.databinding.ScreenExhibitionBinding
import app.exhibition.adapter.ProductSectionViewHolder
import app.exhibition.adapter.ShortCutViewHolder
import com.evnetra.hellobot.exhibition.model.ExhibitSkillData
import com.evnetra.hellobot.exhibition.model.ExhibitUIItem
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.exhibition.viewmodel.ExhibitionViewModel
import com.evnetra.hellobot.home_section.BaseSkillListActivity
import exhibition.ExhibitionActionHandler
import navigation.openSkill

/** An exhibition: its banner and title, the shortcuts on top, and its sections of skills. */
class ExhibitionActivity : BaseSkillListActivity<ScreenExhibitionBinding>(ScreenExhibitionBinding::inflate) {

    override val viewModel: ExhibitionViewModel by viewModels()

    /**
     * Defaults to -1 when the intent carries no seq. That value still goes to loadExhibition in
     * loadSection.
     */
    private val exhibitionSeq by lazy { intent.getIntExtra(EXTRA_SEQ, -1) }
    /**
     * Kept as a field because the shortcut handler below scrolls through it.
     */
    private val sectionLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * One instance is shared by both adapters, and it is created lazily after viewModel can be
     * resolved.
     */
    private val handler by lazy { ExhibitionActionHandler(viewModel) }
    private val sectionAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(ExhibitUIItem.ProductSection::class, ProductSectionViewHolder.diffCallback, handler, ProductSectionViewHolder.factory)
        )
    }
    private val shortCutAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(ExhibitUIItem.ShortCut::class, ShortCutViewHolder.diffCallback, handler, ShortCutViewHolder.factory)
        )
    }

    companion object {
        private const val EXTRA_SEQ = "exhibitionSeq"

        /** An exhibition deep link names it by its seq (query "seq" or the last path segment). */
        fun start(activity: Activity, deepLinkUri: Uri) {
            // The query wins over the path: "?seq=7" gives 7, ".../exhibition/42" gives 42, and a
            // non-numeric value makes toIntOrNull null, so the method returns without starting
            // anything.
            val seq = (deepLinkUri.getQueryParameter("seq") ?: deepLinkUri.lastPathSegment)?.toIntOrNull() ?: return
            activity.startActivity(Intent(activity, ExhibitionActivity::class.java).putExtra(EXTRA_SEQ, seq))
        }
    }

    override fun bindViews() {
        viewBinding.primaryRecyclerView.layoutManager = sectionLayoutManager
        viewBinding.primaryRecyclerView.adapter = sectionAdapter
        // Horizontal and not reversed. It is created inline because nothing else needs this
        // manager.
        viewBinding.secondaryRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.secondaryRecyclerView.adapter = shortCutAdapter
    }

    override fun observeViewModel() {
        viewModel.getTitleData().observe(this) {
            title = it
            viewBinding.toolbarShare.setLabel(it)
        }
        viewModel.getImageUrlData().observe(this) { Glide.with(this).load(it).into(viewBinding.imageView) }
        viewModel.getProductSectionData().observe(this) { sectionAdapter.submitList(it) }
        // toList() builds a new list instance, so submitList never receives the same instance it
        // already holds.
        viewModel.getShortCutData().observe(this) { shortCutAdapter.submitList(it.toList()) }
        // A shortcut scrolls to the first section of its tag.
        viewModel.getSelectedShortCutIndex().observe(this, EventObserver { index ->
            val tag = viewModel.getShortCutData().value?.getOrNull(index as Int)?.shortCutTag
            // Gives -1 when the section list is not loaded or no section carries the tag, and
            // scrolling then does not happen.
            val section = viewModel.getProductSectionData().value?.indexOfFirst { it.shortCutTag == tag } ?: -1
            // An offset of 0 puts the matching section at the top of the list.
            if (section >= 0) sectionLayoutManager.scrollToPositionWithOffset(section, 0)
        })
        viewModel.getSkillClickEvent().observe(this, EventObserver { event ->
            val (skill, referral) = event as Pair<*, *>
            // A payload that is not ExhibitSkillData is ignored, and so is a null fixedMenu in the
            // next line. The referral falls back to "" when it is not a String.
            val data = skill as? ExhibitSkillData ?: return@EventObserver
            data.fixedMenu?.openSkill(this, referral as? String ?: "", data.groupName, data.chatbotData)
        })
    }

    override fun loadSection() {
        // Requests the exhibition for the seq read from the intent. The LiveData observed above
        // then delivers the results.
        viewModel.loadExhibition(exhibitionSeq)
    }
}
