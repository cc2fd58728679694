/*
 * Supplies the fixed message for failing to invoke the Firebase Cloud Messaging InstanceId object.
 */
package app.core

object FcmInstanceIdErrorLog : Function0<String> {
    override fun invoke(): String =
        "Firebase Cloud Messaging 'InstanceId' object could not be invoked. Not registering for Firebase Cloud Messaging."
}
