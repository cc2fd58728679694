/*
 * Maps a MatchingDetail onto an InvitationUiItem, with one function for each InvitationType. Both
 * functions copy the same seven fields unchanged and differ only in the type they set. A field
 * added to either class must therefore be mapped in both functions.
 */
@file:JvmName("InvitationUiItemKt")

package com.evnetra.hellobot.connect.model.ui

import com.evnetra.hellobot.matching.model.MatchingDetail

fun MatchingDetail.convertToAcceptedUiItem(): InvitationUiItem = InvitationUiItem(
        type = InvitationType.Accepted,
        matchingId = matchingId,
        typeName = typeName,
        typeColor = typeColor,
        chatbotProfileUrl = chatbotProfileUrl,
        requestUserProfileUrl = requestUserProfileUrl,
        requestMessage = requestMessage,
        target = target
)

/**
 * Same mapping as above, but tagged Request.
 */
fun MatchingDetail.convertToRequestUiItem(): InvitationUiItem =
        InvitationUiItem(
                type = InvitationType.Request,
                matchingId = matchingId,
                typeName = typeName,
                typeColor = typeColor,
                chatbotProfileUrl = chatbotProfileUrl,
                requestUserProfileUrl = requestUserProfileUrl,
                requestMessage = requestMessage,
                target = target
        )
