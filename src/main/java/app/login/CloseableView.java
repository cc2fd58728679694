package app.login;

/**
 * Pairs a binding hook with a close action for a view.
 */
public interface CloseableView {
    void onBind();
    void close();
}
