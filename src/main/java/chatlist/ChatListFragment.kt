/*
 * Shows the chat list screen: a RecyclerView of chatroom rows and recommended-skill rows that is
 * filled from the items LiveData of ChatListViewModel, plus a pull-to-refresh control and a
 * connect button. The view model decides what happens and sends one-shot events. The fragment
 * turns those events into activity launches, dialogs, toasts and analytics calls, and dialog
 * buttons call back into the view model to delete, exit, clear or close rooms. The list reloads on
 * every resume and on every pull-to-refresh. Chatbot sync events also start a server sync through
 * AppSession and ChatbotRepository.
 */
package chatlist

import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import app.analytics.ChatListEvent
import android.content.DialogInterface
import androidx.fragment.app.viewModels
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem
import com.evnetra.hellobot.chat.viewmodel.ChatListViewModel
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import com.evnetra.hellobot.connect.MatchingConnectActivity
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.matching.MatchingRoomActivity
import com.evnetra.hellobot.user.SignupActivity
import com.evnetra.hellobot.util.custom.AlertDialogBuilder
import com.evnetra.hellobot.util.custom.ToastUtil
import com.evnetra.hellobot.util.recyclerview.WrapContentLinearLayoutManager
import app.chatlog.AppPreferences
import data.ChatbotRepository
import com.evnetra.hellobot.databinding.FragmentChatListBinding
import app.common.util.createAppDialog
import app.chat.bridge.ChatListViewModelBridge
import chat.skill.holder.ChatRoomListViewHolder
import chat.skill.holder.RecommendedSkillViewHolder
import navigation.openSkill
import app.ui.lifecycle.EventObserver
import session.AppSession
import analytics.Analytics
import tracking.AnalyticsHub
import analytics.PurchaseEvent
import util.ChatUtils

