/*
 * Builds the offerwall header, which holds two horizontal chip rows (categories and filters), a
 * joined-campaign counter and a point summary. onCreateViewHolder must run before bind, because
 * bind reads adListModel and its rwdFilter. bind attaches the two adapters to the row
 * RecyclerViews, fills the join views, and then builds the chips. Later filter changes rebuild the
 * chips through onChangeFilter, and each value posted to showJoinListItem refreshes the join views
 * through setJoinItem. A chip click sends its id back to the filter's changeCategory or
 * changeFilter.
 */
package com.tnkfactory.ad.basic

import android.graphics.Typeface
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
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem
import com.tnkfactory.ad.rwd.data.view.CategorySet
import com.tnkfactory.ad.rwd.data.view.Filter
import com.tnkfactory.ad.style.ITnkRwdHeader
import com.tnkfactory.ad.style.TnkViewHolder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import java.util.Calendar

class TnkBasicHeaderNoTitle() : ITnkRwdHeader() {

    var root: View? = null
    /**
     * Assigned in onCreateViewHolder; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adListModel: TnkAdListModel
    /**
     * The adapters are created once per header and reattached on every bind, so updates from
     * onChangeFilter reach whichever RecyclerView is currently bound.
     */
    val mCategoryAdapter = GroupAdapter<GroupieViewHolder>()
    val mFilterAdapter = GroupAdapter<GroupieViewHolder>()
    var rvFilter: View? = null   // 필터 영역

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_header_notitle
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        root = viewHolder.itemView
        root!!.tag = "header"

        val rvCategory =
            root!!.findViewById<RecyclerView>(R.id.com_tnk_off_rv_category).apply {
                layoutManager = LinearLayoutManager(root!!.context, RecyclerView.HORIZONTAL, false)
                adapter = mCategoryAdapter
            }
        val rvFilter =
            root!!.findViewById<RecyclerView>(R.id.com_tnk_off_header_rv_type).apply {
                layoutManager = LinearLayoutManager(root!!.context, RecyclerView.HORIZONTAL, false)
                adapter = mFilterAdapter
            }
        // Kept so onChangeFilter can show the filter row; while it is still null before the first
        // bind, the safe call there does nothing.
        this.rvFilter = rvFilter


        // mymenu
        root!!.findViewById<ImageView>(R.id.com_tnk_off_header_iv_my)
            .setOnClickListener { onMyClick(it) }

        setJoinItem()

