/*
 * Holds the SDK's process-wide state in one singleton and routes the host app's calls through it.
 * initializeSdk must run first. It stores the application context weakly, sets up the preference
 * stores, the server endpoint, the repository and AdInfoParams, registers an install receiver on
 * Android O and later, and replays install handling for stored packages. Later calls open the
 * offer list, an ad detail, URLs or the help browser as activities. They also send participation
 * and click postbacks, sync the agreed uid and flush recorded impressions. Most members read
 * getContext() or params, so they depend on that first call.
 */
package vellezo.core

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.FindChildAdResult
import co.vellezo.offerwall.data.Participate
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.data.source.local.MemoryCacheAdDataSource
import co.vellezo.offerwall.data.source.remote.CSServerAdDataSource
import co.vellezo.offerwall.receivers.InstallReceiver
import co.vellezo.offerwall.ui.BaseErrorView
import co.vellezo.offerwall.ui.DefaultErrorView
import co.vellezo.offerwall.ui.DefaultNetworkErrorView
import co.vellezo.offerwall.ui.activity.VellezoDialogActivity
import co.vellezo.offerwall.ui.activity.OfwDetailWebViewActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.activity.OfwSupportActivity

import app.offerwall.fragment.OfferDetailFragment
import app.offerwall.fragment.OfferListFragment
import app.offerwall.fragment.OfferTabsFragment

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

import org.json.JSONObject

import java.io.IOException
import java.lang.ref.WeakReference
import java.security.InvalidParameterException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Semaphore

import offerwall.client.OfferwallApi
import offerwall.client.PostbackApi

import rank.PubAppConfigStore

import landing.LandingUrlResolver

import logging.Logger

import module.PubAppModule

import retrofit2.HttpException

object Vellezo {
    /**
     * Backing field for isTitleHidden, whose setter is private, so callers outside this object can
     * only read the flag.
     */
    private var isTitleHiddenValue = false

    var isTitleHidden: Boolean
        get() = isTitleHiddenValue
        private set(value) {
            isTitleHiddenValue = value
        }

    var hostActivity: AppCompatActivity? = null
        private set

    /**
     * Held weakly so this object does not keep the Context alive. It is lateinit, so getContext
     * throws UninitializedPropertyAccessException until initializeSdk stores it; hasContext is the
     * check that avoids this.
     */
    private lateinit var applicationContext: WeakReference<Context>

    /**
     * Built in setupSdk from the context, app id and package name. Reading it earlier throws:
     * setUserId guards against that with isInitialized, while syncUid and printDebugInfo read it
     * directly.
     */
    lateinit var params: AdInfoParams

    var offerwallListener: OfferwallListener? = null

    /**
     * Notified through onResult when setUserId switches to a non-null uid.
     */
    private var eventListener: RewardListener? = null

    /**
     * Kept so registerInstallReceiver can unregister the previous receiver before it registers a
     * new one.
     */
    private var installReceiver: InstallReceiver? = null

    var isTestMode = false

    /** Set by OfferwallSdk.setAutoReload. */
    var isEnabled = false

    var rewardIcon: Drawable? = null
        private set

    /**
     * Built once with the object and built again in setupSdk, so each initialization starts with
     * new memory-cache and server data sources.
     */
    var repository = AdRepository(MemoryCacheAdDataSource(), CSServerAdDataSource())
        private set

    /**
     * Its showHelp, showBackButton and helpTitle values steer openOfwList, syncUid and
     * openInAppBrowser.
     */
    var config = OfferwallConfig()

    /**
     * Replaced with a fresh RequestTracker every time openOfwList runs.
     */
    var viewTracker = RequestTracker()
        private set

    private var visibleItems = HashMap<Int, Ad>()

    var tabsFragmentClass: Class<*> = OfferTabsFragment::class.java
        private set

    var listFragmentClass: Class<*> = OfferListFragment::class.java
        private set

    var detailFragmentClass: Class<*> = OfferDetailFragment::class.java
        private set

    private var detailActivityClass: Class<*> = OfwDetailWebViewActivity::class.java

    var webViewActivityClass: Class<*> = OfwDetailWebViewActivity::class.java
        private set

