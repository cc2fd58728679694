/*
 * Subclasses fill data before onStart and override two hooks: loadSkill for the item and
 * onChatbotChanged for the chatbot.
 */
package app.binding

import androidx.databinding.ObservableField
import app.base.DisposableViewModelBase
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import session.AppSession

/**
 * Base of a view model that shows one skill item of a chatbot (a result image): it holds the item,
 * loads its skill when the screen starts, and follows the item's chatbot in the session's cache.
 */
abstract class ViewModelBase<T : ChatbotSkillSeq>(private val cache: AppSession) : DisposableViewModelBase() {
    val data = ObservableField<T>()

    open fun onStart() {
        val item = data.get()
        // loadSkill runs even when no item is set, and then receives null.
        loadSkill(item)
        // With no item there is no chatbot to follow, so the hook gets null once.
        if (item == null) return onChatbotChanged(null)
        // Updates and errors both reach the hook on the main thread; an error arrives as a null
        // chatbot.
        disposables += cache.observeChatbot(item.chatbotSeq)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onChatbotChanged(it) }, { onChatbotChanged(null) })
    }

    open fun loadSkill(imageData: T?) {}

    open fun onChatbotChanged(data: ChatbotData?) {}
}
