/*
 * Builds an offerwall header without a title: it inflates the header layout, wires two horizontal
 * Groupie lists for categories and filter types, a "my" button, and a badge and banner for jointly
 * joinable items. onCreateView must run first, since it stores the list model and root view that
 * the other methods read. onChangeFilter rebuilds both lists from the filter's current UI model,
 * and each item's click reports back through TnkRwdFilter.changeCategory or changeFilter.
 * setJoinItem reads multiJoinItems to show the count, a three-second join message and the point
 * amount.
 */
package com.tnkfactory.ad.basic

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdAnalytics
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.rwd.Resources
import com.tnkfactory.ad.rwd.Settings
import com.tnkfactory.ad.rwd.data.view.CategorySet
import com.tnkfactory.ad.rwd.data.view.Filter
import com.tnkfactory.ad.style.ITnkRwdToolbar
import com.tnkfactory.ad.style.TnkViewHolder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import java.util.Calendar

class TnkAdListToolbar_NoTitle : ITnkRwdToolbar {

    /**
     * Assigned in onCreateView; setJoinItem only reads it inside root?.let, so before onCreateView
     * it does nothing.
     */
    lateinit var adListModel : TnkAdListModel

    /**
     * Holds the filter-type RecyclerView; onChangeFilter sets it visible each time it runs.
     */
    var rvFilter: View? = null
    var root: View? = null
    /**
     * Both adapters are created once per toolbar, and onChangeFilter replaces their contents
     * through update, so the RecyclerViews never need new adapters.
     */
    val mCategoryAdapter = GroupAdapter<GroupieViewHolder>()
    val mFilterAdapter = GroupAdapter<GroupieViewHolder>()
    override fun onReceiveMessage() {
    }

    override fun onChangeFilter(filter: TnkRwdFilter) {
        // With no UI model yet, neither list is touched.
        val filterModel = filter.filterUiModel.value
        filterModel ?: return

        // Marks an item selected when its catId matches, e.g. selectedCategoryId 3 highlights only
        // the category with catId 3.
        val cats = filter.categorySet.map {
            CategoryItem(it, it.catId == filterModel.selectedCategoryId){ catId ->
                filter.changeCategory(catId)
            }
        }

        mCategoryAdapter.update(cats)
        mCategoryAdapter.notifyDataSetChanged()
        rvFilter?.visibility = View.VISIBLE

        // If the selected category has no filterList, the filter adapter keeps whatever items it
        // showed before.
        filterModel.selectedCategory.filterList?.let { types ->
            val typesItem = types.map {
                FilterItem(it, it.filterId == filterModel.selectedFilterId) { typeId ->
                    filter.changeFilter(typeId)
                }
            }
            mFilterAdapter.update(typesItem)
            mFilterAdapter.notifyDataSetChanged()
        }

    }

    override fun onCreateView(
        activity: Activity,
        inflater: LayoutInflater,
        parent: ViewGroup,
        adListModel: TnkAdListModel
    ): View? {
        this.adListModel = adListModel

        // With attachToRoot true, inflate returns parent itself, so root, its tag and every
        // findViewById below refer to the parent that now contains the header.
        root = inflater.inflate(R.layout.com_tnk_offerwall_header_notitle, parent, true)

        root?.let { root ->
            root.tag = "header"

            root.findViewById<RecyclerView>(R.id.com_tnk_off_rv_category).apply {
                layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                adapter = mCategoryAdapter
            }

            root.findViewById<RecyclerView>(R.id.com_tnk_off_header_rv_type).apply {
                layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                adapter = mFilterAdapter

            }.also { rv ->
                rvFilter = rv
            }

            root.findViewById<ImageView>(R.id.com_tnk_off_header_iv_my).setOnClickListener {
                adListModel.onClickMy(0)
            }

            // Runs after the views are found, because setJoinItem looks them up under root.
            setJoinItem()

            // Fills both lists once at creation, using the model's current filter state.
            onChangeFilter(adListModel.rwdFilter)
        }

        return root
    }

