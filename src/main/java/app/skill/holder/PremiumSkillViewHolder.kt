/*
 * Shows one premium skill with a nested list of its sub skills, which can be expanded, and routes
 * the row's buttons to PremiumSkillListener. The item object is changed in place: toggleExpand and
 * the skill-changed event both call loadSubSkills. Its callback copies the PremiumSkillResponse
 * into the item, reassigns binding.premiumSkill so the layout refreshes, then asks the listener to
 * refresh the row. isSkillEditable decides whether toggles go to openSkill or closeSkill on the
 * listener or only expand the row locally. Each bind adds one event-bus subscription to
 * disposables, and unbind clears them all.
 */
package app.skill.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterBuilder
import adapter.AdapterFactory
import listener.ItemEventListener
import app.chatlog.AppPreferences
import app.common.util.ListUtil
import app.common.util.RxUtil
import app.databinding.PremiumSkillMenuItemBinding
import app.config.AppConfig
import event.AppEventBus
import app.event.LayoutOptions
import app.common.preference.PreferenceKey
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.skill.model.PremiumSubSkill
import com.evnetra.hellobot.skill.model.response.PremiumSkillResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class PremiumSkillViewHolder(
    private val binding: PremiumSkillMenuItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event),
    PremiumSubSkillViewHolder.Listener {

    companion object {
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> PremiumSkillViewHolder = { parent, event, _ ->
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding = PremiumSkillMenuItemBinding.inflate(inflater, parent, false)
            PremiumSkillViewHolder(itemBinding, event)
        }

        val diffCallback: DiffUtil.ItemCallback<PremiumSkill> = object : DiffUtil.ItemCallback<PremiumSkill>() {
            override fun areItemsTheSame(oldItem: PremiumSkill, newItem: PremiumSkill): Boolean {
                // Rows match only when seq is equal and ListUtil.sameContents accepts both sub
                // skill lists, so a skill whose sub skills changed is diffed as a different item.
                return oldItem.seq == newItem.seq &&
                        ListUtil.sameContents(oldItem.subSkills, newItem.subSkills)
            }

            override fun areContentsTheSame(oldItem: PremiumSkill, newItem: PremiumSkill): Boolean {
                return oldItem == newItem
            }
        }

        private fun onDetailClick(
            holder: PremiumSkillViewHolder,
            item: PremiumSkill,
            view: View?
        ) {
            (holder.eventListener as PremiumSkillListener).onDetail(item)
        }

        private fun onStartClick(
            holder: PremiumSkillViewHolder,
            item: PremiumSkill,
            view: View?
        ) {
            (holder.eventListener as PremiumSkillListener).onStart(item)
        }

        private fun onShareClick(
            holder: PremiumSkillViewHolder,
            item: PremiumSkill,
            view: View?
        ) {
            (holder.eventListener as PremiumSkillListener).onShare(item)
        }

        private fun onExpandClick(
            holder: PremiumSkillViewHolder,
            item: PremiumSkill,
            view: View?
        ) {
            // When editing is allowed the footer expands or collapses the row. Otherwise
            // handleCloseSkill runs, and with the flag false that branch calls openSkill on the
            // listener.
            if (holder.isSkillEditable) {
                holder.toggleExpand(item)
            } else {
                holder.handleCloseSkill(item)
            }
        }

        private fun onToggleClick(
            holder: PremiumSkillViewHolder,
            item: PremiumSkill,
            view: View?
        ) {
            holder.handleToggle(item)
        }

        /**
         * The info button takes the same path as the back button; both end in handleToggle.
         */
        private fun onSubToggleClick(
            holder: PremiumSkillViewHolder,
            item: PremiumSkill,
            view: View?
        ) {
            holder.handleToggle(item)
        }

        private fun onGuideCloseClick(holder: PremiumSkillViewHolder, view: View?) {
            // Hides the guide for this row and records the close under PremiumGuideCloseVersion,
            // the key that bind reads back into expanded.
            holder.binding.expanded = false
            holder.guideCloseStore.saveGuideClosed(PreferenceKey.PremiumGuideCloseVersion)
        }
    }

    /**
     * Read once when the holder is created, so existing holders keep the value they started with.
     */
    private val isSkillEditable = AppConfig.isSkillEditable
    private val guideCloseStore = AppPreferences
    private val disposables = CompositeDisposable()
    /**
     * One nested adapter per holder, reused across binds. This holder is passed as the listener
     * for PremiumSubSkill rows, so sub-skill selections come back through onItemSelected.
     */
    private val subSkillAdapter = AdapterFactory.create(
        AdapterBuilder().add(
            PremiumSubSkill::class,
            PremiumSubSkillViewHolder.DIFF_CALLBACK,
            this,
            PremiumSubSkillViewHolder.FACTORY
        )
    )

    interface PremiumSkillListener: ItemEventListener {
        fun onStart(item: PremiumSkill)

        fun refreshItem(pos: Int)

        fun loadSkill(skillSeq: Int, handler: (r: PremiumSkillResponse) -> Unit)

        fun openSkill(item: PremiumSkill)

        fun closeSkill(item: PremiumSkill)

        fun onSubSkillSelected(item: PremiumSkill, position: Int)

        fun onDetail(item: PremiumSkill)

        fun onShare(item: PremiumSkill)
    }

    override fun bind(o: Any?) {
        this.bind(o as PremiumSkill)
    }

    override fun unbind() {
        // Ends every skill-changed subscription added by earlier binds, so a recycled holder stops
        // reloading a skill it no longer shows.
        disposables.clear()
        super.unbind()
    }

    override fun onItemSelected(pos: Int) {
        // Drops selections that arrive before any skill has been bound.
        val item = binding.premiumSkill ?: return
        (this.eventListener as PremiumSkillListener).onSubSkillSelected(item, pos)
    }

    fun bind(item: PremiumSkill) {

        // Subscribes before premiumSkill is set. A second bind without unbind between them leaves
        // the earlier subscription active alongside the new one.
        observeSubSkillUpdate(item)
        binding.premiumSkill = item
        binding.selected = isSkillEditable
        binding.expanded = guideCloseStore.getBooleanByKey(PreferenceKey.PremiumGuideCloseVersion)

        // A new LinearLayoutManager is created on every bind, while the same subSkillAdapter is
        // attached each time.
        binding.skillList.layoutManager = LinearLayoutManager(this.context)
        binding.skillList.adapter = subSkillAdapter

        // An item whose sub skills are already loaded asks the listener to refresh this row as
        // soon as it is bound.
        if (item.isLoaded) {
            (this.eventListener as PremiumSkillListener).refreshItem(adapterPosition)
        }

        binding.footerLayout.setOnClickListener { view -> onExpandClick(this, item, view) }
        binding.backButton.setOnClickListener { view -> onToggleClick(this, item, view) }
        binding.infoButton.setOnClickListener { view -> onSubToggleClick(this, item, view) }
        binding.closeButton.setOnClickListener { view -> onGuideCloseClick(this, view) }
        binding.buttonLayout.setOnClickListener { view -> onDetailClick(this, item, view) }
        binding.confirmButton.setOnClickListener { view -> onStartClick(this, item, view) }
        binding.noteText.setOnClickListener { view -> onShareClick(this, item, view) }

    }

    private fun handleOpenSkill(item : PremiumSkill) {
        // Editable holders call openSkill and others call closeSkill; handleCloseSkill uses the
        // opposite mapping.
        if (isSkillEditable) {
            (eventListener as PremiumSkillListener).openSkill(item)
        } else {
            (eventListener as PremiumSkillListener).closeSkill(item)
        }
    }

    private fun handleCloseSkill(item : PremiumSkill) {
        if (isSkillEditable) {
            (eventListener as PremiumSkillListener).closeSkill(item)
        } else {
            (eventListener as PremiumSkillListener).openSkill(item)
        }
    }

    /**
     * Editable holders send toggles to the listener through handleOpenSkill. Others only flip the
     * local open state through toggleExpand.
     */
    private fun handleToggle(item : PremiumSkill) {
        if (isSkillEditable) {
            handleOpenSkill(item)
        } else {
            toggleExpand(item)
        }
    }

    // Reloads the sub skills whenever an update event for this skill arrives
    private fun observeSubSkillUpdate(item: PremiumSkill) {
        disposables += RxUtil.subscribeObservable(
                AppEventBus.observe(LayoutOptions.SkillChangedEvent::class.java)
                    .filter {
                        // Only events carrying this item's seq reach the handler, and they are
                        // delivered on the main thread before the handler touches the binding.
                        it.skillSeq == item.seq
                    }
                    .observeOn(AndroidSchedulers.mainThread())
            ) {
                // Clearing isLoaded marks the sub skills as stale until the loadSubSkills callback
                // sets it back to true.
                item.isLoaded = false
                loadSubSkills(item)
                binding.premiumSkill = item
            }
    }

    private fun toggleExpand(item: PremiumSkill) {
        // Collapsing keeps the loaded sub skills. Opening requests a load and marks the item open,
        // so a closed item is rebound at once with isOpened true, and its sub skills fill in when
        // loadSkill answers.
        if (item.isOpened) {
            item.isOpened = false
        } else {
            loadSubSkills(item)
            item.isLoaded = false
            item.isOpened = true
        }
        binding.premiumSkill = item
    }

    private fun loadSubSkills(item: PremiumSkill) {
        (this.eventListener as PremiumSkillListener).loadSkill(item.seq) {
            item.isPaid = it.isPaid
            item.isInProgress = it.isInProgress
            item.isDone = it.isDone()
            item.subSkills.clear()
            item.subSkills.addAll(it.getSubSkillArray())
            item.currentProcedure = it.getCurrentProcedure()
            item.isPremiumSkill = true
            item.isLoaded = true
            // Reassigning the binding variable pushes the updated fields to the layout.
            // refreshItem then asks the listener to redraw the row at adapterPosition.
            binding.premiumSkill = item
            if (item.isLoaded) {
                (eventListener as PremiumSkillListener).refreshItem(adapterPosition)
            }
        }
    }
}
