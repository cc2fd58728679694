/*
 * updateCurrentItem sets all three bound fields from the item and remembers it; onMoreClicked and
 * currentSeq then read that state. A null item clears the title and subtitle, sets deletable to
 * false and makes currentSeq return -1.
 */
package moment

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.notice.holder.NotiItemViewHolder
import com.evnetra.hellobot.home.model.ConversationMomentUiItem
import resource.ResourceProvider

/**
 * What the conversation moment viewer shows for the moment on screen: its author as the title,
 * how long ago it was posted as the subtitle, and whether it can be deleted (the user's own) or
 * only reported. The action button goes to the view.
 */
class ConversationMomentViewModel(
    private val view: ConversationMomentImageView,
    private val resourceProvider: ResourceProvider,
) : BaseObservable() {

    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val deletable = ObservableBoolean(false)

    private var current: ConversationMomentUiItem.ConversationMomentItem? = null

    /** The seq of the moment on screen, or -1 when there is none. */
    fun currentSeq(): Int = current?.seq ?: -1

    fun updateCurrentItem(item: ConversationMomentUiItem.ConversationMomentItem?) {
        current = item
        title.set(item?.userName)
        subtitle.set(item?.let { NotiItemViewHolder.formatTimestamp(it.postTime, it.elapsedTime, resourceProvider.context) })
        // Only an exact true counts, so a null item gives false and the button reports.
        deletable.set(item?.isMine == true)
    }

    fun onMoreClicked() {
        // The choice follows the last updateCurrentItem call: a moment shown as deletable is
        // deleted, and any other is reported.
        if (deletable.get()) view.onDeleteClick() else view.onReportClick()
    }
}
