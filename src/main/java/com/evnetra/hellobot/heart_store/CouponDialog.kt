package com.evnetra.hellobot.heart_store

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import analytics.Analytics
import app.databinding.DialogGoodsCouponBinding
import app.heartstore.HeartStoreRepository
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.dataholder.CouponDataHolder
import com.evnetra.hellobot.util.custom.ToastUtil
import failure.FailHandler
import network.handleActivityError
import heartstore.viewmodel.CouponViewModel
import session.AppSession

/**
 * The goods coupon popup (dialog_goods_coupon): shows the coupon the data holder publishes and
 * sends it to the phone number the user enters. type tells what opened it ("click_icon",
 * "purchase"), logged once the coupon is known.
 */
class CouponDialog : DialogFragment(), FailHandler {

    private val type by lazy { arguments?.getString("type") }
    private val couponDataHolder by lazy { arguments?.getParcelable<CouponDataHolder>("coupon_data_holder") }
    private val viewModel by lazy { CouponViewModel(HeartStoreRepository(AppSession, this), couponDataHolder) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogGoodsCouponBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        this.binding = binding
        return binding.root
    }

    private var binding: DialogGoodsCouponBinding? = null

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
        // The send button checks the coupon's expiry first; a valid coupon goes to the number typed in three parts
        // (the layout's memo_input, code_input and phone_input are those parts, in order).
        viewModel.expired.observe(viewLifecycleOwner, EventObserver { expired ->
            val input = binding ?: return@EventObserver
            if (expired) ToastUtil.show(context, R.string.coupon_dialog_expired, Toast.LENGTH_SHORT)
            else viewModel.requestCode(listOf(input.memoInput, input.codeInput, input.phoneInput).joinToString("-") { it.text.toString() })
        })
        viewModel.number.observe(viewLifecycleOwner, EventObserver { code ->
            requireContext().getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("coupon", code))
            ToastUtil.show(context, R.string.coupon_dialog_copied, Toast.LENGTH_SHORT)
        })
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
