package com.evnetra.hellobot.matching.model

interface MatchingSelectable <out I> {
    val identifier: I
}
