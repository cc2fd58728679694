/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.preference.user

internal interface UserPreferences {
    fun getId(): String?
    fun setId(value: String?)
    fun getEmail(): String?
    fun setEmail(value: String?)
    fun getPhone(): String?
    fun setPhone(value: String?)
    fun getAttributes(): Map<String, Any>
    fun getAlias(): Map<String, String>
    fun setAttribute(key: String, value: Any)
    fun removeAttribute(key: String)
    fun clearAttributes()
    fun setAlias(key: String, value: String)
    fun removeAlias(key: String)
    fun clearAlias()
}
