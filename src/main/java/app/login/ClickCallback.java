package app.login;

/**
 * Single-method callback that fires when an item is clicked.
 */
public interface ClickCallback {
    void onItemClicked();
}
