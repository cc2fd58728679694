/*
 * Forwards shortcut and skill clicks from the list's view holders to the view model, so the
 * adapters depend only on their listener interfaces.
 */
package exhibition

import app.exhibition.adapter.ShortCutViewHolder
import app.exhibition.adapter.SkillViewHolder
import com.evnetra.hellobot.exhibition.model.ExhibitSkillData
import com.evnetra.hellobot.exhibition.model.ExhibitUIItem
import com.evnetra.hellobot.exhibition.viewmodel.ExhibitionViewModel

class ExhibitionActionHandler(
    private val viewModel: ExhibitionViewModel,
) : ShortCutViewHolder.OnShortCutClickListener, SkillViewHolder.OnSkillClickListener {
    override fun onShortCutClick(item: ExhibitUIItem.ShortCut) {
        viewModel.onShortCutClick(item)
    }

    override fun onSkillClick(
        exhibitSkillData: ExhibitSkillData,
        referral: String,
    ) {
        // Skill clicks are only tracked here, and the referral is passed through unchanged.
        viewModel.trackSkillClick(exhibitSkillData, referral)
    }
}
