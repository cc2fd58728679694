/*
 * Builds the header row of an offer list, with a title, a category strip, a filter strip, "my" and
 * close buttons, and a badge for joined campaigns. `onCreateViewHolder` must run before `bind`,
 * because it sets the lateinit `adListModel` and registers an observer on `showJoinListItem`.
 * `bind` captures the row view and points both horizontal RecyclerViews at adapters that are
 * created once per header. It then wires the clicks back to the model and fills everything from
 * the current state. `onChangeFilter` rebuilds the category and filter chips from the filter's UI
 * model, and each chip's click sends its id back to that filter.
 */
package com.tnkfactory.ad.basic

import android.annotation.SuppressLint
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

class TnkAdListHeader : ITnkRwdHeader() {

    /**
     * Holds the most recently bound row view, and stays null until `bind`; `setJoinItem` does
     * nothing while it is null.
     */
    var root: View? = null

    /**
     * Assigned in `onCreateViewHolder`; reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var adListModel: TnkAdListModel

    override fun onCreateViewHolder(adListModel: TnkAdListModel) {
        this.adListModel = adListModel
        // The observer ignores the emitted value and recomputes the whole join section from
        // `multiJoinItems`.
        adListModel.showJoinListItem.observe(this) { setJoinItem() }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        root = viewHolder.itemView
        root?.run {
            tag = "header"
            findViewById<RecyclerView>(R.id.com_tnk_off_rv_category).run {
                layoutManager = LinearLayoutManager(viewHolder.itemView.context, RecyclerView.HORIZONTAL, false)
                adapter = mCategoryAdapter
            }
            findViewById<TextView>(R.id.com_tnk_off_header_tv_title).run {
                text = adListModel.headerTitle
            }
            findViewById<RecyclerView>(R.id.com_tnk_off_header_rv_type).run {
                layoutManager = LinearLayoutManager(viewHolder.itemView.context, RecyclerView.HORIZONTAL, false)
                adapter = mFilterAdapter
                // Kept so that `onChangeFilter` can make the filter strip visible.
                rvFilter = this
            }
            findViewById<ImageView>(R.id.com_tnk_off_header_iv_my).run {
                setOnClickListener { adListModel.onClickMy(0) }
            }
            findViewById<TextView>(R.id.com_tnk_off_header_tv_close).run {
                setOnClickListener { adListModel.onClickClose() }
            }
            // Refreshes the join badge and both chip adapters straight away, because the row view
            // may be new.
            setJoinItem()
            onChangeFilter(adListModel.rwdFilter)
        }
    }

    override fun onReceiveMessage() {

    }

    @SuppressLint("SetTextI18n")
    fun setJoinItem() {
        try {
            root?.run {
                // A null list gives a count of 0, while a value that is not an `ArrayList` throws
                // here and is caught at the end of the method.
                val joinCount = (adListModel.multiJoinItems.value as ArrayList<*>?)?.size ?: 0
                findViewById<TextView>(R.id.com_tnk_off_header_tv_cnt).apply {
                    if (joinCount > 0) {
                        visibility = View.VISIBLE
                        text = "$joinCount"
                    } else visibility = View.GONE
                }
                val joinMessageView = findViewById<ViewGroup>(R.id.com_tnk_off_header_tv_join_message).apply {
                    val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    // The message appears only when there are joined items and
                    // `Settings.isMultiJoinMessage` differs from today's day of year. For example,
                    // a stored 45 against today's 46 shows it.
                    if (joinCount > 0 && Settings.isMultiJoinMessage(context) != today) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                // hide the join message again after 3 seconds
                joinMessageView.postDelayed({
                    // Runs 3000 ms later whether or not the message was shown. `setValue` notifies
                    // the observer registered in `onCreateViewHolder`, which calls this method
                    // again.
                    adListModel.showJoinListItem.setValue(false)
                    joinMessageView.visibility = View.GONE
                }, 3000L)

                if (joinCount > 0) {
                    // The `!!` cannot fail here, because a null value would have given `joinCount`
                    // 0.
                    val pointItems = adListModel.multiJoinItems.value!! as ArrayList<MultiCampaignJoinListItem>
                    findViewById<TextView>(R.id.com_tnk_off_header_tv_join_point).run {
                        text = Resources.getResources().run {
                            // Adds up `pnt_amt` across all joined items, so 100 and 250 give 350,
                            // which is then formatted by `formatCurrency`.
                            val total = pointItems.sumOf { it.pnt_amt }
                            formatCurrency(total)
                        }
                    }
                    findViewById<TextView>(R.id.com_tnk_off_header_tv_join_unit).apply {
                        // Takes the unit from the first item only; index 0 exists because
                        // `joinCount > 0`.
                        text = pointItems.get(0).pnt_unit
                        // The text unit and the icon are mutually exclusive, and
                        // `TnkAdConfig.usePointUnit` decides which one shows.
                        visibility = if (TnkAdConfig.usePointUnit) View.VISIBLE else View.GONE
                    }
                    findViewById<ImageView>(R.id.com_tnk_off_header_tv_join_icon).apply {
                        visibility = if (TnkAdConfig.usePointUnit) View.GONE else View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so the header can be left partly updated.
            e.printStackTrace()
        }
    }

    override fun getLayout(): Int = R.layout.com_tnk_offerwall_header

    /**
     * Assigned in `bind`; while it is null, `onChangeFilter` skips changing the visibility.
     */
    var rvFilter: View? = null

