/*
 * Shows a scrollable row of tarot cards as a chat input and reports the chosen card to the chat.
 * The factory parses the message JSON only for a card count and stores it in the arguments;
 * tarotCount reads it back lazily. onCreateView sets the input height and defers list setup until
 * a context is available. Selections go to ChatroomActivity as the position string, and starting a
 * drag clears the current selection.
 */
package app.chatinput

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.SafeFragment
import app.chatlog.AppPreferences
import app.common.util.getActivity
import app.databinding.InputFragmentTarotBinding
import app.tarot.TarotAdapter
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.message.TarotInputMessageData
import com.evnetra.hellobot.chatroom.util.TarotLayoutManager
import com.evnetra.hellobot.util.parser.MessageParser
import app.audio.SpacingItemDecoration
import app.audio.TarotListener
import app.chat.gift2.ButtonClickListener
import util.ChatUtils
import resource.ResourceProvider
import com.evnetra.hellobot.chat_input.util.InputHeightLoader

class TarotInputFragment : SafeFragment(), ButtonClickListener, TarotListener {

    /**
     * 78 is used when there are no arguments or the key is absent; newInstance always writes the
     * key.
     */
    private val tarotCount: Int by lazy { arguments?.getInt(TAROT_COUNT, 78) ?: 78 }
    private val heightLoader: InputHeightLoader? by lazy { activity as InputHeightLoader }

    private var recyclerView: RecyclerView? = null
    private var adapter: TarotAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InputFragmentTarotBinding.inflate(inflater, container, false)

        if (activity is ChatroomActivity) {
            heightLoader?.setInputHeight(R.dimen.chat_input_tarot_height)
        }

        recyclerView = binding.mTarotList
        runWhenContextReady { ctx -> setupRecycler(ctx) }

        return binding.root
    }

    private fun setupRecycler(ctx: Context?) {
        // 500 dp, converted to pixels, is the card width given to TarotLayoutManager.
        val tarotWidth = ChatUtils.dpToPx(500f, ctx).toInt()
        val layoutManager = TarotLayoutManager(ctx, tarotWidth, 0, true)
        val imageProvider = ResourceProvider.getInstance(ctx!!)
        val appPreferences = AppPreferences.instance
        adapter = TarotAdapter(imageProvider, appPreferences, recyclerView, tarotCount, this)
        // The spacing is negative: -25 dp converted to pixels.
        recyclerView?.addItemDecoration(SpacingItemDecoration(ChatUtils.dpToPx(-25f, ctx).toInt()))
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        // Posting defers the padding until after the pending layout pass. Run immediately,
        // childCount would still be 0 and no placeholders would be added.
        recyclerView?.post {
            centerCards(layoutManager)
        }
        recyclerView?.addOnScrollListener(TarotScrollListener())
    }

    // Runs once the list has been laid out; pads the adapter by half of the layout manager's child count.
    private fun centerCards(layoutManager: TarotLayoutManager) {
        // Integer division rounds down, so an odd child count of 7 adds 3 placeholders.
        val placeholderCount = layoutManager.childCount / 2
        adapter?.addPlaceholders(placeholderCount)
    }

    /**
     * Returns silently if the fragment has no context or the host is not a ChatroomActivity.
     * Position 4, for example, is sent as "4".
     */
    override fun onTarotSelected(position: Int) {
        val ctx = context ?: return
        val rootActivity = ctx.getActivity() as? ChatroomActivity ?: return
        rootActivity.sendTarotSelection(position.toString())
    }

    private inner class TarotScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                // Only the start of a user drag clears the selection; the idle and settling states
                // are ignored.
                RecyclerView.SCROLL_STATE_DRAGGING -> adapter?.clearSelection()
            }
        }
    }

    companion object Factory {
        private const val TAROT_COUNT = "tarot_count"

        /**
         * Falls back to 78 when the JSON does not parse to TarotInputMessageData or its count is
         * null.
         */
        private fun parseCount(json: String?): Int {
            val data = MessageParser.parseMessage(json) as? TarotInputMessageData
            return data?.count ?: 78
        }

        /**
         * The count is resolved once here, so the fragment never needs the JSON itself.
         */
        fun newInstance(json: String?): TarotInputFragment {
            return TarotInputFragment().apply {
                val arg = Bundle().apply {
                    putInt(TAROT_COUNT, parseCount(json))
                }
                arguments = arg
            }
        }
    }
}
