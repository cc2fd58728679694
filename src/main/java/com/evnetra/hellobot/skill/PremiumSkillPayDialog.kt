/*
 * Shows a dialog that lets the user buy a premium skill with hearts, and handles what happens
 * after the purchase. The caller opens it through show(). The view model gets its price values
 * from the fragment arguments. A pay action in onRetry checks the current account once, then sends
 * the user to sign-up, to the store, or to requestPurchase. A successful purchase parses the
 * server response, updates the account's heart info, logs analytics, posts bus events, and either
 * shows a payback view or closes the dialog.
 */
package com.evnetra.hellobot.skill

import app.skill.ui.SkillViewActions
import analytics.Analytics
import analytics.PurchaseEvent
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import app.base.BindingFragment
import app.base.SafeDialogFragment.canShowDialog
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.chat_input.model.ChatSendType
import com.evnetra.hellobot.chatroom.model.SpentHeart
import app.databinding.DialogPremiumSkillPayBinding
import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.heart.model.Payback
import com.evnetra.hellobot.heart_store.StoreActivity
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.user.SignupActivity
import com.evnetra.hellobot.util.analytics.model.CoachingProgramParams
import com.evnetra.hellobot.util.custom.ToastUtil
import com.evnetra.hellobot.util.parser.JsonModel
import event.AppEventBus
import event.LayoutOptions
import failure.FailHandler
import listener.PremiumSkillPayListener
import network.FallbackApiErrorObserver
import network.handleActivityError
import org.json.JSONException
import org.json.JSONObject
import app.common.util.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import app.skill.repository.PremiumSkillRepository
import session.AppSession
import app.skill.ui2.PremiumSkillViewModel

