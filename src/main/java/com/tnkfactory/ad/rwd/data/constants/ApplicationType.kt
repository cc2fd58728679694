/*
 * Maps each application platform to a one-letter code: Android, iPhone and web.
 */
package com.tnkfactory.ad.rwd.data.constants

object ApplicationType {
    /**
     * 어플리케이션 타입
     */
    const val ANDROID_APPLICATION = "A"
    const val IPHONE_APPLICATION = "I"
    const val WEB_APPLICATION = "W"
}
