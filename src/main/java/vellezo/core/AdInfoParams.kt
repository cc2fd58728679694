/*
 * Gathers app, device and advertising-id details and turns them into a brace-keyed placeholder map
 * and a plain request parameter map. init checks the ids, starts an AdIdFetcher thread and reads
 * package and Build data. The fetcher reports back through setGoogleAdId, so maps built before it
 * finishes carry an empty ad id and is_lat 0.
 */
package vellezo.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.lang.ref.WeakReference
import java.util.HashMap
import logging.Logger

class AdInfoParams(context: Context?, appId: String?, packageName: String?) {
  var appId: String? = null
  var uid: String? = null
  var refreshInterval = 1800  // 30 * 60

  var gender = Gender.UNKNOWN

  var packageName: String? = null
    private set
  private var appName: String? = null
  private var firstInstallTime = 0L
  private var versionCode = 0
  private var versionName: String? = null
  private var installerPackage: String? = null
  var deviceModel: String? = null
    private set
  private var deviceBrand: String? = null
  private var displayBuild: String? = null
  private var osArch: String? = null
  var osVersion: String? = null
    private set

  /** The user's birth year; 0 while unknown. */
  var birthYear = 0
    private set

  /** Stores [year], a two-digit year taken as the nearest past one (95 -> 1995, 05 -> 2005). */
  fun setBirthYearWithConversion(year: Int) {
    // Years of 100 or more are kept as they are; a smaller value becomes 2000+year unless that is
    // after the current year, and then it becomes 1900+year.
    val currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
    birthYear = when {
      year >= 100 -> year
      2000 + year <= currentYear -> 2000 + year
      else -> 1900 + year
    }
  }

  /**
   * A null context skips init, so the fields keep their defaults until init is called directly.
   */
  init {
    if (context != null) init(context, appId, packageName)
  }

  fun init(context: Context, appId: String?, packageName: String?) {
    // A blank or null id leaves every field unchanged and starts no fetch.
    if (appId.isNullOrBlank() || packageName.isNullOrBlank()) {
      Logger.error("Invalid parameters")
      return
    }

    try {
      this.appId = appId?.trim()
      this.packageName = packageName?.trim()

      // The fetch is not awaited, so init returns before the ad id is known.
      Thread(AdIdFetcher(context)).start()

      val packageManager = context.packageManager

      appName = try {
        val pi = packageManager.getApplicationInfo(packageName, 0)
        packageManager.getApplicationLabel(pi).toString()
      } catch (e: PackageManager.NameNotFoundException) {
        null
      }

      try {
        val info = packageManager.getPackageInfo(packageName, 0)
        versionCode = info.versionCode
        versionName = info.versionName
        // Milliseconds since the epoch become seconds.
        firstInstallTime = info.firstInstallTime / 1000
      } catch (e: PackageManager.NameNotFoundException) {
        // versionName and firstInstallTime keep any earlier values.
        versionCode = 0
      }

      installerPackage = packageManager.getInstallerPackageName(packageName)

      deviceModel = Build.MODEL
      deviceBrand = Build.MANUFACTURER
      displayBuild = Build.DISPLAY
      osArch = System.getProperty("os.arch")
      osVersion = Build.VERSION.RELEASE
    } catch (e: Exception) {
      Logger.error("VelleZo params initalization failed")
      e.printStackTrace()
    }
  }

  fun refreshAdId(context: Context) {
    Thread(AdIdFetcher(context)).start()
  }

  var googleAdId: String = ""
    private set

  var adTrackingLimited = false

  var latFlag = 0
    private set

  /**
   * The maps send latFlag as 1 or 0, not as the Boolean.
   */
  fun setGoogleAdId(googleAdId: String, is_lat: Boolean) {
    this.googleAdId = googleAdId
    this.latFlag = if (is_lat) 1 else 0
  }

  /**
   * Null fields become empty strings, and googleAdId fills two keys.
   */
  fun buildPlaceholders(): HashMap<String, String> {
    val params = HashMap<String, String>()
    params["{OS_VER}"] = osVersion ?: ""
    params["{SDK_VER}"] = SdkInfo.sdkVersion
    params["{PACKAGE_NAME}"] = packageName ?: ""
    params["{APP_VER}"] = versionName ?: ""
    params["{UID}"] = uid ?: ""
    params["{APP_ID}"] = appId ?: ""
    params["{DEVICE_MODEL}"] = deviceModel ?: ""
    params["{DEVICE_BRAND}"] = deviceBrand ?: ""
    params["{GOOGLE_AD_ID}"] = googleAdId
    params["{ADVERTISING_ID}"] = googleAdId
    params["{IS_LAT}"] = latFlag.toString()
    params["{KEY}"] = "KEY"

    Vellezo.currentOrNull?.legacyFilter

    return params
  }

  /**
   * appId fills app_id, pub_app_key and pub_app_token alike; enable_testing is 1 only while
   * Vellezo.isTestMode is true.
   */
  fun buildRequestParams(): HashMap<String, String> {
    val params = HashMap<String, String>()
    params["os_ver"] = osVersion ?: ""
    params["package_name"] = packageName ?: ""
    params["app_ver"] = versionName ?: ""
    params["sdk_ver"] = SdkInfo.sdkVersion
    params["uid"] = uid ?: ""
    params["app_id"] = appId ?: ""
    params["pub_app_key"] = appId ?: ""
    params["pub_app_token"] = appId ?: ""
    params["device_model"] = deviceModel ?: ""
    params["device_brand"] = deviceBrand ?: ""
    params["google_ad_id"] = googleAdId
    params["is_lat"] = latFlag.toString()
    params["enable_testing"] = if (Vellezo.isTestMode) "1" else "0"
    params["key"] = "KEY"

    Vellezo.currentOrNull?.legacyFilter

    return params
  }

  inner class AdIdFetcher(context: Context) : Runnable {
    /**
     * The context is held weakly so a pending fetch does not keep it alive; once it is collected,
     * get() passes null.
     */
    private val contextRef = WeakReference(context)
    private lateinit var googleAdId: String
    private var limitAdTracking = false

    override fun run() {
      try {
        // A missing method throws here, and the exception lands in the catch below.
        val getAdvertisingIdInfo = AdvertisingIdClient::class.java.getDeclaredMethod(
            "getAdvertisingIdInfo", Context::class.java)
        // getAdvertisingIdInfo is static, so invoke ignores its first argument and the context is
        // the real argument.
        val adInfo = getAdvertisingIdInfo.invoke(arrayOf(Context::class.java), contextRef.get())

        val getId = AdvertisingIdClient.Info::class.java.getDeclaredMethod("getId")
        googleAdId = getId.invoke(adInfo) as String

        val isLimitAdTrackingEnabled =
            AdvertisingIdClient.Info::class.java.getDeclaredMethod(
                "isLimitAdTrackingEnabled")
        limitAdTracking = isLimitAdTrackingEnabled.invoke(adInfo) as Boolean

        Logger.debug("VelleZo", "@@@@ google_ad_id=$googleAdId, is_lat=$limitAdTracking")
        setGoogleAdId(googleAdId, limitAdTracking)
      } catch (e: Exception) {
        Logger.error(e.message)
        Logger.debug("VelleZo", "@@@@ google_ad_id not found. e=$e")
      } finally {
        // Each fetcher starts with limitAdTracking false, so a failed fetch sets adTrackingLimited
        // to false while latFlag stays as it was.
        adTrackingLimited = limitAdTracking
      }
    }
  }
}
