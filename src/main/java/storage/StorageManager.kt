package storage

/**
 * Makes the caches that compiler components keep their computed results in.
 */
interface StorageManager {
    /**
     * A cache whose values may be null: a null value is kept as a result, not as a miss.
     */
    fun createNullableValueCache(): MutableMap<Any, Any?>
}