    var supportActivityClass: Class<*> = OfwSupportActivity::class.java
        private set

    var networkErrorViewClass: Class<out BaseErrorView> = DefaultNetworkErrorView::class.java
        private set

    var errorViewClass: Class<*> = DefaultErrorView::class.java
        private set

    var rewardName = "리워드"
        private set

    var rewardUnit = ""
        private set

    var supportTitle = "이용문의"
        private set

    var titleGravity = 17
        private set

    private var rewardIconResId = R.drawable.offerwall_reward_icon

    /**
     * Defaults to Production and changes only through setServerMode. setupSdk resets environment
     * only while this is still Production, so a mode chosen before initialization keeps its
     * endpoint.
     */
    private var serverMode = ServerProvider.Production

    var environment: ServerEnvironment.Endpoint = ServerEnvironment.production()
        private set

    /**
     * Lazy, so the first read needs a live context; if getContext() returns null at that moment,
     * the !! throws NullPointerException.
     */
    private val preferences: SharedPreferences by lazy {
        PubAppConfigStore.preferences(getContext()!!)
    }

    private val requestIntervalSeconds = 10L

    private val maxPermits = 1

    private val requestSemaphore = Semaphore(1, true)

    private var pendingRequests = HashMap<String, Any>()

    // Orders ads by descending priority
    private val priorityComparator = Comparator<Ad> { o1, o2 -> compareByPriority(o1, o2) }

    /**
     * Guards visibleItems while sendImpressions takes a snapshot of it and clears it.
     */
    private val impressionLock = Any()

    @JvmStatic
    val currentOrNull: Vellezo?
        get() = if (hasContext()) this else null

    /**
     * Always null in this object.
     */
    val customViewProvider: CustomViewProvider?
        get() = null

    val pubAppModule: PubAppModule?
        get() = null

    val legacyFilter: String?
        get() = null

    /**
     * Synchronized on the object, so concurrent first calls run one after another and the later
     * one finds the stored context.
     */
    @Synchronized fun initializeSdk(
        context: Context?,
        appId: String? = null,
        packageName: String? = null
    ): Boolean {
        // A second call for the same application returns false without touching state, so only the
        // first app id takes effect; a new Application (a host that creates it again in the same
        // process) sets the SDK up on it.
        if (currentOrNull != null && getContext() === context?.applicationContext) {
            Logger.info("VelleZo is already initialized")
            return false
        }

        // The repeat check runs before this, and its currentOrNull test short-circuits, so
        // getContext() is never read before applicationContext exists. Only after that check is a
        // null context rejected.
        if (context == null) {
            throw InvalidParameterException("VelleZo must be initialized with a valid context")
        }

        Logger.info("Initializing VelleZo version ${SdkInfo.sdkVersion}")
        // Only the application context is stored, so an Activity passed in is not retained.
        applicationContext = WeakReference(context.applicationContext)
        // setupSdk reads the context stored on the line above, so that assignment must come first.
        // If setupSdk throws, the context stays stored even though setup did not complete.
        setupSdk(appId, packageName)
        // Runs after setupSdk, so params and the preference stores already exist when stored
        // packages are checked.
        registerInstalledPackages()
        return true
    }

