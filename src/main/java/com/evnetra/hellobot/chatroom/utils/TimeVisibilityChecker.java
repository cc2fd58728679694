/*
 * Two per-row boolean queries, both keyed by the same list index.
 */
package com.evnetra.hellobot.chatroom.utils;

/**
 * Tells a message row whether it shows the date line above it and the time beside it; the index
 * is the message's index in the list.
 */
public interface TimeVisibilityChecker {
    boolean showDate(int index);

    boolean showTime(int index);
}
