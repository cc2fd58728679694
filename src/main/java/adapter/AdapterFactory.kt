/*
 * The builder's list is copied, so adds made after create leave the adapter unchanged.
 */
package adapter

/**
 * Makes an ItemAdapter from what an AdapterBuilder lists.
 */
object AdapterFactory {
    fun create(builder: AdapterBuilder): ItemAdapter = ItemAdapter(builder.viewTypes.toList())
}
