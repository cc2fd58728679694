/*
 * The caller must run setDialogData before loadDialogForType, because the opt-in reads the type
 * stored there. The caller observes dialogData for the texts and the three Event streams for what
 * happens next. emitFirstEvent and emitSecondEvent only post events. loadDialogForType starts the
 * settings request and posts completedEvent without waiting for the server.
 */
package app.push.dialog2

import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pushsettings.PushSettingsRepository
import app.ui.lifecycle.Event
import com.evnetra.hellobot.push.model.PushDialogData
import com.evnetra.hellobot.push.model.PushDialogType
import com.evnetra.hellobot.push.model.PushDialogUiData
import com.evnetra.hellobot.push.model.PushServiceType
import io.reactivex.schedulers.Schedulers

/**
 * The push permission dialog: the texts of its type (dialogData: the dialog data's entry for the
 * type, with the shared refusal and guide texts where the entry has none), the allow click
 * (firstEvent), the refusal (secondEvent) and the end of the opt-in (completedEvent), which turns
 * the type's push on in the user's push settings (the night push for Night, else the day push),
 * kept on the server and the device.
 */
class PushDialogViewModel(private val pushSettings: PushSettingsRepository) : ViewModel() {
    /**
     * Null until setDialogData runs. A null type is treated as not Night, so the day push is
     * turned on.
     */
    private var type: PushDialogType? = null

    private val dialogDataLive = MutableLiveData<PushDialogUiData>()
    val dialogData: LiveData<PushDialogUiData> = dialogDataLive

    private val completed = MutableLiveData<Event<Unit>>()
    val completedEvent: LiveData<Event<Unit>> = completed
    /**
     * All three streams use setValue, so the emit methods and loadDialogForType must run on the
     * main thread.
     */
    private val first = MutableLiveData<Event<Unit>>()
    val firstEvent: LiveData<Event<Unit>> = first
    private val second = MutableLiveData<Event<Unit>>()
    val secondEvent: LiveData<Event<Unit>> = second

    /** A type the data has no entry for (or no data) leaves the texts empty. */
    fun setDialogData(type: PushDialogType, data: PushDialogData?) {
        this.type = type
        // The type is stored even when this returns early. The opt-in still targets it, and
        // dialogData keeps whatever it last held.
        val entry = data?.data?.firstOrNull { it.type == type } ?: return
        // Example: an entry with a null disallow, under data whose disallow is set, shows the
        // shared refusal text. Title, description and allow come only from the entry.
        dialogDataLive.value = PushDialogUiData(
            type,
            entry.title,
            entry.description,
            entry.allow,
            entry.disallow ?: data.disallow,
            entry.guide ?: data.guide
        )
    }

    fun emitFirstEvent() {
        // Each call posts a new Event, even if the previous one was never handled.
        first.value = Event(Unit)
    }

    fun emitSecondEvent() {
        second.value = Event(Unit)
    }

    /** The opt-in for the dialog's type is done (asked for when notifications were off). */
    fun loadDialogForType() {
        // Night maps to NightOn; every other type, or none, maps to DayOn.
        val push = if (type == PushDialogType.Night) PushServiceType.NightOn else PushServiceType.DayOn
        // Kept past the dialog, which closes at once.
        pushSettings.updatePushSetting(push, true).subscribeOn(Schedulers.io()).subscribe({}, Throwable::printStackTrace)
        // Posted right after subscribing, so completion is signalled even if the request later
        // fails; a failure is only printed.
        completed.value = Event(Unit)
    }

    object GreetingFormatter {
        /** The dialog's title or description; none shows an empty text. */
        @JvmStatic
        fun setGreetingText(textView: TextView, text: String?) {
            // orEmpty turns null into an empty text, which clears any earlier text on a reused
            // view.
            textView.text = text.orEmpty()
        }
    }
}
