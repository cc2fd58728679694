/*
 * Holds a single shared string constant, a token in double braces.
 */
package com.evnetra.hellobot.matchingchat.model

object Constants {
    const val publicNameKey = "{{익명이름}}"
}
