/*
 * Base holder for a header row whose sort is picked from a drop-down anchored to the row's
 * arrowText. Subclasses build the popup through showSortPopup, show it through sortPopup, and
 * receive the picked index in onSortSelected. unbind dismisses any open popup so it does not stay
 * up after the row is unbound.
 */
package scrapskill.adapter

import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import app.databinding.SortHeaderItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.scrapSkill.model.SkillInfoWithChatbotUiItem
import listener.ItemEventListener

abstract class SortPopupViewHolder<T>(
    private val binding: SortHeaderItemBinding,
    holderEvent: ItemEventListener
) : AutoBindViewHolder<T>(binding.root, holderEvent) {

    protected var sortPopup: ListPopupWindow? = null
        private set

    abstract fun onSortSelected(position: Int)

    override fun unbind() {
        super.unbind()
        sortPopup?.run {
            dismiss()
        }
    }

    protected fun showSortPopup(sortTypes: List<String>) {
        getContext()?.run {
            // Each call replaces the stored popup; without a context nothing is built and
            // sortPopup keeps its old value.
            sortPopup = ListPopupWindow(this).apply {
                width = resources.getDimensionPixelOffset(R.dimen.chatbot_sort_popup_window_width)
                // With END gravity the drop-down lines up with the anchor's end edge, and this
                // negative offset moves it left by margin_16.
                horizontalOffset = -resources.getDimensionPixelOffset(R.dimen.margin_16)
                setDropDownGravity(Gravity.END)
                anchorView = binding.arrowText
                setAdapter(ArrayAdapter(this@run, android.R.layout.simple_list_item_1, sortTypes.map { it }))
                setOnItemClickListener { parent, view, position, id ->
                    onSortSelected(position)
                    dismiss()
                }
            }
        }
    }
}
