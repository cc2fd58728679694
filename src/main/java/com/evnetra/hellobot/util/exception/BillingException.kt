package com.evnetra.hellobot.util.exception

/** Play Billing answered a request with an error. */
class BillingException(message: String?) : Exception(message)
