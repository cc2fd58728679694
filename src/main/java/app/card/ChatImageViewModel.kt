/*
 * Chat image card state. It holds a visibility flag and a text field, and a static binding adapter
 * loads a local image file into an ImageView. A click asks the listener to share to home.
 */
package app.card

import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.bumptech.glide.Glide
import java.io.File
import app.chat.ChatImageListener

class ChatImageViewModel(private val listener: ChatImageListener) : BaseObservable() {

    val visible = ObservableBoolean()

    val text = ObservableField<String>()

    object ImageBinder {

        @JvmStatic
        fun loadImage(view: ImageView, path: String?) {
            if (path == null) return
            // A null path or a view without a context leaves the view as it is.
            val context = view.context ?: return

            try {
                val imgFile = File(path)
                // Missing files are skipped silently, and any exception while decoding or loading
                // is only printed.
                if (imgFile.exists()) {

                    // The file is decoded once. Its size sets the ratio, for example 1200x800
                    // gives 1200:800, and Glide loads the same bitmap.
                    val bm = BitmapFactory.decodeFile(imgFile.absolutePath)

                    // Matches the view's aspect ratio to the bitmap before loading it
                    view.layoutParams = (view.layoutParams as? ConstraintLayout.LayoutParams)?.also { lp ->
                        lp.dimensionRatio = "${bm.width}:${bm.height}"
                    }

                    // Using the application context ties the request to the application, not to
                    // the view's own context.
                    Glide.with(context.applicationContext)
                        .load(bm)
                        .into(view)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun notifyClicked() {
        listener.shareToHome()
    }
}
