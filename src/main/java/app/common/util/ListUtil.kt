package app.common.util

/**
 * Algorithm to convert one arrayList to another by mutating the first.
 *
 * Requirements:
 * -Keep a reference to the same arrayList, and remove/add items in order to convert one to another
 * -generic type is any object, doesn't have to be Activity or String for example
 */
fun <T : Any> ArrayList<T>.updateListInPlace(
  changed: List<T>,
  replaceExisting: Boolean = false
) {
  // After step i, indices 0..i match changed, so later lookups never disturb earlier positions.
  for (i in changed.indices) {
    val toAdd = changed[i]
    // Uses equals, so with duplicates the first match is taken.
    val indexOfOld = (i until size).firstOrNull { this[it] == toAdd } ?: -1
    if (indexOfOld == i) {
      //Replace old object with new object, otherwise no need to replace if they are equal
      if (replaceExisting) {
        this[i] = toAdd
      }
    } else if (indexOfOld < 0 && this.size >= i) {
      //Add item if it wasn't already in the list. Only insert in the appropriate index
      this.add(i, toAdd)
    } else if (indexOfOld >= 0) {
      //Replace old object with new object,
      if (replaceExisting) {
        this[indexOfOld] = toAdd
      }
      // and shift it into the correct position
      swapItems(indexOfOld, i)
    }
  }

  // Anything left past changed.size was not requested; removing from the end keeps lower indices
  // valid.
  if (this.size > changed.size) {
    // All the items we need are present, now remove the extra ones
    // Do this at the end so as not to throw an ArrayOutOfBoundsException
    for (i in size - 1 downTo changed.size) {
      removeAt(i)
    }
  }
}

/**
 * Swap the items in the list
 */
inline fun <T : Any> ArrayList<T>.swapItems(i: Int, j: Int) {
  // Out-of-range indices make the swap a silent no-op.
  val one = this.getOrNull(i) ?: return
  val two = this.getOrNull(j) ?: return
  this[j] = one
  this[i] = two
}

/**
 * Check if two lists have the same contents by comparing each item.
 */
inline fun sameContents(first: List<*>, second: List<*>): Boolean {
  // Size is checked first because zip stops at the shorter list.
  return if (first.size != second.size) false
  else
    first.zip(second).all { (a, b) ->
      a == b
    }
}
