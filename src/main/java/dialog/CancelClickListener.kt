/*
 * One shared, stateless listener whose click dismisses the dialog, whichever button was pressed.
 */
package dialog

import android.content.DialogInterface

/**
 * A dialog button that only closes the dialog.
 */
object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
