/*
 * Binds one AdListVo to a list row. bind stores the row's root, and every view getter then looks
 * its view up in that root, so the getters work only after bind and return null for views the
 * layout lacks. It fills in the texts, images and points, picks the unit text or the icon from
 * TnkAdConfig, and wires the row's click to onItemClick.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.off.data.isInstallComplete
import com.tnkfactory.ad.rwd.CampaignType
import com.tnkfactory.ad.rwd.Resources
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieViewHolder

/**
 * An ad row with the usual views (title, description, campaign type, icon, image, points): each
 * view is looked up in the bound row and is null when the layout has none. Takes the full 12-span
 * row; subclasses swap the layout.
 */
abstract class TnkAdListBasicItem : ITnkOffAdItem() {

    /**
     * The getters call findViewById on each access rather than caching, so a row reused for
     * another position always finds its own views.
     */
    open val titleView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_title)

    open val subTitleView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_sub_title)

    open val campnTypeView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_campaign)

    open val iconImageView: ImageView?
        get() = root.findViewById(R.id.com_tnk_off_item_icon)

    open val adImageView: ImageView?
        get() = root.findViewById(R.id.com_tnk_off_item_image)

    open val unitIconView: View?
        get() = root.findViewById(R.id.com_tnk_off_item_unit_icon)

    open val unitView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_unit)

    open val pointView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_point)

    open val orgPntAmtView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_org_pnt_amt)

    open val multiRewardView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_multi_reward_text)

    open val receiptView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_complete)

    /**
     * Always 12, whatever spanCount is, so in a 12-span grid the row takes the whole width.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Must come first, because every view getter below reads root.
        root = viewHolder.root
        setPosition(position)
        val resources = Resources.getResources()

        titleView?.text = adItem.title
        subTitleView?.text = adItem.cmpn_desc
        campnTypeView?.text = CampaignType.getName(adItem.campaignType)
        // Loading through Glide into the view cancels that view's earlier load when the row is
        // rebound.
        iconImageView?.let { Glide.with(it).load(adItem.iconUrl).into(it) }
        adImageView?.let { Glide.with(it).load(adItem.imgUrl).into(it) }
        pointView?.text = resources.formatCurrency(adItem.pointAmount)
        // The unit text or the point icon, as the config says.
        unitView?.apply {
            text = adItem.pointUnit
            // When usePointUnit is true, the unit text shows and the icon hides; when false, the
            // reverse, so only one of the two is visible.
            visibility = if (TnkAdConfig.usePointUnit) View.VISIBLE else View.GONE
        }
        unitIconView?.visibility = if (TnkAdConfig.usePointUnit) View.GONE else View.VISIBLE
        // The points before a raise, shown only when they were fewer.
        orgPntAmtView?.apply {
            // With org_pnt_amt 500 and pointAmount 1000, the 500 shows. With 0, or with 1000
            // against 1000, the view is hidden.
            if (adItem.org_pnt_amt > 0L && adItem.org_pnt_amt < adItem.pointAmount) {
                text = resources.formatCurrency(adItem.org_pnt_amt)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        multiRewardView?.visibility = if (adItem.multiYn) View.VISIBLE else View.GONE
        // Shown for a paid ad, or for one whose app was installed after a recorded click.
        receiptView?.visibility =
            if (adItem.payYn == "Y" || isInstallComplete(adItem, root.context)) View.VISIBLE else View.GONE

        root.setOnClickListener { onItemClick() }
    }
}
