/*
 * Maps push type strings to enum constants; getValue scans every constant in turn and returns null
 * for unknown or null input.
 */
package com.evnetra.hellobot.matchingchat.model

enum class PushType(val value: String) {
    MessageSync("message-sync"),
    NewRequest("matching-request-new"),
    RequestAccepted("matching-request-accepted"),
    RequestCanceled("matching-request-canceled"),
    StartMatching("matching-request-start"),
    StopMatching("matching-request-stop"),
    NewChannel("matching-channel-new"),
    ChannelAgain("matching-channel-again"),
    ChannelLeave("channel-leave"),
    ChannelExpired("channel-expired");

    companion object {
        /**
         * For example, "channel-leave" yields ChannelLeave, while "Channel-Leave" yields null,
         * because the match is case-sensitive.
         */
        fun getValue(value: String?): PushType? {
            PushType.values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
