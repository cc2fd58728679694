/*
 * Shows a web page under a title bar, taking the page address and title from the launching intent.
 * Pages run with JavaScript and DOM storage enabled, can close the screen through a JavaScript
 * bridge, and have their console messages logged. When the delivery event page finishes loading,
 * the stored access token is handed to the page's passToken function.
 */
package com.evnetra.hellobot.more;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.utils.DeepLinkUtils;
import com.evnetra.hellobot.utils.custom.SafeToast;
import com.evnetra.hellobot.utils.database.PreferenceManager;

/**
 * WebView 화면을 구현한 Activity Class
 *
 */
public class WebActivity extends BaseAppCompatActivity {

    // 전송 받은 웹페이지 주소 및 화면 타이틀 문자열 저장하는 String Object
    private String url;
    private String title;

    // WebView 화면 Widget Objects
    private TextView webTitle;
    private WebView webView;
    private WebSettings webSettings;

    // Define JavaScript Interface
    public class HellobotJsInterface {
        /**
         * Holds the activity so that a page script can finish it through the bridge.
         */
        private final Activity activity;
        public HellobotJsInterface(@NonNull Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void closeWebView() {
            // Called from the page as appController.closeWebView(). Only methods carrying the
            // JavascriptInterface annotation are visible to the page.
            activity.finish();
        }
    }

    /**
     * Activity 최초 생성시 호출
     *
     * @param savedInstanceState Activity destroy 후 다시 생성하는 경우 이전 Bundle 데이터 받을 Object
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // Web activity param parsing
        Pair<String, String> pair = DeepLinkUtils.parseWebParams(this, getIntent());
        // parseWebParams returns the title first and the address second.
        title = pair.first;
        url = pair.second;

        // Both values are required. If either is missing, an error toast is shown and the screen
        // closes before any view is set up.
        if (url == null || title == null) {
            SafeToast.makeText(this, R.string.toast_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // WebView 화면 Widget Objects
        webTitle = (TextView) findViewById(R.id.webview_title);

        // WebView 관련 조정한 부분
        webView = (WebView) findViewById(R.id.webview);
        webSettings = webView.getSettings();
        // Both settings must be in place before loadUrl, so that the first page load already has
        // them.
        webSettings.setDomStorageEnabled(true);    // DOM Storage 를 허용할 것인가를 설정한다.
        webSettings.setJavaScriptEnabled(true);

        // WebView console 메시지 로그 출력
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Every console message is logged at error level, whatever its own level.
                // Returning the super result keeps the default handling.
                Log.e("##CONSOLE", consoleMessage.message() + "\n" + consoleMessage.messageLevel() + "\n" + consoleMessage.sourceId());
                return super.onConsoleMessage(consoleMessage);
            }
        });

        // Set event listener; passes the access token to the delivery event page once loaded
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Compared against the exact address, so a query string or a trailing slash on the
                // delivery page means no token is passed.
                if (url != null && url.equals("https://web.service.example:4443/event/delivery")) {
                    String token = PreferenceManager.getInstance(WebActivity.this).getAccessToken();
                    // The token is placed inside single quotes in the script text, and
                    // evaluateJavascript runs it with no result callback.
                    view.evaluateJavascript(String.format("javascript: passToken('%s');", token), null);
                }
            }
        });

        // Add JavaScript interface for commnunicating app and web view.
        webView.addJavascriptInterface(new HellobotJsInterface(this), "appController");

        // WebView 관련 조정한 부분
        webView.loadUrl(url);
        webTitle.setText(title);
    }
}
