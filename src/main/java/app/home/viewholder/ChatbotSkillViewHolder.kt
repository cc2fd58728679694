/*
 * Shows a ChatbotWithSkill in a horizontal skill banner and reports a "skill_in_tag" action when
 * the item is tapped. bind(SkillData) casts the item and forwards it to bindSkill. bindSkill fills
 * the view through the parent holder, then sets the root width, makes the item visible and
 * subscribes to clicks. The companion object gives a factory that inflates the layout and a
 * DiffUtil callback that matches items by fixedMenu seq. A nested binding adapter changes a
 * layout's bottom margin based on how many lines a TextView has.
 */
package app.home.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.util.RxUtil
import app.common.util.TextAccessibilityAdapter
import app.databinding.SkillBannerHorizontalItemBinding
import listener.ItemEventListener
import com.jakewharton.rxbinding3.view.clicks
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home_section.model.ChatbotWithSkill
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ChatbotSkillViewHolder(binding: SkillBannerHorizontalItemBinding, event: ItemEventListener) :
    HorizontalSkillViewHolder((binding), event) {

    /**
     * The same binding is passed to the parent and also kept here with its concrete type, so
     * getBinding can return SkillBannerHorizontalItemBinding rather than a general binding.
     */
    private val binding: SkillBannerHorizontalItemBinding = binding

    override fun getBinding(): SkillBannerHorizontalItemBinding { return binding }

    fun bindSkill(item: ChatbotWithSkill) {
        // This calls the parent's bind directly, because calling bind here would run the override
        // below and loop back into bindSkill.
        super.bind(item)
        subscribeTagClick(item)
    }

    /**
     * Every item must be a ChatbotWithSkill; any other SkillData makes this cast throw
     * ClassCastException.
     */
    override fun bind(item: SkillData) {
        bindSkill(item as ChatbotWithSkill)
    }

    private fun subscribeTagClick(skill: ChatbotWithSkill): Disposable {
        val binding = getBinding()
        val context: Context? = getContext()
        // The width is only set when getContext() returns a context; the dimension is cut to a
        // whole number by toInt.
        if (context != null) {
            TextAccessibilityAdapter.setWidth(binding.root,
                context.resources.getDimension(R.dimen.package_item_width).toInt())
        }
        binding.visible = true
        // throttleFirst lets through the first tap in each 300 ms window and drops the rest. For
        // example, taps at 0, 100 and 350 ms give events at 0 and 350. When a tap arrives,
        // eventListener is cast to SkillEventListener.
        return RxUtil.subscribeObservable(
            binding.root.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
        ) {
            (eventListener as HorizontalSkillViewHolder.SkillEventListener).onSkillAction(skill, "skill_in_tag")
        }
    }

    object ViewClickBindingAdapters {
        // Uses a smaller bottom margin when the text wraps onto more than one line
        @JvmStatic
        fun setMarginByLineCount(layout: ConstraintLayout, textView: TextView) {
            // getLineCount returns 0 before the text has been laid out, so text that has not been
            // laid out yet gets the margin_36 margin.
            val lineCount: Int = textView.lineCount
            val params = layout.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = if (lineCount > 1) {
                layout.context.resources.getDimensionPixelOffset(R.dimen.margin_17)
            } else {
                layout.context.resources.getDimensionPixelOffset(R.dimen.margin_36)
            }
            // The params are assigned back so the view requests a new layout and the changed
            // margin takes effect.
            layout.layoutParams = params
        }
    }

    companion object {
        /**
         * The layout is inflated with the parent for its layout params but is not attached,
         * because RecyclerView attaches item views itself. The pool argument is not used.
         */
        val ViewHolderFactory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ChatbotSkillViewHolder =
            { parent, event, _ ->
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val binding = SkillBannerHorizontalItemBinding.inflate(
                    inflater,
                    parent, false
                )
                ChatbotSkillViewHolder(
                    binding, event
                )
            }

        val itemCallback = object : DiffUtil.ItemCallback<ChatbotWithSkill>() {
            override fun areItemsTheSame(oldItem: ChatbotWithSkill, newItem: ChatbotWithSkill): Boolean {
                // Items count as the same when their fixedMenu seq values match. Two items that
                // both have a null fixedMenu also count as the same.
                return oldItem.fixedMenu?.seq == newItem.fixedMenu?.seq
            }

            override fun areContentsTheSame(oldItem: ChatbotWithSkill, newItem: ChatbotWithSkill): Boolean {
                // Content is compared with ChatbotWithSkill's equals.
                return oldItem == newItem
            }
        }
    }
}
