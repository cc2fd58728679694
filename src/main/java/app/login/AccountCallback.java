package app.login;

import com.evnetra.hellobot.user.model.Account;

/**
 * Callbacks of the sign-up screen: close, e-mail sign-up, help, and log-in with an account type.
 */
public interface AccountCallback {
    void onClose();
    void onSignUp();
    void onHelp();
    void onLogin(Account.Type type);
}
