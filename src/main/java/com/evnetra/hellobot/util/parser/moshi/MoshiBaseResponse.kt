package com.evnetra.hellobot.util.parser.moshi

/**
 * The server's answer envelope: the payload under "data".
 */
class MoshiBaseResponse<T>(val data: T) {

    /** The payload as the type the caller expects. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("dataAs")
    fun <R> getData(): R = data as R
}
