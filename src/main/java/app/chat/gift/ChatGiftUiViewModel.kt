/*
 * Turns a ChatGiftUI state into bindable text, image URL, heart count and two gradient colours,
 * refreshing all of them whenever uiState changes. Missing fields fall back to null, 0 or the
 * default colour code. Colour codes that Color.parseColor rejects are reported to Crashlytics
 * along with the bad string and replaced by the default. The nested binding adapters apply these
 * colours to images as a tinted circle or as a rounded left-to-right gradient.
 */
package app.chat.gift

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BindingObservableBase
import app.common.util.onChanged
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat_input.model.ChatGiftUI

class ChatGiftUiViewModel : BindingObservableBase() {

    val uiState = ObservableField<ChatGiftUI>()

    val text = ObservableField<String>()
    val imageUrl = ObservableField<String>()
    val heart = ObservableInt()

    val startColor = ObservableInt()
    val endColor = ObservableInt()

    init {
        uiState.onChanged {
            text.set(it.get()?.text)
            imageUrl.set(it.get()?.imageUrl)

            heart.set(it.get()?.heart ?: 0)

            applyColors(
                it.get()?.startColorCode ?: defaultColor,
                it.get()?.endColorCode ?: defaultColor
            )
        }
    }

    /**
     * Each code is parsed in its own try, so a bad start code still lets a valid end code through,
     * and the other way round. The default constant is parsed without a guard.
     */
    private fun applyColors(start: String, end: String) {
        val defaultValue = Color.parseColor(defaultColor)

        val startValue = try {
            Color.parseColor(start)
        } catch (e: Exception) {
            e.printStackTrace()

            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("Start color code is $start")

            defaultValue
        }
        startColor.set(startValue)

        val endValue = try {
            Color.parseColor(end)
        } catch (e: Exception) {
            e.printStackTrace()

            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("End color code is $end")

            defaultValue
        }
        endColor.set(endValue)
    }

    object ChatGiftBindings {

        @BindingAdapter("circleTint")
        @JvmStatic
        fun ImageView.setCircleTint(@ColorInt color: Int) {
            val context = context ?: return
            // If the drawable can't be loaded, the image is left unchanged.
            val drawable = context.getDrawable(R.drawable.circle_chat_gift) ?: return

            val wrapped = DrawableCompat.wrap(drawable).apply {
                DrawableCompat.setTint(this, color)
            }
            setImageDrawable(wrapped)
        }

        /**
         * With requireAll set, data binding calls this only when a layout sets both gradient
         * attributes.
         */
        @BindingAdapter(requireAll = true, value = ["gradientStart", "gradientEnd"])
        @JvmStatic
        fun ImageView.setGradientBackground(@ColorInt start: Int, @ColorInt end: Int) {
            val context = context ?: return

            setImageDrawable(
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(start, end)
                ).apply {
                    cornerRadius = context.resources.getDimension(R.dimen.chat_gift_gradient_radius)
                }
            )
        }
    }

    private companion object {
        /**
         * Used both when a code is null and when parsing it fails.
         */
        const val defaultColor = "#27C6C7"
    }
}
