/*
 * Declares the one method that fills the injected fields of a FollowCancelDialog.
 */
package dialog;

import com.evnetra.hellobot.friend_profile.FollowCancelDialog;

/**
 * Implemented by the generated component, which injects the FollowCancelDialog.
 */
public interface DialogObserver {
    void injectFollowCancelDialog(FollowCancelDialog followCancelDialog);
}
