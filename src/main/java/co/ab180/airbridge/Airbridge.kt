package co.ab180.airbridge

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.StandardEventCategory
import co.ab180.airbridge.internal.DeeplinkHandler
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.Tracker
import co.ab180.airbridge.internal.network.model.EventCategoryType
import co.ab180.airbridge.internal.network.model.EventOrigin
import co.ab180.airbridge.internal.storage.preference.UserPreferences
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterface
import co.ab180.airbridge.throwable.AirbridgeSDKNotInitializedException
import co.ab180.dependencies.org.koin.core.Koin
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Represents the entry point of the SDK:
 *
 * - Initialize: [init]
 * - Start tracking: [startTracking]
 * - Send event series: [trackEvent]
 * - Click: [click]
 * - Impression: [impression]
 * - Lifecycle control: [setSDKEnabled], [expireUser]
 */
public object Airbridge {

    /**
     * Set before instance.init runs, so a second init call returns immediately even while the
     * first is still in progress; a failure inside instance.init still leaves this true.
     */
    private val initialized = AtomicBoolean(false)
    private val instance = AirbridgeInstance()

    /**
     * SDK 를 초기화합니다. 이미 초기화된 경우 아무 동작도 하지 않습니다.
     *
     * @param app Application 클래스의 인스턴스
     * @param config AirbridgeConfig 인스턴스
     */
    @JvmStatic
    public fun init(app: Application, config: AirbridgeConfig) {
        // Prevent multiple initialization
        if (initialized.getAndSet(true)) return

        // Runs only on the first call; any config passed to later init calls is ignored.
        instance.init(app, config)
    }

    /**
     * `Tracking` 을 시작합니다.
     */
    @JvmStatic
    public fun startTracking() {
        checkInitialized()

        instance.startTracking()
    }

    /**
     * SDK 를 비활성화합니다.
     */
    @JvmStatic
    @Throws(IOException::class)
    public fun disableSDK() {
        checkInitialized()

        instance.disableSDK()
    }

    /**
     * SDK 를 활성화합니다.
     */
    @JvmStatic
    public fun enableSDK() {
        checkInitialized()

        instance.enableSDK()
    }

    /**
     * SDK 활성화 여부를 반환합니다.
     */
    @JvmStatic
    public val isSDKEnabled: Boolean
        get() {
            checkInitialized()
            return instance.isSdkEnabled
        }

    /**
     * SDK 활성화 여부를 업데이트합니다.
     *
     * @param enable `true` 일 경우 [enableSDK] 를, `false` 일 경우 [disableSDK] 를 호출합니다.
     */
    @JvmStatic
    @Throws(IOException::class)
    public fun setSDKEnabled(enable: Boolean) {
        // Checked here as well as inside enableSDK and disableSDK, so an uninitialized call throws
        // before either branch runs.
        checkInitialized()

        if (enable) {
            enableSDK()
        } else {
            // May throw IOException, which is why this method declares it.
            disableSDK()
        }
    }

    /**
     * 이벤트를 전송합니다. SDK 가 비활성 상태이거나 `Tracking` 이 시작되지 않았으면 무시됩니다.
     *
     * @param event 이벤트 객체
     */
    @JvmStatic
    public fun trackEvent(event: Event) {
        checkInitialized()

        // A disabled SDK drops the event silently, while a not-started tracker also logs why.
        if (!instance.isSdkEnabled) {
            return
        }

        if (!instance.isTrackingStarted) {
            Logger.log("The Event will be ignored because tracking is not started")
            return
        }

        // The Tracker is looked up per call rather than cached, so this works only after init has
        // built the Koin container behind getKoin.
        getKoin().get<Tracker>().track(
            category = EventCategoryType.UNDEFINED,
            eventOrigin = EventOrigin.USER,
            event = event
        )
    }

