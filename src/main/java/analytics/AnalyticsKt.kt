/*
 * Lazily creates one shared FirebaseAnalytics instance with double-checked locking on a volatile
 * field, so every call to Firebase.getAnalytics returns the same object.
 */
package analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.app

/**
 * 파이어베이스 애널리틱스
 */
@Volatile
private var instance: FirebaseAnalytics? = null

private val lock: Object = Object()

fun Firebase.getAnalytics() : FirebaseAnalytics {
    if (instance == null) {
        synchronized(lock) {
            if (instance == null) {
                instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
            }
        }
    }
    return instance!!
}
