package com.evnetra.hellobot.heart_store

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import analytics.Analytics
import app.databinding.DialogGoodsCouponBinding
import app.obbevo.ObbeVoRepository
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.heart_store.dataholder.CouponDataHolder
import failure.FailHandler
import network.handleActivityError
import obbevo.viewmodel.CouponViewModel
import session.AppSession

/**
 * The goods coupon popup (dialog_goods_coupon): shows the coupon the data holder publishes and
 * sends it to the phone number the user enters. type tells what opened it ("click_icon",
 * "purchase"), logged once the coupon is known.
 */
class CouponDialog : DialogFragment(), FailHandler {

    private val type by lazy { arguments?.getString("type") }
    private val couponDataHolder by lazy { arguments?.getParcelable<CouponDataHolder>("coupon_data_holder") }
    private val viewModel by lazy { CouponViewModel(ObbeVoRepository(AppSession, this), couponDataHolder) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogGoodsCouponBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        binding.applyButton.setOnClickListener { viewModel.requestCode(binding.phoneInput.text.toString()) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeCoupon()
        var viewLogged = false
        viewModel.couponInfoMutable.observe(viewLifecycleOwner) { info ->
            if (!viewLogged) Analytics.RelationAnalytics.logCouponPopupAction(info, type)
            viewLogged = true
        }
        // Cancelled or sent: the popup closes.
        viewModel.info.observe(viewLifecycleOwner, EventObserver { dismissAllowingStateLoss() })
        viewModel.sendCompleted.observe(viewLifecycleOwner, EventObserver { dismissAllowingStateLoss() })
    }

    override fun onFail(msg: String) {
        activity?.handleActivityError(msg)
    }

    companion object {
        private const val TAG = "CouponDialog"

        /** Shows the popup unless the activity is gone or one is already showing. */
        fun show(activity: Activity?, fragmentManager: FragmentManager, type: String, couponDataHolder: CouponDataHolder) {
            if (activity == null || activity.isFinishing || fragmentManager.findFragmentByTag(TAG) != null) return
            CouponDialog().apply {
                arguments = bundleOf("type" to type, "coupon_data_holder" to couponDataHolder)
            }.show(fragmentManager, TAG)
        }
    }
}
