/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.throwable

class AirbridgeSDKNotInitializedException :
    IllegalStateException("Airbridge SDK is not initialized. Call Airbridge.init first.")

class HttpException(val statusCode: Int, message: String?, cause: Throwable?) : Exception(message, cause)
