/*
 * Keeps the signed-in user id, a workspace value and a push token in BehaviorSubjects, and sends
 * chat requests through one ChatApi built from them. initialize must run first: it creates the api
 * when an appId is given and starts three background pipelines that react to changes in those
 * subjects. updateUserId, updateToken and setPushToken push new values into the subjects, and
 * these values drive the pipelines. Each request method checks the initialized flag and the api,
 * then reads the current workspace value once through observeChannelIds to build an auth header,
 * then calls the api.
 */
package app.chat

import android.content.Context
import android.util.Log
import database.AppDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.Interceptor
import java.util.Optional
import logging.Logger
import app.matching.MatchingError
import app.session.UserSession

object SessionManager : UserSession {
    private lateinit var appContext: Context
    /**
     * Starts true, so before initialize these calls pass this check and are stopped only by the
     * null api; initialize then sets it to whether an appId was given.
     */
    private var initialized: Boolean = true
    private var api: ChatApi? = null

    /**
     * BehaviorSubjects replay their latest value to new subscribers, so take(1) reads get the
     * current value at once; empty means no user is signed in.
     */
    override val userId: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault<Optional<String>>(Optional.empty())
    /**
     * Holds the value passed to updateToken, which observeChannelIds turns into the auth header
     * for each api call.
     */
    val workspaceIdSubject: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault<Optional<String>>(Optional.empty())

    /**
     * Created without a default, so the push-token pipeline in initialize waits until setPushToken
     * is first called.
     */
    val pushTokenSubject: BehaviorSubject<String> = BehaviorSubject.create<String>()
    private lateinit var logger: Logger

    val channelSingle: Single<Any>
        get() {
            // Both a disabled module and a missing client give ModuleDisabled here, while the
            // fetch methods give ApiClientNotReady when api is null.
            if (!this.initialized) return Single.error(
                MatchingError.ModuleDisabled
            )
            val api = this.api ?: return Single.error(
                MatchingError.ModuleDisabled
            )
            // The auth header is what getChannel receives as its argument; firstOrError keeps the
            // first result, or errors if none arrives.
            return this.observeChannelIds()
                .switchMapSingle({ channelId: String ->
                    api.getChannel(channelId)
                })
                .firstOrError()
        }

    // Takes the current token once and turns it into an auth header.
    private fun observeChannelIds(): Observable<String> {
        // An absent value becomes the empty string instead of being filtered out, so calls go
        // ahead at once even before updateToken has run; take(1) completes after the current
        // value.
        return this.workspaceIdSubject
            .map({ opt: Optional<String> ->
                opt.orElseGet {
                    ""
                }
            })
            .take(1)
            .map({ channelId: String ->
                buildAuthHeader(channelId)
            })
    }

    /**
     * Unlike observeChannelIds, this drops the empty value, so it waits until a user id is set and
     * then completes after the first one.
     */
    private fun observeUserIdString(): Observable<String> {
        return this.userId
            .filter({ opt: Optional<String> ->
                opt.isPresent
            })
            .map({ opt: Optional<String> ->
                opt.get()
            })
            .take(1)
    }

    fun initialize(
        context: Context,
        appId: String?,
        deviceId: String,
        logger: Logger,
        database: AppDatabase,
        matchingAuthorizationInterceptor: Interceptor
    ) {
        this.appContext = context.applicationContext
        // A null appId disables the module: no api is built and no pipelines start, and request
        // methods then fail with ModuleDisabled, except registerDevice, which completes.
        this.initialized = appId != null
        this.logger = logger
        if (appId != null) {
            this.api = ChatApi(appId, database, matchingAuthorizationInterceptor)
        }
        if (!this.initialized) return

        // Registers the device again each time a different, non-empty user id is emitted;
        // switchMapCompletable cancels a registration still running when the next user arrives,
        // and an error is logged and ends this subscription.
        this.userId.distinctUntilChanged()
            .filter({ opt: Optional<String> ->
                opt.isPresent
            })
            .observeOn(Schedulers.io())
            .switchMapCompletable({ _: Optional<String> ->
                this.registerDevice(deviceId)
            })
            .subscribe({ },
                { throwable: Throwable ->
                    logger.log(throwable)
                }
            )

        // combineLatest fires when either value changes, and both must be present; for example,
        // user "42" with no workspace does nothing until updateToken("abc") arrives, then
        // fetchSettings runs with the header built from "abc" and the id "42".
        Observables.combineLatest(this.userId.distinctUntilChanged(), this.workspaceIdSubject.distinctUntilChanged())
            .observeOn(Schedulers.io())
            .filter({ (userIdOpt, workspaceIdOpt) ->
                userIdOpt.isPresent && workspaceIdOpt.isPresent
            })
            .switchMapSingle({ (userIdOpt, workspaceIdOpt) ->
                val workspaceId = workspaceIdOpt.get()
                val userId = userIdOpt.get()
                this.api?.fetchSettings(this.buildAuthHeader(workspaceId), userId)
            })
            .subscribe({ },
                { throwable: Throwable ->
                    logger.log(throwable)
                }
            )


        // Sends the push token again whenever it or the workspace value changes, once both exist.
        Observables.combineLatest(this.workspaceIdSubject.distinctUntilChanged(), this.pushTokenSubject.distinctUntilChanged())
            .observeOn(Schedulers.io())
            .filter({ (workspaceIdOpt, _) ->
                workspaceIdOpt.isPresent
            })
            .switchMapCompletable({ (workspaceIdOpt, pushToken) ->
                val workspaceId = workspaceIdOpt.get()
                this.api?.updatePushToken(this.buildAuthHeader(workspaceId), pushToken)
            })
            .subscribe({ }, { throwable: Throwable ->
                logger.log(throwable)
            })
    }

