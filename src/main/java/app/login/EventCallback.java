package app.login;

import java.util.HashMap;

/**
 * Receives a logged event's name together with a raw map of extra values.
 */
public interface EventCallback {
    void onEventLogged(String eventName, HashMap extraMap);
}
