/*
 * Holds bindable state for an audio player and keeps a "MM : SS" text in step with the
 * elapsed-seconds counter through a listener set up once in init; the nested binding adapter
 * passes a progress value on to an EqualizerView.
 */
package app.chatroom.tarot

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.common.util.observeChange
import resource.ResourceProvider
import com.evnetra.hellobot.chatroom.custom.EqualizerView

class AudioPlayerViewModel(private val provider: ResourceProvider) : BaseObservable() {

    val textRegistry = ObservableField<String>()
    val elapsedSeconds = ObservableInt()
    val active = ObservableBoolean(false)
    val playing = ObservableBoolean(false)
    val enabled = ObservableBoolean(false)
    val progress = ObservableDouble()

    init {
        elapsedSeconds observeChange {
            val seconds = it.get()
            val minutes = seconds / 60
            val remainingSec = seconds % 60
            // Both parts are zero-padded to two digits, so 125 seconds gives minutes 2 and
            // remainder 5, shown as "02 : 05"; from 100 minutes on, the minutes part grows past
            // two digits.
            textRegistry.set("${String.format("%02d", minutes)} : ${String.format("%02d", remainingSec)}")
        }
    }

    object EqualizerBinding {

        @JvmStatic
        fun setProgress(equalizer: EqualizerView, progress: Double) {
            equalizer.setProgress(progress)
        }
    }
}
