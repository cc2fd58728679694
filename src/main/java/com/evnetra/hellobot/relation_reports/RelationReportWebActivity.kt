/*
 * Opens a relation report page in a WebView with JavaScript and DOM storage on, and acts on
 * messages the page sends through RelationReportWebBridge. Every message is posted to the
 * WebView's thread before onPageMessage handles it, and ReloadRelationReportList only sets a flag.
 * finish always sets RESULT_OK with that flag and the position the page was opened with. The
 * report list reads them as key_update_list and key_update_report.
 */
package com.evnetra.hellobot.relation_reports

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evnetra.hellobot.R
import com.evnetra.hellobot.relation_reports.repository.RelationReportWebBridge
import com.evnetra.hellobot.relation_reports.repository.RelationReportWebResponse
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet

/**
 * A relation report, a web page of the report server. The page talks back through the
 * "androidHellobotWebViewApi" bridge: close, open a skill, share, reload the report list. Opened
 * from the report list, the result tells the list to refresh the report (its position) or the
 * whole list.
 */
@SuppressLint("SetJavaScriptEnabled")
class RelationReportWebActivity : RelationReportBaseActivity() {

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_POSITION = "position"
        /**
         * Passed as the referral when a skill sheet opens from the page.
         */
        private const val REFERRAL = "relationReport"

        fun newIntent(context: Context, webLink: String, position: Int): Intent =
            Intent(context, RelationReportWebActivity::class.java)
                .putExtra(EXTRA_URL, webLink)
                .putExtra(EXTRA_POSITION, position)

        fun start(activity: Activity, url: String) {
            // -1 marks a page opened outside the list, so no single report is updated from it.
            activity.startActivity(newIntent(activity, url, -1))
        }

        /** A "/report/{seq}" link opens that report's page on the web server. */
        fun start(activity: Activity, deepLinkUri: Uri) {
            // trimEnd stops a doubled slash: a base ending in "/" plus the path "/report/12" joins
            // with a single slash. A null path opens the base page.
            val url = activity.getString(R.string.hellobot_web_url).trimEnd('/') + (deepLinkUri.path ?: "")
            start(activity, url)
        }
    }

    private var reloadList = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL)
        // A missing url still goes through the finish override, so a result with key_update_list
        // false is set.
        if (url == null) {
            finish()
            return
        }
        val webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser.
            webViewClient = WebViewClient()
            // Bridge methods are called on a WebView background thread, so post moves the handling
            // to the UI thread.
            addJavascriptInterface(RelationReportWebBridge { response -> post { onPageMessage(response) } }, "androidHellobotWebViewApi")
        }
        setContentView(webView)
        webView.loadUrl(url)
    }

    private fun onPageMessage(response: RelationReportWebResponse?) {
        // A null or unknown response is ignored; Close and RelationReports both end the screen.
        when (response) {
            is RelationReportWebResponse.Close, is RelationReportWebResponse.RelationReports -> finish()
            is RelationReportWebResponse.SkillDetail -> SkillDescriptionBottomSheet.show(this, response.parameter.skillSeq, REFERRAL)
            is RelationReportWebResponse.ShareLink -> startActivity(Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, response.parameter.shareTitle)
                    .putExtra(Intent.EXTRA_TEXT, response.parameter.shareLink),
                response.parameter.shareTitle
            ))
            is RelationReportWebResponse.ReloadRelationReportList -> reloadList = true
            else -> Unit
        }
    }

    override fun finish() {
        // Runs on every finish, so the list always gets a result. Position 3 with reloadList false
        // updates report 3, while reloadList true refreshes the whole relation.
        val position = intent.getIntExtra(EXTRA_POSITION, -1)
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("key_update_list", reloadList)
            .putExtra("key_update_report", position))
        super.finish()
    }
}
