/*
 * Tag compared and hashed by id alone; name and slug are ignored.
 */
package co.vellezo.offerwall.data

class Tag(var name: String, var slug: String, var id: Int) {
  override fun equals(other: Any?): Boolean =
      other != null && other is Tag && id == other.id
  override fun hashCode(): Int = id.hashCode()
}
