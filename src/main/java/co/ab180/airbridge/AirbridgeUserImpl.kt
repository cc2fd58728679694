/*
 * Backs every AirbridgeUser property and mutation directly with UserPreferences and keeps no state
 * of its own. Each read therefore reflects the last stored value. Setters write through at once,
 * and attributes and alias are fetched from preferences on each access.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.preference.user.UserPreferences

internal class AirbridgeUserImpl(
    private val preferences: UserPreferences
) : AirbridgeUser {
    /**
     * User ID used for identification.
     */
    override var id: String?
        get() = preferences.getId()
        set(value) {
            preferences.setId(value)
        }

    /**
     * User email used for identification.
     */
    override var email: String?
        get() = preferences.getEmail()
        set(value) {
            preferences.setEmail(value)
        }

    /**
     * User phone used for identification.
     */
    override var phone: String?
        get() = preferences.getPhone()
        set(value) {
            preferences.setPhone(value)
        }

    /**
     * Attribute values can be String, Boolean, Int, Long or Float, matching the setAttribute
     * overloads below.
     */
    override val attributes: Map<String, Any>
        get() = preferences.getAttributes()

    override val alias: Map<String, String>
        get() = preferences.getAlias()

    /**
     * Each typed overload forwards to the matching preferences overload, so the stored type
     * follows the argument's static type; for example, 1 stores an Int while 1L stores a Long.
     */
    override fun setAttribute(key: String, value: String) = preferences.setAttribute(key, value)

    override fun setAttribute(key: String, value: Boolean) = preferences.setAttribute(key, value)

    override fun setAttribute(key: String, value: Int) = preferences.setAttribute(key, value)

    override fun setAttribute(key: String, value: Long) = preferences.setAttribute(key, value)

    override fun setAttribute(key: String, value: Float) = preferences.setAttribute(key, value)

    override fun removeAttribute(key: String) = preferences.removeAttribute(key)

    override fun clearAttributes() = preferences.clearAttributes()

    /**
     * Alias values are strings only, unlike attributes.
     */
    override fun setAlias(key: String, value: String) = preferences.setAlias(key, value)

    override fun removeAlias(key: String) = preferences.removeAlias(key)

    override fun clearAlias() = preferences.clearAlias()
}
