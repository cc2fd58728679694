/*
 * Shows the free heart charge page bound to HeartChargeViewModel, either as a tab of the heart
 * screen or inside HeartChargeActivity, told apart by the isHeartTab argument. After each charge
 * it shows the hearts added and moves the gauge view, and errors appear as the notice text. The ad
 * loader is injected on attach only when the host activity is a Hilt component.
 */
package com.evnetra.hellobot.heart_charge

import ads.AdLoader
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.HeartChargeFragmentBinding
import app.heartstore.membership.MembershipFragmentInjector
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.heart_charge.viewmodel.HeartChargeViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The free-charge page: a tab of the HEART tab and the content of HeartChargeActivity. The charge
 * station buttons (the ad networks and the video) each fill the heart gauge.
 */
class HeartChargeFragment : Fragment() {

    /** Set by the fragment component (HeartChargeFragmentInjector). */
    lateinit var adLoader: AdLoader

    /**
     * Valid only from onCreateView to onDestroyView.
     */
    private var _binding: HeartChargeFragmentBinding? = null
    private val binding get() = _binding!!

    private val viewModel: HeartChargeViewModel by viewModels()

    /**
     * False when the fragment was created without arguments, which shows the close button.
     */
    private val isHeartTab by lazy { arguments?.getBoolean(ARG_HEART_TAB) ?: false }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected through the activity's Hilt component when the host has one.
        if (activity is GeneratedComponentManager<*>) {
            (FragmentComponentManager(this).generatedComponent() as MembershipFragmentInjector).injectHeartChargeFragmentBase(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HeartChargeFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside the HEART tab there is no screen to close.
        binding.closeImage.isVisible = !isHeartTab
        // Closing finishes the host activity; the button is visible only outside the heart tab.
        binding.closeImage.setOnClickListener { activity?.finish() }
        // The station buttons, the gauge guide and the loading bar are bound to the view model.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        viewModel.charged.observe(viewLifecycleOwner) { hearts ->
            binding.countText.text = hearts.toString()
            // The gauge view gets gauge divided by 10 with integer division, so a gauge of 37
            // shows 3.
            binding.heartGauge.setCurrentCount(viewModel.gauge.get() / 10)
        }
        viewModel.error.observe(viewLifecycleOwner) { binding.noticeText.text = it.message }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_HEART_TAB = "isHeartTab"

        /**
         * The flag is kept in arguments so it survives recreation.
         */
        fun newInstance(isHeartTab: Boolean) = HeartChargeFragment().apply {
            arguments = bundleOf(ARG_HEART_TAB to isHeartTab)
        }
    }
}
