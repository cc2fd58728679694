package sam

import storage.StorageManager

/**
 * A [SamWithReceiverResolverRegistry] with a constant set of contributions.
 */
internal class SamWithReceiverResolverSet(
  storageManager: StorageManager,
  private val samWithReceiverResolvers: Iterable<*>
) : SamWithReceiverResolverRegistry {
  private val lazyCache = storageManager.createNullableValueCache()
}
