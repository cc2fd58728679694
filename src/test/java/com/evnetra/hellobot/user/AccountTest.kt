/*
 * Walks account flows through the real screens against StandInServer, whose state the tests both
 * seed (member, signedIn) and inspect (passwords, properties, profile address, sign-up codes). The
 * companion's helpers chain: profileTab selects the tab, follow turns the Intent a screen last
 * started into a Robolectric-built activity, and emailSignin, emailSignup and openSetting combine
 * these into the common entry paths. Each test launches Main, presses views found by id, binding
 * or shown text, waits with idleUntil for asynchronous answers, then asserts on both the screen
 * and the server's user record. Each test uses its own e-mail address.
 */
package com.evnetra.hellobot.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityAccountBinding
import app.databinding.ActivityEditBirthBinding
import app.databinding.ActivityEditCharacterBinding
import app.databinding.FragmentProfileBinding
import app.databinding.DialogRegisterAttributeBinding
import app.databinding.ActivityEditNameBinding
import app.databinding.ActivityEmailSignupBinding
import app.databinding.ActivityEmailSigninBinding
import app.databinding.ResetPasswordBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.home.HomeFeedTest.Companion.homeList
import com.evnetra.hellobot.home.HomeFeedTest.Companion.shownText
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.main.StartTest.Companion.firstOf
import com.evnetra.hellobot.main.StartTest.Companion.idleUntil
import com.evnetra.hellobot.main.StartTest.Companion.launchToMain
import com.evnetra.hellobot.profile.SettingActivity
import com.evnetra.hellobot.profile.model.HellobotMenu
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import dialog.RegisterAttributeDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import profile2.ProfileFragment
import session.AppSession
import standin.server.StandInServer
import standin.server.State
import java.io.File
import java.net.URL
import java.time.Duration

