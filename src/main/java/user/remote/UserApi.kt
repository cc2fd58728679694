/*
 * Declares the server's account calls, which mostly return an RxJava Single or Completable.
 * Implementers supply failHandler, and errorHandler returns it by default. resetPassword alone
 * reports through two callbacks instead of a returned stream. The profile updates and skips return
 * a Single of String, and the list queries return ArrayLists.
 */
package user.remote

import com.evnetra.hellobot.user.model.Account.Type
import com.evnetra.hellobot.user.model.AttributeType
import com.evnetra.hellobot.user.model.CharacterItem
import com.evnetra.hellobot.user.model.response.SignResponse
import failure.FailHandler
import io.reactivex.Completable
import io.reactivex.Single

/** The account calls of the app's server (sign-up, sign-in, profile attributes); AccountRepository. */
interface UserApi {
    val failHandler: FailHandler

    /**
     * The default simply returns the failHandler property, so implementers only need to provide
     * that property.
     */
    fun errorHandler(): FailHandler = failHandler

    fun confirmSignup(email: String, code: String): Single<SignResponse>

    fun updateMarketingConsent(agree: Boolean): Completable

    fun signinWithEmail(email: String, password: String): Single<SignResponse>

    fun recoverDormantAccount(): Completable

    fun requestSignup(type: Type, data: HashMap<String, Any>): Completable

    fun updateName(name: String): Completable

    fun resetPassword(email: String, callback: () -> Unit, completion: () -> Unit)

    fun getUnfilledProperties(): Single<ArrayList<String>>

    fun updateBirthday(year: Int, month: Int, day: Int): Single<String>

    fun updateBirthdayAge(month: Int, day: Int): Single<String>

    fun skipAttributes(types: Array<AttributeType>): Single<String>

    fun skipProperty(name: String): Single<String>

    fun updateProperty(name: String, value: String): Single<String>

    fun updateStringProperty(value: String): Single<String>

    fun updateCharacterSeq(seq: Int): Single<String>

    fun skipCharacter(): Single<String>

    fun getCharacterProperties(): Single<ArrayList<CharacterItem>>
}
