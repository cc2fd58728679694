/*
 * Names the two kinds of message native ad, matching the two wrapper classes.
 */
package com.evnetra.hellobot.util.ads.model

enum class HellobotAdType {
    MessageChatbotNativeAd, MessageExternalNativeAd
}
