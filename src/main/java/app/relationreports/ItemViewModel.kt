/*
 * Tracks the chosen report preview and mirrors its image url and private flag into observable
 * fields for data binding. selectPreview stores the choice, the observer registered in init copies
 * its values into those fields, and reportSelected hands the current choice to the injected
 * listener.
 */
package app.relationreports

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BindingObservableBase
import app.common.util.observeChanges
import com.evnetra.hellobot.relation_reports.model.RelationResultPreview
import relationreports.RelationResultPreviewInjector

class ItemViewModel(private val listener: RelationResultPreviewInjector) : BindingObservableBase() {

    private val selectedPreview = ObservableField<RelationResultPreview?>()
    private val previewImageUrl = ObservableField<String?>()
    private var privateFlag = ObservableBoolean(false)

    init {
        // Clearing the selection to null leaves the image url and private flag at their last
        // values.
        observeChanges(selectedPreview) {
            selectedPreview.get()?.let {
                previewImageUrl.set(it.imageUrl)
                privateFlag.set(it.isPrivate)
            }
        }
    }

    /**
     * ObservableField only notifies when the value differs, so passing the same instance again
     * does not refresh the mirrored fields.
     */
    fun selectPreview(history: RelationResultPreview) {
        selectedPreview.set(history)
    }

    /**
     * Does nothing when no preview has been selected.
     */
    fun reportSelected() {
        selectedPreview.get()?.let {
            listener.injectRelationResultPreview(it)
        }
    }

    /**
     * Returns the field itself rather than its value, so bound views follow later updates.
     */
    fun getPreviewImageUrl(): ObservableField<String?> = previewImageUrl

    fun getPrivateFlag(): ObservableBoolean = privateFlag
}
