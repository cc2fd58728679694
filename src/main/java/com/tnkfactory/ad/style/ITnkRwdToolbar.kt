/*
 * Contract of the offerwall toolbar. onCreateView builds its view once from the activity and the
 * list model, and the later calls keep it in step with filter changes and messages.
 */
package com.tnkfactory.ad.style

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter

/**
 * The toolbar above the offerwall list: made once by onCreateView, then told of filter changes.
 */
interface ITnkRwdToolbar {
    fun onCreateView(activity: Activity, inflater: LayoutInflater, parent: ViewGroup, adListModel: TnkAdListModel): View?

    fun onChangeFilter(filter: TnkRwdFilter)

    fun onReceiveMessage()
}
