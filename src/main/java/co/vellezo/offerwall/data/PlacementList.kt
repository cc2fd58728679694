/*
 * Wraps a list of Placement objects as one result value.
 */
package co.vellezo.offerwall.data

data class PlacementList (
    val placements: List<Placement>
)
