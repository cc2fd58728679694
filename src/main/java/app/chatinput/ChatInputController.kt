/*
 * Decides which input panel the chatroom shows for an incoming message and swaps it into the
 * activity's fragment containers. In the reactive path, createInputTypeSingle maps the message to
 * a ChatInputType off the main thread, then createFragmentSingle builds the fragment, clears the
 * other container and adds the new one 100 ms later. showInputFragment does the same build, clear
 * and delayed add from a ChatInputType it is given, tying its timer to activity.disposables. The
 * state all methods share is the activity's two containers, R.id.input_space and
 * R.id.input_space_full, and the tag "ChatroomInputFragment" that every added panel carries;
 * updateInputSpace and removeChatInputFragment tear that state down.
 */
package app.chatinput

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat_input.model.ChatInputType
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.TextChatType
import com.evnetra.hellobot.chatroom.model.message.BirthDayMessage
import com.evnetra.hellobot.chatroom.model.message.EvaluateMessage
import com.evnetra.hellobot.chatroom.model.message.InputMessageData
import com.evnetra.hellobot.chatroom.model.message.InputTextMessage
import com.evnetra.hellobot.chatroom.model.message.InputTextMessageData
import com.evnetra.hellobot.chatroom.model.message.LinearSpreadTarotMessage
import com.evnetra.hellobot.chatroom.model.message.QuestionMessageData
import com.evnetra.hellobot.chatroom.model.message.QuickReplyMessage
import com.evnetra.hellobot.chatroom.model.message.TarotInputMessageData
import com.evnetra.hellobot.profile.BirthDayBottomSheet
import com.evnetra.hellobot.util.parser.JsonEncoder
import app.chat.gift2.ButtonClickListener
import app.chat.gift2.GiftFragmentFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import app.common.util.hideKeyboard
import app.common.util.subscribeNext
import java.util.concurrent.TimeUnit

object ChatInputController {

    /**
     * The container is looked up when the posted block runs, 200 ms later, so whatever fragment
     * occupies it at that moment is removed, not the one present at call time.
     */
    private fun removeFragmentDelayed(activity: ChatroomActivity, id: Int) {
        Handler(Looper.getMainLooper()).postDelayed({
            removeFragmentNow(activity, id)
        }, 200)
    }

