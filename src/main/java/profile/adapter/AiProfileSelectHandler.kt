package profile.adapter

import profileviewmodel.MyProfileViewModel
import app.profile.holder.AiProfileAdapterConfig
import com.evnetra.hellobot.aiprofile.model.AiProfile

class AiProfileSelectHandler(
    private val viewModel: MyProfileViewModel,
) : AiProfileAdapterConfig.Listener {

    /**
     * Forwards the tapped profile to the view model unchanged.
     */
    override fun onProfileSelected(item: AiProfile) {
        viewModel.selectAiProfile(item)
    }
}
