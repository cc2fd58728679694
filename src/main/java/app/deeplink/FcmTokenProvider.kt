/*
 * Wraps Firebase Messaging token calls. fetchToken requests the current registration token and
 * passes the finished task to onTokenReceived. That method logs a failure and calls the callback
 * only with a successful result, so on failure the callback never runs.
 */
package app.deeplink

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

object FcmTokenProvider {

  fun fetchToken(OnSuccess: (String) -> Unit) {
    FirebaseMessaging.getInstance().token
      .addOnCompleteListener { task ->
        onTokenReceived(OnSuccess, task)
      }
  }

  /**
   * FCM 토큰을 삭제하는 작업을 비동기로 반환한다.
   */
  fun deleteTokenAsync(): Completable {
    return Completable.fromCallable {
      // Tasks.await blocks until deletion finishes and throws if it fails, which the Completable
      // reports as an error; running on the IO scheduler keeps the block off the caller's thread.
      Tasks.await(FirebaseMessaging.getInstance().deleteToken())
    }.subscribeOn(Schedulers.io())
  }

  /**
   * Task가 성공일 때만 토큰을 받아올 수 있게
   */
  private fun onTokenReceived(onSuccess: (String) -> Unit, task: Task<String>) {
    if (!task.isSuccessful) {
      Log.e("\uf8ff\uf8ffFCM registration token failed", task.exception?.message.toString())
      return
    }

    // Get new FCM registration token
    val result: String = task.result
    onSuccess(result)
  }
}
