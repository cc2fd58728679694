package com.evnetra.hellobot.util.connector

import java.io.IOException

/**
 * Thrown by NoConnectivityInterceptor when the device has no usable network, before a request is
 * sent.
 */
class NoConnectivityException : IOException("No network connection")
