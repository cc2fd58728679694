/*
 * Supplies the message prefix used for exceptions raised while logging a request.
 */
package app.core

object RequestLogErrorLog : Function0<String> {
    override fun invoke(): String = "Exception while logging request: "
}