    override fun updateToken(token: String?) {
        // A null token clears the value, so the two workspace pipelines stop sending until a new
        // value arrives.
        this.workspaceIdSubject.onNext(Optional.ofNullable(token))
    }

    override fun updateUserId(userId: Int) {
        // Ids of zero or below count as signed out and clear both the user id and the workspace
        // value.
        if (userId > 0) {
            // Another user's backend token is not this user's: the next call fetches a new one.
            if (this.userId.value?.orElse(null) != userId.toString()) this.workspaceIdSubject.onNext(Optional.empty())
            // The workspace is cleared first, so when the settings pipeline sees the new user id
            // it finds no workspace and does not fetch with the previous user's value.
            this.userId.onNext(Optional.ofNullable(userId.toString()))
        } else {
            this.userId.onNext(Optional.empty())
            this.workspaceIdSubject.onNext(Optional.empty())
        }
    }

    override fun fetchUserInfo(channelId: String): Single<Any> {
        if (!this.initialized) return Single.error(MatchingError.ModuleDisabled)
        val api = this.api ?: return Single.error(MatchingError.ApiClientNotReady)

        // Passes the auth header, the target channel and the current user id (or an empty string
        // when none is set) to the api; single(channelId) emits that default only if no result
        // arrives.
        return this.observeChannelIds()
            .switchMapSingle({ id: String ->
                api.fetchUserInfo(id, channelId, this.userId.value?.orElse(null) ?: "")
            })
            .single(channelId)
    }

    fun fetchChannelInfo(channelId: String): Single<Any> {
        if (!this.initialized) return Single.error(MatchingError.ModuleDisabled)
        val api = this.api ?: return Single.error(MatchingError.ApiClientNotReady)

        return this.observeChannelIds()
            .switchMapSingle({ id: String ->
                api.fetchChannelInfo(id, channelId)
            })
            .single(channelId)
    }

    override fun fetchSettings(): Single<Any> {
        if (!this.initialized) return Single.error(MatchingError.ModuleDisabled)
        val api = this.api ?: return Single.error(MatchingError.ApiClientNotReady)

        // zip pairs the auth header with the first present user id, so this waits for a user id;
        // single(false) emits false only if that pair never forms.
        return Observables.zip(
            observeChannelIds(),
            observeUserIdString()
        )
            .take(1)
            .switchMapSingle({ (authHeader, userId) ->
                api.fetchSettings(authHeader, userId)
            })
            .single(false)
    }

    fun deleteMessage(channelId: String, messageId: String): Completable {
        if (!this.initialized) return Completable.error(
            MatchingError.ModuleDisabled
        )
        // Here a missing client completes quietly instead of failing, as it also does in
        // sendMessage, leaveChannel, registerDevice and startCampaign2.
        val api = this.api ?: return Completable.complete()
        return this.observeChannelIds().switchMapCompletable({ id: String ->
            api.deleteMessage(id, channelId, messageId)
        })
    }

    fun sendMessage(channelId: String, text: String): Completable {
        if (!this.initialized) return Completable.error(
            MatchingError.ModuleDisabled
        )
        val api = this.api ?: return Completable.complete()

        return this.observeChannelIds().switchMapCompletable({ id: String ->
            api.sendMessage(id, channelId, text)
        })
    }

    /** Leaves the channel without reporting anyone. */
    fun leaveChannel(channelId: String): Completable {
        if (!this.initialized) return Completable.error(MatchingError.ModuleDisabled)
        val api = this.api ?: return Completable.complete()
        return this.observeChannelIds().switchMapCompletable({ id: String -> api.leaveChannel(id, channelId) })
    }

    fun registerDevice(deviceId: String): Completable {
        // Unlike the other write methods, a disabled module completes here instead of failing.
        if (!this.initialized) return Completable.complete()
        val api = this.api ?: return Completable.complete()
        Log.e("", deviceId)

        return this.observeChannelIds().switchMapCompletable({ id: String ->
            api.registerDevice(id, deviceId)
        })
    }

    fun setPushToken(pushToken: String) {
        // Feeds the third pipeline in initialize, where distinctUntilChanged drops a repeat of the
        // same token.
        pushTokenSubject.onNext(pushToken)
    }

    override fun startCampaign2(channelId: String, cause: String): Completable {
        if (!this.initialized) return Completable.error(
            MatchingError.ModuleDisabled
        )
        val api = this.api ?: return Completable.complete()

        // Passes the auth header, channel and cause to api.startCampaign.
        return this.observeChannelIds().switchMapCompletable({ id: String ->
            api.startCampaign(id, channelId, cause)
        })
    }
}
