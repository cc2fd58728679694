/*
 * Cancels by id alone through NotificationManagerCompat, so only a notification posted with that
 * id and without a tag is removed.
 */
package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Removes a notification the app posted (a matching push whose channel has moved on). */
object NotificationHelper {
    @JvmStatic
    fun cancel(context: Context, notificationId: Int) {
        NotificationManagerCompat.from(context).cancel(notificationId)
    }
}
