/*
 * Implements the two click interfaces the results list's holders expect, and forwards each tap
 * unchanged to the view model. The view model owns all state; this class keeps only the reference.
 */
package profileadapter

import app.profile.holder.AiProfileAdapterConfig
import app.profile.holder.ListItemGuideAdapterConfig
import com.evnetra.hellobot.aiprofile.model.AiProfile
import com.evnetra.hellobot.aiprofile.viewmodel.AiProfileResultsViewModel

/**
 * The listener of the AI profile results list: a tapped profile is selected, the guide header's
 * close button closes the guide.
 */
class AiProfileAdapter(
    private val viewModel: AiProfileResultsViewModel,
) : AiProfileAdapterConfig.AiProfileClickListener, ListItemGuideAdapterConfig.GuideHeaderClickListener {

    override fun onProfileClicked(profile: AiProfile) {
        // Selection is decided by the view model; nothing is checked or changed here.
        viewModel.selectResult(profile)
    }

    override fun onGuideClicked() {
        // Closing is left to the view model, which decides whether the header stays.
        viewModel.closeGuide()
    }
}
