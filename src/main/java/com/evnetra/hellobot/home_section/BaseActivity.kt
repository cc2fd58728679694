package com.evnetra.hellobot.home_section

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.evnetra.hellobot.base.BaseBindingActivity

/**
 * Base of the home skill list screens inflated with [inflate]: after the binding is set as the
 * content it sets up the list, observes the skills and requests the first page, in that order.
 */
abstract class BaseActivity<B : ViewBinding>(inflate: (LayoutInflater) -> B) : BaseBindingActivity<B, ViewModel>(inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        observeSkills()
        requestSkills()
    }

    open fun setupRecyclerView() {}

    open fun observeSkills() {}

    open fun requestSkills() {}
}
