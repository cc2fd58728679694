package co.ab180.airbridge

/**
 * This class represents an advertising ID and the status of limit ad tracking.
 *
 * @property id Advertising ID of a device.
 * @property limitAdTrackingEnabled Whether limit ad tracking is enabled.
 */
public data class AdvertisingIdInfo(
    public val id: String?,
    public val limitAdTrackingEnabled: Boolean
)
