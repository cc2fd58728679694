/*
 * Binds one AI profile row. It loads the thumbnail with a cross-fade, then sets the overlay views,
 * status texts and click handling from the profile's status. The companion's creator inflates the
 * row layout and wraps it with the given event listener. diffCallback matches rows by seq and
 * compares their contents by equality. Clicks on expired or completed rows are forwarded with the
 * bound profile to the AiProfileClickListener obtained through getEvent.
 */
package app.profile.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AiProfileThumbnailItemBinding
import com.bumptech.glide.Glide
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.aiprofile.model.AiProfile
import com.evnetra.hellobot.aiprofile.model.AiProfileImageStatus
import listener.ItemEventListener
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The binding is kept as a field so each bind call can reach the same views again when the holder
 * is reused for another profile.
 */
class AiProfileAdapterConfig(
    private val binding: AiProfileThumbnailItemBinding,
    event: ItemEventListener,
) : AutoBindViewHolder<AiProfile>(binding.root, event) {

    companion object {
        /**
         * The pool argument is ignored. The layout is inflated with attachToParent false because
         * RecyclerView attaches item views itself.
         */
        val creator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> AiProfileAdapterConfig =
            { parent, event, _ ->
                AiProfileAdapterConfig(
                    AiProfileThumbnailItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    event,
                )
            }

        val diffCallback = object : DiffUtil.ItemCallback<AiProfile>() {
            override fun areItemsTheSame(
                oldItem: AiProfile,
                newItem: AiProfile,
            ): Boolean {
                // Rows with the same seq count as the same profile, so a status change on a seq is
                // shown as an update in place rather than a removal and an insertion.
                return oldItem.seq == newItem.seq
            }

            override fun areContentsTheSame(
                oldItem: AiProfile,
                newItem: AiProfile,
            ): Boolean {
                // Any difference, as judged by AiProfile's equals, makes the row rebind.
                return oldItem == newItem
            }
        }
    }

    /**
     * As a fun interface it can be given as a lambda, and because it extends ItemEventListener it
     * can be passed in as the holder's event.
     */
    fun interface AiProfileClickListener : ItemEventListener {
        fun onProfileClicked(profile: AiProfile)
    }

    override fun bind(item: AiProfile) {
        Glide.with(binding.profileImage)
            .load(item.thumbnailUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.profileImage)

        // This first pass still matters in the completed branch: when remainingDays is null there,
        // the let block is skipped, so the INVISIBLE set here is what stays.
        binding.remainText.visibility = when(item.remainingDays) {
            null -> View.INVISIBLE
            else -> View.VISIBLE
        }

        // Holders are reused, so each known branch sets all five overlay views and the root click
        // listener itself instead of relying on what a previous item left.
        when (AiProfileImageStatus.getValue(item.status)) {
            AiProfileImageStatus.Expired -> {
                binding.dimmedImage.visibility = View.VISIBLE
                binding.expiredText.visibility = View.VISIBLE
                binding.waitingText.visibility = View.INVISIBLE
                binding.countText.visibility = View.INVISIBLE
                binding.remainText.visibility = View.INVISIBLE
                binding.root.setOnClickListener { view -> onExpiredClick(item, view) }
            }
            AiProfileImageStatus.ImageGenerating,
            AiProfileImageStatus.WaitingConfirm,
            AiProfileImageStatus.CheckConfirm,
            -> {
                binding.dimmedImage.visibility = View.VISIBLE
                binding.waitingText.visibility = View.VISIBLE
                binding.expiredText.visibility = View.INVISIBLE
                binding.countText.visibility = View.INVISIBLE
                binding.remainText.visibility = View.INVISIBLE
                // Passing null clears a listener left over from an earlier bind, so rows that are
                // still generating or waiting do not react to taps.
                binding.root.setOnClickListener(null)
            }
            AiProfileImageStatus.TransferComplete -> {
                binding.dimmedImage.visibility = View.INVISIBLE
                binding.expiredText.visibility = View.INVISIBLE
                binding.waitingText.visibility = View.INVISIBLE
                binding.countText.visibility = View.VISIBLE
                binding.countText.text = item.imageCount.toString()

                item.remainingDays?.let {
                    // For example, remainingDays 7 shows "D-7" and 90 shows "D-90", while 91 or
                    // more hides the text.
                    if (it <= 90) {
                        binding.remainText.visibility = View.VISIBLE
                        binding.remainText.text = "D-"+item.remainingDays
                    } else {
                        binding.remainText.visibility = View.INVISIBLE
                    }
                }
                binding.root.setOnClickListener { view -> onCompletedClick(item, view) }
            }
            else -> {
                // 해당 케이스는 profile.status 값이 예외 상황일 때로, 무시처리합니다.
            }
        }
    }

    /**
     * The view argument is unused. Expired and completed clicks reach the listener through the
     * same call, so a listener can only tell them apart from the profile's status.
     */
    private fun onExpiredClick(profile: AiProfile, view: View) {
        getEvent<AiProfileClickListener>().onProfileClicked(profile)
    }

    private fun onCompletedClick(profile: AiProfile, view: View) {
        getEvent<AiProfileClickListener>().onProfileClicked(profile)
    }
}
