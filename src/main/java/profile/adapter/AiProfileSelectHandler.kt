/*
 * Forwards each AI profile tap from the adapter's click listener straight to the view model's
 * onAiProfileClick with the tapped item.
 */
package profile.adapter

import profileviewmodel.MyProfileViewModel
import app.profile.holder.AiProfileAdapterConfig
import com.evnetra.hellobot.aiprofile.model.AiProfile

class AiProfileSelectHandler(
    private val viewModel: MyProfileViewModel,
) : AiProfileAdapterConfig.AiProfileClickListener {

    override fun onProfileClicked(item: AiProfile) {
        viewModel.onAiProfileClick(item)
    }
}
