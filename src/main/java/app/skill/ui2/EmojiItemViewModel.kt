/*
 * Exposes one evaluation row to data binding. bind stores an EvaluationWithScore, and the
 * observeField callback on that source copies its emoji, text, rank, score and selected and
 * highlighted flags into separate observable fields. Layouts read these fields through the
 * getters. The nested BarBinding adapter turns the score ratio into a percent width on a bar view.
 */
package app.skill.ui2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import app.common.util.observeField
import evaluation.EvaluationWithScore

class EmojiItemViewModel : BaseObservable() {

    private val itemSource = ObservableField<EvaluationWithScore>()

    private val emojiField = ObservableField<String>()

    private val textField = ObservableField<String>()

    /**
     * Starts at -1, the same value the copy step writes when no evaluation or rank is present, so
     * -1 stands for no rank both before and after binding.
     */
    private val levelField = ObservableInt(-1)

    private val ratioField = ObservableFloat()

    private val selectedField = ObservableBoolean(false)

    private val highlightedField = ObservableBoolean(false)

    init {
        itemSource.observeField {
            val evaluation = it.get()
            emojiField.set(evaluation?.emoji)
            textField.set(evaluation?.text)
            levelField.set(evaluation?.rank ?: -1)
            ratioField.set(evaluation?.score ?: 0f)
            selectedField.set(evaluation?.isSelected ?: false)
            highlightedField.set(evaluation?.isHighlighted ?: false)
        }
    }

    fun getHighlightedLive(): ObservableBoolean = highlightedField

    fun getLevelLive(): ObservableInt = levelField

    fun getEmojiLive(): ObservableField<String> = emojiField

    fun getRatioLive(): ObservableFloat = ratioField

    fun getTextLive(): ObservableField<String> = textField

    fun getSelectedLive(): ObservableBoolean = selectedField

    fun bind(item: EvaluationWithScore) {
        itemSource.set(item)
    }

    object BarBinding {
        // Writes the ratio into the bar's constraint layout params and reapplies them
        @JvmStatic
        fun setBarRatio(bar: View, ratio: Float) {
            (bar.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // A ratio of 0.4 makes the bar 40% of its constrained width; a view whose params
                // are not ConstraintLayout params is left untouched.
                it.matchConstraintPercentWidth = ratio
                bar.layoutParams = it
            }
        }
    }
}
