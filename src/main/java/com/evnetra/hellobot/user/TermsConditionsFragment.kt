/*
 * The binding takes its view model from activityViewModels, so it is the instance held by the host
 * activity rather than one owned by this sheet, and it outlives the sheet. The sheet only turns
 * the view model's agree and disagree events into dismiss calls.
 */
package com.evnetra.hellobot.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.TermsConditionsBinding
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.user.viewmodel.TermsConditionsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * One terms page in a bottom sheet: its title and web page, with an agree button when the page
 * asks for consent. Agreeing or closing dismisses the sheet; the host reads the answer from the
 * view model it shares with the sheet.
 */
class TermsConditionsFragment : BottomSheetDialogFragment() {

    private val viewModel: TermsConditionsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TermsConditionsBinding.inflate(inflater)
        // viewLifecycleOwner is used rather than the fragment itself, so bound LiveData stops
        // updating once the sheet's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so these observers go away with this sheet's view
        // while the shared view model lives on.
        viewModel.agreeEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
        viewModel.disagreeEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
