package app.login;

/**
 * Lifecycle hooks a screen forwards to its listener.
 */
public interface ActionListener {
    void onPrepare();
    void onRefresh();
    void onRetry();
    void onStart();
    void onStop();
}
