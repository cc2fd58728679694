/*
 * Icon-style list entry that points the base item's view properties at the IDs in its own layout.
 * Each getter calls findViewById on root at every access, so it returns whatever view is currently
 * bound rather than a cached one. bind adds a divider that is hidden only when direction is
 * exactly BOTTOM. It also routes taps on the whole row to onItemClick.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.TnkDirection
import com.xwray.groupie.GroupieViewHolder

internal open class TnkAdListItemIcon: TnkAdListBasicItem() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_off_adlist_item_icon
    }

    override val titleView: TextView
        get() = root.findViewById(R.id.com_tnk_off_item_title)

    override val subTitleView: TextView
         get() = root.findViewById(R.id.com_tnk_off_item_sub_title)

    override val campnTypeView: TextView
         get() = root.findViewById(R.id.com_tnk_off_item_campaign)

    override val iconImageView: ImageView
         get() = root.findViewById(R.id.com_tnk_off_item_icon)

    override val adImageView: ImageView
         get() = root.findViewById(R.id.com_tnk_off_item_image)

    override val unitIconView: View
         get() = root.findViewById(R.id.com_tnk_off_item_unit_icon)

    override val unitView: TextView
         get() = root.findViewById(R.id.com_tnk_off_item_unit)

    override val pointView: TextView
         get() = root.findViewById(R.id.com_tnk_off_item_point)

    override val orgPntAmtView: TextView
         get() = root.findViewById(R.id.com_tnk_off_item_org_pnt_amt)

    override val multiRewardView: TextView
         get() = root.findViewById(R.id.com_tnk_off_item_multi_reward_text)

    override val receiptView: TextView
         get() = root.findViewById(R.id.com_tnk_off_item_complete)

    /**
     * Nullable, so bind uses safe calls and does nothing when the ID is absent.
     */
    val divider: View?
        get() = root.findViewById(R.id.com_tnk_off_item_divider)

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        with(viewHolder.itemView) {
            // Compares the whole flag value, so BOTTOM combined with any other bit still shows the
            // divider.
            if (direction == TnkDirection.BOTTOM) divider?.visibility = View.GONE
            else divider?.visibility = View.VISIBLE
            // Each bind sets a new listener, replacing the one left on a recycled row.
            setOnClickListener {
                onItemClick()
            }
        }

    }

}
