/*
 * Collects a share link for one event and confirms it with the server. The event is identified by
 * the eventSeq stored in the fragment arguments. The view model calls back into this fragment in
 * two ways: through sendLink, as its ShareLinkHandler, and through closePopup, as its
 * DialogHandler. sendLink posts the link together with eventSeq through RetrofitManager. On
 * success the host activity gets the server message if it implements ShareLinkCallback, and the
 * dialog closes. On failure the error goes to RetrofitManager.handleError and the dialog stays
 * open.
 */
package com.evnetra.hellobot.event;

import android.app.Activity;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseDialogFragment;
import com.evnetra.hellobot.databinding.DialogShareLinkBinding;
import com.evnetra.hellobot.event.viewmodel.ShareLinkViewModel;
import com.evnetra.hellobot.utils.connector.RetrofitCallback;
import com.evnetra.hellobot.utils.connector.RetrofitManager;
import com.evnetra.hellobot.utils.handler.DialogHandler;

public class ShareLinkDialog extends BaseDialogFragment implements
        DialogHandler, ShareLinkViewModel.ShareLinkHandler {

    private static final String EVENT_DIALOG_TAG = "EVENT_SHARE_LINK_DIALOG";
    private static final String EVENT_SEQ_KEY = "event_seq";

    /**
     * The same fragment is passed twice, once as the dialog handler and once as the share-link
     * handler.
     */
    @NonNull private final ShareLinkViewModel viewModel = new ShareLinkViewModel(this, this);
    private DialogShareLinkBinding binding;

    /**
     * Stays 0 when there are no arguments or the key is absent, and is sent to the server as it
     * is.
     */
    private int eventSeq = 0;

    /**
     * The host activity implements this to receive the server's message once a link is confirmed;
     * other hosts get no notice.
     */
    public interface ShareLinkCallback {
        void complete(String message);
    }

    public static void show(Activity activity, FragmentManager fm, int eventSeq) {
        if (!canShowDialog(activity, fm, EVENT_DIALOG_TAG)) { return; }
        newInstance(eventSeq).show(fm, EVENT_DIALOG_TAG);
    }

    @NonNull
    public static ShareLinkDialog newInstance(int eventSeq) {
        ShareLinkDialog dialog = new ShareLinkDialog();
        Bundle args = new Bundle();
        args.putInt(EVENT_SEQ_KEY, eventSeq);
        dialog.setArguments(args);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share_link, container, false);
        }
        if (getArguments() != null) {
            eventSeq = getArguments().getInt(EVENT_SEQ_KEY, 0);
        }

        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void closePopup() {
        dismiss();
    }

    @Override
    public void sendLink(String link) {
        // The activity is captured when the request starts, so both callbacks use that same
        // reference even if the fragment is detached by then; it may be null.
        final Activity activity = getActivity();

        RetrofitManager.confirmShareLink(getContext(), eventSeq, link, new RetrofitCallback() {
            @Override
            public void onSuccess(String message) {
                if (activity instanceof ShareLinkCallback) {
                    ((ShareLinkCallback) activity).complete(message);
                }
                // The reply may come after the host saved its state or after this dialog was
                // detached (screen rotated, host closed).
                if (isAdded()) dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failed confirmation does not dismiss, so the dialog stays on screen after the
                // error is handled.
                RetrofitManager.handleError(activity, errorMessage);
            }
        });
    }
}
