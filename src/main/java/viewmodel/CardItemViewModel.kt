/*
 * Holds the gift info for the binding and turns the two button taps into events the screen
 * observes. One event closes; the other carries a chat room link built from the gift's chatbot and
 * menu seqs. setup must run before the second button does anything.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BindingObservableBase
import app.ui.lifecycle.Event
import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo

/**
 * The sheet shown when a gift code cannot be opened: the gift (its icon, name, status and why it
 * cannot be opened), closing, and the link to the gift's skill in its chatbot's chat room.
 */
class CardItemViewModel : BindingObservableBase() {

    private val _info = MutableLiveData<GiftSkillInfo?>()
    val info: LiveData<GiftSkillInfo?> = _info

    private val _closeEvent = MutableLiveData<Event<Unit>>()

    /** Carries the link to open. */
    private val _openLinkEvent = MutableLiveData<Event<String>>()

    fun setup(info: GiftSkillInfo?) {
        _info.value = info
    }

    fun closeEvent(): LiveData<Event<Unit>> = _closeEvent

    fun openLinkEvent(): LiveData<Event<String>> = _openLinkEvent

    /** The close button. */
    fun onFirstClick() {
        _closeEvent.value = Event(Unit)
    }

    /** The confirm button: the gift's skill; nothing happens before the gift is known. */
    fun onSecondClick() {
        val info = _info.value ?: return
        _openLinkEvent.value = Event(SKILL_LINK.format(info.chatbotSeq, info.fixedMenuSeq))
    }

    companion object {
        /** The app's chat room deep link (ChatroomLinkParser) of a chatbot, opening one skill. */
        private const val SKILL_LINK = "hellobot://chatroom/%d?skillSeq=%d"
    }
}
