/*
 * Wraps nullable content and is created only through just or empty. Callers check hasValue before
 * value, which throws NoSuchElementException when empty.
 */
package app.result

/**
 * A value that may be missing (Rx streams carry no null).
 */
class MaybeResult<T : Any> private constructor(private val content: T?) {

    fun hasValue(): Boolean = content != null

    fun value(): T = content ?: throw NoSuchElementException("MaybeResult is empty")

    companion object {
        @JvmStatic
        fun <T : Any> just(value: T): MaybeResult<T> = MaybeResult(value)

        @JvmStatic
        fun <T : Any> empty(): MaybeResult<T> = MaybeResult(null)
    }
}
