/*
 * Holds a root skill's name with its sequence number, compared by value.
 */
package com.evnetra.hellobot.home.model

data class RootSkillInfo(
    val rootSkillName: String,
    val rootSkillSeq: Int
)
