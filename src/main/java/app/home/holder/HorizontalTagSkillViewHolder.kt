/*
 * Shows one tag section of the home screen as a horizontally paged row of chatbot skills with a
 * "more" control. The companion's creator and diff callback let a parent list build and compare
 * these sections. Binding fills the layout variables with the tag and the first four skills, sets
 * up the row with one reused adapter and a snap helper, and sends throttled taps on the more
 * control to the event listener, which must implement HorizontalTagSkillListener.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.common.util.subscribeObservable
import app.databinding.HomeTagHorizontalSectionBinding
import app.home.viewholder.ChatbotSkillViewHolder
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import ui.SpacingItemDecoration
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.TagSkillUIItem
import com.evnetra.hellobot.home_section.model.ChatbotWithSkill
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class HorizontalTagSkillViewHolder(
    private val binding: HomeTagHorizontalSectionBinding,
    event: ItemEventListener
) : AutoBindViewHolder<TagSkillUIItem.HorizontalUIItem>(binding.root, event) {

    /**
     * The event listener must implement this, because each click casts to it; any other listener
     * type fails with ClassCastException at the first tap.
     */
    interface HorizontalTagSkillListener: ItemEventListener {
        fun onItemClick(item: TagSkillUIItem)
    }

    companion object {
        /**
         * The recycled view pool argument is ignored, so this row keeps its own pool.
         */
        val creator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> HorizontalTagSkillViewHolder =
            { parent, event, _ ->
                HomeTagHorizontalSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    HorizontalTagSkillViewHolder(this, event)
                }
            }

        /**
         * Two sections match only when fully equal, and for matched sections only the tag is
         * compared as content.
         */
        val diffCallback = object : DiffUtil.ItemCallback<TagSkillUIItem.HorizontalUIItem>() {
            override fun areItemsTheSame(oldItem: TagSkillUIItem.HorizontalUIItem, newItem: TagSkillUIItem.HorizontalUIItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TagSkillUIItem.HorizontalUIItem, newItem: TagSkillUIItem.HorizontalUIItem): Boolean {
                return oldItem.tag == newItem.tag
            }
        }
    }

    private val spacingDecoration = SpacingItemDecoration()

    /**
     * Built on the first bind and reused on every rebind, so the row keeps one adapter for the
     * holder's lifetime.
     */
    private val adapter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    ChatbotWithSkill::class,
                    ChatbotSkillViewHolder.itemCallback,
                    event,
                    ChatbotSkillViewHolder.ViewHolderFactory
                )
        )
    }

    private fun bindHorizontal(h: TagSkillUIItem.HorizontalUIItem): Disposable {
        val skills = try {
            // Limits the row to four skills; a shorter list, such as two, is kept whole.
            h.skills.take(4)
        } catch (e: IndexOutOfBoundsException) {
            h.skills
        }
        val list = skills.toList()

        binding.sectionTitle = h.tag
        binding.tags = list
        binding.showAll = true

        binding.tagRecycler.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@HorizontalTagSkillViewHolder.adapter

            // attachToRecyclerView throws IllegalStateException when a fling listener is already
            // set, and a snap helper from an earlier bind leaves one set, so it is cleared first.
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)

            itemAnimator = null
            // removed first so the decoration is not added twice when the holder is rebound
            removeItemDecoration(spacingDecoration)
            addItemDecoration(spacingDecoration)
        }

        // throttleFirst lets the first tap through and drops others for 300 ms: taps at 0, 100 and
        // 350 ms give two callbacks.
        val d = binding.moreText.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                (event as HorizontalTagSkillListener).onItemClick(h)
            }
        return d
    }

    override fun bind(item: TagSkillUIItem.HorizontalUIItem) {
        bindHorizontal(item)
    }
}
