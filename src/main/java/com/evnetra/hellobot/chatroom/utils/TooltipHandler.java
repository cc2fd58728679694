/*
 * Two callbacks: showTooltip takes the anchor view and the ButtonData to show, and hideTooltip
 * takes nothing.
 */
package com.evnetra.hellobot.chatroom.utils;

import android.view.View;

import com.evnetra.hellobot.chatroom.model.ButtonData;

/**
 * Implemented by the chat room's host: shows the tooltip of a heart button above its view (the
 * first tap of a heart reply) and hides it again when the buttons scroll.
 */
public interface TooltipHandler {
    void showTooltip(View anchor, ButtonData button);

    void hideTooltip();
}
