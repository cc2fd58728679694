/*
 * Pairs a placement name and slug with its Ad list.
 */
package co.vellezo.offerwall.data

data class Placement (
  val name: String,
  val slug: String,
  val ads: List<Ad>
)
