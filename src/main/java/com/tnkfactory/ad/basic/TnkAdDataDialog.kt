/*
 * Full-screen dialog that holds the offerwall repository and defines a Groupie item for showing
 * one name and value pair. The repository is fetched from TnkCore when the dialog is built.
 */
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.TnkOffRepository
import com.tnkfactory.ad.rwd.TnkCore
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkAdDataDialog constructor(
    context: Context
) : Dialog(context, R.style.tnk_full_screen_dialog) {

    val repository: TnkOffRepository

    init {
        // Resizes the window when the soft keyboard opens; the non-null assertion relies on a
        // Dialog having a window after construction.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        repository = TnkCore.getOffRepository()

    }

    class ViewHolder1(val name: String, val value: String) : Item<GroupieViewHolder>() {

        override fun bind(
            viewHolder: GroupieViewHolder,
            position: Int
        ) {
            // Both views are looked up on each bind from the item's layout.
            val tvName = viewHolder.root.findViewById<TextView>(R.id.tnk_name)
            val tvValue = viewHolder.root.findViewById<TextView>(R.id.tnk_value)

            tvName.text = name
            tvValue.text = value
        }

        override fun getLayout(): Int {
            return R.layout.com_tnk_debug_item
        }
    }
}
