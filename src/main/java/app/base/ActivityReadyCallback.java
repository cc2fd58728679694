/*
 * A single method, handed the FragmentActivity itself once it is available.
 */
package app.base;

import androidx.fragment.app.FragmentActivity;

/**
 * Work a fragment runs once it has its activity: at once when it is attached, or else on attach.
 */
public interface ActivityReadyCallback {
    void onReady(FragmentActivity activity);
}