    private fun setupSdk(sdkId: String?, sdkPkgName: String?) {
        // Skips all setup if the weak reference is already empty.
        val context = getContext() ?: return

        // Both stores are initialized before any of the reads below that go through their
        // accessors.
        PrefsStore.initialize(context)
        CoresPreferences.initialize(context)

        // The production base URL comes from a string resource and must be set before
        // ServerEnvironment.production() builds the endpoint on the next line.
        ServerEnvironment.productionBaseUrl = context.getString(R.string.vellezo_server_url)
        if (serverMode == ServerProvider.Production) environment = ServerEnvironment.production()

        // Replaced before the app id check, so even a call that throws below leaves a fresh
        // repository in place.
        repository = AdRepository(MemoryCacheAdDataSource(), CSServerAdDataSource())

        // A null app id throws here, after the context, stores, endpoint and repository have
        // already been set.
        if (sdkId == null) {
            throw InvalidParameterException("VelleZo must be initialized with a valid app id")
        }

        // Fall back to the host app's package name when none or a blank one is given
        val appPackageName = sdkPkgName?.takeUnless { it.isBlank() } ?: context.packageName

        // Mark first launch time
        val firstLaunchTime = CoresPreferences.CoresAccessor.getString(CoresPreferences.CoresAccessor.CoresKey.FIRST_LAUNCH_TIME)
        // A launch time is recorded only when the key is empty; once it holds a value, this code
        // never overwrites it.
        if (firstLaunchTime == null) {
            recordFirstLaunch()
        }

        // Install and update times are rewritten from PackageInfo on every setup, formatted with
        // the device's default time zone and locale. Any failure, such as a missing package, is
        // only logged and setup continues.
        try {
            val pm =
                context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)

            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .format(Date(packageInfo.firstInstallTime))
                .also {
                    CoresPreferences.CoresAccessor.putString(CoresPreferences.CoresAccessor.CoresKey.FIRST_INSTALL_TIME, it)
                }

            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .format(Date(packageInfo.lastUpdateTime))
                .also {
                    CoresPreferences.CoresAccessor.putString(CoresPreferences.CoresAccessor.CoresKey.LAST_UPDATE_TIME, it)
                }

        } catch (e: Exception) {
            Logger.info("timestamp e = $e")
        }

        // Set AdInfoParams
        params = AdInfoParams(context, sdkId, appPackageName)
        // The stored uid is restored before anything uses params, so a user set in an earlier run
        // carries over.
        params.uid = PrefsStore.PrefsStoreAccessor.getString(PrefsStore.PrefsStoreAccessor.PrefsKey.USER_ID)
        // Int.MIN_VALUE is the default that marks a missing value; only a stored year is passed to
        // setBirthYearWithConversion.
        val birthYear = PrefsStore.PrefsStoreAccessor.getInt(PrefsStore.PrefsStoreAccessor.PrefsKey.BIRTH_YEAR, Int.MIN_VALUE)
        if (birthYear != Int.MIN_VALUE) {
            params.setBirthYearWithConversion(birthYear)
        }

        val genderString = PrefsStore.PrefsStoreAccessor.getString(PrefsStore.PrefsStoreAccessor.PrefsKey.GENDER)
        // A missing label and a label that Gender.fromLabel does not recognise both end as
        // Gender.UNKNOWN.
        params.gender = if (genderString == null) {
            Gender.UNKNOWN
        } else {
            Gender.fromLabel(genderString)
                ?: Gender.UNKNOWN
        }

        // Writes the same app id that AdInfoParams was just built with.
        setAppId(sdkId)

