/*
 * Hands the server's list of unfilled screens straight back as a Single; nothing is cached or
 * filtered.
 */
package util

import io.reactivex.Single
import user.remote.UserApi

/**
 * The sign-up attribute screens the user has not filled in yet (their names, as
 * RegisterAttributeDialog takes them), read from the account server.
 */
object ScreenRepository {
    fun fetchScreens(userApi: UserApi): Single<ArrayList<String>> = userApi.getUnfilledProperties()
}