class ChatListFragment :
    BindingFragment<FragmentChatListBinding, ChatListViewModel>(FragmentChatListBinding::inflate) {
    /**
     * Scoped to this fragment, so the same instance survives view recreation until the fragment
     * itself is destroyed.
     */
    override val viewModel: ChatListViewModel by viewModels()

    /**
     * Created lazily because it needs viewModel, which can only be resolved once the fragment is
     * attached. One bridge instance is handed to both view holder types below, so clicks from
     * either row kind reach the same view model.
     */
    val chatListHelper: ChatListViewModelBridge by lazy { ChatListViewModelBridge(viewModel) }

    val chatListAdapter: ItemAdapter by lazy {
        // Registers two row kinds, each keyed by its item class with its own diff callback and
        // view holder creator. An item of any other class in the submitted list has no
        // registration here.
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    ChatListViewModel.Section.Item::class,
                    ChatRoomListViewHolder.DIFF_CALLBACK,
                    chatListHelper,
                    ChatRoomListViewHolder.CREATOR
                )
                .add(
                    ChatListViewModel.ListItem.RecommendedSkillItem::class,
                    RecommendedSkillViewHolder.diffCallback,
                    chatListHelper,
                    RecommendedSkillViewHolder.factory
                )
        )
    }

    /**
     * Only starts the view model; BindingFragment decides when this runs relative to the
     * observers.
     */
    override fun initViewModel() {
        viewModel.initialize()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so callbacks stop when the view is destroyed
     * and are registered again for each new view.
     */
    override fun observeViewModel() {
        viewModel.run {
            // Each new list replaces the adapter contents, and the diff callbacks decide which
            // rows change.
            items.observe(viewLifecycleOwner) { chatListAdapter.submitList(it) }

            openChatroomEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    // The event carries only the chatbot sequence number; referral and tab
                    // position are fixed to the chat tab.
                    ChatroomActivity.start(
                        requireContext(),
                        ChatroomParams(
                            referral = PurchaseEvent.Chat.referral,
                            chatbotSeq = it,
                            tabPosition = MainTab.CHAT.position
                        )
                    )
                }
            )

            openMatchingConnectEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    Analytics.logMatchingConnectClick()
                    MatchingConnectActivity.start(requireActivity())
                }
            )

            openMatchingRoomEvent.observe(
                viewLifecycleOwner,
                EventObserver { channelId ->
                    MatchingRoomActivity.start(requireContext(), channelId)
                }
            )

            // A long press opens a menu titled with the chatbot name. The chosen entry then opens
            // a second confirmation dialog.
            chatroomLongClickEvent.observe(
                viewLifecycleOwner,
                EventObserver { item ->
                    createAppDialog(requireActivity(), title = item.chatbotName)?.apply {
                        // The if/else expression yields one of three nullable builders, and the
                        // trailing ?.show() shows it. Nothing appears when the helper returns null
                        // because the fragment has no activity.
                        setItems(
                            R.array.chatroom_popup_label_exit_room,
                            object : DialogInterface.OnClickListener {
                                override fun onClick(di: DialogInterface, i: Int) {
                                    // The first entry removes the chatroom, the other clears its messages
                                    if (i == 0) {
                                        // Anonymous chatrooms never get the delete dialog. They
                                        // get the cannot-delete dialog, whose yes button exits the
                                        // room instead.
                                        if (item.isChatAnonymous) {
                                            createCannotDeleteChatroomDialog(item)
                                        } else {
                                            createDeleteChatroomDialog(item)
                                        }
                                    } else {
                                        createDeleteAllMessagesDialog(item)
                                    }?.show()
                                }
                            }
                        )
                    }?.show()
                }
            )

            matchingRoomLongClickEvent.observe(
                viewLifecycleOwner,
                EventObserver { item ->
                    AlertDialogBuilder(requireContext())
                        .setTitle(item.title)
                        .setItems(R.array.matching_popup_close_room, object : DialogInterface.OnClickListener {
                            // The index is not checked, so every entry in the array closes the
                            // room for that channel.
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                closeMatchingRoom(item.channelId)
                            }
                        })
                        .show()
                }
            )

            refreshCompleteEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    // Stops the pull-to-refresh spinner once the view model reports that loading
                    // finished.
                    binding.chatRefresh.isRefreshing = false
                }
            )

            // Refresh and reload events run the same refreshChatList path; only the sync event
            // differs.
            chatbotRefreshEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    refreshChatList(it)
                }
            )

            chatbotSyncEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    // fetchChatList only starts the asynchronous request, so onChatbotSynced runs
                    // immediately, before the server sync has finished.
                    fetchChatList(it)
                    viewModel.onChatbotSynced(it)
                }
            )

            chatbotReloadEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    refreshChatList(it)
                }
            )

            // Confirmation dialog with no title. Only the positive button clears all skill
            // history; cancel just closes the dialog.
            deleteAllSkillHistoryEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    createAppDialog(
                        requireContext(),
                        title = null,
                        content = getString(R.string.skill_history_popup_description_delete_all),
                        cancelTitle = getString(R.string.common_label_cancel)
                    )?.apply {
                        setPositiveButton(
                            R.string.skill_history_popup_button_delete_all,
                            object : DialogInterface.OnClickListener {
                                override fun onClick(p0: DialogInterface?, p1: Int) {
                                    viewModel.deleteAllSkillHistory()
                                }
                            }
                        )
                    }?.show()
                }
            )

            fixedMenuClickEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    // The event value is destructured into a menu and a nullable source.
                    val (menu, source) = it
                    // The same source value is passed for both source arguments of
                    // openSkill (a missing source is an empty referral). The activity may be null when it is not a
                    // BaseAppCompatActivity.
                    menu.openSkill(activity as? BaseAppCompatActivity, source.orEmpty(), source)
                }
            )

            premiumSkillHistoryClickEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    // Checks run in a fixed order: the chatbot must exist, signup must be
                    // satisfied, and the skill must be usable. Only then are the click logged and
                    // the chatroom opened. Each return@apply leaves the context block, so a failed
                    // check skips the log and the launch.
                    it.apply {
                        val referral = PurchaseEvent.SkillHistory.referral
                        val premiumSkill = it.premiumSkill
                        val chatbot = it.chatbot
                        // Nothing happens if the fragment is detached and context is null.
                        context?.apply {
                            if (chatbot == null) {
                                ToastUtil.show(requireContext(), R.string.common_toast_not_found_chatbot, 0)
                                return@apply
                            }
                            // A false result means the signup screen has already been launched, so
                            // this handler just stops.
                            if (!checkSignupRequired(chatbot, referral)) {
                                return@apply
                            }
                            if (!it.isUsable) {
                                ToastUtil.show(requireContext(), R.string.chatting_screen_toast_not_usable_skill, 0)
                                return@apply
                            }
                            Analytics.logPremiumSkillHistoryClick(
                                chatbotId = chatbot.seq,
                                chatbotName = chatbot.name,
                                skillId = premiumSkill,
                                skillHistory = it,
                                source = PurchaseEvent.SkillHistory.referral
                            )
                            // The receiver here is the Context from context?.apply. The premium
                            // skill is passed as fixedMenuSeq with isPremiumSkill set, instead of
                            // as a menu name.
                            ChatroomActivity.start(
                                this,
                                ChatroomParams(
                                    referral = referral,
                                    chatbotSeq = chatbot.seq,
                                    fixedMenuSeq = it.premiumSkill.seq,
                                    tabPosition = MainTab.CHAT.position,
                                    isPremiumSkill = true
                                )
                            )
                        }
                    }
                }
            )

            // Runs the same guard sequence as the premium handler, but it logs with the menu and
            // the usability flag. It opens the chatroom with both the menu sequence and the menu
            // name.
            normalSkillHistoryClickEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    it.apply {
                        val referral = PurchaseEvent.SkillHistory.referral
                        val menu = it.menu
                        val chatbot = it.chatbot
                        context?.apply {
                            if (chatbot == null) {
                                ToastUtil.show(requireContext(), R.string.common_toast_not_found_chatbot, 0)
                                return@apply
                            }
                            if (!checkSignupRequired(chatbot, referral)) {
                                return@apply
                            }
                            if (!it.isUsable) {
                                ToastUtil.show(requireContext(), R.string.chatting_screen_toast_not_usable_skill, 0)
                                return@apply
                            }
                            Analytics.logSkillHistoryClick(chatbot, menu, it.isUsable)
                            ChatroomActivity.start(
                                this,
                                ChatroomParams(
                                    referral = referral,
                                    chatbotSeq = chatbot.seq,
                                    fixedMenuSeq = menu.seq,
                                    fixedMenuName = menu.name,
                                    tabPosition = MainTab.CHAT.position
                                )
                            )
                        }
                    }
                }
            )
        }
    }

    override fun setupViews() {
        binding.run {
            // A custom layout manager is used because the adapter's list is replaced on each items
            // update.
            listChat.layoutManager = WrapContentLinearLayoutManager(requireContext())
            listChat.adapter = chatListAdapter
            // With no item animator, list updates apply without change or move animations.
            listChat.itemAnimator = null
            // initialize() is called before the listener is attached; each pull then reloads the
            // same data as onResume.
            chatRefresh.initialize()
            chatRefresh.setOnRefreshListener {
                reloadChatList()
            }
            // Inside binding.run the receiver is the binding, so the qualified this names the
            // fragment's view model explicitly.
            root.findViewById<android.view.View>(R.id.btn_connect).setOnClickListener { this@ChatListFragment.viewModel.openMatchingConnect() }
        }
    }

    /**
     * Public pass-through that lets code holding this fragment remove a matching room by channel
     * id.
     */
    fun removeMatchingRoom(channelId: String) {
        viewModel.removeMatchingRoom(channelId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view model after the fragment itself is destroyed, not when only the view
        // goes away.
        viewModel.release()
    }

    /**
     * Every resume logs a view event and reloads all sections, so returning from a chatroom shows
     * fresh data. A pending popup is shown only when ChatUtils reports one.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsHub.instance().track(ChatListEvent.ChatListViewEvent)
        reloadChatList()
        if (ChatUtils.hasPendingPopup()) {
            ChatUtils.showPendingPopup(activity, AppPreferences.pendingPopup)
        }
    }

    /**
     * Public pass-through that updates a matching room's last message by channel id.
     */
    fun updateMatchingRoomMessage(message: String, channelId: String) {
        viewModel.updateMatchingRoomMessage(message, channelId)
    }

    /**
     * Chatrooms and skill histories are always requested. Matching rooms are requested only when
     * the view model already reports having some.
     */
    private fun reloadChatList() {
        viewModel.run {
            loadChatrooms()
            loadSkillHistories()
            if (hasMatchingRooms()) {
                loadMatchingRooms()
            }
        }
    }

    // Syncs the given chatbot on the server for the current user, fire-and-forget
    private fun fetchChatList(requester: Int) {
        // The server call ignores its errors and nobody keeps the subscription. A failed
        // sync is therefore silent, and the call is not cancelled when the fragment goes away.
        AppSession.fetchUserSeq(1L)
            .flatMapCompletable { userSeq ->
                ChatbotRepository.syncChatbot(userSeq, requester, AppPreferences.getLanguage())
            }
            .subscribe({}, {})
    }

    /**
     * Starts the server sync, reloads only skill histories, and tells AppSession which user's
     * chatbot changed. Chatrooms are not reloaded here.
     */
    private fun refreshChatList(appUserSeq: Int) {
        fetchChatList(appUserSeq)
        viewModel.loadSkillHistories()
        AppSession.notifyChatbotUpdated(appUserSeq)
    }

    /**
     * Returns true when the user has signed up or the chatbot allows anonymous chat. Otherwise it
     * launches the signup screen with a login prompt and the given referral, and returns false so
     * the caller stops.
     */
    private fun checkSignupRequired(chatbot: ChatbotData, referral: String): Boolean {
        return if (AppSession.user.isSignup() || chatbot.isChatAnonymous) {
            true
        } else {
            SignupActivity.start(requireActivity(), getString(R.string.common_toast_plz_login), referral)
            false
        }
    }

    /**
     * Returns null when the fragment has no activity. The yes button logs the exit and then asks
     * the view model to delete the whole chatroom.
     */
    private fun createDeleteChatroomDialog(
        chatMessageItem: ChatRoomUIItem.ChatMessageItem
    ): AlertDialogBuilder? {
        return activity?.let {
            createAppDialog(
                it,
                content = getString(R.string.chatroom_popup_title_delete_chatroom, chatMessageItem.chatbotName),
                cancelTitle = getString(R.string.common_label_no)
            )
        }?.apply {
            setPositiveButton(R.string.common_label_yes) { _, _ ->
                Analytics.logExitChatroom(chatMessageItem)
                viewModel.deleteChatroom(chatMessageItem)
            }
        }
    }

    /**
     * Same null rule as the other dialog helpers. The yes button logs the clear with a long_press
     * source and then deletes only the messages, keeping the room.
     */
    private fun createDeleteAllMessagesDialog(
        chatMessageItem: ChatRoomUIItem.ChatMessageItem
    ): AlertDialogBuilder? {
        return activity?.let {
            createAppDialog(
                it,
                content = getString(R.string.chatroom_popup_title_delete_all_messages),
                cancelTitle = getString(R.string.common_label_no)
            )
        }?.apply {
            setPositiveButton(R.string.common_label_yes) { _, _ ->
                Analytics.logDeleteAllMessages(chatMessageItem, "long_press")
                viewModel.deleteAllMessages(chatMessageItem)
            }
        }
    }

    /**
     * Used for anonymous chatrooms. The yes button logs an exit and calls exitChatroom rather than
     * deleteChatroom.
     */
    private fun createCannotDeleteChatroomDialog(
        chatMessageItem: ChatRoomUIItem.ChatMessageItem
    ): AlertDialogBuilder? {
        return activity?.let {
            createAppDialog(
                it,
                content = getString(
                    R.string.chatroom_popup_title_cannot_delete_chatroom,
                    chatMessageItem.chatbotName
                ),
                cancelTitle = getString(R.string.common_label_no)
            )
        }?.apply {
            setPositiveButton(R.string.common_label_yes) { _, _ ->
                Analytics.logExitChatroom(chatMessageItem)
                viewModel.exitChatroom(chatMessageItem)
            }
        }
    }

    companion object {
        /**
         * Plain factory with no arguments; the fragment reads no arguments bundle.
         */
        fun create() = ChatListFragment()
    }
}
