/*
 * Builds the message for a serialized event that could not be parsed and is being deleted. The
 * event string is read from the shared reference when the message is invoked, not when it is
 * constructed.
 */
package app.core

import kotlin.jvm.internal.Ref

class BrazeEventParseErrorLog(
    private val uniqueId: String,
    private val serializedEvent: Ref.ObjectRef<String>,
) : Function0<String> {
    override fun invoke(): String =
        "Could not create BrazeEvent from [serialized event string=" +
            serializedEvent.element + ", unique identifier=" +
            uniqueId + "] ... Deleting!"
}
