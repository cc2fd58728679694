/*
 * Callback for closing a popup; implementers decide what closing does.
 */
package com.evnetra.hellobot.utils.handler;

public interface DialogHandler {
    void closePopup();
}
