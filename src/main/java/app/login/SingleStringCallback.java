package app.login;

/**
 * Receives the new string each time a query changes.
 */
public interface SingleStringCallback {
    void onQueryChanged(String str);
}
