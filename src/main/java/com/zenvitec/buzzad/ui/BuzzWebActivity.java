/*
 * Shows an ad landing page either inside a WebView or by passing it to another app. onCreate reads
 * the URL, title, user agent, in-app flag and optional WebView class name from the launching
 * intent. Every page load is routed through processUrl. In in-app mode processUrl keeps http pages
 * in the WebView; otherwise it hands the link to another app and closes this screen. When no app
 * can take a link, processUrl falls back to in-app mode, and the options menu and back key adapt
 * to whichever mode is current.
 */
package com.zenvitec.buzzad.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvitec.buzzad.R;
import com.zenvitec.core.model.LandingType;
import com.zenvitec.core.util.StringUtils;

import java.util.List;

public class BuzzWebActivity extends AppCompatActivity {
    static final String TAG = "BuzzWebActivity";
    boolean inApp;
    String currentUrl;

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing 0 for both animations turns off the transition animation as this screen opens.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this order is required.
        supportRequestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_browser);

        webView = (WebView) findViewById(R.id.webView);

        final Intent intent = getIntent();

        // The named class must have a public constructor taking a single Context. It is built
        // before the stock view is removed, so a bad name or a failing constructor leaves the
        // layout's WebView in place. The replacement reuses the old layout params.
        String customWebViewClassName = intent.getStringExtra(LandingType.KEY_CUSTOM_WEBVIEW);
        if (customWebViewClassName != null) {
            try {
                Log.d(TAG, "afterViews() - Custom class name: " + customWebViewClassName);
                ViewGroup.LayoutParams oldLayoutParams = webView.getLayoutParams();
                ViewGroup parent = (ViewGroup) webView.getParent();
                WebView newWebView = (WebView) Class.forName(customWebViewClassName).getConstructor(Context.class).newInstance(this);
                parent.removeView(webView);
                webView = newWebView;
                parent.addView(webView, oldLayoutParams);
            } catch (Throwable t) {
                Log.w(TAG, t);
            }
        }
        final String title = intent.getStringExtra(LandingType.KEY_TITLE);
        if (!StringUtils.isEmpty(title)) {
            setTitle(title);
        }

        final Uri data = intent.getData();
        final String userAgent = intent.getStringExtra(LandingType.KEY_USER_AGENT);
        // Without a URL there is nothing to show, so the screen closes at once.
        if (data != null) {
            String url = data.toString();

            WebSettings settings = webView.getSettings();
            if (!StringUtils.isEmpty(userAgent)) {
                settings.setUserAgentString(userAgent);
            }

            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            // currentUrl is the link that "Open with" hands to another app. It is set here and in
            // processUrl's fallback, but not on each in-app page change.
            currentUrl = url;
            getSupportActionBar().setDisplayShowHomeEnabled(false);

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    Log.d(TAG, "onProgressChanged - " + newProgress);
                    super.onProgressChanged(view, newProgress);
                    // window progress runs from 0 to 10000
                    BuzzWebActivity.this.setSupportProgress(newProgress * 100);
                }

                @Override
                public void onReceivedTitle(WebView view, String newTitle) {
                    super.onReceivedTitle(view, newTitle);
                    BuzzWebActivity.this.setTitle(newTitle);
                }

            });

            // Because processUrl always returns true, the WebView never follows a link by itself;
            // processUrl decides whether to load the link here or send it out.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return processUrl(url);
                }
            });

            // inApp must be read before the first processUrl call below, since that call branches
            // on it.
            inApp = getIntent().getBooleanExtra(LandingType.KEY_IN_APP, false);

            processUrl(url);
        } else {
            finish();
        }
    }

    /**
     * Only URLs starting with "http", which also covers "https", stay in the WebView, and only in
     * in-app mode. Any other scheme, such as "market:", goes to an outside app. If startActivity
     * finds no handler, finish() is skipped. The URL then loads here, and inApp flips to true so
     * later links stay in the WebView too.
     */
    private boolean processUrl(String url) {

        try {
            if (url != null && inApp && url.startsWith("http")) {
                webView.loadUrl(url);
                Log.d(TAG, "processUrl - " + url);
            } else {
                // A null url also lands here; openInExternalApp then does nothing, so the screen
                // just closes. It closes only once the link has opened, so the fallback below can
                // still show it here.
                openInExternalApp(url);
                finish();
            }
        } catch (android.content.ActivityNotFoundException e) {
            webView.loadUrl(url);

            currentUrl = url;
            inApp = true;
            Log.d(TAG, "processUrl - " + url);
            Log.w(TAG, e.getMessage());
        }
        // Always true, so the WebView never performs its own default navigation.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_browser, menu);

        try {
            MenuItem menuOpenWith = menu.findItem(R.id.menuOpenWith);

            // In in-app mode "Open with" is hidden. Outside that mode it stays visible only if
            // some installed activity resolves the intent that launched this screen.
            if (inApp) { //if current is in app webview
                menuOpenWith.setVisible(false);
            } else {
                SpannableString s = new SpannableString(menuOpenWith.getTitle());
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#252932")), 0, s.length(), 0);
                menuOpenWith.setTitle(s);

                final PackageManager pm = getPackageManager();
                if (pm != null) {
                    List<ResolveInfo> availableApps = pm.queryIntentActivities(getIntent(), PackageManager.GET_RESOLVED_FILTER);
                    if ((availableApps == null || availableApps.isEmpty()) && menuOpenWith != null) {
                        menuOpenWith.setVisible(false);
                    }
                }
            }
        } catch (Throwable t) {
            Log.w(TAG, t);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Back first walks the WebView history and leaves the screen only when no earlier page exists.
     * Any error while doing so just closes the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } catch (Throwable throwable) {
            Log.w(TAG, throwable);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menuRefresh) {
            if (webView != null) {
                webView.reload();
            }
            return true;
        } else if (itemId == R.id.menuOpenWith) {
            return openInExternalApp(currentUrl);
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the target in its own task. If no activity handles the URL,
     * startActivity throws ActivityNotFoundException before finish() runs, which is what
     * processUrl's catch relies on.
     */
    boolean openInExternalApp(String url) {
        if (url != null) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse(url));
            startActivity(i);
            finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView frees its native resources before the activity goes away.
        webView.destroy();
        super.onDestroy();
    }
}
