/*
 * Decides once whether the user is in Japan and keeps the two policy URLs of the bound StoreTerms
 * in private observable fields.
 */
package heartstore.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.DisposableViewModelBase
import app.chatlog.AppPreferences
import com.evnetra.hellobot.heart_store.model.StoreTerms
import java.util.Locale

class StoreTermsViewModel : DisposableViewModelBase() {

    val japanUser = ObservableBoolean(false)
    private val specificPolicyUrl = ObservableField<String>()
    private val electroPolicyUrl = ObservableField<String>()

    init {
        // Compares the stored code with "JP" only at construction, so later preference changes are
        // not reflected.
        japanUser.set(AppPreferences.getCountryCode() == Locale.JAPAN.country)
    }

    fun bindTerms(storeTerms: StoreTerms) {
        // Each call overwrites both URLs, including with null values.
        specificPolicyUrl.set(storeTerms.specificPolicyUrl)
        electroPolicyUrl.set(storeTerms.electroPolicyUrl)
    }
}
