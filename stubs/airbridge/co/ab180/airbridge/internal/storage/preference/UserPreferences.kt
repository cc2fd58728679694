/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.storage.preference

import java.util.concurrent.ConcurrentHashMap

internal interface UserPreferences : co.ab180.airbridge.internal.preference.user.UserPreferences {
    fun setDeviceAlias(key: String, value: String)
    fun removeDeviceAlias(key: String)
    fun clearDeviceAlias()
}

/** Kept in memory for this process only; nothing is sent. */
internal class UserPreferencesImpl : UserPreferences {
    @Volatile private var id: String? = null
    @Volatile private var email: String? = null
    @Volatile private var phone: String? = null
    private val attributes = ConcurrentHashMap<String, Any>()
    private val alias = ConcurrentHashMap<String, String>()
    private val deviceAlias = ConcurrentHashMap<String, String>()

    override fun getId(): String? = id
    override fun setId(value: String?) { id = value }
    override fun getEmail(): String? = email
    override fun setEmail(value: String?) { email = value }
    override fun getPhone(): String? = phone
    override fun setPhone(value: String?) { phone = value }
    override fun getAttributes(): Map<String, Any> = LinkedHashMap(attributes)
    override fun getAlias(): Map<String, String> = LinkedHashMap(alias)
    override fun setAttribute(key: String, value: Any) { attributes[key] = value }
    override fun removeAttribute(key: String) { attributes.remove(key) }
    override fun clearAttributes() = attributes.clear()
    override fun setAlias(key: String, value: String) { alias[key] = value }
    override fun removeAlias(key: String) { alias.remove(key) }
    override fun clearAlias() = alias.clear()
    override fun setDeviceAlias(key: String, value: String) { deviceAlias[key] = value }
    override fun removeDeviceAlias(key: String) { deviceAlias.remove(key) }
    override fun clearDeviceAlias() = deviceAlias.clear()
}
