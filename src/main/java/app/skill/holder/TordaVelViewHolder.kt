package app.skill.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.skill.model.TordaVel
import app.databinding.ChatbotMenuItemBinding
import listener.ItemEventListener

/**
 * Shows one fixed menu and forwards taps to a Listener, which getEvent must be able to supply.
 */
class TordaVelViewHolder(
    private val binding: ChatbotMenuItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<TordaVel>(
    binding.root,
    event
) {
    interface Listener : ItemEventListener {
        fun onMenuSelected(menu: TordaVel)
        fun onMenuPurchase(menu: TordaVel)
    }

    /**
     * Read once per holder when it is constructed, so a recycled holder keeps the flag it was
     * created with even if AppConfig changes later.
     */
    private val isExpanded = AppConfig.isMenuSelected()

    private fun notifySelected(menu: TordaVel) {
        getEvent<Listener>().onMenuSelected(menu)
    }

    private fun notifyPurchase(menu: TordaVel) {
        // A packaged menu that is not free today is routed to selection instead of purchase; every
        // other menu goes to onMenuPurchase.
        if (menu.isInPackage && !menu.isFreeToday) {
            notifySelected(menu)
        } else {
            getEvent<Listener>().onMenuPurchase(menu)
        }
    }

    /**
     * Listeners are reattached on every bind so the closures capture the current menu, not one
     * from an earlier recycle.
     */
    private fun renderMenu(menu: TordaVel) {
        binding.run {
            setSelected(isExpanded)
            setTordaVel(menu)

            // The flag swaps which of the two views selects and which purchases.
            menuLayoutFourth?.setOnClickListener {
                if (isExpanded) {
                    notifyPurchase(menu)
                } else {
                    notifySelected(menu)
                }
            }

            menuButton?.setOnClickListener {
                if (isExpanded) {
                    notifySelected(menu)
                } else {
                    notifyPurchase(menu)
                }
            }
        }
    }

    override fun bind(menu: TordaVel) {
        renderMenu(menu)
    }

    companion object {
        val FACTORY: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> TordaVelViewHolder = { parent, event, _ ->
            TordaVelViewHolder(
                ChatbotMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                event
            )
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TordaVel>() {
            // Identity is the seq, so a menu whose other fields change is treated as the same row
            // and only rebound.
            override fun areItemsTheSame(oldItem: TordaVel, newItem: TordaVel) =
                oldItem.seq == newItem.seq

            override fun areContentsTheSame(oldItem: TordaVel, newItem: TordaVel) =
                oldItem == newItem
        }
    }
}
