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

    // The profile screen's rows: each click opens that item's editor.
    void onProfileImageClick();
    void onNameClick();
    void onBirthClick();
    void onCharacterClick();
    void onHoroscopeClick();
}