    @SuppressLint("SetTextI18n")
    fun setJoinItem() {
        try {
            root?.let { root ->
                // 참여 개수
                val joinCount = adListModel.multiJoinItems.value?.size ?: 0
                // The count badge shows only for one or more joinable items and is removed from
                // layout otherwise.
                root.findViewById<TextView>(R.id.com_tnk_off_header_tv_cnt).let { textView ->
                    if (joinCount > 0) {
                        textView.visibility = View.VISIBLE
                        textView.text = "${joinCount}"
                    } else
                        textView.visibility = View.GONE
                }

                val joinMessage = root.findViewById<ViewGroup>(R.id.com_tnk_off_header_tv_join_message)
                val now: Calendar = Calendar.getInstance()
                val yesterday = now.get(Calendar.DAY_OF_YEAR)
                // The banner shows only when there are joinable items and the value from
                // Settings.isMultiJoinMessage differs from the current day of year.
                if (joinCount > 0 && Settings.isMultiJoinMessage(joinMessage.context) != yesterday) {
                    joinMessage.visibility = View.VISIBLE
                } else {
                    joinMessage.visibility = View.GONE
                }
                // Whether or not it was shown, the banner is hidden three seconds later and
                // showJoinListItem is reset to false.
                joinMessage.postDelayed({
                    adListModel.showJoinListItem.setValue(false)
                    joinMessage.visibility = View.GONE
                }, 3000)

                if (joinCount > 0) {
                    root.findViewById<TextView>(R.id.com_tnk_off_header_tv_join_point).apply {
                        text = Resources.getResources().formatCurrency(adListModel.pubInfo.multi_pnt)
                    }
                    root.findViewById<TextView>(R.id.com_tnk_off_header_tv_join_unit).apply {
                        text = adListModel.pubInfo.pnt_unit
                        // usePointUnit decides which one shows: the unit text when true, the icon
                        // when false, never both.
                        visibility = if (TnkAdConfig.usePointUnit) View.VISIBLE else View.GONE
                    }
                    root.findViewById<ImageView>(R.id.com_tnk_off_header_tv_join_icon).apply {
                        visibility = if (TnkAdConfig.usePointUnit) View.GONE else View.VISIBLE
                    }
                }
            }

        } catch (e:Exception) {
            // Any failure while updating is only printed, so views set before the failure keep
            // their new state.
            e.printStackTrace()
        }
    }

    /**
     * One category chip; selected sets the view's selected state, and clicks pass catId to the
     * callback.
     */
    inner class CategoryItem(val categorySet: CategorySet, val selected: Boolean , val onItemClick: (catId: Int) -> Unit) :
        TnkViewHolder() {
        lateinit var tvName: TextView
        override fun getLayout(): Int = R.layout.com_tnk_offerwall_header_category_item
        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            tvName = viewHolder.root.findViewById<TextView>(R.id.tv_menu_name).apply {
                isSelected = selected
                text = categorySet.catNm
                setOnClickListener {
                    try {
                        // Analytics errors are swallowed so the callback below still runs on every
                        // click.
                        TnkAdAnalytics.logEvent("select_item", hashMapOf("item_id" to "category", "item_name" to "${categorySet.catNm}"))
                    } catch (e:Exception) { }
                    onItemClick(categorySet.catId)
                }
            }
        }
    }

    /**
     * One filter-type chip, built like CategoryItem but passing filterId to its callback.
     */
    inner class FilterItem(val filter: Filter, val selected: Boolean , val onItemClick: (typeId: Int) -> Unit) :
        TnkViewHolder() {
        lateinit var tvName: TextView
        override fun getLayout(): Int = R.layout.com_tnk_offerwall_header_type_item
        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            tvName = viewHolder.root.findViewById<TextView>(R.id.tv_menu_name).apply {
                isSelected = selected
                text = filter.filterNm
                setOnClickListener {
                    try {
                        TnkAdAnalytics.logEvent("select_item", hashMapOf("item_id" to "filter", "item_name" to "${filter.filterNm}"))
                    } catch (e:Exception) { }
                    onItemClick(filter.filterId)
                }
            }
        }
    }
}
