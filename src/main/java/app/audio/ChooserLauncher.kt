package app.audio

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

internal class ChooserLauncher(private val activity: AppCompatActivity) : (Intent) -> Unit {

    /**
     * The result comes back to this activity's onActivityResult.
     */
    override fun invoke(intent: Intent) {
        // Request code for the image chooser result
        activity.startActivityForResult(intent, 499)
    }
}
