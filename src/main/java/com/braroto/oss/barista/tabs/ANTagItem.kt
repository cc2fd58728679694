/*
 * Holds one tag's name and slug plus the chip view that shows it. select and unselect set the
 * selection flag on both the item and the chip's tag_name TextView and restyle its typeface; with
 * no view attached they only change the flag.
 */
package com.braroto.oss.barista.tabs

import vellezo.core.R
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.TextView

class ANTagItem(var name : String, var slug: String) {
    var isSelected = false
    /**
     * Set by ANTagListView each time it re-inflates its chips; null until then.
     */
    var view: View? = null

    fun select(){
        isSelected = true
        view?.findViewById<TextView>(R.id.tag_name)?.apply {
            isSelected = true
            // The weight-based Typeface.create overload exists only from API 28.
            if (Build.VERSION.SDK_INT >= 28) {
                setTypeface(Typeface.create(typeface, 500, false))
            } else {
                setTypeface(typeface, Typeface.BOLD)
            }
        }
    }

    fun unselect(){
        isSelected = false
        view?.findViewById<TextView>(R.id.tag_name)?.apply {
            isSelected = false
            if (Build.VERSION.SDK_INT >= 28) {
                setTypeface(Typeface.create(typeface, 500, false))
            } else {
                setTypeface(typeface, Typeface.BOLD)
            }
        }
    }

}
