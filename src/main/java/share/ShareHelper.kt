/*
 * Hands each tapped image to AiProfileImageViewModel.scrollToImage; nothing is kept here, so every
 * tap, repeated ones included, reaches the view model.
 */
package share

import app.profile.holder.AiProfileDetailImageViewHolder
import com.evnetra.hellobot.aiprofile.model.AiProfileDetailImage
import com.evnetra.hellobot.aiprofile.viewmodel.AiProfileImageViewModel

/**
 * The listener of the AI profile image thumbnails: a tapped thumbnail becomes the selected image
 * and the pager scrolls to it.
 */
class ShareHelper(
    private val viewModel: AiProfileImageViewModel,
) : AiProfileDetailImageViewHolder.AiProfileDetailImageSelectListener {

    override fun onImageSelected(image: AiProfileDetailImage) {
        viewModel.scrollToImage(image)
    }
}
