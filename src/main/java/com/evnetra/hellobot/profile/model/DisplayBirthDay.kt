/*
 * Holds one birthday entry for display; every field except isOwner is nullable and defaults to
 * null.
 */
package com.evnetra.hellobot.profile.model

import com.evnetra.hellobot.profile.model.response.BirthDayRelation

data class DisplayBirthDay(
    var seq: Int? = null,
    var name: String? = null,
    var birthDay: String? = null,
    var birthTime: String? = null,
    var gender: String? = null,
    var relationShip: BirthDayRelation? = null,
    var isOwner: Boolean
)