/** Sign up, log in, the account settings and my profile, from the PROFILE tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class AccountTest {

    /**
     * The server starts before the first test method and stops after the last; the helpers below
     * are used by every test here.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()

        fun profileTab(main: MainActivity): View {
            // Switches tabs through the bottom bar by the tab's menu id.
            main.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = MainTab.PROFILE.menuId
            // The switch completes asynchronously, so this waits until the current fragment is a
            // visible ProfileFragment before its view is returned.
            idleUntil { main.currentFragment is ProfileFragment && main.currentFragment!!.isVisible }
            return main.currentFragment!!.requireView()
        }

        /** The screen `from` started, built as Android would build it. */
        fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
            var next: Intent? = null
            // nextStartedActivity removes the Intent it returns, so each call to follow consumes
            // one start from `from`.
            idleUntil { next = shadowOf(from).nextStartedActivity; next != null }
            // The Intent's component holds a class name, so the expected type is compared by name.
            assertEquals(type.name, next!!.component!!.className)
            // setup runs the new activity through create, start and resume, as a real launch
            // would.
            return Robolectric.buildActivity(type, next).setup()
        }

        /** PROFILE tab, its settings button, then the settings row of the menu. */
        fun openSetting(main: MainActivity, menu: HellobotMenu.ProfileMenu): SettingActivity {
            DataBindingUtil.findBinding<FragmentProfileBinding>(profileTab(main))!!.settingsButton.performClick()
            val settings = follow(main, SettingActivity::class.java).get()
            // The menu is the first RecyclerView found in the settings window.
            val list = firstOf<RecyclerView>(settings.window.decorView)!!
            // Waits until the menu's adapter has rows.
            idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
            // Rows are matched by their tag equal to the requested menu; each position is scrolled
            // to and the looper advanced 100 ms so its holder gets bound, since positions off
            // screen have no view. firstNotNullOf throws if no row carries the tag.
            val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.tag == menu }
            }
            row.performClick()
            return settings
        }

        /** From the PROFILE tab's sign-up banner to the e-mail sign-in form. */
        fun emailSignin(main: MainActivity): Pair<SignupActivity, ActivityEmailSigninBinding> {
            // root_layout on the signed-out profile is the sign-up banner.
            profileTab(main).findViewById<View>(R.id.root_layout).performClick()
            val signup = follow(main, SignupActivity::class.java).get()
            withText(signup.window.decorView, "Sign in with e-mail").performClick()
            // No new activity is followed here: the form's binding is read from the same
            // SignupActivity's content view.
            val form = DataBindingUtil.findBinding<ActivityEmailSigninBinding>(signup.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            return signup to form
        }

        /** From the PROFILE tab's sign-up banner to the e-mail sign-up form, filled with this e-mail, a password and the four terms ticked. */
        fun emailSignup(main: MainActivity, email: String): Pair<ActivityController<EmailSignupActivity>, ActivityEmailSignupBinding> {
            profileTab(main).findViewById<View>(R.id.root_layout).performClick()
            val signup = follow(main, SignupActivity::class.java).get()
            withText(signup.window.decorView, "Sign up with e-mail").performClick()
            // The controller is returned so a test can drive the screen's lifecycle itself.
            val controller = follow(signup, EmailSignupActivity::class.java)
            val emailSignup = controller.get()
            val form = DataBindingUtil.findBinding<ActivityEmailSignupBinding>(emailSignup.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            form.emailEditText.setText(email)
            form.passwordEditText.setText("secret12")
            // performClick toggles each box, so this relies on all four starting unticked.
            for (id in intArrayOf(R.id.first_check_box, R.id.third_check_box, R.id.second_check_box, R.id.fifth_check_box)) {
                emailSignup.findViewById<CheckBox>(id).performClick()
            }
            return controller to form
        }

        /** The one view under root that shows this word. */
        fun withText(root: View, text: String): View =
            ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown }

        /** The shown field labelled hint. */
        fun field(root: View, hint: String): EditText? {
            // Depth-first search: the hint must match exactly, so "New password" never matches
            // "New password again"; the first hit among children wins, and null comes back when
            // nothing matches.
            if (root is TextInputLayout && root.isShown && root.hint?.toString() == hint) return root.editText
            if (root is ViewGroup) for (i in 0 until root.childCount) field(root.getChildAt(i), hint)?.let { return it }
            return null
        }

        /**
         * Like withText but returns true for any shown match, and never throws on zero or many.
         */
        fun shows(root: View, text: String) =
            ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }

        /**
         * Creates an e-mail user directly in the server's state and sets its credentials, without
         * going through the sign-up screens.
         */
        fun member(email: String, password: String, name: String) = StandInServer.current().state.createUser("email").also {
            it.email = email; it.password = password; it.name = name
        }

        /** A member signed in by e-mail from the start. */
        fun signedIn(email: String, password: String, name: String, prepare: (State.User) -> Unit = {}): Pair<MainActivity, State.User> {
            // prepare runs on the server's record before the app is launched.
            val user = member(email, password, name).also(prepare)
            val main = launchToMain()
            val (signup, form) = emailSignin(main)
            form.emailInput.setText(email)
            form.passwordInput.setText(password)
            form.submitButton.performClick()
            // The sign-up screen finishing is the sign of a successful sign-in.
            idleUntil { signup.isFinishing }
            return main to user
        }
    }

    @Test
    fun signingUpByEmailWithTheMailedCodeAndANameMakesTheProfileTabThatMembers() {
        val main = launchToMain()
        val profile = profileTab(main)
        // Signed out, the profile shows the sign-in banner.
        assertTrue(shows(profile, "Sign in or sign up"))
        val (controller, form) = emailSignup(main, "new@example.com")
        val emailSignup = controller.get()
        form.nextButton.performClick()

        val validation = follow(emailSignup, EmailValidationActivity::class.java).get()
        // The mailed code is read straight from the server's signupCodes for this address.
        val code = StandInServer.current().state.signupCodes["new@example.com"]!!
        validation.findViewById<EditText>(R.id.edit_text).setText(code)
        withText(validation.window.decorView, "Confirm the code").performClick()
        idleUntil { validation.isFinishing }
        val user = StandInServer.current().state.findByEmail("new@example.com")
        // The account exists on the server as an e-mail user once the code is confirmed.
        assertEquals("email", user.type)

        // The sign-up goes on to the name step.
        val editName = follow(validation, EditNameActivity::class.java).get()
        val name = DataBindingUtil.findBinding<ActivityEditNameBinding>(editName.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        name.emailInput.setText("Nari")
        name.submitButton.performClick()
        // Polls the server's record until the new name arrives.
        idleUntil { user.name == "Nari" }
        // The properties are asked next; skipping each closes the sign-up, back to Main.
        var dialog: RegisterAttributeDialog? = null
        idleUntil {
            // The dialog is found by its fragment tag; the wait ends only once its Skip view has a
            // click listener.
            dialog = editName.supportFragmentManager.findFragmentByTag("register_attribute_dialog") as RegisterAttributeDialog?
            dialog?.view?.findViewById<View>(R.id.register_attribute_skip)?.hasOnClickListeners() == true
        }
        val header = DataBindingUtil.findBinding<DialogRegisterAttributeBinding>(dialog!!.requireView())!!.headerBinding
        // Each round presses Skip and waits for the next step's condition: the sort options, then
        // the list, then the name screen finishing.
        for (next in listOf({ header.sortOptions.root.isShown }, { header.recyclerList.root.isShown }, { editName.isFinishing })) {
            withText(dialog!!.requireView(), "Skip").performClick() // birth date, gender, character
            idleUntil(condition = next)
        }
        // Even with every step skipped, properties holds five keys, matching the five (birthYear,
        // birthMonth, birthDay, gender, character) checked in the next-start test.
        assertEquals(5, user.extra.getJSONObject("properties").length())
        // Signed in, the caption shows the name and the sign-up banner is hidden.
        idleUntil { profile.findViewById<TextView>(R.id.caption_text).text.toString() == "Nari" && !profile.findViewById<View>(R.id.root_layout).isShown }
        // No toast means no error was shown anywhere along the way.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun anEmailSignupScreenClosedBeforeTheServerAnswersOpensNoCodeScreen() {
        val (controller, form) = emailSignup(launchToMain(), "gone@example.com")
        val emailSignup = controller.get()
        // The request runs at once on this thread; its answer waits on the main looper until the screen is gone.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The handler is reset in finally so the trampoline scheduler cannot carry over into later
        // tests.
        try { form.nextButton.performClick() } finally { RxJavaPlugins.reset() }
        // The code is already issued, so the request ran synchronously within the click.
        assertTrue(StandInServer.current().state.signupCodes.containsKey("gone@example.com"))
        // The screen is destroyed before the main looper runs, so the queued answer arrives after
        // it is gone.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        // No code screen was started from the destroyed screen.
        assertNull(shadowOf(emailSignup).nextStartedActivity)
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndTheRightOneSignsInToTheNamedAccount() {
        member("mina@example.com", "right-pw1", "Mina")
        val main = launchToMain()
        val (signup, form) = emailSignin(main)
        form.emailInput.setText("mina@example.com")
        form.passwordInput.setText("wrong-pw1")
        form.submitButton.performClick()
        // A toast marks the rejected attempt, and the sign-up screen stays open.
        idleUntil { ShadowToast.getLatestToast() != null }
        assertFalse(signup.isFinishing)

        // The same form is reused for the second attempt.
        form.passwordInput.setText("right-pw1")
        form.submitButton.performClick()
        idleUntil { signup.isFinishing }
        val caption = profileTab(main).findViewById<TextView>(R.id.caption_text)
        // The profile caption shows the stored name once signed in.
        idleUntil { caption.text.toString() == "Mina" }
    }

    @Test
    fun aMemberChangesThePasswordByItsLabelledFieldsAndTheNewOneSignsIn() {
        val (main, user) = signedIn("joon@example.com", "old-pw12", "Joon")

        val settings = openSetting(main, HellobotMenu.ProfileMenu.AccountSetting)
        val account = follow(settings, AccountSettingActivity::class.java).get()
        // Waits until the account screen has loaded the member's e-mail.
        idleUntil { shows(account.window.decorView, "joon@example.com") }
        withText(account.window.decorView, "Change password").performClick()
        val edit = follow(account, EditPasswordActivity::class.java).get()
        val screen = edit.window.decorView
        fun change(current: String, new: String, again: String, answer: String?) {
            // Each field is found by its exact hint and filled, then the view shownText finds for
            // "Change" is pressed; a non-null answer is the message to wait for, and null leaves
            // the check to the caller.
            listOf("Current password" to current, "New password" to new, "New password again" to again).forEach { (hint, text) -> field(screen, hint)!!.setText(text) }
            shownText(screen, "Change").performClick()
            answer?.let { idleUntil { shows(screen, it) } }
        }
        // A wrong current password must be refused with its message.
        change("bad-pw99", "new-pw34", "new-pw34", "The current password is wrong")
        // Two differing new passwords must be refused with their own message.
        change("old-pw12", "new-pw34", "new-pw35", "The two new passwords differ")
        // Neither refused attempt changed the server's password.
        assertEquals("old-pw12", user.password)
        change("old-pw12", "new-pw34", "new-pw34", null)
        idleUntil { edit.isFinishing }
        assertEquals("new-pw34", user.password)

        // From the start again: the new password signs in.
        val (signup, form) = emailSignin(launchToMain())
        form.emailInput.setText("joon@example.com")
        form.passwordInput.setText("new-pw34")
        form.submitButton.performClick()
        idleUntil { signup.isFinishing }
    }

    @Test
    fun aMemberEditsTheNicknameTheBirthdayAndTheCharacterOnTheAccountScreen() {
        val (main, user) = signedIn("hana@example.com", "hana-pw12", "Hana")

        // The stats area of the signed-in profile opens AccountActivity.
        DataBindingUtil.findBinding<FragmentProfileBinding>(profileTab(main))!!.profileSignIn.statsLayout.performClick()
        val account = follow(main, AccountActivity::class.java).get()
        val screen = DataBindingUtil.findBinding<ActivityAccountBinding>(account.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        idleUntil { screen.nameText.text.toString() == "Hana" }
        withText(account.window.decorView, "Hana").performClick() // the name row
        val editName = follow(account, EditNameActivity::class.java).get()
        val name = DataBindingUtil.findBinding<ActivityEditNameBinding>(editName.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // The edit screen is prefilled with the current name before it is changed.
        idleUntil { name.emailInput.text.toString() == "Hana" }
        name.emailInput.setText("Hani")
        name.submitButton.performClick()
        // Waits for both the edit screen closing and the account screen showing the new name.
        idleUntil { editName.isFinishing && screen.nameText.text.toString() == "Hani" }
        assertEquals("Hani", user.name)

        (withText(account.window.decorView, "Add your birthday").parent as View).performClick() // the birthday row
        val editBirth = follow(account, EditBirthActivity::class.java).get()
        val birth = DataBindingUtil.findBinding<ActivityEditBirthBinding>(editBirth.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // DatePicker months are zero-based, so 4 is May; only the year is checked here.
        birth.birthYearPicker.datePicker.updateDate(1990, 4, 17)
        withText(editBirth.window.decorView, "Complete").performClick()
        // The account screen's title shows the chosen year.
        idleUntil { editBirth.isFinishing && screen.titleText.text.contains("1990") }
        assertEquals(1990, user.extra.getJSONObject("properties").getInt("birthYear"))

        withText(account.window.decorView, "Choose your character").performClick() // the character row
        val editCharacter = follow(account, EditCharacterActivity::class.java).get()
        val character = DataBindingUtil.findBinding<ActivityEditCharacterBinding>(editCharacter.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val cheerful = ArrayList<View>()
        // findViewsWithText appends on every poll, so the list may hold repeats; only the first
        // match is clicked.
        idleUntil { character.toolbarLayout.listView.findViewsWithText(cheerful, "Cheerful", View.FIND_VIEWS_WITH_TEXT); cheerful.isNotEmpty() }
        cheerful[0].performClick()
        // Save enables only after a character is chosen.
        idleUntil { character.saveButton.isEnabled }
        character.saveButton.performClick()
        idleUntil { editCharacter.isFinishing && screen.subtitleText.text.toString() == "Cheerful" }
        assertEquals("Cheerful", user.extra.getJSONObject("properties").getString("character"))
    }

    @Test
    fun aMemberWhoLeavesIsSignedOutAndTheDeletedAccountCannotSignInAgain() {
        val main = signedIn("lee@example.com", "leave-pw1", "Lee").first

        val settings = openSetting(main, HellobotMenu.ProfileMenu.AccountSetting)
        val account = follow(settings, AccountSettingActivity::class.java).get()
        idleUntil { shows(account.window.decorView, "lee@example.com") }
        withText(account.window.decorView, "Leave Hellobot").performClick()
        val leave = follow(account, LeaveHellobotActivity::class.java).get()
        leave.findViewById<EditText>(R.id.leave_reason).setText("bye")
        leave.findViewById<View>(R.id.leave_button).performClick()
        // Leaving restarts MainActivity from the leave screen.
        val restarted = follow(leave, MainActivity::class.java).get()
        homeList(restarted)
        // Signed out again, the profile shows the sign-up banner.
        idleUntil { profileTab(restarted).findViewById<View>(R.id.root_layout).isShown }

        val (again, retry) = emailSignin(restarted)
        retry.emailInput.setText("lee@example.com")
        retry.passwordInput.setText("leave-pw1")
        // Counted before submitting so any new toast belongs to this attempt.
        val toasts = ShadowToast.shownToastCount()
        retry.submitButton.performClick()
        idleUntil { ShadowToast.shownToastCount() > toasts }
        // The deleted account's sign-in is refused and the form stays open.
        assertFalse(again.isFinishing)
    }

    @Test
    fun aDormantMemberRecoversTheAccountAndIsSignedInAsThatMember() {
        // The dormant flag is set on the server's record before signing in.
        val user = member("sora@example.com", "sleep-pw1", "Sora").also { it.extra.put("dormant", true) }
        val main = launchToMain()
        val (signup, form) = emailSignin(main)
        form.emailInput.setText("sora@example.com")
        form.passwordInput.setText("sleep-pw1")
        form.submitButton.performClick()
        // The sign-in leads to DormantAccountActivity instead of finishing.
        val dormant = follow(signup, DormantAccountActivity::class.java).get()
        // The same four terms boxes as at sign-up, ticked in a different order.
        for (id in intArrayOf(R.id.first_check_box, R.id.third_check_box, R.id.fifth_check_box, R.id.second_check_box)) {
            dormant.findViewById<CheckBox>(id).performClick()
        }
        val wake = withText(dormant.window.decorView, "Use my account again")
        // The button enables only once the required boxes are ticked.
        idleUntil { wake.isEnabled }
        wake.performClick()
        idleUntil { dormant.isFinishing }
        // The server cleared the dormant flag.
        assertFalse(user.extra.has("dormant"))
        // Robolectric does not deliver the result on its own, so the test passes the dormant
        // screen's result code to the sign-up screen, which then finishes.
        shadowOf(signup).receiveResult(dormant.intent, shadowOf(dormant).resultCode, null) // as Android hands it back
        assertTrue(signup.isFinishing)
        val caption = profileTab(main).findViewById<TextView>(R.id.caption_text)
        idleUntil { caption.text.toString() == "Sora" }
    }

    @Test
    fun aForgottenPasswordIsResetByEmailAndTheMailedOneSignsIn() {
        val user = member("yuna@example.com", "lost-pw12", "Yuna")
        val main = launchToMain()
        val (signup, form) = emailSignin(main)
        form.errorText.performClick() // "forgot password"
        val reset = follow(signup, PasswordResetActivity::class.java).get()
        val screen = DataBindingUtil.findBinding<ResetPasswordBinding>(reset.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val send = withText(reset.window.decorView, "Send a new password")
        // An unknown address must be refused.
        screen.editText.setText("nobody@example.com")
        send.performClick()
        // A toast together with the button re-enabled shows the refusal was handled.
        idleUntil { ShadowToast.getLatestToast() != null && send.isEnabled }
        assertFalse(reset.isFinishing)

        // Counted before the known address is sent, so the final check sees only new toasts.
        val toasts = ShadowToast.shownToastCount()
        screen.editText.setText("yuna@example.com")
        send.performClick()
        idleUntil { reset.isFinishing }
        // The server replaced the password with a temporary one starting with "tmp-".
        assertTrue(user.password.startsWith("tmp-"))
        form.emailInput.setText("yuna@example.com")
        // The mailed password is read from the server's record.
        form.passwordInput.setText(user.password)
        form.submitButton.performClick()
        idleUntil { signup.isFinishing }
        val caption = profileTab(main).findViewById<TextView>(R.id.caption_text)
        idleUntil { caption.text.toString() == "Yuna" }
        // The successful reset and sign-in raised no toast.
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun theKakaoButtonSignsInWithTheKakaoTestAccount() {
        val main = launchToMain()
        profileTab(main).findViewById<View>(R.id.root_layout).performClick()
        val signup = follow(main, SignupActivity::class.java).get()
        // This button signs in without any form.
        withText(signup.window.decorView, "Continue with Kakao").performClick()
        idleUntil { signup.isFinishing }
        // single throws unless exactly one user of that type exists on the server.
        val user = StandInServer.current().state.users.values.single { it.type == "kakao" }
        val caption = profileTab(main).findViewById<TextView>(R.id.caption_text)
        // The caption shows whatever name the server gave that user.
        idleUntil { caption.text.toString() == user.name }
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun onTheNextStartTheDialogAsksTheUnfilledPropertiesAndTheServerKeepsThem() {
        val user = signedIn("rin@example.com", "rin-pw12", "Rin").second
        // A second MainActivity is built for the next start of the app.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var dialog: RegisterAttributeDialog? = null
        // The dialog appears on its own at this start, found by its fragment tag.
        idleUntil { dialog = main.supportFragmentManager.findFragmentByTag("register_attribute_dialog") as RegisterAttributeDialog?; dialog?.view != null }
        val screen = DataBindingUtil.findBinding<DialogRegisterAttributeBinding>(dialog!!.requireView())!!
        val header = screen.headerBinding
        // Months are zero-based: (1990, 4, 17) is stored as birthYear 1990, birthMonth 5, birthDay
        // 17.
        header.datePicker.datePicker.updateDate(1990, 4, 17)
        // The action button enables once the date step is shown.
        idleUntil { header.datePicker.root.isShown && screen.actionButton.isEnabled }
        screen.actionButton.performClick()
        idleUntil { header.sortOptions.root.isShown }
        // The option picked here is stored as gender; the final assertion expects "Female".
        header.sortOptions.latestButton.performClick()
        idleUntil { screen.actionButton.isEnabled }
        screen.actionButton.performClick()
        val cheerful = ArrayList<View>()
        // The list may hold hidden matches, so only a shown one counts.
        idleUntil { header.recyclerList.listView.findViewsWithText(cheerful, "Cheerful", View.FIND_VIEWS_WITH_TEXT); cheerful.any { it.isShown } }
        cheerful.first { it.isShown }.performClick()
        idleUntil { screen.actionButton.isEnabled }
        screen.actionButton.performClick()
        // The dialog is removed after the last step.
        idleUntil { dialog!!.isRemoving || !dialog!!.isAdded }
        val properties = user.extra.getJSONObject("properties")
        // The server kept every answered property under its key.
        assertEquals(listOf(1990, 5, 17, "Female", "Cheerful"), listOf("birthYear", "birthMonth", "birthDay", "gender", "character").map { properties.get(it) })
    }

    /**
     * Native graphics, so created and decoded bitmaps carry real pixels for getPixel to read.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePictureTakesThePickedImageWhichTheServerKeepsAndBothScreensShowAndACancelledPickChangesNothing() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()) // as on a device: under external storage
        val (main, user) = signedIn("bora@example.com", "bora-pw12", "Bora")
        // The tab's profile binding is kept so its picture can be checked later.
        val profile = DataBindingUtil.findBinding<FragmentProfileBinding>(profileTab(main))!!.profileSignIn
        profile.statsLayout.performClick()
        val account = follow(main, AccountActivity::class.java).get()
        val screen = DataBindingUtil.findBinding<ActivityAccountBinding>(account.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        screen.contentLayout.performClick() // the picture: the camera, the picker's other choice, is asked for first
        // The camera permission is asked before anything opens.
        val asked = shadowOf(account).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions.single())
        shadowOf(account.application).grantPermissions(Manifest.permission.CAMERA)
        // The test delivers the grant to the screen itself.
        account.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Compares the centre pixel of the shown bitmap with the colour, for example pixel (4, 4)
        // of an 8 by 8 image; false when the drawable is not a BitmapDrawable.
        fun shows(image: ImageView, color: Int) = (image.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == color
        // Allowed, the gallery chooser opens (later, at a tap); its pick (a file Uri, none when closed) comes back as Android hands it.
        fun pick(color: Int?, tap: Boolean = true) {
            // The first pick uses the chooser the grant opened; later picks tap the picture again.
            if (tap) screen.contentLayout.performClick()
            val chooser = shadowOf(account).nextStartedActivityForResult.intent
            // The chooser wraps an ACTION_PICK intent in EXTRA_INTENT.
            assertEquals(Intent.ACTION_PICK, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
            val picked = color?.let {
                val file = File(account.cacheDir, "picked-$it.png")
                // An 8 by 8 image filled with one colour is written as PNG, so its centre pixel is
                // exactly that colour.
                file.outputStream().use { out -> Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, out) }
                // The result Intent is paired with the bytes the server is expected to hold.
                Intent().setData(Uri.fromFile(file)) to file.readBytes()
            }
            // Recorded to see the address change; optString gives an empty string when there is
            // none yet.
            val before = user.extra.optString("profileUrl")
            shadowOf(account).receiveResult(chooser, if (picked == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, picked?.first)
            // A cancelled pick has nothing to wait for.
            if (picked == null) return
            idleUntil { user.extra.optString("profileUrl") != before }
            val url = user.extra.getString("profileUrl")
            // Reading the stored address returns exactly the uploaded bytes.
            assertArrayEquals(picked.second, URL(url).readBytes()) // the server holds it at its address
            // The session, the account screen and the profile tab all show the new picture.
            idleUntil { AppSession.instance.user.profileUrl == url && shows(screen.profileImage, color!!) && shows(profile.profileImage, color) }
        }
        pick(Color.RED, tap = false)
        val first = user.extra.getString("profileUrl")
        pick(Color.BLUE)
        val second = user.extra.getString("profileUrl")
        // Each upload is stored under a new address.
        assertNotEquals(first, second)
        pick(null)
        // Lets any late handling of the cancel run before the checks.
        ShadowLooper.idleMainLooper()
        assertEquals(second, user.extra.getString("profileUrl"))
        // Both screens still show the second picture.
        assertTrue(shows(screen.profileImage, Color.BLUE) && shows(profile.profileImage, Color.BLUE))
    }
}