    /**
     * 지정된 StandardEventCategory 를 기반으로 사용자의 활동을 추적합니다.
     *
     * @param category StandardEventCategory 인스턴스
     * @param action 앱/사이트에서 사용자의 행동을 나타내는 재량껏 사용하는 값 (ex: "click")
     * @param label 앱/사이트에서 상호작용을 나타내는 라벨 값 (ex: "Main button")
     * @param value 이벤트와 연관된 숫자 값 (ex: 49000)
     * @param customAttributes 이벤트의 커스텀 어트리뷰트
     * @param semanticAttributes 이벤트에 대한 시멘틱 어트리뷰트
     * @see StandardEventCategory
     * @see Event
     */
    @JvmStatic
    @JvmOverloads
    public fun trackEvent(
        category: StandardEventCategory,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null
    ) {
        val event = Event(category, action, label, value, customAttributes, semanticAttributes)
        trackEvent(event)
    }

    /**
     * 지정된 커스텀 이벤트 카테고리를 기반으로 사용자의 활동을 추적합니다.
     *
     * @param category 이벤트 카테고리 문자열
     * @param action 앱/사이트에서 사용자의 행동을 나타내는 재량껏 사용하는 값 (ex: "click")
     * @param label 앱/사이트에서 상호작용을 나타내는 라벨 값 (ex: "Main button")
     * @param value 이벤트와 연관된 숫자 값 (ex: 49000)
     * @param customAttributes 이벤트의 커스텀 어트리뷰트
     * @param semanticAttributes 이벤트에 대한 시멘틱 어트리뷰트
     */
    @JvmStatic
    @JvmOverloads
    public fun trackEvent(
        category: String,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null
    ) {
        val event = Event(category, action, label, value, customAttributes, semanticAttributes)
        trackEvent(event)
    }

    /**
     * push token 을 등록합니다.
     *
     * @param token 등록할 push token
     */
    @JvmStatic
    public fun registerPushToken(token: String) {
        checkInitialized()

        if (!instance.isSdkEnabled) {
            return
        }

        val tracker: Tracker = getKoin().get()

        tracker.registerPushToken(token)
    }

    /**
     * 지정된 `trackingLink` 의 클릭을 처리합니다.
     *
     * @param trackingLink 트래킹 링크
     * @param callback 결과를 전달할 [AirbridgeCallback]
     */
    @JvmStatic
    @JvmOverloads
    public fun click(trackingLink: String, callback: AirbridgeCallback<Boolean>? = null) {
        checkInitialized()

        if (!instance.isSdkEnabled) {
            return
        }

        val koin = getKoin()
        val placement = AirbridgePlacement(
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get()
        )
        // The inverted flag is passed because tracking may not have started yet; placement
        // receives true when tracking is still off.
        placement.click(trackingLink, !instance.isTrackingStarted, callback)
    }

    /**
     * 지정된 `trackingLink` 의 노출(impression) 을 처리합니다.
     *
     * @param trackingLink 트래킹 링크
     */
    @JvmStatic
    public fun impression(trackingLink: String) {
        checkInitialized()

        if (!instance.isSdkEnabled) {
            return
        }

        val koin = getKoin()
        val placement = AirbridgePlacement(
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get()
        )
        // Same inversion as in click: true means tracking has not started.
        placement.impression(trackingLink, !instance.isTrackingStarted)
    }

