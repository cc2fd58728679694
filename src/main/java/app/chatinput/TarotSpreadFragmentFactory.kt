/*
 * A fragment that lets the user pick tarot cards. A horizontal row of pickCount slots sits above a
 * fanned deck of tarotCount cards. Picking a card records its index in spreadState, removes it
 * from the deck and scrolls the slot row. The slot view holders share that same spreadState. Once
 * the history holds pickCount entries, the history text is inserted into the chat room after an
 * 800 ms delay.
 */
package app.chatinput

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.SpacingItemDecoration
import app.audio.TarotListener
import app.base.ItemViewType
import app.base.SafeFragment
import app.chat.gift2.ButtonClickListener
import app.chatlog.AppPreferences
import app.common.util.subscribeObservable
import app.databinding.InputFragmentTarotLinearSpreadBinding
import app.databinding.LinearSpreadTarotItemBinding
import app.tarot.TarotAdapter
import app.tracking2.IntHistory
import app.ui.adapter.BaseBuildableAdapter
import util.ChatUtils
import resource.ResourceProvider
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat_input.util.InputHeightLoader
import com.evnetra.hellobot.chatroom.ChatroomActivity
import chatroom.holder.ChatbotCardViewHolder
import com.evnetra.hellobot.chatroom.model.message.LinearSpreadTarotMessage
import com.evnetra.hellobot.chatroom.util.TarotLayoutManager
import com.evnetra.hellobot.util.parser.MessageParser
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class TarotSpreadFragmentFactory : SafeFragment(), ButtonClickListener, TarotListener {

    companion object {
        private const val MAX_TAROT_SPREAD_COUNT = 78

        /**
         * The deck size is always 78, and only the pick count comes from the message. A
         * LinearSpreadTarotMessage with pickCount 5 gives (78, 5); any other parse result gives
         * (78, 3).
         */
        private fun buildCounts(message: String?): Pair<Int, Int> {
            return when (val parsedMessage = MessageParser.parseMessageItem(message)) {
                is LinearSpreadTarotMessage -> MAX_TAROT_SPREAD_COUNT to parsedMessage.pickCount
                else -> MAX_TAROT_SPREAD_COUNT to 3
            }
        }

        fun newInstance(tarotMsg: String?): TarotSpreadFragmentFactory {
            return TarotSpreadFragmentFactory().apply {
                val (tarotCount, pickCount) = buildCounts(tarotMsg)
                arguments = Bundle().apply {
                    putInt("tarot_count", tarotCount)
                    putInt("pick_count", pickCount)
                }
            }
        }
    }

    /**
     * These defaults match the fallbacks in buildCounts.
     */
    private val tarotCount: Int by lazy { arguments?.getInt("tarot_count", MAX_TAROT_SPREAD_COUNT) ?: MAX_TAROT_SPREAD_COUNT }
    private val pickCount: Int by lazy { arguments?.getInt("pick_count", 3) ?: 3 }
    private val itemWidth: Int by lazy { resources.getDimensionPixelSize(R.dimen.chat_tarot_spread_item_width) }

    /**
     * This history is shared with every ChatbotCardViewHolder and grows in onTarotSelected; its
     * stream drives the result in onResume.
     */
    private val spreadState: IntHistory = IntHistory()

    private lateinit var binding: InputFragmentTarotLinearSpreadBinding
    /**
     * It is internal so TarotScrollListener can clear the selection. It stays null until
     * setupRecyclerView runs.
     */
    internal var tarotAdapter: TarotAdapter? = null

    private val disposables = CompositeDisposable()
    /**
     * This holds the delayed-result subscription. It is cleared in onPause and recreated in
     * onResume, so resuming does not stack subscriptions.
     */
    private val resultDisposables = CompositeDisposable()

    private val inputHeightLoader: InputHeightLoader? by lazy { activity as InputHeightLoader }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InputFragmentTarotLinearSpreadBinding.inflate(inflater, container, false)
        if (activity is ChatroomActivity) {
            inputHeightLoader?.setInputHeight(R.dimen.chat_input_tarot_height)
        }

        // There is one Unit per slot, so a pickCount of 3 gives three empty slots; what each slot
        // shows comes from spreadState through its view holder.
        val cards = mutableListOf<Unit>()
        for (i in 0 until pickCount) {
            cards.add(Unit)
        }

        val gravitySnapHelper = GravitySnapHelper(Gravity.START)
        gravitySnapHelper.setSnapLastItem(true)
        gravitySnapHelper.attachToRecyclerView(binding.spreadRecycler)

        binding.spreadRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // ZeroCountSelector maps every item to type 0, which is the only view type registered.
        val builder = BaseBuildableAdapter.Builder<Any?>()
            .setMapper(ZeroCountSelector)
            .addViewType(ItemViewType(0) { parent ->
                ChatbotCardViewHolder(LinearSpreadTarotItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), spreadState)
            })
            .build()

        builder.submitItems(cards)
        binding.spreadRecycler.adapter = builder

        // The deck setup needs a Context, so it is deferred until one is available.
        runWhenContextReady { setupRecyclerView(it) }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
        resultDisposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Equal histories are dropped, and only one holding exactly pickCount entries passes.
        // switchMap restarts the 800 ms timer on each passing emission, so only the latest one
        // fires. The result is delivered on the main thread for insertText.
        val delayedHistoryObservable = spreadState.getHistory().distinctUntilChanged()
            .filter { it.size == pickCount }
            .switchMap { DelayTrigger.delayEmission(it) }
            .observeOn(AndroidSchedulers.mainThread())

        resultDisposables += delayedHistoryObservable.subscribeObservable {
            val activity = activity as? ChatroomActivity
            // If there is no history text, nothing is inserted.
            val text = spreadState.getHistoryText() ?: return@subscribeObservable
            activity?.insertText(text)
        }
    }

    private fun setupRecyclerView(context: Context) {
        val tarotLayoutWidth = ChatUtils.dpToPx(500f, context).toInt()
        val layoutManager = TarotLayoutManager(context, tarotLayoutWidth, RecyclerView.HORIZONTAL, true)
        this.tarotAdapter = TarotAdapter(ResourceProvider.build(context), AppPreferences, binding.cardsRecycler, tarotCount, this)
        // The spacing is negative, so neighbouring cards overlap by 25 dp.
        val overlap = ChatUtils.dpToPx(-25f, context).toInt()
        binding.cardsRecycler.addItemDecoration(SpacingItemDecoration(overlap))
        binding.cardsRecycler.layoutManager = layoutManager
        binding.cardsRecycler.adapter = tarotAdapter

        // This is posted so it runs after layout; before then centerAdapter finds no child and
        // returns.
        binding.cardsRecycler.post {
            centerAdapter(layoutManager, this)
        }

        binding.cardsRecycler.addOnScrollListener(TarotScrollListener(this))
    }

    /**
     * Half the viewport, counted in decorated card widths, is added as placeholders. For example,
     * a 1080 px viewport with 180 px cards gives 3.
     */
    private fun centerAdapter(layoutManager: TarotLayoutManager, thisFragment: TarotSpreadFragmentFactory) {
        val viewportWidth = layoutManager.viewportWidth
        val centerPadding = viewportWidth / 2
        val firstCard = layoutManager.getChildAt(0) ?: return
        val cardWidth = layoutManager.getDecoratedMeasuredWidth(firstCard)
        if (cardWidth <= 0) return
        thisFragment.tarotAdapter?.addPlaceholders(centerPadding / cardWidth)
    }

    private fun scrollBy() {
        // Scrolling by one slot width brings the next empty slot into view after each pick.
        binding.spreadRecycler.smoothScrollBy(itemWidth, 0)
    }

    override fun onTarotSelected(index: Int) {
        // The pick is recorded before the card leaves the deck. The slot row scrolls 250 ms later.
        spreadState.addEntry(index)
        tarotAdapter?.removeNumber(index)

        val duration = 250L
        binding.cardsRecycler.postDelayed({
            scrollBy()
        }, duration)
    }
}
