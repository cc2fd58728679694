/*
 * A menu row with two tappable views, menuLayoutFourth and menuButton. One selects the menu and
 * the other buys it, and a flag read from AppConfig when the holder is made decides which does
 * what. Every tap reaches the object that getEvent<Listener>() returns. FACTORY inflates the row,
 * and DIFF_CALLBACK compares menus by seq, then by equality.
 */
package app.skill.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.skill.model.FixedMenu
import app.databinding.ChatbotMenuItemBinding
import listener.ItemEventListener

/**
 * Shows one fixed menu and forwards taps to a Listener, which getEvent must be able to supply.
 */
class FixedMenuViewHolder(
    private val binding: ChatbotMenuItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<FixedMenu>(
    binding.root,
    event
) {
    /**
     * Extends ItemEventListener, so one object passed in as the holder's event can take both
     * callbacks.
     */
    interface Listener : ItemEventListener {
        fun onMenuSelected(menu: FixedMenu)
        fun onMenuPurchase(menu: FixedMenu)
    }

    /**
     * Read once per holder when it is constructed, so a recycled holder keeps the flag it was
     * created with even if AppConfig changes later.
     */
    private val isExpanded = AppConfig.isMenuSelected()

    private fun notifySelected(menu: FixedMenu) {
        // The listener is looked up on each tap, not kept from bind.
        getEvent<Listener>().onMenuSelected(menu)
    }

    private fun notifyPurchase(menu: FixedMenu) {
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
    private fun renderMenu(menu: FixedMenu) {
        binding.run {
            // Inside run, setSelected and setFixedMenu are the binding's variable setters, so the
            // layout also gets the flag.
            setSelected(isExpanded)
            setFixedMenu(menu)

            // The flag swaps which of the two views selects and which purchases.
            menuLayoutFourth?.setOnClickListener {
                // Example: with the flag true, this view buys through notifyPurchase and
                // menuButton selects; with it false, both swap.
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

    /**
     * Every bind goes to renderMenu, which does all the view work.
     */
    override fun bind(menu: FixedMenu) {
        renderMenu(menu)
    }

    companion object {
        /**
         * The RecycledViewPool argument is ignored, and the row is inflated unattached to parent.
         */
        val FACTORY: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> FixedMenuViewHolder = { parent, event, _ ->
            FixedMenuViewHolder(
                ChatbotMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                event
            )
        }

        /**
         * Unequal content at an unchanged seq makes DiffUtil rebind the row, which reattaches both
         * click listeners.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FixedMenu>() {
            // Identity is the seq, so a menu whose other fields change is treated as the same row
            // and only rebound.
            override fun areItemsTheSame(oldItem: FixedMenu, newItem: FixedMenu) =
                oldItem.seq == newItem.seq

            override fun areContentsTheSame(oldItem: FixedMenu, newItem: FixedMenu) =
                oldItem == newItem
        }
    }
}
