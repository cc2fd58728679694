/*
 * Shows the Collection tab by inflating fragment_result_collection with attachToRoot false,
 * because the fragment manager adds the returned view to the container itself.
 */
package com.evnetra.hellobot.result_image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evnetra.hellobot.R

/** The Collection tab of the result images screen: the collected result images. */
class CollectionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_result_collection, container, false)
}
