package app.login;

import com.evnetra.hellobot.user.model.Account;

/**
 * Callbacks for account type, login, refresh and sign-out.
 */
public interface AccountCallback {
    void onAccountTypeChanged(Account.Type type);
    void onLoginRequested();
    void onRefreshRequested();
    void onSignedOut();
}
