/*
 * List item at position 0 whose refresh runs the supplied click callback.
 */
package app.binding

class EmptyRelationItem(private val onClickEmptyRelation: () -> Unit) : BindableItem(0) {
    override fun refresh() {
        onClickEmptyRelation()
    }
}
