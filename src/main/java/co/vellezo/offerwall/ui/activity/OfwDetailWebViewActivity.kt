package co.vellezo.offerwall.ui.activity

import co.vellezo.offerwall.ui.SharedWebViewActivity

/**
 * An ad's detail page (EXTRA_VIEW_URL, titled EXTRA_DETAIL_TITLE) in the offerwall's in-app
 * browser.
 */
class OfwDetailWebViewActivity : SharedWebViewActivity()
