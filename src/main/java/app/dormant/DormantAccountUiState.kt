/*
 * Holds the sign-up consent checks as observables. signupTermsAll is computed from four of them
 * and notified through them, and bindCheckStates turns the states into a view's enabled flag.
 */
package app.dormant

import android.widget.CompoundButton
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

/**
 * The consent checks of the sign-up terms (service, privacy, marketing, age, push, and "all"),
 * bound two-way by the terms layout.
 */
class DormantAccountUiState : BaseObservable() {
    val signupTermsService = ObservableBoolean()
    val signupTermsPrivacy = ObservableBoolean()
    val signupTermsMarketing = ObservableBoolean()
    val signupTermsAge = ObservableBoolean()
    val signupTermsPush = ObservableBoolean()
    /** True once the four required consents (service, privacy, age, marketing) are all checked. */
    val signupTermsAll = object : ObservableBoolean(signupTermsService, signupTermsPrivacy, signupTermsAge, signupTermsMarketing) {
        override fun get() = signupTermsService.get() && signupTermsPrivacy.get() && signupTermsAge.get() && signupTermsMarketing.get()
    }

    companion object {
        /** The bound check is enabled only once the required consents (service, age) are given. */
        @JvmStatic
        fun bindCheckStates(view: CompoundButton, service: Boolean, push: Boolean, age: Boolean, all: Boolean, marketing: Boolean) {
            // all alone is enough; otherwise service and age must both be true. For example,
            // service and age checked with privacy unchecked still enables the view.
            view.isEnabled = all || (service && age)
        }
    }
}
