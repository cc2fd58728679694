/*
 * Shows the Amoonyang section of the home list: the item goes to the data binding, its level and
 * status entries fill a nested two-column grid, and taps on the content area reach the host as
 * onChatbotClick. The nested grid shares the RecycledViewPool passed in through CREATOR. The
 * host's ItemEventListener must also implement Listener, since the click handler casts to it.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.RxUtil
import app.databinding.HomeAmoonyangBinding
import app.home.viewholder.AmoonyangViewHolder as AmoonyangInfoViewHolder
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.AmoonyangInfo
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import java.util.concurrent.TimeUnit

class AmoonyangViewHolder(
    private val binding: HomeAmoonyangBinding,
    event: ItemEventListener,
    private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {

        /**
         * Unlike the ad holder's creator, this one keeps the shared view pool and passes it on for
         * the nested grid.
         */
        val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> AmoonyangViewHolder =
            { parent, event, viewPool ->
                val binding = HomeAmoonyangBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AmoonyangViewHolder(binding, event, viewPool)
            }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewHomeUIItem.Amoonyang>() {
            override fun areItemsTheSame(
                oldItem: NewHomeUIItem.Amoonyang,
                newItem: NewHomeUIItem.Amoonyang
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: NewHomeUIItem.Amoonyang,
                newItem: NewHomeUIItem.Amoonyang
            ): Boolean {
                return oldItem.title == newItem.title
            }
        }
    }

    /**
     * Built once per holder on first use and reused across rebinds; the level and status item
     * classes both use the same creator and diff callback from the info view holder.
     */
    private val adapter: ItemAdapter by lazy {
        AdapterFactory.create(AdapterBuilder().add(
            itemClass = AmoonyangInfo.AmoonyangLevel::class,
            diffCallback = AmoonyangInfoViewHolder.getDiffCallback(),
            eventListener = event,
            creator = AmoonyangInfoViewHolder.getCreator()
        ).add(
            itemClass = AmoonyangInfo.AmoonyangStatus::class,
            diffCallback = AmoonyangInfoViewHolder.getDiffCallback(),
            eventListener = event,
            creator = AmoonyangInfoViewHolder.getCreator()
        ))
    }

    /**
     * The host's event listener must implement this; otherwise the cast in the click handler
     * throws when the content area is tapped.
     */
    interface Listener : ItemEventListener {
        fun onChatbotClick(amoonyangItem: NewHomeUIItem.Amoonyang)
    }

    private fun bindItem(amoonyangItem: NewHomeUIItem.Amoonyang): Disposable {

        binding.amoonyangItem = amoonyangItem

        binding.itemList.apply {
            // Two columns, so four entries lay out as two rows.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@AmoonyangViewHolder.adapter
            // Sharing the parent's pool lets the grids in different rows reuse each other's item
            // views.
            setRecycledViewPool(viewPool)
            setHasFixedSize(true)
        }

        return RxUtil.subscribeObservable(
            binding.contentLayout.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
        ) {
            (event as Listener).onChatbotClick(amoonyangItem)
        }
    }

    fun bind(item: NewHomeUIItem.Amoonyang) {
        bindItem(item)
    }

    override fun bind(data: Any?) {
        // Data that is not an Amoonyang, or null, fails this cast and throws.
        bind(data as NewHomeUIItem.Amoonyang)
    }
}
