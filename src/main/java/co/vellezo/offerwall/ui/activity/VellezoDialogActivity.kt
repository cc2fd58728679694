package co.vellezo.offerwall.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows one offerwall message (an ad that can't be joined, ...) in a dialog over whatever is on
 * screen, and closes when the dialog does.
 */
class VellezoDialogActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"

        /** The intent that shows [message]; the caller starts it. */
        fun openDialog(context: Context, message: String): Intent =
            Intent(context, VellezoDialogActivity::class.java).putExtra(EXTRA_MESSAGE, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setMessage(intent.getStringExtra(EXTRA_MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { finish() }
            .show()
    }
}
