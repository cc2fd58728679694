/*
 * Shows one relation report row: an image loaded with Glide, the owner, the member count, the
 * titles, a lock for private reports, and a join-state label whose background, text and color
 * follow the report's tag. A click logs an analytics event and then passes the report to the
 * holder's listener, which must be a CollectionItemListener. The companion provides a factory that
 * inflates the row and a DiffUtil callback for lists of reports.
 */
package app.relation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import analytics.Analytics
import app.databinding.RelationReportItemBinding
import com.evnetra.app.image.ImageOptions
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import listener.ItemEventListener
import com.evnetra.app.ui.list.adapter.ViewHolderFactory
import util.DrawableUtils
import com.evnetra.hellobot.R
import com.evnetra.hellobot.relation_reports.model.RelationReport

class CollectionItemViewTypes(
    private val binding: RelationReportItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    /**
     * Any listener given to this holder must implement this interface, because the click handler
     * casts eventListener to it.
     */
    interface CollectionItemListener : ItemEventListener {
        fun onReportSelected(report: RelationReport)
    }

    fun bind(item: RelationReport) {
        binding.run {
            Glide.with(binding.ivReport)
                .load(item.imageUrl)
                .transition(ImageOptions.defaultOptions())
                .into(binding.ivReport)
            tvMemberIcon.text = "\uD83D\uDC51"
            tvOwner.text = item.ownerPlayDataName
            tvMember.text = item.extraUsersCount.toString()
            tvReportTitle.text = item.title
            tvSkillTitle.text = item.skill.name
            ivLock.visibility = if (item.isPrivate) View.VISIBLE else View.GONE
            with(tvAdded) {
                // valueOf needs the tag string to match a constant name exactly and throws
                // IllegalArgumentException otherwise; only the three listed states restyle the
                // label.
                when (RelationReport.JoinStateTag.valueOf(item.joinStateTag)) {
                    RelationReport.JoinStateTag.USER_NOT_ATTENDING -> {
                        background = DrawableUtils.getDrawable(
                            binding.root.context,
                            R.drawable.bg_ai_report_addable_label
                        )
                        text = root.context.getString(R.string.relation_collect_screen_list_label_available)
                        setTextColor(root.context.getColor(R.color.white))
                    }
                    RelationReport.JoinStateTag.USER_ATTENDING -> {
                        background = DrawableUtils.getDrawable(
                            binding.root.context, R.drawable.bg_ai_report_added_label
                        )
                        text = root.context.getString(R.string.relation_collect_screen_list_label_involved)
                        setTextColor(root.context.getColor(R.color.red))
                    }
                    RelationReport.JoinStateTag.PLAY_DATA_FULL -> {
                        background = DrawableUtils.getDrawable(
                            binding.root.context,
                            R.drawable.bg_ai_report_is_full_label
                        )
                        text = root.context.getString(R.string.relation_collect_screen_list_label_closed)
                        setTextColor(root.context.getColor(R.color.gray_500))
                    }
                }
            }
        }
        // A new listener is set on each bind, so a click always refers to the item shown now and
        // replaces the listener from the previous item.
        binding.root.setOnClickListener {
            // The logged play-data count is extraUsersCount plus one, so a report with 3 extra
            // users logs 4.
            Analytics.RelationAnalytics.logReportClick(
                source = item.fromSkill,
                reportTitle = item.title,
                hasPlayDataAdded = item.hasPlayDataAdded,
                currentPlayDataCount = item.extraUsersCount + 1,
                targetSkillSeq = item.skill.seq,
                targetSkillName = item.skill.name,
            )
            (eventListener as CollectionItemListener).onReportSelected(item)
        }
    }

    /**
     * Entry point from the generic adapter; any item other than a RelationReport throws
     * ClassCastException here.
     */
    override fun bind(item: Any) {
        bind(item as RelationReport)
    }

    companion object {
        val factory: ViewHolderFactory = RelationReportFactory

        private object RelationReportFactory : ViewHolderFactory {
            override fun invoke(
                parent: ViewGroup,
                event: ItemEventListener,
                pool: RecyclerView.RecycledViewPool
            ): CollectionItemViewTypes {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself; parent is
                // passed only for layout params.
                val binding = RelationReportItemBinding.inflate(layoutInflater, parent, false)
                return CollectionItemViewTypes(
                    binding,
                    event
                )
            }
        }

        /**
         * Rows are matched by seq and redrawn only when equals differs, so a report that keeps its
         * seq but changes its title is updated in place and not removed and inserted again.
         */
        val diffCallback = object : DiffUtil.ItemCallback<RelationReport>() {
            override fun areItemsTheSame(
                oldItem: RelationReport,
                newItem: RelationReport
            ): Boolean {
                return oldItem.seq == newItem.seq
            }

            override fun areContentsTheSame(
                oldItem: RelationReport,
                newItem: RelationReport
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