class PremiumSkillPayDialog :
    BindingFragment<DialogPremiumSkillPayBinding, PremiumSkillViewModel>(DialogPremiumSkillPayBinding::inflate),
    FailHandler,
    SkillViewActions,
    PremiumSkillPayListener {

    companion object {
        /**
         * The extra arguments are copied in after the base keys, so an extra bundle that holds
         * "seq", "coachingParams", "referral" or "needFlow" overrides the explicit parameters. The
         * price, currentPrice and isDiscounted keys read in onCreateView can only arrive through
         * this extra bundle.
         */
        private fun newInstance(
            seq: Int,
            coachingParams: CoachingProgramParams?,
            referral: String,
            needFlow: Boolean,
            arguments: Bundle?
        ): PremiumSkillPayDialog {
            return PremiumSkillPayDialog().apply {
                this.arguments = bundleOf(
                    "seq" to seq,
                    "coachingParams" to coachingParams,
                    "referral" to referral,
                    "needFlow" to needFlow
                ).apply {
                    arguments?.let { putAll(it) }
                }
            }
        }

        /**
         * Returns without showing anything when the activity is null or canShowDialog rejects it.
         * The check and the show use the same tag.
         */
        fun show(
            activity: BaseAppCompatActivity?,
            seq: Int,
            coachingParams: CoachingProgramParams,
            referral: String,
            needFlow: Boolean = false,
            arguments: Bundle? = null
        ) {
            if (activity == null) return
            if (!canShowDialog(activity, activity.supportFragmentManager, "PremiumSkillPayDialog")) {
                return
            }
            val dialog = newInstance(seq, coachingParams, referral, needFlow, arguments)
            dialog.show(activity.supportFragmentManager, "PremiumSkillPayDialog")
        }
    }

    /**
     * Created when the fragment is constructed and given this fragment, so it exists before any
     * lifecycle callback runs.
     */
    override val viewModel: PremiumSkillViewModel = PremiumSkillViewModel(AppSession, this)

    /**
     * Falls back to -1 only when the fragment has no arguments at all. When the bundle exists but
     * has no "seq" key, Bundle.getInt returns 0.
     */
    private val seq: Int by lazy { arguments?.getInt("seq") ?: -1 }
    private val coachingParams: CoachingProgramParams? by lazy {
        arguments?.getParcelable<CoachingProgramParams>("coachingParams") as? CoachingProgramParams
    }
    /**
     * Uses "unknown" both when arguments are null and when the key is absent, because getString
     * returns null in either case.
     */
    private val referral: String by lazy { arguments?.getString("referral") ?: "unknown" }
    private val needFlow: Boolean by lazy { arguments?.getBoolean("needFlow") ?: false }
    private val dialogController = PremiumSkillRepository(AppSession, this)
    /**
     * Holds purchase requests until onDestroy. Once disposed, a CompositeDisposable immediately
     * disposes anything added to it later.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the one-shot account lookups from onRetry. It is cleared rather than disposed on
     * pause, so it can still be reused after resume.
     */
    private val accountDisposables = CompositeDisposable()
    private val vibrator: Vibrator? by lazy {
        context?.applicationContext?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Missing keys read as 0 or false. With a price of 0, the heart check in onRetry passes
        // for any account that has signed up.
        viewModel.getPriceLive().set(arguments?.getInt("price") ?: 0)
        viewModel.getCurrentPriceLive().set(arguments?.getInt("currentPrice") ?: 0)
        viewModel.getDiscountedLive().set(arguments?.getBoolean("isDiscounted") ?: false)
        viewModel.loadSkill(seq)
        binding.paybackView.setListener(this)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposeAll()
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending account lookup so it cannot start sign-up, the store or a purchase while
        // the dialog is paused.
        accountDisposables.clear()
    }

    override fun onResume() {
        // Runs on every resume, so returning from the store or sign-up screen logs the dialog as
        // shown again.
        super.onResume()
        Analytics.logPayDialogShown(
            AppSession.getFixedMenuItem(seq) as? PremiumSkill,
            coachingParams,
            referral = referral
        )
    }

    /**
     * Sends the purchase request and, on success, runs the post-purchase steps in order:
     * analytics, vibration, account heart update, payback view, bus events, toast, and a
     * conditional dismiss. Errors go to showError.
     */
    private fun requestPurchase(price: Int) {
        val purchase = dialogController.payPremiumSkill2(seq, price)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<String>() {
                override fun onError(error: String) {
                    this@PremiumSkillPayDialog.showError(error)
                }

                override fun onSuccess(response: String) {
                    val relation = Analytics
                    val skillItem = AppSession.getFixedMenuItem(seq) as? PremiumSkill

                    // The response may carry spentHeart, heartInfo and payback objects
                    val parsedSpentHeart = try {
                        val json = JSONObject(response)
                        if (!json.isNull("spentHeart")) {
                            val model = SpentHeart::class.java.newInstance() as JsonModel
                            model.decode(json.getJSONObject("spentHeart")) as? SpentHeart
                        } else null
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                        null
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    }
                    // An empty SpentHeart supplies the heart and bonusHeart values for the
                    // purchase log when the response has no usable spentHeart.
                    val spentHeart = parsedSpentHeart ?: SpentHeart()

                    val heartInfo = try {
                        val json = JSONObject(response)
                        if (!json.isNull("heartInfo")) {
                            val model = HeartInfo::class.java.newInstance() as JsonModel
                            model.decode(json.getJSONObject("heartInfo")) as? HeartInfo
                        } else null
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                        null
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    }

                    val payback = try {
                        val json = JSONObject(response)
                        if (!json.isNull("payback")) {
                            val model = Payback::class.java.newInstance() as JsonModel
                            model.decode(json.getJSONObject("payback")) as? Payback
                        } else null
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                        null
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    }

                    // A purchase referred from the skill description logs this extra event in
                    // addition to the general premium purchase event below.
                    if (referral == PurchaseEvent.SkillDescription.key) {
                        relation.logSkillDescriptionPurchase(
                            price = price,
                            skillItem,
                            coachingParams
                        )
                    }
                    relation.logPremiumSkillPurchase(
                        price,
                        skillItem,
                        coachingParams,
                        referral = referral,
                        heart = spentHeart.heart,
                        bonusHeart = spentHeart.bonusHeart
                    )
                    vibrate()
                    // Updates the account's hearts only when heartInfo parsed successfully;
                    // otherwise the account keeps its previous values.
                    heartInfo?.let {
                        AppSession.updateAccount { it.updateHeartInfo(heartInfo) }
                    }
                    // A membership reward keeps the dialog open and shows the payback amount. The
                    // later dismiss only runs when the reward flag is explicitly false.
                    if (payback?.isMemberShipReward == true) {
                        binding.paybackView.showPayback(payback.paybackAmount)
                        val skillOwner = AppSession.getChatbot(seq)
                        relation.logMembershipPayback(
                            payback.paybackAmount,
                            heartInfo ?: HeartInfo(),
                            seq,
                            skillOwner?.name,
                            skillItem?.seq,
                            skillItem?.name,
                            skillItem?.price,
                            skillItem?.currentPrice
                        )
                    }
                    val eventBus = AppEventBus
                    // The paid event is always posted. The chat send event is added only when the
                    // caller asked for the follow-on flow.
                    eventBus.post(LayoutOptions.PremiumSkillPaid(seq))
                    if (needFlow) {
                        eventBus.post(LayoutOptions.ChatSend(ChatSendType.PremiumSkill(seq)))
                    }
                    ToastUtil.show(
                        context = context,
                        message = R.string.premium_skill_pay_popup_toast_all_unlock,
                        duration = Toast.LENGTH_SHORT
                    )
                    // When payback is null, comparing null with false is false, so the dialog also
                    // stays open in that case.
                    if (payback?.isMemberShipReward == false) {
                        dismissAllowingStateLoss()
                    }
                }
            })
        disposables += purchase
    }

    /**
     * Vibrates for 150 ms. It uses the VibrationEffect API on Android 8.0 (API 26) and later, and
     * the deprecated duration overload below that. It does nothing on devices without a vibrator.
     */
    @Suppress("DEPRECATION")
    private fun vibrate() {
        if (vibrator?.hasVibrator() == true) {
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        150,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator?.vibrate(150)
            }
        }
    }

    /**
     * Uses currentPrice, not price, both for the click log and for the heart comparison.
     */
    override fun onRetry() {
        val price = viewModel.getCurrentPriceLive().get()
        val skillItem = AppSession.getFixedMenuItem(seq) as? PremiumSkill
        Analytics.logPayClick(
            price,
            skillItem,
            coachingParams,
            referral = referral
        )

        // take(1) acts on the account value at click time only. For example, with 30 hearts and a
        // price of 25 the purchase is requested. With 20 hearts the store opens, given the price
        // of 25.
        accountDisposables +=
            RxUtil.subscribeObservable(
                AppSession.observeAccount().take(1L).observeOn(
                    AndroidSchedulers.mainThread()
                )
            ) {
                if (!it.isSignup()) {
                    // SignupActivity 로 이동
                    SignupActivity.start(
                        activity = activity,
                        message = getString(R.string.premium_skill_pay_popup_toast_is_enabled_after_login),
                        referrer = "premium_skill"
                    )
                } else if (it.totalHeart >= price) {
                    requestPurchase(price)
                } else {
                    StoreActivity.start(context, "premium_skill", price)
                }
            }
    }

    /**
     * Passes failures to the host activity's error handler. Nothing happens if the fragment is
     * detached.
     */
    override fun onFail(s: String) {
        activity?.let { it.handleActivityError(s) }
    }

    /**
     * Reopens the skill description sheet unless one for this same seq is already in the fragment
     * manager, then dismisses this dialog either way.
     */
    override fun onClose() {
        val fab = activity
            ?.supportFragmentManager
            ?.findFragmentByTag("skillDescriptionSheet") as? SkillDescriptionBottomSheet
        if (fab == null || fab.skillSeq != seq) {
            SkillDescriptionBottomSheet.show(
                activity as? BaseAppCompatActivity,
                seq,
                referral = PurchaseEvent.CoachingProgram.join(PurchaseEvent.Pay)
            )
        }
        dismissAllowingStateLoss()
    }

    /**
     * Dismisses with state loss allowed, so it works even after the activity has saved its state.
     */
    override fun onDismissClick() {
        dismissAllowingStateLoss()
    }
}