        // Register SDK install Receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The runtime install receiver is registered only on API 26 and later.
            registerInstallReceiver(context)
        }

        PubAppConfigStore.setPreferences(PubAppConfigStore.preferences(context))
        // Starts the remote tag list fetch at the end of setup, after the endpoint and preferences
        // are in place.
        repository.remoteDataSource.fetchTagList()

        // Lifecycle callbacks exist only on Application, so the tracker is registered only when
        // the stored context is one.
        if (context is Application) {
            context.registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        }
    }

    /**
     * Stamps the current time with the same pattern used for the install and update times.
     */
    private fun recordFirstLaunch() {
        val df =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        val firstLaunchTime = df.format(Date())
        Logger.info("firstLaunchTime= $firstLaunchTime")
        CoresPreferences.putString(CoresPreferences.CoresAccessor.CoresKey.FIRST_LAUNCH_TIME, firstLaunchTime)
    }

    /**
     * Overwrites the app id on params, so params must already be built.
     */
    fun setAppId(appId: String) {
        params.appId = appId
    }

    fun setEventListener(listener: RewardListener?) {
        eventListener = listener
    }

    /**
     * Returns early before initialization and when the uid is unchanged, so repeated calls with
     * the same id clear neither caches nor preferences.
     */
    fun setUserId(uid: String?) {
        if (!::params.isInitialized) return
        Logger.info("set uid: from='${params.uid}' to='$uid'")
        if (params.uid == uid) return

        params.uid = uid
        // A new user marks cached ads and placements dirty in the repository.
        repository.cacheIsDirty = true
        repository.placementCacheIsDirty = true
        // PrefsStore.clear() runs before the uid is written back, so the new id is what ends up
        // stored under USER_ID.
        PrefsStore.clear()

        // A null uid still clears state and is stored, but it triggers neither the listener nor
        // the agreement sync.
        if (uid != null) {
            eventListener?.onResult()
            syncUid()
        }

        PrefsStore.putString(PrefsStore.PrefsStoreAccessor.PrefsKey.USER_ID, uid)
    }

    /**
     * Resolves the default theme color resource on each read and returns 0 when no context is
     * available.
     */
    val themeColor: Int
        get() {
            val context = getContext()
            return if (context != null) {
                ContextCompat.getColor(
                    context, R.color.offerwall_theme_default_color
                )
            } else {
                0
            }
        }

    /**
     * The router turns the URL, title and query map into an intent when it can. Otherwise the raw
     * URL is opened with ACTION_VIEW.
     */
    fun openUrl(viewUrl: String, dialogTitle: String?, queryParam: Map<String, String>? = null) {
        val context = getContext() ?: return
        val landingUri = Uri.parse(viewUrl)
        val primaryIntent = DeepLinkRouter.resolve(
            context = context,
            uri = landingUri,
            title = dialogTitle,
            data = queryParam
        )

        val intent = primaryIntent
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(viewUrl))

        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the stored context is not an Activity. A
            // missing handler is logged instead of crashing.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.info("Failed to open detail page")
            e.printStackTrace()
        }
    }

    fun openInAppBrowser(forceInApp: Boolean = false) {
        val context = getContext() ?: return
        val builder = Uri.parse("vellezo://inappbrowser").buildUpon()

        builder.appendQueryParameter("url", SdkInfo.helpUrl)
            .appendQueryParameter("title", config.helpTitle)

        val detailUrl = builder.build()
        val tabIntent = DeepLinkRouter.resolve(
            context = context,
            uri = detailUrl
        )
        tabIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A null tabIntent means the router has no target, so nothing is started.
        if (tabIntent != null) context.startActivity(tabIntent)
    }

    /**
     * Resets cached ads, the tracker and the uid agreement before building the list intent. With
     * an adId, launching waits until the detail request succeeds or fails.
     */
    fun openOfwList(adId: Int?, keepParent: Boolean, gameTabSlug: String?, gameTagSlug: String?, queryParam: Map<String, String>?, vellezoDialogHandler: TaskStackBuilder?) {
        repository.clearAll()
        printDebugInfo()
        viewTracker =
            RequestTracker()

        syncUid()

        // If the context is gone, the resets above have still happened, but nothing is launched.
        val context = getContext() ?: return
        val intent = Intent(context, OfwListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // SINGLE_TOP with CLEAR_TOP brings an existing list activity forward and clears the
        // activities above it, instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        if (gameTabSlug != null) intent.putExtra("EXTRA_TAB_SLUG", gameTabSlug)
        if (gameTagSlug != null) intent.putExtra("EXTRA_TAG_SLUG", gameTagSlug)

        if (adId != null) {
            // With showHelp set, adId is first resolved to a child ad and that child's detail is
            // loaded. Any error in that chain falls back to the detail of adId itself. Without
            // showHelp, the detail is loaded directly.
            val detailAd =
                if (config.showHelp) {
                    OfferwallApi.childAdId(adId)
                        .flatMap {
                            toDeeplinkSingle(it)
                        }
                        .onErrorResumeNext(OfferwallApi.detailAd(adId, "deeplink"))
                } else {
                    OfferwallApi.detailAd(adId, "deeplink")
                }

            // Success puts the ad's fields on the list intent and launches it; failure goes to
            // openErrorDialog.
            detailAd.subscribe(
                { openDetailFromAd(intent, context, vellezoDialogHandler, keepParent, it) },
                { openErrorDialog(keepParent, intent, context, vellezoDialogHandler, it) }
            )
        } else {
            repository.clearAll()
            launchIntent(context, intent, vellezoDialogHandler)
        }
    }

    /**
     * Loads the detail of the child ad found by childAdId, with the same deeplink source as the
     * direct request.
     */
    private fun toDeeplinkSingle(
        findChildAdResult: FindChildAdResult
    ) = OfferwallApi.detailAd(findChildAdResult.adId, "deeplink")

    /**
     * Adds the ad's view URL, title bar text and keepParent to the list intent, then launches it;
     * a null viewItemsInfo puts a null title extra.
     */
    private fun openDetailFromAd(
        intent: Intent,
        context: Context,
        vellezoDialogHandler: TaskStackBuilder?,
        keepParent: Boolean,
        ad: Ad
    ) {
        // set deeplink url
        intent.putExtra("EXTRA_VIEW_URL", ad.viewUrl)
        intent.putExtra(
            "EXTRA_DETAIL_TITLE", ad.viewItemsInfo?.titleBar
        )
        intent.putExtra("EXTRA_KEEP_PARENT", keepParent)
        launchIntent(context, intent, vellezoDialogHandler)
    }

    private fun openErrorDialog(
        keepParent: Boolean,
        intent: Intent,
        context: Context,
        vellezoDialogHandler: TaskStackBuilder?,
        ignored: Throwable
    ) {
        // With keepParent, the list still opens with ERROR_MESSAGE set; otherwise only a dialog
        // activity carrying the same text is launched.
        if (keepParent) {
            // no server data
            // open OfwListActivity and show an error text view
            intent.putExtra(
                "ERROR_MESSAGE", "참여할 수 없는 광고입니다."
            )
            launchIntent(context, intent, vellezoDialogHandler)
        } else {
            val errorIntent = VellezoDialogActivity.openDialog(context, "참여할 수 없는 광고입니다.")
            // The dialog intent's flags are replaced rather than added to, so only NEW_TASK and
            // NO_ANIMATION apply.
            errorIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            launchIntent(context, errorIntent, vellezoDialogHandler)
        }
    }

    private fun launchIntent(
        context: Context,
        intent: Intent,
        vellezoDialog: TaskStackBuilder?
    ) {
        // let returns the Unit from startActivities, which is non-null, so the elvis branch runs
        // only when no TaskStackBuilder is given. With a builder, the intent is appended to its
        // stack and the whole stack is started.
        vellezoDialog?.let {
            it.addNextIntent(intent)
            it.startActivities()
        } ?: context.startActivity(intent)
    }

    // Checks whether the given package is installed on the device
    fun isPackageInstalled(packageName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for an absent package, which ends in false;
        // a missing context also gives false.
        val context = getContext() ?: return false
        try {
            val pack = context.packageManager.getPackageInfo(packageName, 0)
            return pack.packageName == packageName
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return false
    }

    // get user device's google play state
    fun isPlayStoreAvailable(): Boolean {
        val context = getContext() ?: return false
        // Asks which activities can open a market details link and returns true only if one of
        // them belongs to com.android.vending. On Android 11 and later, the result also depends on
        // the app's package visibility declarations.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("market://details?id=com.google.android.youtube")

        val list = context.packageManager.queryIntentActivities(intent, 0)

        val playstoreID = "com.android.vending"

        return list.any { info -> info.activityInfo.packageName == playstoreID }
    }

    /**
     * Requests participation for pixelId; the result and error handlers below both receive
     * onResult.
     */
    fun participate(
        pixelId: Int,
        onResult: ParticipateCallback?
    ) {
        Logger.debug("participate")
        OfferwallApi
            .participate(pixelId)
            .subscribe(
                { onParticipateResult(onResult, it) },
                { onParticipateError(onResult, it) },
                { onParticipateDone() }
            )
    }

    private fun onParticipateResult(onResult: ParticipateCallback?,
                                    result: Participate) {
        val completeDelayTime = result.completeDelayTime
        if (completeDelayTime != null) {
            // Converts seconds to milliseconds: a completeDelayTime of 3 posts sendClick with the
            // clickKey after 3000 ms. The no-argument Handler binds to the calling thread's
            // Looper, so this must run on a thread that has one.
            val delayMillis = completeDelayTime.toInt() * 1000L
            Handler().postDelayed({ sendClickKey(result) }, delayMillis)
        }

        val pixelUrl = result.landingUrl
        // The raw landing URL from the server goes through LandingUrlResolver before it is logged
        // and offered to the callback.
        val landingUrl = LandingUrlResolver.resolve(pixelUrl)


        Logger.debug("landing_url=%s", landingUrl)
        // A null callback or a false answer means no browser launch; the browser starts only on an
        // explicit true.
        val shouldLaunchBrowser = onResult?.shouldOpenLandingUrl(landingUrl) == true
        if (shouldLaunchBrowser) {
            val context = getContext() ?: return
            // launch a landingUrl if the listener allows
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(landingUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun onParticipateDone() {}

    private fun sendClickKey(result: Participate) {
        sendClick(result.clickKey)
    }

    private fun onParticipateError(onResult: ParticipateCallback?,
                                   throwable: Throwable) {
        // Any failure other than a 4xx HTTP response goes to onFailure unchanged; a 4xx body is
        // parsed into VellezoError and reported through onError instead.
        var errorInfo = VellezoError()
        if (throwable is HttpException) {
            val code = throwable.code()
            // Integer division picks the status class: 404 / 100 is 4 and takes the parsing path,
            // while 500 / 100 is 5 and falls through to onFailure.
            if (code / 100 == 4) {
                val responseBody = throwable.response()
                val gson = GsonBuilder().create()

                try {
                    // A missing, empty or malformed error body keeps the default VellezoError.
                    errorInfo = gson.fromJson(
                        responseBody?.errorBody()
                            ?.string(), VellezoError::class.java
                    ) ?: errorInfo
                } catch (ignored: IOException) {
                } catch (ignored: JsonParseException) {
                }
                if (onResult != null) {
                    // This VellezoError is built and dropped; onError receives errorInfo as parsed.
                    VellezoError(
                        errorInfo.code,
                        errorInfo.message
                    )
                    onResult.onError(errorInfo)
                }
                return
            }
        }
        onResult?.onFailure(throwable)
    }

    /**
     * Posts the click key. The result is ignored, 4xx error bodies are only logged, and completion
     * goes to onImpressionDone.
     */
    fun sendClick(clickKey: String) {
        PostbackApi.postback2(clickKey)
            .subscribe(
                { ignoreResult(it) },
                { logParticipateError(it) }
            ) { onImpressionDone() }
    }

    private fun ignoreResult(result: Unit) {}

    /**
     * Parses 4xx bodies the same way as onParticipateError but only logs the message; other errors
     * produce no output.
     */
    private fun logParticipateError(throwable: Throwable) {
        if (throwable is HttpException) {
            if (throwable.code() / 100 == 4) {
                val responseBody = throwable.response()
                val gson = GsonBuilder().create()
                try {
                    val errorInfo = gson.fromJson(
                        responseBody?.errorBody()?.string(),
                        VellezoError::class.java
                    )
                    if (errorInfo != null) Logger.info(errorInfo.message)
                } catch (ignored: IOException) {
                } catch (ignored: JsonParseException) {
                }
            }
        }
    }

    private fun onImpressionError(throwable: Throwable) {}

    private fun onImpressionDone() {}

    private fun onImpressionComplete() {}

    private fun onImpressionSent(result: Unit?) {}

    // Sends the uid agreement when enabled and the current uid has not been agreed yet
    fun syncUid() {
        // Needs params from initialization. Nothing is sent when showBackButton is off, when there
        // is no uid, or when the uid already matches the stored agreed uid.
        if (!config.showBackButton) return
        val agreedId = PrefsStore.getString(PrefsStore.PrefsStoreAccessor.PrefsKey.AGREEED_UID)

        if (params.uid != null && params.uid != agreedId) {
            OfferwallApi.agreement()
                .subscribe(
                    { syncAgreedUid(it) },
                    { logUidError(it) }
                ) { onUidSyncComplete() }
        }
    }

    /**
     * Stores params.uid as it stands when the reply arrives, so later syncUid calls with that uid
     * skip the request.
     */
    private fun syncAgreedUid(result: Unit?) {
        PrefsStore.putString(PrefsStore.PrefsStoreAccessor.PrefsKey.AGREEED_UID, params.uid)
    }

    private fun logUidError(throwable: Throwable) {}

    private fun onUidSyncComplete() {}

    /**
     * Reversed operands give descending order: priorities 5 and 2 compare as 2.compareTo(5), which
     * is negative, so the priority-5 ad sorts first.
     */
    private fun compareByPriority(o1: Ad, o2: Ad): Int {
        return o2.priority.compareTo(o1.priority)
    }

    /**
     * Unregisters any earlier receiver first, so running setup again does not leave two receivers.
     * An unregister failure, such as IllegalArgumentException, is ignored and the field is cleared
     * anyway.
     */
    private fun registerInstallReceiver(context: Context) {
        // Unregister existing receiver
        if (installReceiver != null) {
            try {
                context.unregisterReceiver(installReceiver!!)
            } catch (ignored: Exception) {
                // ignore
            }
            installReceiver = null
        }
        // register receiver
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        // PACKAGE_ADDED broadcasts carry a package: data URI, so the filter needs this scheme to
        // match them.
        intentFilter.addDataScheme("package")
        val receiver =
            InstallReceiver()
        context.registerReceiver(receiver, intentFilter)
        installReceiver = receiver
    }

    fun registerInstalledPackages() {
        val context = getContext() ?: return
        // A null list from InstallPackages ends the method. Each stored package that is installed
        // now is passed to InstallReceiver.handlePackageInstalled, without waiting for a
        // broadcast.
        val packages: List<String> = InstallPackages.getPackages(context) ?: return
        for (packageName in packages) {
            if (isPackageInstalled(packageName)) {
                InstallReceiver.handlePackageInstalled(context, packageName)
            }
        }
    }

    fun loadPubAppModule(name: String) {
        try {
            val clazz: Class<*> = Class.forName(name)
            val instance = clazz.getDeclaredConstructor().newInstance()
            instance as PubAppModule

        } catch (e: Exception) {
            Logger.debug("setPubAppModule Error : ${e.message}")
        }
    }

    /**
     * True once initializeSdk has assigned the reference, even if the Context it holds has since
     * been cleared.
     */
    fun hasContext(): Boolean {
        return ::applicationContext.isInitialized
    }

    /**
     * Returns null when the referent is gone and throws if called before initializeSdk, because
     * the lateinit field is unset.
     */
    fun getContext(): Context? {
        return applicationContext.get()
    }

    /**
     * The same mode is a no-op. A change clears cached ads, picks the endpoint (Production and any
     * unlisted value map to production) and re-initializes the API service only after the new
     * endpoint is set.
     */
    fun setServerMode(value: ServerProvider) {
        if (serverMode == value) {
            return
        }

        serverMode = value
        Logger.info("Server Change -> ${value.name}")
        repository.clearAll()
        environment = when (serverMode) {
            ServerProvider.Test -> ServerEnvironment.test()
            ServerProvider.Development -> ServerEnvironment.development()
            ServerProvider.Staging -> ServerEnvironment.staging()
            else -> ServerEnvironment.production()
        }
        OfferwallApi.initService()
    }

    /**
     * Logs the user, device and app fields of params in one block, so it throws if called before
     * initialization.
     */
    fun printDebugInfo() {
        var info = "Display current info" + "\n"
        info += "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550" + "\n"

        info += "user:" + "\n"
        info += "  user_id: " + params.uid + "\n"
        info += "  gender: " + params.gender + "\n"
        info += "  birth_year: " + params.birthYear + "\n"

        info += "device:" + "\n"
        info += "  google_ad_id: " + params.googleAdId + "\n"
        info += "  is_lat: " + params.latFlag + "\n"


        info += "app:" + "\n"
        info += "  package_name: " + params.packageName + "\n"
        info += "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550" + "\n"
        Logger.info(info)
    }

    /**
     * Takes a snapshot of visibleItems and clears it under the lock, so each recorded item goes
     * into one request only; an empty map sends nothing. Each item is sent as a JSON object
     * holding only its id.
     */
    fun sendImpressions() {
        synchronized(impressionLock) {
            val sendItems = visibleItems.values.toList()
            Logger.info("send impression items=%s", sendItems)
            visibleItems.clear()
            if (sendItems.size > 0) {
                OfferwallApi.impression(sendItems.map { JSONObject().put("id", it.id) })
                    .subscribe(
                        { onImpressionSent(it) },
                        { onImpressionError(it) }
                    ) { onImpressionComplete() }
            }
        }
    }

}