    /**
     * Same body as removeFragment; reached only through removeFragmentDelayed.
     */
    private fun removeFragmentNow(activity: ChatroomActivity, id: Int) {
        (activity.supportFragmentManager.findFragmentById(id))?.let {
            activity.supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Removes whatever fragment currently sits in the container with this id; an empty container
     * is a no-op, and commit() schedules the removal rather than applying it at once.
     */
    private fun removeFragment(activity: ChatroomActivity, id: Int) {
        (activity.supportFragmentManager.findFragmentById(id))?.let {
            activity.supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Finds the panel by tag, so only a FixedMenuFragmentFactory or GiftFragmentFactory panel
     * counts; any other fragment under the same tag yields false, as does a null, finishing or
     * destroyed activity.
     */
    fun isChatInputVisible(activity: ChatroomActivity?): Boolean {
        if (activity == null) return false
        if (activity.isFinishing || activity.isDestroyed) return false
        val inputFragment = activity.supportFragmentManager.findFragmentByTag("ChatroomInputFragment")
        return inputFragment is FixedMenuFragmentFactory || inputFragment is GiftFragmentFactory
    }

    /**
     * Hides the keyboard, calls setInputVisibility(0) and empties both containers, since a panel
     * may live in either; with withDelay each removal waits 200 ms.
     */
    fun updateInputSpace(activity: ChatroomActivity?, withDelay: Boolean = false) {
        if (activity == null) return
        if (activity.isFinishing || activity.isDestroyed) return
        hideKeyboard(activity)
        activity.setInputVisibility(0)
        if (withDelay) {
            removeFragmentDelayed(activity, R.id.input_space)
            removeFragmentDelayed(activity, R.id.input_space_full)
        } else {
            removeFragment(activity, R.id.input_space)
            removeFragment(activity, R.id.input_space_full)
        }
    }

    /**
     * Removes by tag rather than container id, so it finds the panel whichever container holds it.
     */
    fun removeChatInputFragment(activity: ChatroomActivity) {
        if (activity.isFinishing || activity.isDestroyed) return
        hideKeyboard(activity)
        activity.setInputVisibility(0)
        val inputFragment = activity.supportFragmentManager.findFragmentByTag("ChatroomInputFragment")
        if (inputFragment != null) {
            activity.supportFragmentManager.beginTransaction().remove(inputFragment).commit()
        }
    }

    /**
     * A null json is stored as "{}" under "message_json".
     */
    fun createMessageBundle(json: String?): Bundle = Bundle().apply {
        putString("message_json", json ?: "{}")
    }

    fun createInputTypeSingle(
        activity: ChatroomActivity,
        message: InputMessageData,
        withAiChatbot: Boolean
    ): Single<Unit> {
        // Encoding happens on the calling thread when the Single is built; only createInputType
        // runs on the io scheduler, and observeOn moves the result to the main thread before
        // createFragmentSingle touches fragments.
        val messageJson = JsonEncoder.encode(message)
        return Single.fromCallable { createInputType(message, messageJson, activity, withAiChatbot) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { inputType -> createFragmentSingle(activity, inputType) }
    }

    private fun createInputType(
        message: InputMessageData,
        messageJson: String,
        activity: ChatroomActivity,
        withAiChatbot: Boolean
    ): ChatInputType {
        // Both InputTextMessageData and InputTextMessage become InputText using the message's own
        // withAiChatbot flag, while question and quick-reply messages use the withAiChatbot
        // argument instead; birthday input carries no JSON, and any unmatched message falls back
        // to plain Text.
        return when (message) {
            is TarotInputMessageData ->
                ChatInputType.ChatbotInputType.Tarot(messageJson)

            is LinearSpreadTarotMessage ->
                ChatInputType.ChatbotInputType.TarotLinearSpread(messageJson)

            is InputTextMessageData ->
                ChatInputType.ChatbotInputType.InputText(
                    messageJson,
                    message.withAiChatbot,
                    message.remainingFreeCount
                )

            is QuestionMessageData,
            is QuickReplyMessage ->
                ChatInputType.ChatbotInputType.Button(
                    messageJson,
                    activity.chatbotName,
                    withAiChatbot
                )

            is EvaluateMessage ->
                ChatInputType.ChatbotInputType.Evaluate(messageJson)

            is BirthDayMessage ->
                ChatInputType.ChatbotInputType.BirthDayInputType()

            is InputTextMessage ->
                ChatInputType.ChatbotInputType.InputText(
                    messageJson,
                    message.withAiChatbot,
                    message.remainingFreeCount
                )

            else ->
                ChatInputType.Text()
        }
    }

    private fun createFragmentPair(
        inputType: ChatInputType,
        activity: ChatroomActivity
    ): Pair<ButtonClickListener, Int> {
        // Kinds that show buttons, cards, a menu, a sheet or gifts hide the soft keyboard; text
        // kinds leave it as it is.
        if (inputType is ChatInputType.ChatbotInputType.Button ||
            inputType is ChatInputType.ChatbotInputType.Tarot ||
            inputType is ChatInputType.ChatbotInputType.TarotLinearSpread ||
            inputType is ChatInputType.ChatbotInputType.FixedMenu ||
            inputType is ChatInputType.ChatbotInputType.BirthDayInputType ||
            inputType is ChatInputType.Gift
        ) {
            hideKeyboard(activity)
        }

        // Only an InputText type supplies these; every other type gets false and 0.
        val isAiChatbot = (inputType as? ChatInputType.ChatbotInputType.InputText)?.isAiChatbot ?: false
        val remainingFreeCount = (inputType as? ChatInputType.ChatbotInputType.InputText)?.remainingFreeCount ?: 0

        // An AI text panel always goes into R.id.input_space, whatever inputSpaceId the type
        // declares, and also receives pending_text, empty when absent; other types use their own
        // inputSpaceId. The pair is (fragment, id).
        return if (isAiChatbot) {
            val pendingText = (inputType as? ChatInputType.ChatbotInputType.InputText)?.pendingText ?: ""
            inputType.newFragment(
                TextChatType.AiChat,
                "chatbotSeq" to activity.chatbotSeq,
                "remaining_free_count" to remainingFreeCount,
                "pending_text" to pendingText
            ) to R.id.input_space
        } else {
            inputType.newFragment(
                TextChatType.Normal,
                "chatbotSeq" to activity.chatbotSeq,
                "remaining_free_count" to remainingFreeCount
            ) to inputType.inputSpaceId
        }
    }

    /**
     * Subscribes on the main thread because it reads the fragment manager. The container not
     * chosen is cleared first; for example an AI InputText picks R.id.input_space, so
     * input_space_full is emptied, and 100 ms later the panel is added. delay() emits on a
     * computation thread, hence the second observeOn before showFragment.
     */
    fun createFragmentSingle(activity: ChatroomActivity, inputType: ChatInputType): Single<Unit> =
        Single.fromCallable { createFragmentPair(inputType, activity) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { pair ->
                if (inputType is ChatInputType.ChatbotInputType.FixedMenu) {
                    activity.closeFixedMenu()
                }
                val (_, inputSpaceId) = pair
                if (inputSpaceId == R.id.input_space) {
                    removeFragment(activity, R.id.input_space_full)
                } else {
                    removeFragment(activity, R.id.input_space)
                }
            }
            .delay(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { pair -> Single.fromCallable { showFragment(inputType, activity, pair.first, pair.second) } }

    /**
     * For birthday input the built fragment is ignored and a bottom sheet is shown under the same
     * tag; every other type adds its fragment to the chosen container.
     */
    private fun showFragment(
        inputType: ChatInputType,
        activity: ChatroomActivity,
        fragment: ButtonClickListener,
        inputSpaceId: Int
    ) {
        if (inputType is ChatInputType.ChatbotInputType.BirthDayInputType) {
            BirthDayBottomSheet.show(activity, "ChatroomInputFragment", fromChat = true)
        } else {
            fragment.addToContainer(activity, inputSpaceId, "ChatroomInputFragment")
        }
    }

    /**
     * Synchronous counterpart of createFragmentSingle for a ChatInputType already known. Here the
     * pair is ordered (id, fragment), the reverse of createFragmentPair.
     */
    fun showInputFragment(activity: ChatroomActivity, inputType: ChatInputType) {
        if (inputType is ChatInputType.ChatbotInputType.Button ||
            inputType is ChatInputType.ChatbotInputType.Tarot ||
            inputType is ChatInputType.ChatbotInputType.TarotLinearSpread ||
            inputType is ChatInputType.ChatbotInputType.FixedMenu ||
            inputType is ChatInputType.ChatbotInputType.BirthDayInputType ||
            inputType is ChatInputType.Gift
        ) {
            hideKeyboard(activity)
        }
        val isAiChatbot = (inputType as? ChatInputType.ChatbotInputType.InputText)?.isAiChatbot ?: false
        val remainingFreeCount = (inputType as? ChatInputType.ChatbotInputType.InputText)?.remainingFreeCount ?: 0

        val pair = if (isAiChatbot) {
            val pendingText = (inputType as? ChatInputType.ChatbotInputType.InputText)?.pendingText ?: ""
            R.id.input_space to inputType.newFragment(
                TextChatType.AiChat,
                "chatbotSeq" to activity.chatbotSeq,
                "remaining_free_count" to remainingFreeCount,
                "pending_text" to pendingText
            )
        } else {
            inputType.inputSpaceId to inputType.newFragment(
                TextChatType.Normal,
                "chatbotSeq" to activity.chatbotSeq,
                "remaining_free_count" to remainingFreeCount
            )
        }
        val (inputSpaceId, fragment) = pair
        if (inputType is ChatInputType.ChatbotInputType.FixedMenu) {
            activity.closeFixedMenu()
        }
        if (inputSpaceId == R.id.input_space) {
            removeFragment(activity, R.id.input_space_full)
        } else {
            removeFragment(activity, R.id.input_space)
        }
        // The 100 ms timer is held in activity.disposables, so disposing them before it fires
        // cancels the pending add.
        activity.disposables += Observable.timer(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeNext { message ->
                if (inputType is ChatInputType.ChatbotInputType.BirthDayInputType) {
                    BirthDayBottomSheet.show(activity, "ChatroomInputFragment", fromChat = true)
                    return@subscribeNext
                }
                fragment.addToContainer(activity, inputSpaceId, "ChatroomInputFragment")
            }
    }
}
