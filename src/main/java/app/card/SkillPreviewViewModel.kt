/*
 * Holds only two observable fields and no logic; callers set them, and bound views follow.
 */
package app.card

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/**
 * The texts over a skill's preview images: the title, and a description that is hidden while empty.
 */
class SkillPreviewViewModel : BaseObservable() {
    val title = ObservableField<String>()
    val description = ObservableField<String>()
}
