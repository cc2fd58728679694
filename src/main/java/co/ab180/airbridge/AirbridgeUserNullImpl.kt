/*
 * Stands in for a user when nothing should persist. The id, email and phone live only in this
 * object's fields, and every attribute and alias call does nothing.
 */
package co.ab180.airbridge

import java.util.LinkedHashMap

internal class AirbridgeUserNullImpl(
    override var id: String? = null,
    override var email: String? = null,
    override var phone: String? = null
) : AirbridgeUser {
    /**
     * A new empty map is built on each access.
     */
    override val attributes: Map<String, Any>
        get() = LinkedHashMap()

    override val alias: Map<String, String>
        get() = LinkedHashMap()

    /**
     * Every setter and remover below discards its input.
     */
    override fun setAttribute(key: String, value: String) {
    }

    override fun setAttribute(key: String, value: Boolean) {
    }

    override fun setAttribute(key: String, value: Int) {
    }

    override fun setAttribute(key: String, value: Long) {
    }

    override fun setAttribute(key: String, value: Float) {
    }

    override fun removeAttribute(key: String) {
    }

    override fun clearAttributes() {
    }

    override fun setAlias(key: String, value: String) {
    }

    override fun removeAlias(key: String) {
    }

    override fun clearAlias() {
    }
}
