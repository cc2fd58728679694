/*
 * Builds a Firebase dynamic link from a DynamicLinkParameter, shortens it, and hands the result
 * back through callbacks. buildShortLink first assembles a long link with Android, iOS, analytics,
 * social preview and redirect settings. It then appends a fallback and requests a short link.
 * Success and failure both end in its onComplete callback, with a Uri or with null.
 * createGiftShareLink fills a fixed parameter set for gift sharing and turns the short link into a
 * plain-text share intent.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.navigationInfoParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.evnetra.hellobot.R
import com.evnetra.hellobot.util.custom.ToastUtil
import app.config.AppConfig

object DynamicLinkGenerator {

  private fun parseUri(url: String): Uri {
    return Uri.parse(url)
  }

  /**
   * Shared failure path: it logs, prints the stack trace and reports null, so callers treat null
   * as "no link".
   */
  private fun Exception.onFailure(onComplete: (Uri?) -> Unit) {
    Log.e("dynamicLinkError", "short link generating is failed")
    printStackTrace()
    onComplete(null)
  }

  fun buildShortLink(activity: Activity?, linkParameter: DynamicLinkParameter, onComplete: (Uri?) -> Unit) {
    // Without an activity there is no package name or string resource to build from, so the call
    // ends here and onComplete is not invoked.
    if (activity == null) {
      return
    }

    // Only the fallback is optional. It sets the platform fallback URLs below and decides whether
    // forced redirect is enabled.
    val fallbackUrl: Uri? = linkParameter.fallbackUrl?.let { parseUri(it) }
    val deepLinkUrl = parseUri(linkParameter.deepLinkUrl)
    val bannerImage = parseUri(linkParameter.bannerImage)

    // Long dynamic link
    val baseLongDynamicLink: FirebaseDynamicLinks = Firebase.dynamicLinks
    val longLinkUri: Uri = baseLongDynamicLink.dynamicLink {
      setLink(deepLinkUrl)
      domainUriPrefix = activity.getString(R.string.hellobot_dynamic_link_domain_url)

      androidParameters(activity.packageName) {
        minimumVersion = linkParameter.androidMinimumVersionCode
        fallbackUrl?.let { setFallbackUrl(it) }
      }

      iosParameters(activity.getString(R.string.hellobot_ios_bundle_id)) {
        appStoreId = activity.getString(R.string.hellobot_app_store_id)
        minimumVersion = linkParameter.iosMinimumVersion
        fallbackUrl?.let { setFallbackUrl(it) }
      }

      googleAnalyticsParameters {
        campaign = linkParameter.analyticsCampaign
        // The numeric seq is sent as text, e.g. seq 42 becomes medium "42".
        medium = linkParameter.seq.toString()
        source = linkParameter.name
      }

      socialMetaTagParameters {
        title = linkParameter.name
        imageUrl = bannerImage
      }

      navigationInfoParameters {
        // Forced redirect follows the fallback. createGiftShareLink passes a null fallback, so
        // forced redirect is off for gift links.
        forcedRedirectEnabled = fallbackUrl != null
      }
    }.uri

    // Fallback url
    val fallbackUrlString: String = linkParameter.fallbackUrl
      ?: activity.getString(R.string.hellobot_ofl_fallback_url)

    // Short dynamic link
    val shortLinkUriTask: Task<ShortDynamicLink> = Firebase.dynamicLinks.shortLinkAsync {
      // The fallback is joined with "&", so this relies on the long link already carrying a query
      // string. With no fallback in the parameter, the string-resource default is used.
      longLink = Uri.parse("$longLinkUri&ofl=$fallbackUrlString")
    }

    shortLinkUriTask
      .addOnSuccessListener { shortDynamicLink: ShortDynamicLink ->
        val shortLinkUri: Uri? = shortDynamicLink.component1()
        // A successful task can still carry no link; that null is passed on the same way as a
        // failure.
        if (shortLinkUri == null) {
          Log.e("dynamicLinkError", "short link is null")
        }
        onComplete(shortLinkUri)
      }
      .addOnFailureListener { it.onFailure(onComplete) }
  }

  fun createGiftShareLink(
    activity: Activity?,
    deepLinkUrl: String,
    title: String,
    seq: Int,
    bannerImage: String?,
    onComplete: (Intent?) -> Unit
  ) {
    val linkParameter = DynamicLinkParameter(
      deepLinkUrl = deepLinkUrl,
      fallbackUrl = null,
      name = title,
      seq = seq,
      bannerImage = bannerImage ?: AppConfig.defaultBannerImage(),
      analyticsCampaign = "share_gift_skill",
      androidMinimumVersionCode = 2090000,
      iosMinimumVersion = "2.9.0"
    )
    // A null link shows an error toast and returns without calling onComplete, so callers only
    // ever receive a non-null intent.
    buildShortLink(activity, linkParameter) { shortUrl: Uri? ->
      if (shortUrl == null) {
        val message = R.string.common_toast_share_error_dynamic_link
        ToastUtil.show(activity, message, Toast.LENGTH_SHORT)
        return@buildShortLink
      }

      // ACTION_SEND text intent whose message quotes the title and ends with the short link.
      val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, "\"$title\" 선물이 도착했어요 \uD83C\uDF81 $shortUrl")
        type = "text/plain"
      }
      onComplete(shareIntent)
    }
  }
}
