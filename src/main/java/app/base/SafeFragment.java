/*
 * Fragment base that lets subclasses run work needing a Context or a FragmentActivity at once when
 * one is available, or later from onAttach. Each runWhen method keeps at most one pending
 * callback, replacing any earlier one. onAttach runs the stored callbacks once and clears them.
 * setUserVisibleHint also records the latest visibility in a private flag.
 */
package app.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.util.ContextExtKt;


public class SafeFragment extends Fragment {

    /* Callbacks held until the fragment is attached */
    protected ContextCallback contextCallback;
    protected ActivityReadyCallback activityCallback;

    private boolean userVisible = false;

    protected void runWhenActivityReady(ActivityReadyCallback activityCallback) {
        // getActivity() is null until attached, so the callback waits in activityCallback.
        if (getActivity() == null) {
            this.activityCallback = activityCallback;
        } else {
            activityCallback.onReady(getActivity());
        }
    }

    protected void runWhenContextReady(ContextCallback contextCallback) {
        if (getContext() == null) {
            this.contextCallback = contextCallback;
        } else {
            contextCallback.onReady(getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextCallback != null) {
            this.contextCallback.onReady(context);
            this.contextCallback = null;
        }
        Activity activity = ContextExtKt.getActivity(context);
        // If the context does not resolve to a FragmentActivity, the pending activity callback is
        // kept rather than run.
        if (this.activityCallback != null && activity instanceof FragmentActivity) {
            this.activityCallback.onReady((FragmentActivity) activity);
            this.activityCallback = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }
}
