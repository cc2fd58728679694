/* Stand-in for the Braze SDK (com.braze, not served here): records and sends nothing. */
package com.braze

import android.content.Context

class Braze private constructor(context: Context) {
    /** The SDK's user-scoped internals; the stand-in has none to hand out. */
    val udm: Any = Any()

    companion object {
        @Volatile
        private var instance: Braze? = null

        @JvmStatic
        fun getInstance(context: Context): Braze =
            instance ?: synchronized(this) { instance ?: Braze(context.applicationContext).also { instance = it } }
    }
}
