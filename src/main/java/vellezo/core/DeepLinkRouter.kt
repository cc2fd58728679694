package vellezo.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern
import landing.LandingUrlResolver
import logging.Logger

abstract class DeepLinkRouter {

  companion object {

    /**
     * Returns the whole first match followed by each capture group, or an empty list when nothing
     * matches; "/ads/42" gives ["/ads/42", "42"].
     */
    private fun matchGroups(ptr: String, regex: String): List<String> {
      val m: Matcher = Pattern.compile(regex).matcher(ptr)
      return ArrayList<String>().apply {
        if (m.find()) {
          for (i in 0..m.groupCount()) add(m.group(i))
        }
      }
    }

    private fun isSupportLink(link: String): Boolean {
      val host = Uri.parse(link).host ?: return false
      return host.equals(Vellezo.environment.supportHost(), true)
    }

    @JvmStatic
    fun resolve(context: Context, uri: Uri): Intent? {
      return resolve(context, uri, null)
    }

    /**
     * Resolves a deep link into an intent.
     * @param data replaces the matching query parameters of non-vellezo links
     */
    fun resolve(context: Context, uri: Uri, title: String?, data: Map<String, String>? = null): Intent? {
      Logger.debug("uri=%s", uri)

      var intent: Intent? = null

      if ("vellezo".equals(uri.scheme, true)) {
        // vellezo://offerwall/ads/{ad.id}
        if ("offerwall".equals(uri.host, true)) {
          // Tried first because /ads/42 also fits the list pattern; \w+ admits letters, so
          // /ads/abc gets here and returns null.
          if (uri.path!!.contains("/ads/(\\w+)".toRegex())) {
            val id = matchGroups(uri.path!!, "/ads/(\\w+)")[1].toIntOrNull() ?: return null
            intent = Intent(context, OfwDetailActivity::class.java)
            intent!!.putExtra("AD_ID", id)
          } else if (uri.path!!.contains("/ads?(\\w+)".toRegex())) {
            // vellezo://offerwall/ads/?tab_slug=earn&tag_slug=popular
            intent = Intent(context, OfwListActivity::class.java)
            intent!!.putExtra("EXTRA_TAB_SLUG", uri.getQueryParameter("tab_slug") ?: "all")
            intent!!.putExtra("EXTRA_TAG_SLUG", uri.getQueryParameter("tag_slug") ?: "all")
            intent!!.putExtra("IS_SPLASH_SHOWN", true)

            intent!!.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          }
        } else if ("inappbrowser".equals(uri.host, true)) {
          // vellezo://inappbrowser/?url=...&title=...

          val link = uri.getQueryParameter("url") ?: ""
          val replaced = LandingUrlResolver.resolve(link)
          // The support activity gets this link's own title parameter, while the web view activity
          // gets the caller's title argument.
          val linkTitle = uri.getQueryParameter("title")

          if (isSupportLink(replaced)) {
            intent = Intent(context, Vellezo.supportActivityClass)
            intent!!.putExtra("EXTRA_VIEW_URL", replaced)
            intent!!.putExtra("EXTRA_DETAIL_TITLE", linkTitle)
          } else {
            intent = Intent(context, Vellezo.webViewActivityClass)
            intent!!.putExtra("EXTRA_VIEW_URL", replaced)
            intent!!.putExtra("EXTRA_DETAIL_TITLE", title)
          }
        }
      } else {
        // With data, each original name is re-added, taking data's value when present. Names found
        // only in data are dropped, and a repeated name keeps only its first value, so ?a=1&b=2
        // with {b=9, c=3} gives ?a=1&b=9.
        val uriBuilder = uri.buildUpon().apply {
          if (data != null) {
            clearQuery()
            uri.queryParameterNames.forEach {
              if (data.containsKey(it)) {
                appendQueryParameter(it, data[it])
              } else {
                appendQueryParameter(it, uri.getQueryParameter(it))
              }
            }
          }
        }

        intent = Intent(Intent.ACTION_VIEW, uriBuilder.build())

        val config = Vellezo.config
        // The scheme comparison is exact and case-sensitive, and when several entries match, the
        // last one's package wins.
        config.schemePackages()?.forEach { (scheme, packageName) ->
          if (uri.scheme == scheme) {
            intent!!.setPackage(packageName)
          }
        }
      }

      return intent
    }
  }
}
