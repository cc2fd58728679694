/*
 * Base dialog that opens full screen with no title bar on a transparent background, and lets
 * subclasses ask for the Activity or Context before the fragment is attached. A request made too
 * early is stored in aeListener or ceListener and answered once in onAttach. The static
 * canShowDialog checks run before showing: the activity must be alive, its Application must be a
 * BaseApplication not marked as in the background, and no fragment may already hold the tag.
 */
package com.evnetra.hellobot.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.ViewGroup;
import android.view.Window;

import com.evnetra.hellobot.utils.listener.ActivityEnabledListener;
import com.evnetra.hellobot.utils.listener.ContextEnabledListener;

public class BaseDialogFragment extends DialogFragment {
    /**
     * Pending requests waiting for attachment. Each holds at most one listener, so a second early
     * request replaces the first, and onAttach clears each field after calling it.
     */
    protected ActivityEnabledListener aeListener;
    protected ContextEnabledListener ceListener;

    /**
     * Calls the listener at once when attached. Otherwise it defers the call to onAttach.
     */
    protected void getAvailableActivity(ActivityEnabledListener listener) {
        if (getActivity() == null) {
            this.aeListener = listener;
        } else {
            listener.onActivityEnabled(getActivity());
        }
    }

    protected void getAvailableContext(ContextEnabledListener listener) {
        if (getContext() == null) {
            this.ceListener = listener;
        } else {
            listener.onContextEnabled(getContext());
        }
    }

    /**
     * Removing the title and clearing the window background lets the subclass layout draw its own
     * frame and rounded edges.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * The layout size is set in onStart because the dialog window only exists after
     * onCreateDialog. Setting it here also overrides the wrap-content size that dialogs get by
     * default.
     */
    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (ceListener != null) {
            ceListener.onContextEnabled(context);
            ceListener = null;
        }

        // The Activity request is answered only when the context is a FragmentActivity. With any
        // other context it stays pending.
        if (aeListener != null && context instanceof FragmentActivity) {
            aeListener.onActivityEnabled((FragmentActivity) context);
            aeListener = null;
        }
    }

    /**
     * Adds the fragment by hand so the commit can run with state loss allowed, rather than
     * throwing when the host state is already saved.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returns false for a null activity or manager, or when a fragment with this tag is already
     * added, which stops the same dialog from stacking twice.
     */
    public static boolean canShowDialog(@Nullable Activity activity,
                                        @Nullable FragmentManager fragmentManager,
                                        String tag) {
        return activity != null &&
                fragmentManager != null &&
                fragmentManager.findFragmentByTag(tag) == null &&
                canShowDialog(activity);
    }

    public static boolean canShowDialog(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        if (activity.getApplication() == null) {
            return false;
        }
        Application app = activity.getApplication();
        // An Application that is not a BaseApplication also blocks the dialog, as does one that
        // has its wasInBackground flag set.
        return app instanceof BaseApplication && !((BaseApplication)app).wasInBackground;
    }
}
