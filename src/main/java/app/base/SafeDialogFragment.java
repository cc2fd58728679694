/*
 * DialogFragment base that checks whether an activity may show a dialog and defers Context or
 * activity work until the fragment is attached. It shows itself full screen on a transparent
 * window without a title. canShowDialog combines null checks, a tag lookup that blocks a second
 * fragment under the same tag, and isActivityValid. Callbacks stored before attachment run in
 * onAttach and are then cleared. show adds the fragment with commitAllowingStateLoss under the
 * same tag that canShowDialog looks up.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evnetra.hellobot.base.ApplicationObserver;
import com.evnetra.hellobot.base.BaseApplication;

import app.common.util.ContextExtKt;


public class SafeDialogFragment extends DialogFragment {

    /* Callbacks held until the fragment is attached */
    protected ContextCallback contextCallback;
    protected ActivityReadyCallback activityCallback;


    /**
     * True only when the activity is neither finishing nor destroyed, its application is a
     * BaseApplication, and ApplicationObserver.isBackground is false. A null activity is not
     * handled here.
     */
    public static boolean isActivityValid(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed() && activity.getApplication() != null && activity.getApplication() instanceof BaseApplication && !ApplicationObserver.isBackground;
    }

    public static boolean canShowDialog(Activity activity, FragmentManager fm, String tag) {
        // The null checks come before isActivityValid, so it never receives a null activity. For
        // example, if a fragment is already registered under tag, the result is false.
        if(activity!=null && fm != null && fm.findFragmentByTag(tag) == null && isActivityValid(activity)) return true;
        else {
            return false;
        }
    }

    protected void runWhenContextReady(ContextCallback contextCallback) {
        // Before attachment getContext() is null, so the callback is kept for onAttach. A second
        // call before attachment replaces the one stored earlier.
        if (getContext() == null) {
            this.contextCallback = contextCallback;
        } else {
            contextCallback.onReady(getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Clearing the field after the call makes each stored callback run at most once.
        if(this.contextCallback != null) {
            this.contextCallback.onReady(context);
            this.contextCallback = null;
        }
        Activity activity =ContextExtKt.getActivity(context);
        // If the context does not resolve to a FragmentActivity, the pending activity callback
        // stays stored and is not run.
        if(this.activityCallback != null&&activity instanceof FragmentActivity) {
            this.activityCallback.onReady((FragmentActivity)activity);
            this.activityCallback = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested before the dialog's content is set, as window features
        // require.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Both dimensions are set to MATCH_PARENT each time the fragment starts.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment through a transaction committed with commitAllowingStateLoss rather than the default show.
        FragmentTransaction ft = manager.beginTransaction();
        // This tag is what canShowDialog later finds through findFragmentByTag.
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