    /**
     * These adapters are reused across binds, and `onChangeFilter` replaces their whole contents.
     */
    val mCategoryAdapter = GroupAdapter<GroupieViewHolder>()
    val mFilterAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * One category chip; its selected state is fixed at construction, and a tap passes `catId` to
     * `onItemClick`.
     */
    inner class CategoryItem(
        val categorySet: CategorySet,
        val selected: Boolean,
        val onItemClick: (catId: Int) -> Unit
    ) : TnkViewHolder() {
        override fun getLayout(): Int {
            return R.layout.com_tnk_offerwall_header_category_item
        }

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            viewHolder.root.findViewById<TextView>(R.id.tv_menu_name).run {
                isSelected = selected
                text = categorySet.catNm
                // Category chips are always bold, whereas filter chips are bold only when
                // selected.
                setTypeface(typeface, Typeface.BOLD)
                setOnClickListener { onItemClick(categorySet.catId) }
                // Stored on each bind; it is lateinit, so reading it before the first bind throws.
                tvName = this
            }
        }

        lateinit var tvName: TextView

    }

    inner class FilterItem(
        val filter: Filter,
        val selected: Boolean,
        val onItemClick: (filterId: Int) -> Unit
    ) : TnkViewHolder() {
        override fun getLayout(): Int {
            return R.layout.com_tnk_offerwall_header_type_item
        }

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            val tv = viewHolder.root.findViewById<TextView>(R.id.tv_menu_name).apply {
                isSelected = selected
                text = filter.filterNm
                setTypeface(typeface, if (selected) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener {
                    // The analytics call is wrapped so that a logging failure never stops
                    // `onItemClick` from running.
                    try {
                        val args = HashMap<String, String>()
                        args.put("item_id", "filter")
                        args.put("item_name", "${filter.filterNm}")
                        TnkAdAnalytics.logEvent("select_item", args)
                    } catch (e: Exception) {
                    }
                    onItemClick(filter.filterId)
                }
            }
            tvName = tv
        }

        lateinit var tvName: TextView

    }

    override fun onChangeFilter(filter: TnkRwdFilter) {
        // Does nothing while the filter's UI model holds no value.
        filter.filterUiModel.value?.run {
            val categorySets = filter.categorySet
            mCategoryAdapter.update(categorySets.map {
                // A chip is selected when its `catId` equals `selectedCategoryId`; inside the
                // lambda `it` is the tapped `catId`, which goes to `filter.changeCategory`.
                CategoryItem(it, it.catId == this.selectedCategoryId) {
                    filter.changeCategory(it)
                }
            })
            // Called after `update` to force a full rebind of every chip.
            mCategoryAdapter.notifyDataSetChanged()

            // The strip is made visible even when `filterList` is null; in that case the filter
            // adapter keeps its previous items.
            rvFilter?.visibility = View.VISIBLE
            this.selectedCategory.filterList?.map { obj ->
                FilterItem(obj, obj.filterId == this.selectedFilterId) { filterId ->
                    filter.changeFilter(filterId)
                }
            }?.also {
                mFilterAdapter.update(it)
                mFilterAdapter.notifyDataSetChanged()
            }
        }
    }
}
