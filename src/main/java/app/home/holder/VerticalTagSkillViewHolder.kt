/*
 * Shows one tag section of the home screen as a vertical list of at most four chatbot skills with
 * a "more" control. The creator builds the holder with the recycled view pool it is given, and the
 * diff callback lets a parent list compare sections. Binding fills the layout variables and gives
 * the skill list a fresh adapter and that pool. Taps on the more control are throttled and passed
 * to the event listener, which must implement VerticalTagSkillListener.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.subscribeObservable
import app.databinding.HomeSkillSectionBinding
import app.home.viewholder.ChatbotSkillViewHolder
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.TagSkillUIItem
import com.evnetra.hellobot.home_section.model.ChatbotWithSkill
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class VerticalTagSkillViewHolder(
    private val binding: HomeSkillSectionBinding,
    event: ItemEventListener,
    private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<TagSkillUIItem.VerticalUIItem>(binding.root, event) {

    /**
     * The event listener must implement this, since each click casts to it; any other listener
     * type throws ClassCastException on the first tap.
     */
    interface VerticalTagSkillListener: ItemEventListener {
        fun onItemClick(item: TagSkillUIItem)
    }

    companion object {
        val creator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> VerticalTagSkillViewHolder =
            { parent, event, viewPool ->
                HomeSkillSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    VerticalTagSkillViewHolder(this, event, viewPool)
                }
            }

        /**
         * Two sections match only when fully equal, and for matched sections only the tag is
         * compared as content.
         */
        val diffCallback = object : DiffUtil.ItemCallback<TagSkillUIItem.VerticalUIItem>() {
            override fun areItemsTheSame(oldItem: TagSkillUIItem.VerticalUIItem, newItem: TagSkillUIItem.VerticalUIItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TagSkillUIItem.VerticalUIItem, newItem: TagSkillUIItem.VerticalUIItem): Boolean {
                return oldItem.tag == newItem.tag
            }
        }
    }

    /**
     * Called on every bind, so each rebind replaces the list's previous adapter with a new one.
     */
    private fun createAdapter(): ItemAdapter {
        return AdapterFactory.create(
            AdapterBuilder()
                .add(
                    ChatbotWithSkill::class,
                    ChatbotSkillViewHolder.itemCallback,
                    event,
                    ChatbotSkillViewHolder.ViewHolderFactory
                )
        )
    }

    private fun bindVertical(h: TagSkillUIItem.VerticalUIItem): Disposable {
        val skills = try {
            // Limits the list to four skills; for example, six become four and three stay three.
            h.skills.take(4)
        } catch (e: IndexOutOfBoundsException) {
            h.skills
        }
        val list = skills.toList()

        binding.sectionName = h.tag
        binding.skillItems = list
        binding.sectionVisible = true

        binding.skillList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = createAdapter()
            // Shares the creator's pool, so skill rows can be reused across sections given the
            // same pool.
            setRecycledViewPool(viewPool)
            // With no item animator, list updates show without change animations.
            itemAnimator = null
        }

        // throttleFirst passes the first tap and drops others for 300 ms: taps at 0, 100 and 350
        // ms give two callbacks.
        val d = binding.sectionMore.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                (event as VerticalTagSkillListener).onItemClick(h)
            }
        return d
    }

    override fun bind(item: TagSkillUIItem.VerticalUIItem) {
        bindVertical(item)
    }
}
