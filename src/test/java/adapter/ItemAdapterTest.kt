/*
 * Builds a two-type adapter with AdapterBuilder and AdapterFactory, hosts it in a RecyclerView
 * inside a Robolectric activity, and checks the laid-out rows, the view types and a click. Each
 * type is registered with its class, a DiffUtil callback, the shared listener and a holder
 * factory. The holder reaches the listener through getEvent.
 */
package adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import listener.ItemEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * An ItemAdapter shows each item with the holder of its class and binds the item to it; a click
 * reaches the list's listener through the holder.
 */
@RunWith(RobolectricTestRunner::class)
class ItemAdapterTest {

    data class Skill(val seq: Int, val name: String)
    data class Header(val title: String)

    interface SkillClickListener : ItemEventListener {
        fun onSkillClick(skill: Skill)
    }

    class SkillHolder(view: TextView, event: ItemEventListener) : AutoBindViewHolder<Skill>(view, event) {
        override fun bind(item: Skill) {
            (itemView as TextView).text = item.name
            // getEvent casts the shared listener to SkillClickListener, which the test's listener
            // implements, and reports the bound item.
            itemView.setOnClickListener { getEvent<SkillClickListener>().onSkillClick(item) }
        }
    }

    class HeaderHolder(view: TextView, event: ItemEventListener) : AutoBindViewHolder<Header>(view, event) {
        override fun bind(item: Header) {
            (itemView as TextView).text = "# " + item.title
        }
    }

    /**
     * Items count as the same by the given key, seq or title, and as unchanged by data class
     * equality.
     */
    private fun <T : Any> diff(id: (T) -> Any) = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = id(oldItem) == id(newItem)
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }

    @Test
    fun itemsAreBoundToTheHolderOfTheirClass() {
        val clicked = mutableListOf<Skill>()
        val listener = object : SkillClickListener {
            override fun onSkillClick(skill: Skill) {
                clicked += skill
            }
        }
        val adapter = AdapterFactory.create(
            AdapterBuilder()
                .add(Header::class, diff<Header> { it.title }, listener) { parent: ViewGroup, event, _ ->
                    HeaderHolder(TextView(parent.context), event)
                }
                .add(Skill::class, diff<Skill> { it.seq }, listener) { parent: ViewGroup, event, _ ->
                    SkillHolder(TextView(parent.context), event)
                }
        )
        // setup() takes the activity through create, start and resume so it can hold a view.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)

        // Header comes first, then two skills, so position 0 gets HeaderHolder and positions 1 and
        // 2 get SkillHolder.
        adapter.submitList(listOf(Header("Tarot"), Skill(1, "Love tarot"), Skill(2, "Money tarot")))
        // Runs what the list submission left queued on the main looper, so the items are in.
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out at 480 by 800 pixels makes the list create its child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        assertEquals(3, adapter.dataCount)
        assertEquals(listOf("# Tarot", "Love tarot", "Money tarot"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        // Numbered from the adapter's own first type (adapters sharing a pool number theirs apart).
        assertEquals(listOf(0, 1, 1), (0..2).map { adapter.getItemViewType(it) - adapter.getItemViewType(0) })

        // Child 2 is the Money tarot row, and its click goes through SkillHolder's listener.
        list.getChildAt(2).performClick()
        assertEquals(listOf(Skill(2, "Money tarot")), clicked)
    }
}
