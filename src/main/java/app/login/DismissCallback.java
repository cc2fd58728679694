package app.login;

/**
 * Single-method callback that fires when something is dismissed.
 */
public interface DismissCallback {
    void onDismiss();
}
