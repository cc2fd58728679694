/*
 * A dialog asks the user to allow notifications, configured by a push type and an optional
 * night-push type stored in its arguments. When shown, it parses dialog content from a JSON string
 * resource, passes it to the view model and logs a shown event. The view model's events then drive
 * it: the first event requests the system permission if it is missing and then asks the view model
 * to load the dialog, the completion event marks it confirmed and closes it, and the second event
 * just closes it. Any close without confirmation logs "cancel" and records the refusal time and
 * count in preferences.
 */
package app.push.dialog

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import analytics.Analytics
import app.chatlog.AppPreferences
import app.push.PushPolicy
import app.push.dialog2.PushDialogViewModel
import app.push.dialog2.PushDialogViewModelFactory
import base.BaseBindingDialogFragment
import com.evnetra.hellobot.R
import app.databinding.PushAllowDialogBinding
import com.evnetra.hellobot.push.model.NightPushType
import com.evnetra.hellobot.push.model.PushDialogData
import com.evnetra.hellobot.push.model.PushDialogType
import app.ui.lifecycle.EventObserver
import network.MoshiProvider
import permission.PermissionHelper
import java.util.Date

/**
 * 알림 권한설정 팝업
 */
class PushDialogFragment :
    BaseBindingDialogFragment<PushAllowDialogBinding>(PushAllowDialogBinding::inflate) {

    companion object {
        private val TAG = PushDialogFragment::class.simpleName

        fun newInstance(
            type: PushDialogType,
            nightPushType: NightPushType? = null
        ) = PushDialogFragment().apply {
            // The keys "type" and "nightPushType" must match the lazy readers of pushType and
            // nightPushType below; a null night type is stored as null.
            arguments = bundleOf(
                "type" to type,
                "nightPushType" to nightPushType
            )
        }

        fun showNightPush(manager: FragmentManager, nightPushType: NightPushType) {
            val dialogFragment = newInstance(PushDialogType.Night, nightPushType)
            dialogFragment.show(manager, TAG)
        }

        fun showPushType(manager: FragmentManager, type: PushDialogType) {
            newInstance(type).show(manager, TAG)
        }
    }

    private val pushPrefs = AppPreferences
    private val pushType: PushDialogType? by lazy {
        arguments?.getParcelable("type")
    }
    private val nightPushType: NightPushType? by lazy {
        arguments?.getParcelable("nightPushType")
    }
    private val dialogHelper by lazy {
        PermissionHelper(requireContext())
    }
    /**
     * Reported to the base dialog through isBackPressEnabled, so back presses are refused while
     * this stays false.
     */
    private var backPressEnabled = false
    private val dimBackground = true

    override val viewModel: PushDialogViewModel by viewModels { PushDialogViewModelFactory() }

    /**
     * Set only by the completion event; onDismiss reads it so a confirmed close is not recorded as
     * a refusal.
     */
    private var confirmed = false

    /**
     * Returns null when the fragment has no context; otherwise Moshi turns the resource string
     * into PushDialogData.
     */
    private fun parseDialogData(): PushDialogData? {
        return context?.getString(R.string.common_push_optin_json)?.let {
            val adapter = MoshiProvider.buildPushMoshi().adapter(PushDialogData::class.java)
            adapter.fromJson(it)
        }
    }

    private fun isPermissionGranted(): Boolean {
        val context = requireContext()
        return PushPolicy.areNotificationsEnabled(context)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Each unconfirmed close stores the current time and adds one to the matching counter,
        // e.g. a stored TryBada count of 2 becomes 3.
        if (!confirmed) {
            pushType?.let { pushType ->
                if (pushType == PushDialogType.Night) {
                    Analytics.trackNightPushAction(nightPushType, "cancel")
                    // A null or unmatched night type only gets the analytics event, with no
                    // preference update.
                    when (nightPushType) {
                        NightPushType.TryBada -> {
                            pushPrefs.setTryBadaNightDisallowTimeAsync(Date())
                            pushPrefs.setTryBadaNightDisallowNumberAsync(pushPrefs.getTryBadaNightDisallowNumber() + 1)
                        }
                        NightPushType.ExitBada -> {
                            pushPrefs.setExitBadaNightDisallowTimeAsync(Date())
                            pushPrefs.setExitBadaNightDisallowNumberAsync(pushPrefs.getExitBadaNightDisallowNumber() + 1)
                        }
                        NightPushType.SkillInNight -> {
                            pushPrefs.setSkillInNightDisallowTimeAsync(Date())
                            pushPrefs.setSkillInNightDisallowNumberAsync(pushPrefs.getSkillInNightDisallowNumber() + 1)
                        }
                        else -> {

                        }
                    }

                } else {
                    // Non-night types share one time and counter pair, whatever the type.
                    Analytics.trackPushTypeAction(pushType, "cancel")
                    pushPrefs.setPushDisallowTimeAsync(Date())
                    pushPrefs.setPushDisallowNumberAsync(pushPrefs.getPushDisallowNumber() + 1)
                }
            }
        }
    }

    override fun isBackPressEnabled(): Boolean = backPressEnabled

    override fun isDimBackground(): Boolean = dimBackground

    /**
     * The view model receives its data only here and only when a push type was passed.
     */
    override fun trackShown() {
        pushType?.let { pushType ->
            val dialogData = parseDialogData()
            viewModel.setDialogData(pushType, dialogData)

            if (pushType == PushDialogType.Night) {
                Analytics.trackNightPushShown(nightPushType)
            } else {
                Analytics.trackPushTypeShown(pushType)
            }
        }
    }

    override fun observeViewModel() {
        val vm = viewModel

        vm.completedEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            confirmed = true
            trackConfirmAndDismiss()
            dismiss()
        })

        vm.firstEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            // The referral falls back to "none" when no push type exists; in both branches the
            // dialog is loaded by loadDialogForType, either directly or from the helper's
            // callback.
            if (!isPermissionGranted()) {
                val type = pushType?.referral ?: "none"
                dialogHelper.requestNotificationPermission(false, type) {
                    vm.loadDialogForType()
                }
            } else {
                vm.loadDialogForType()
            }
        })

        // Closing here leaves confirmed false, so onDismiss records it as a cancel.
        vm.secondEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            dismiss()
        })
    }

    override fun onShowHook() {

    }

    /**
     * Logs "ok" with the night type for night dialogs, or with the push type otherwise, before
     * closing.
     */
    private fun trackConfirmAndDismiss() {
        pushType?.let { pushType ->
            if (pushType == PushDialogType.Night) {
                Analytics.trackNightPushAction(nightPushType, "ok")
            } else {
                Analytics.trackPushTypeAction(pushType, "ok")
            }
        }
        dismiss()
    }
}
