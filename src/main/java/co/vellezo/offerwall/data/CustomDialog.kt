package co.vellezo.offerwall.data

import com.google.gson.annotations.SerializedName

/**
 * A dialog an offerwall server error asks the app to show in place of its own message: the text,
 * the button and, when set, the settings page the button opens.
 */
data class CustomDialog(
    val message: String? = null,
    @SerializedName("positive_button")
    val positiveButton: String? = null,
    @SerializedName("positive_callback_url")
    val positiveCallbackUrl: String? = null
)