    /**
     * 웹뷰에서 네이티브 브릿지로 동작할 수 있는 [AirbridgeJavascriptInterface] 를 설정합니다.
     *
     * @param webView 네이티브 브릿지를 설정할 [WebView] 객체
     * @param webToken 웹 트래커 토큰
     */
    @SuppressLint("AddJavascriptInterface")
    @TargetApi(value = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @JvmStatic
    public fun setJavascriptInterface(webView: WebView, webToken: String) {
        checkInitialized()

        if (!instance.isSdkEnabled) {
            return
        }

        val koin = getKoin()
        // The bridge is exposed to page scripts under the fixed name "AirbridgeNative"; renaming
        // it breaks web code that calls it.
        webView.addJavascriptInterface(
            AirbridgeJavascriptInterface(
                webToken,
                koin.get(),
                koin.get()
            ),
            "AirbridgeNative"
        )
        Logger.log("Javascript interface has been injected ($webToken)")
    }

    /**
     * 입력받은 [intent] 에서 딥링크를 가져와 [callback] 으로 전달합니다.
     *
     * @param intent 딥링크를 감지할 [Intent] 객체
     * @param callback 딥링크를 전달하기 위한 [AirbridgeCallback]
     */
    @JvmStatic
    public fun getDeeplink(intent: Intent, callback: AirbridgeCallback<Uri?>) {
        checkInitialized()

        if (!instance.isSdkEnabled) {
            return
        }

        getKoin().get<DeeplinkHandler>().handleDeeplink(intent, callback)
    }

    /**
     * [Tracker] 의 [Tracker.expireUser] 를 호출합니다.
     */
    @JvmStatic
    public fun expireUser() {
        checkInitialized()

        if (!instance.isSdkEnabled) {
            return
        }

        getKoin().get<Tracker>().expireUser()
    }

    /**
     * SDK 가 생성한 UUID 를 [onSuccess] 로 전달합니다.
     *
     * @param onSuccess UUID 를 전달할 콜백
     * @return SDK 가 활성화되어 UUID 를 전달했는지 여부
     */
    @JvmStatic
    public fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String>): Boolean {
        checkInitialized()

        if (!instance.isSdkEnabled) {
            return false
        }

        // Reads the UUID through getDeviceInfo, which repeats the initialized and enabled checks
        // already done above.
        onSuccess.invoke(getDeviceInfo().airbridgeGeneratedUUID)

        return true
    }

    /**
     * 앱 유저의 정보를 반환합니다.
     */
    @JvmStatic
    public fun getCurrentUser(): AirbridgeUser {
        checkInitialized()

        if (!instance.isSdkEnabled) {
            // A disabled SDK yields a null-object user instead of throwing, so callers need no
            // null check.
            return AirbridgeUserNullImpl()
        }

        val userPreferences = getKoin().get<UserPreferences>()
        return AirbridgeUserImpl(userPreferences)
    }

    /**
     * 디바이스의 정보를 반환합니다.
     */
    @JvmStatic
    public fun getDeviceInfo(): AirbridgeDeviceInfo {
        checkInitialized()

        if (!instance.isSdkEnabled) {
            // The null-object implementation makes the alias methods below silent no-ops while the
            // SDK is disabled.
            return AirbridgeDeviceInfoNullImpl()
        }

        val koin = getKoin()
        return AirbridgeDeviceInfoImpl(
            koin.get(),
            koin.get(),
            koin.get(),
            koin.get(),
        )
    }

    /**
     * 디바이스 별칭을 설정합니다. 자세한 사용법은 [AirbridgeDeviceInfo.setDeviceAlias] 을 참고해주세요.
     *
     * @param key 디바이스 별칭 키
     * @param value 디바이스 별칭 값
     */
    @JvmStatic
    public fun setDeviceAlias(key: String, value: String) {
        // Goes through getDeviceInfo, so it throws when not initialized and does nothing while
        // disabled.
        getDeviceInfo().setDeviceAlias(key, value)
    }

    /**
     * 설정된 디바이스 별칭을 삭제합니다. 자세한 사용법은 [AirbridgeDeviceInfo.removeDeviceAlias] 을 참고해주세요.
     *
     * @param key 삭제하려는 디바이스 별칭 키
     */
    @JvmStatic
    public fun removeDeviceAlias(key: String) {
        getDeviceInfo().removeDeviceAlias(key)
    }

    /**
     * 설정된 모든 디바이스 별칭을 삭제합니다. 자세한 사용법은 [AirbridgeDeviceInfo.clearDeviceAlias] 을 참고해주세요.
     */
    @JvmStatic
    public fun clearDeviceAlias() {
        getDeviceInfo().clearDeviceAlias()
    }

    /**
     * Returns null rather than throwing before init, so callers may query it at any time.
     */
    internal val lifecycleIntegration: AirbridgeLifecycleIntegration?
        get() = if (initialized.get()) instance.lifecycleIntegration else null

    private fun getKoin(): Koin = instance.koin

    /**
     * Guards every public entry point; calling any of them before init throws
     * AirbridgeSDKNotInitializedException.
     */
    private fun checkInitialized() {
        if (!isInitialized()) {
            throw AirbridgeSDKNotInitializedException()
        }
    }

    private fun isInitialized() = initialized.get()
}
