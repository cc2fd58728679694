/*
 * Holds one parameter key string, used to pass an override app id.
 */
package com.tnkfactory.ad.rwd.data.constants

object Params {
    const val OVERRIDE_APP_ID = "override_app_id"
}
