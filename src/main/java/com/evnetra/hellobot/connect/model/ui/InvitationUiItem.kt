/*
 * Display data for one invitation, copied from a MatchingDetail by the converters; only target may
 * be null.
 */
package com.evnetra.hellobot.connect.model.ui

data class InvitationUiItem(
    val type: InvitationType,
    val matchingId: String,
    val typeName: String,
    val typeColor: String,
    val chatbotProfileUrl: String,
    val requestUserProfileUrl: String,
    val requestMessage: String,
    val target: String? = null,
)
