package com.tnkfactory.ad

import android.content.Context

/**
 * The offerwall of one app screen (context); dialogs of the offerwall belong to it.
 */
class TnkOfferwall(val context: Context)
