/*
 * Shows one exhibition skill with the views and binding of HorizontalSkillViewHolder and reports
 * clicks through OnSkillClickListener with the source tag "exhibit_skill". A bind through the
 * SkillData override casts to ExhibitSkillData, binds the base views, then subscribes to clicks on
 * the root view through RxUtil. The listener given to the constructor must implement
 * OnSkillClickListener, or the cast throws when a click arrives.
 */
package app.exhibition.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.util.RxUtil
import app.databinding.SkillBannerHorizontalItemBinding
import com.evnetra.hellobot.exhibition.model.ExhibitSkillData
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import listener.ItemEventListener
import app.home.viewholder.HorizontalSkillViewHolder
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import java.util.concurrent.TimeUnit

class SkillViewHolder(
    binding: SkillBannerHorizontalItemBinding,
    event: ItemEventListener
) : HorizontalSkillViewHolder(binding, event) {

    /**
     * Kept as the concrete binding type so that getBinding can return
     * SkillBannerHorizontalItemBinding.
     */
    private val _binding = binding

    override fun getBinding(): SkillBannerHorizontalItemBinding = _binding

    fun bindSkill(item: ExhibitSkillData) {
        // A super call is not dispatched virtually, so this runs the base class's bind and does
        // not loop back into the override below.
        super.bind(item)
        subscribeClicks(item)
    }

    /**
     * throttleFirst passes the first click and drops any others for 300 ms, so a double tap
     * reports the skill once.
     */
    private fun subscribeClicks(item: ExhibitSkillData) = RxUtil.subscribeObservable(
        _binding.root.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
    ) {
        (eventListener as OnSkillClickListener).onSkillClick(item, "exhibit_skill")
    }

    interface OnSkillClickListener : ItemEventListener {
        fun onSkillClick(item: ExhibitSkillData, source: String)
    }

    override fun bind(item: SkillData) {
        bindSkill(item as ExhibitSkillData)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ExhibitSkillData>() {
            override fun areItemsTheSame(
                oldItem: ExhibitSkillData,
                newItem: ExhibitSkillData
            ): Boolean {
                // Skills count as the same item when their fixedMenu seq values match. Two skills
                // with no fixedMenu both give null, so they also match.
                return oldItem.fixedMenu?.seq == newItem.fixedMenu?.seq
            }

            override fun areContentsTheSame(
                oldItem: ExhibitSkillData,
                newItem: ExhibitSkillData
            ): Boolean {
                // Content equality relies on ExhibitSkillData's equals.
                return oldItem == newItem
            }
        }

        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SkillViewHolder =
            { parent, event, _ ->
                val binding =
                    SkillBannerHorizontalItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                SkillViewHolder(binding, event)
            }
    }
}
