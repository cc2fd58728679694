/*
 * A Fragment whose view-creation step only hands off to the base class and adds nothing of its
 * own.
 */
package com.tnkfactory.ad.rwd

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

class AdMainFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
