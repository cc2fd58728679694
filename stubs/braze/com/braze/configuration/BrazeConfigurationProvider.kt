/* Stand-in for the Braze SDK (com.braze, not served here): records and sends nothing. */
package com.braze.configuration

import android.content.Context

open class BrazeConfigurationProvider(val context: Context)
