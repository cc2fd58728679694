/*
 * Describes a stored chat item whose shown text never comes from storedValue. It comes instead
 * from one fixed string resource, which getMessageValue resolves against a Context.
 */
package com.evnetra.hellobot.chatroom.model.message

import android.content.Context
import androidx.annotation.StringRes
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.MessageSender
import java.util.Date

class UpdateGuideMessage(override var createdAt: Date, override val typeValue: String, override val storedValue: String):
        MessageItem, StorableMessage {
    /**
     * Delegates to the primary constructor, then sets sender and id; the primary constructor alone
     * leaves id at -1 and sender null.
     */
    constructor(id: Long, createAt: Date, sender: MessageSender?, typeValue: String, storedValue: String): this(createAt, typeValue, storedValue) {
        this.sender = sender
        this.id = id
    }

    @StringRes
    override val valueResId: Int = R.string.chatroom_screen_title_message_update

    override var isShowMessage: Boolean = true

    override var id: Long = -1

    override var sender: MessageSender? = null

    override var isSelected: Boolean = false
    override val linkUrl: String? = null
    override val duration: Int = 0
    override val looping: Boolean = false
    override val referenceMessageId: Long = 0L
    override val isBigImage: Boolean = false
    override val expires: Long = 0
    override val width: Int =1
    override val height: Int =1
    /**
     * The string is looked up through the given Context, so its language follows that Context's
     * resources.
     */
    override fun getMessageValue(context: Context): String {
        return context.getString(valueResId)
    }
}
