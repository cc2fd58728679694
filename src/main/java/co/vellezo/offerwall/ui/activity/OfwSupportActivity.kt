package co.vellezo.offerwall.ui.activity

import co.vellezo.offerwall.ui.SharedWebViewActivity

/**
 * The offerwall's support (contact) page, whose address its intent names (EXTRA_VIEW_URL), in the
 * offerwall's in-app browser.
 */
class OfwSupportActivity : SharedWebViewActivity()
