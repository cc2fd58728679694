package app.login;

/**
 * Delivers an int result, the returned text and a referrer-accepted flag.
 */
public interface ResultCallback {
    void onResult(int result, String returnedText, boolean referrerAccepted);
}
