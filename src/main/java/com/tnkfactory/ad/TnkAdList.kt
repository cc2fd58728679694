/*
 * Contract for building an ad list view, optionally for an app id.
 */
package com.tnkfactory.ad

import android.view.ViewGroup

import androidx.annotation.Keep

@Keep
interface TnkAdList {
    fun showListview(): ViewGroup
    fun showListview(appId: Long): ViewGroup
}
