/*
 * Shows the push notification settings screen, binding its layout to PushSettingViewModel and
 * turning the view model's events into permission requests, popups and snackbars. When an alarm or
 * marketing switch event arrives, the activity asks PermissionHelper for notification permission
 * and passes the result back to the view model, with separate branches for Android 13 and later
 * and for older versions. The nightSwitchState observer enables or disables all seven push
 * switches together, and marketingSwitchState shows or hides pushSwitch6. Each onResume sends the
 * current system notification setting and reloads settings, while applyInitialSettings acts on
 * extras written by the companion's start and createIntent.
 */
package com.evnetra.hellobot.push

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import app.databinding.ActivityPushSettingBinding
import com.evnetra.hellobot.push.model.PushServiceType
import com.evnetra.hellobot.push.viewmodel.PushSettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.push.PushPolicy
import app.ui.lifecycle.EventObserver
import permission.PermissionHelper
import app.common.util.createAppDialog
import util.formatDottedDate
import java.util.Date

@AndroidEntryPoint
class PushSettingActivity : PushSettingBaseActivity<ActivityPushSettingBinding, PushSettingViewModel>(
    ActivityPushSettingBinding::inflate
) {

    private val pushHelper by lazy { PermissionHelper(this) }
    /**
     * These extras are read lazily on first access; createIntent writes campaign and clickKey, and
     * start writes referral.
     */
    private val campaign by lazy { intent?.getStringExtra("campaign") }
    private val clickKey by lazy { intent?.getStringExtra("clickKey") }
    private val referral by lazy { intent?.getStringExtra("referral") }
    /**
     * Built from the pushSettingType extra that start writes as pushServiceType.value;
     * applyInitialSettings reads it through a null-safe call.
     */
    private val pushSettingType by lazy { PushServiceType.getValue(intent.getStringExtra("pushSettingType")) }

    override val viewModel: PushSettingViewModel by viewModels()

    /**
     * A getter rather than a stored value, so each read gets the system setting at that moment,
     * for example after the user returns from system settings.
     */
    private val isNotificationEnabled
        get() = PushPolicy.areNotificationsEnabled(this)

    override fun setupViews() {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun observeState() {
        with(viewModel) {
            alarmSwitchEvent.observe(this@PushSettingActivity, EventObserver { alarmSwitchOn ->
                Analytics.logPermissionRequest()
                // On Android 13 and later, the permission result is passed as both the first and
                // third argument of applyPushSetting. Below that, a denial only sends false to
                // updateNotificationPermission and applies no switch.
                pushHelper.requestNotificationPermission(
                    fromOnResume = false,
                    action = "set_alarm_notisetting",
                    onPermitted = { granted ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            viewModel.applyPushSetting(granted, alarmSwitchOn, granted, referral)
                        } else if (granted) {
                            // Below Android 13 the switch is recorded here and applied right away.
                            pendingType = alarmSwitchOn
                            viewModel.applyPushSetting(granted, alarmSwitchOn, granted, referral)
                        } else {
                            updateNotificationPermission(false, referral)
                        }
                    }
                )
            })
            marketingSwitchEvent.observe(this@PushSettingActivity, EventObserver {
                Analytics.logPermissionRequest()
                // Below Android 13, a denied request in this branch reaches no call at all, so the
                // view model is not told.
                pushHelper.requestNotificationPermission(
                    fromOnResume = false,
                    action = "set_alarm_notisetting",
                    onPermitted = { granted ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            viewModel.updateNotificationPermission(granted, referral)
                        } else if (granted) {
                            // Below Android 13 this flag is set and the permission is updated here.
                            marketingGranted = true
                            viewModel.updateNotificationPermission(granted, referral)
                        }
                    }
                )
            })
            showMarketingSwitchPopupEvent.observe(this@PushSettingActivity, EventObserver {
                showRejectPopup()
            })
            // The event's Boolean selects the on or off wording of the snackbar.
            applyMarketingSwitchEvent.observe(this@PushSettingActivity, EventObserver { onMarketingSwitch ->
                showMarketingSnackbar(onMarketingSwitch)
            })
            // pushSwitch6 is hidden whenever marketingSwitchState is false.
            marketingSwitchState.observe(this@PushSettingActivity) { onMarketingSwitch ->
                if (onMarketingSwitch) {
                    binding.pushSwitch6.visibility = View.VISIBLE
                } else {
                    binding.pushSwitch6.visibility = View.GONE
                }
            }
            nightSwitchState.observe(this@PushSettingActivity) { onNightSwitch ->
                val binding = binding
                // Because the comparison is == false, a null value falls to the else branch and
                // enables every switch. Each false emission logs the disabled event again.
                if (onNightSwitch == false) {
                    Analytics.logPushDisabled()
                    binding.pushSwitch1.isEnabled = false
                    binding.pushSwitch6.isEnabled = false
                    binding.pushSwitch7.isEnabled = false
                    binding.pushSwitch2.isEnabled = false
                    binding.pushSwitch3.isEnabled = false
                    binding.pushSwitch5.isEnabled = false
                    binding.pushSwitch4.isEnabled = false
                } else {
                    binding.pushSwitch1.isEnabled = true
                    binding.pushSwitch6.isEnabled = true
                    binding.pushSwitch7.isEnabled = true
                    binding.pushSwitch2.isEnabled = true
                    binding.pushSwitch3.isEnabled = true
                    binding.pushSwitch5.isEnabled = true
                    binding.pushSwitch4.isEnabled = true
                }
            }
        }
    }

    // Written by the permission callbacks below Android 13
    private var marketingGranted = false
    private var pendingType: PushServiceType? = null

    private fun showRejectPopup() {
        // The same target string tags both the shown event and the result event.
        val target = "day"

        Analytics.logRejectPopupShown(target)
        // With cancelable false, the popup closes only through one of its two buttons; if
        // createAppDialog returns null, nothing is shown.
        createAppDialog(
            resources.getString(R.string.push_setting_reject_popup_title),
            resources.getString(R.string.push_setting_reject_popup_description),
            cancelable = false
        )?.apply {
            // Cancel keeps DayOn switched on, and OK turns it off and shows the marketing-off
            // snackbar.
            setNegativeButton(R.string.common_label_cancel) { d, _ ->
                Analytics.logRejectPopupResult(target, false)
                viewModel.updateSwitch(PushServiceType.DayOn, true)
                d.dismiss()
            }
            setPositiveButton(R.string.common_label_ok) { _, _ ->
                Analytics.logRejectPopupResult(target, true)
                viewModel.updateSwitch(PushServiceType.DayOn, false)
                showMarketingSnackbar(false)
            }
        }?.show()

    }

    private fun showMarketingSnackbar(marketingSwitchOn: Boolean) {
        // The snackbar is made with empty text, and the text is then set on its inner
        // snackbar_text view, so that view's size and color can be changed too.
        Snackbar.make(binding.root, "", BaseTransientBottomBar.LENGTH_SHORT).apply {
            val utcNow = Date()

            // The text has two lines, the current date from formatDottedDate first and then the on
            // or off message.
            val text = if (marketingSwitchOn)
                "${utcNow.formatDottedDate()}\n${resources.getString(R.string.push_setting_popup_description_marketing_push_on)}"
            else
                "${utcNow.formatDottedDate()}\n${resources.getString(R.string.push_setting_popup_description_marketing_push_off)}"
            view.findViewById<TextView>(R.id.snackbar_text).run {
                setText(text)
                textSize = 16f
                setTextColor(resources.getColor(R.color.gray_200, null))
            }
        }.show()
    }

    override fun onResume() {
        super.onResume()
        // On every resume, the current notification setting reaches the view model before
        // loadPushSettings runs.
        viewModel.setNotificationEnabled(isNotificationEnabled)
        viewModel.loadPushSettings()
    }

    override fun applyInitialSettings() {
        val campaign = campaign
        val clickKey = clickKey
        // Tracking needs both extras. Intents from start never carry them, and launch with its
        // defaults writes null for both, so neither path tracks.
        if (campaign != null && clickKey != null) {
            viewModel.trackPushClick(campaign, clickKey)
        }

        pushSettingType?.run {
            // Unlike the switch observers, this call always passes true as the third argument and
            // the current system setting as the first.
            viewModel.applyPushSetting(isNotificationEnabled, this, true, referral)
        }
    }

    companion object {

        /**
         * Writes only pushSettingType and referral, so applyInitialSettings applies that setting
         * but never tracks a click.
         */
        fun start(context: Context, pushServiceType: PushServiceType, referral: String) {
            val intent = Intent(context, PushSettingActivity::class.java).apply {
                putExtra("pushSettingType", pushServiceType.value)
                putExtra("referral", referral)
            }
            context.startActivity(intent)
        }

        fun launch(context: Context, campaign: String? = null, clickKey: String? = null) {
            context.startActivity(createIntent(context, campaign, clickKey))
        }

        /**
         * Also usable on its own to build the intent without starting it; a null campaign or
         * clickKey is still written as an extra.
         */
        fun createIntent(context: Context, campaign: String?, clickKey: String?)
            = Intent(context, PushSettingActivity::class.java).apply {
                putExtra("campaign", campaign)
                putExtra("clickKey", clickKey)
            }
    }
}
