/*
 * Keeps the link the user types in an observable field and checks that it looks like an http(s)
 * address or a bare host before passing it on. sendLink runs isValidLink; an invalid link only
 * shows a short toast and never reaches the ShareLinkHandler. closePopup hands closing over to the
 * DialogHandler.
 */
package com.evnetra.hellobot.event.viewmodel;

import android.content.Context;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.SafeToast;
import com.evnetra.hellobot.utils.handler.DialogHandler;

import java.util.regex.Pattern;

public class ShareLinkViewModel extends BaseObservable {

    //region MEMBER VARIABLES
    private final ShareLinkHandler linkHandler;
    private final DialogHandler dialogHandler;

    /**
     * Two-way bound input; get() can still return null before anything is set, which is why
     * getLink is nullable.
     */
    @NonNull
    public final ObservableField<String> link = new ObservableField<>();
    //endregion

    public ShareLinkViewModel(ShareLinkHandler linkHandler, DialogHandler dialogHandler) {
        this.linkHandler = linkHandler;
        this.dialogHandler = dialogHandler;
    }

    //region PRIVATE METHODS
    @Nullable
    private String getLink() {
        return link.get();
    }

    /**
     * 입력된 링크가 유효한 링크인지 판단하는 method
     * @return  유효한 링크인 경우 true 반환
     */
    private boolean isValidLink() {
        final String input = getLink();
        // Null or empty input fails at once, so the split steps below always get text.
        if (input == null || input.isEmpty()) {
            return false;
        }

        String url = input;
        final boolean containProtocol = url.contains("://");

        // A separator-only input such as "://" splits into an empty array, which this length check
        // turns into false.
        final String[] protocolSplit = url.split("://");
        if (protocolSplit.length < 1) {
            return false;
        }
        String protocol = protocolSplit[0];
        if (containProtocol) {
            if (!protocol.contains("http")) {
                return false;
            }

            if (protocolSplit.length < 2) {
                return false;
            }

            url = protocolSplit[1];
        }

        final String[] hostSplit = url.split("/");
        if (hostSplit.length < 1) {
            return  false;
        }
        url = hostSplit[0];
        // The pattern needs at least one dot followed by at least one character, so "a.com" passes
        // and "localhost" fails.
        String regex = "^(https?:\\/\\/)?(www\\.?)?(.+\\.)+(.{2,63})?(\\/?)+(.{1,})$";
        return Pattern.matches(regex, url);
    }

    //endregion

    //region PUBLIC METHODS

    public void sendLink(View v) {
        // Without a handler or a view context there is nothing to send to or toast on, so the tap
        // is ignored.
        if (linkHandler == null || v == null || v.getContext() == null) {
            return;
        }

        if (!isValidLink()) {
            final Context context = v.getContext();
            SafeToast.makeText(context, context.getString(R.string.event_error_share_link)
                    , Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        linkHandler.sendLink(getLink());
    }

    public void closePopup() {
        if (dialogHandler == null) {
            return;
        }

        dialogHandler.closePopup();
    }

    //endregion

    public interface ShareLinkHandler {
        void sendLink(String link);
    }
}
