/*
 * Groups the library's runtime exceptions in a sealed hierarchy, each subclass wrapping a causing
 * Throwable, split into API failures (network, server) and external integration failures.
 */
package com.tnkfactory.ad.rwd.data

sealed class TnkPpiError : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)

    class UnknownException(e: Throwable) : TnkPpiError(e)

    sealed class ApiException(e: Throwable): TnkPpiError(e) {
        class NetworkException(e: Throwable): ApiException(e)
        class ServerException(e: Throwable): ApiException(e)
        // Nested under ApiException but extends TnkPpiError directly, so an is ApiException check
        // matches neither this class nor the next one.
        class SessionNotFoundException(e: Throwable): TnkPpiError(e)
        class UnknownException(e: Throwable): TnkPpiError(e)
    }

    sealed class ExternalIntegrationError(e: Throwable): TnkPpiError(e) {
        class NoCalendarIntegrationFoundException(e: Throwable): ExternalIntegrationError(e)
    }
}
