/*
 * Tells apart the two InvitationUiItem kinds built by the Request and Accepted converters.
 */
package com.evnetra.hellobot.connect.model.ui

enum class InvitationType {
    Request,
    Accepted,
}
