package app.base;

import androidx.fragment.app.FragmentActivity;

/**
 * Work a SafeFragment or SafeDialogFragment holds until it has an activity: run at once when
 * attached, else on attach.
 */
public interface ActivityCallback {
    void onReady(FragmentActivity activity);
}
