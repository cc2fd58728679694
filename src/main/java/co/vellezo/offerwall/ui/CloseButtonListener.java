/*
 * Closes the shared web view activity on click, halting any page still loading in its web view
 * before the activity finishes.
 */
package co.vellezo.offerwall.ui;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
    final SharedWebViewActivity activity;

    CloseButtonListener(SharedWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.stopLoading();
        activity.finish();
    }
}
