/*
 * Supplies a new camera capture intent, used as a lazy initializer.
 */
package app.audio

import android.content.Intent
import android.provider.MediaStore

internal object ImageCaptureIntentFactory : () -> Intent {
    override fun invoke(): Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
}
