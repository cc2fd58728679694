package com.evnetra.hellobot.util.parser.moshi

import com.squareup.moshi.JsonQualifier

/**
 * Marks a notification-center item type, written in JSON as its string value ("push",
 * "charge_heart", ...).
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class NotiCenterType