        onChangeFilter(adListModel.rwdFilter)
    }

    override fun onCreateViewHolder(adListModel: TnkAdListModel) {
        this.adListModel = adListModel
        // The header is the lifecycle owner here; every emitted value, true or false, reruns
        // setJoinItem, and the Boolean itself is ignored.
        adListModel.showJoinListItem.observe(this, ::onJoinListChanged)
    }

    override fun onReceiveMessage() {

    }

    override fun onChangeFilter(filter: TnkRwdFilter) {
        // Leaves both chip rows unchanged when the UI model has no value; a value of another type
        // throws ClassCastException.
        val filterModel = filter.filterUiModel.value as TnkRwdFilter.FilterModel? ?: return
        // Category Setting
        mCategoryAdapter.update(
            filter.categorySet.map { cate ->
                // Category Item 종류
                CategoryItem(
                    cate,
                    cate.catId == filterModel.selectedCategoryId
                ) {
                    // Each CategorySet becomes one chip, selected when its catId equals
                    // selectedCategoryId; for ids 1, 2, 3 with 2 selected, only the middle chip is
                    // marked.
                    filter.changeCategory(it)
                }
            }
        )
        // After the diffing update, this forces every chip to rebind.
        mCategoryAdapter.notifyDataSetChanged()

        // Filter Setting
        rvFilter?.visibility = View.VISIBLE

        filterModel.selectedCategory.let {
            // When the selected category has no filterList, the filter row keeps its previous
            // chips.
            it.filterList?.let { filterList ->
                mFilterAdapter.update(
                    filterList.map { filterData ->
                        // Filter Item 종류
                        FilterItem(
                            filterData,
                            filterData.filterId == filterModel.selectedFilterId
                        ) {
                            filter.changeFilter(it)
                        }
                    }
                )

                mFilterAdapter.notifyDataSetChanged()
            }
        }

    }

    // My menu click
    private fun onMyClick(view: View) {
        // Always passes 0, whatever view was clicked.
        adListModel.onClickMy(0)
    }

    // 참여한 리스트 표시
    fun setJoinItem() {

        try {
            // Returns when bind has not run yet, which can happen if the observer fires first.
            if (root == null)
                return

            // 참여하기
            // ArrayList<MultiCampaignJoinListItem>
            val joinItems = adListModel.multiJoinItems.value as ArrayList<*>?
            val joinCount = joinItems?.size ?: 0

            val tvCount = root!!.findViewById<TextView>(R.id.com_tnk_off_header_tv_cnt)
            if (joinCount > 0) {
                tvCount.visibility = View.VISIBLE
                tvCount.text = joinCount.toString()
            } else {
                tvCount.visibility = View.GONE
            }

            // 오늘 처음 열었을 때 메시지 표시
            val today = java.util.Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

            val message = root!!.findViewById<ViewGroup>(R.id.com_tnk_off_header_tv_join_message)
            if (joinCount > 0) {
                // The message shows only when the stored day differs from today's day-of-year.
                if (Settings.isMultiJoinMessage(message.context) != today) {
                    message.visibility = View.VISIBLE
                } else {
                    message.visibility = View.GONE
                }
            } else {
                message.visibility = View.GONE
            }
            // Posted even when the message is hidden. hideJoinMessage sets showJoinListItem, and
            // the observer answers that with another setJoinItem call.
            message.postDelayed({ hideJoinMessage(message) }, 3000)

            if (joinCount > 0) {

                @Suppress("UNCHECKED_CAST")
                val jirst = adListModel.multiJoinItems.value!! as ArrayList<MultiCampaignJoinListItem>
                root!!.findViewById<TextView>(R.id.com_tnk_off_header_tv_join_point).apply {
                    // Sums pnt_amt over all joined items; for example, 100 and 250 are formatted
                    // as 350.
                    text = Resources.getResources().formatCurrency(jirst.sumOf { it.pnt_amt })
                }

                root!!.findViewById<TextView>(R.id.com_tnk_off_header_tv_join_unit).apply {
                    // The unit comes from the first item only.
                    text = jirst[0].pnt_unit
                    // The unit text and the icon below show on opposite values of usePointUnit, so
                    // exactly one of them is visible.
                    visibility = if (TnkAdConfig.usePointUnit) View.VISIBLE else View.GONE
                }

                root!!.findViewById<ImageView>(R.id.com_tnk_off_header_tv_join_icon).apply {
                    visibility = if (TnkAdConfig.usePointUnit) View.GONE else View.VISIBLE
                }
            }

        } catch (e: Exception) {
            // Any failure, including a cast failure, is printed and leaves the remaining join
            // views in their previous state.
            e.printStackTrace()
        }
    }

    private fun hideJoinMessage(message: ViewGroup) {
        // Runs from postDelayed on the view's thread, which allows setValue instead of postValue.
        adListModel.showJoinListItem.setValue(false)
        message.visibility = View.GONE
    }

    private fun onJoinListChanged(joinListItems: Boolean) {
        setJoinItem()
    }

    // Category Item 종류
    inner class CategoryItem(
        val categorySet: CategorySet,
        val selected: Boolean,
        val onItemClick: (Int) -> Unit
    ) : TnkViewHolder() {

        lateinit var tvName: TextView

        override fun getLayout(): Int {
            return R.layout.com_tnk_offerwall_header_category_item
        }

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            val item = viewHolder.root
            val tvName = item.findViewById<TextView>(R.id.tv_menu_name)
            tvName.apply {

                // Drives the chip's selected-state drawables and colors, which are rebuilt on each
                // onChangeFilter.
                isSelected = selected
                text = categorySet.catNm

                setTypeface(typeface, Typeface.BOLD)

                setOnClickListener { onCategoryClick(it) }
            }

            this.tvName = tvName
        }

        private fun onCategoryClick(view: View) {
            // onItemClick is filter.changeCategory, so the tap reselects the category and leads
            // back into onChangeFilter.
            onItemClick(categorySet.catId)
        }
    }

    // Filter Item 종류
    inner class FilterItem(
        val filter: Filter,
        val selected: Boolean,
        val onItemClick: (Int) -> Unit
    ) : TnkViewHolder() {

        lateinit var tvName: TextView

        override fun getLayout(): Int {
            return R.layout.com_tnk_offerwall_header_type_item
        }

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            val item = viewHolder.root
            val tvName = item.findViewById<TextView>(R.id.tv_menu_name)
            tvName.apply {
                isSelected = selected
                text = filter.filterNm
                setOnClickListener { onFilterClick(it) }
            }

            this.tvName = tvName
        }

        private fun onFilterClick(view: View) {
            try {
                val params = HashMap<String, String>()
                params["item_id"] = "filter"
                params["item_name"] = "${filter.filterNm}"
                // Analytics errors are swallowed so the tap still reaches onItemClick.
                TnkAdAnalytics.logEvent("select_item", params)
            } catch (_: Exception) {
            }

            // onItemClick is filter.changeFilter, which receives the tapped filterId.
            onItemClick(filter.filterId)
        }
    }

}
