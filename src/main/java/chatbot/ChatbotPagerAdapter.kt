/*
 * Feeds a ViewPager2 one FriendsTabFragment per chatbot category, built from that category and its
 * page index; the list starts empty, so no pages exist until setItems is called.
 */
package chatbot

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnetra.hellobot.friend_profile.model.ChatbotCategory
import friends.FriendsTabFragment

class ChatbotPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val items = ArrayList<ChatbotCategory>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        return FriendsTabFragment.newInstance(item, position)
    }

    /**
     * Copies the given entries into the adapter's own list and then redraws every page.
     */
    fun setItems(items: ArrayList<ChatbotCategory>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
