/*
 * Shows a bottom sheet of share channels and sends a plain-text share intent to the app the user
 * picks. show and newInstance put the title, content and an optional image URL into the arguments,
 * and the presence of an image URL switches the campaign from profile to event. onCreateView reads
 * these back, falls back to default strings, and fills the list through ShareAdapter, which calls
 * onClickShare. Each channel gets its link from the profile or event table. Each successful
 * startActivity from this fragment also reports the share to the server for event campaigns; on
 * success it reloads an EventPuzzleActivity host and closes the sheet.
 */
package com.evnetra.hellobot.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseDialogFragment;
import com.evnetra.hellobot.event.EventPuzzleActivity;
import com.evnetra.hellobot.share.adapter.ShareAdapter;
import com.evnetra.hellobot.share.model.ShareItem;
import com.evnetra.hellobot.share.utils.SharePackages;
import resource.ResourceProvider;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.connector.RetrofitCallback;
import com.evnetra.hellobot.utils.connector.RetrofitManager;
import com.evnetra.hellobot.utils.custom.SafeToast;

import java.util.HashMap;

public class ShareListDialogFragment extends BottomSheetDialogFragment implements ShareAdapter.ShareClickListener {

    private static final String KEY_TITLE = "share_title";
    private static final String KEY_CONTENT = "share_content";
    private static final String KEY_CAMPAIGN = "share_campaign";
    private static final String KEY_IMAGE_URL = "share_image_url";
    /**
     * The same tag is passed to canShowDialog and used when adding the sheet.
     */
    private static final String SHARE_DIALOG_TAG = "SHARE_DIALOG";
    private static final String CAMPAIGN_PROFILE = "profile";
    private static final String CAMPAIGN_EVENT = "event";

    private RecyclerView shareView;
    private TextView shareTitle;
    private String title;
    private String content;
    private String imageUrl;
    private String campaign;

    /**
     * Links for the profile campaign, one per channel. The event table has the same four keys, so
     * each channel the switch handles has a link in either campaign.
     */
    private final HashMap<ShareItem.Channel, String> profileLinks = new HashMap<ShareItem.Channel, String>() {
        {
            put(ShareItem.Channel.KakaoTalk, "https://share-link.example/zVV72UuPhN");
            put(ShareItem.Channel.Facebook, "https://share-link.example/QHbH7exPhN");
            put(ShareItem.Channel.Twitter, "https://share-link.example/ngPgLAAPhN");
            put(ShareItem.Channel.More, "https://share-link.example/3L6GzDCPhN");
        }
    };
    /**
     * Used whenever the campaign is anything other than profile or null.
     */
    private final HashMap<ShareItem.Channel, String> eventLinks = new HashMap<ShareItem.Channel, String>() {
        {
            put(ShareItem.Channel.KakaoTalk, "https://event-link.example/7cf01906");
            put(ShareItem.Channel.Facebook, "https://event-link.example/581b2213");
            put(ShareItem.Channel.Twitter, "https://event-link.example/11c8388e");
            put(ShareItem.Channel.More, "https://event-link.example/2082ec3d");
        }
    };

    public static void show(Activity activity, FragmentManager manager, String title, String content) {
        // Passing no image URL makes the sheet use the profile campaign.
        show(activity, manager, title, content, null);
    }

    public static void show(Activity activity, FragmentManager manager,
                            String title, String content, String imageUrl) {
        if (!BaseDialogFragment.canShowDialog(activity, manager, SHARE_DIALOG_TAG)) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(ShareListDialogFragment.newInstance(title, content, imageUrl), SHARE_DIALOG_TAG);
        // commitAllowingStateLoss adds the sheet even after the host has saved its state, where
        // commit would throw; the added sheet may then be lost if the host is restored.
        transaction.commitAllowingStateLoss();
    }

    @NonNull
    public static ShareListDialogFragment newInstance(String title, String content) {
        return newInstance(title, content, null);
    }

    @NonNull
    public static ShareListDialogFragment newInstance(String title, String content, String imageUrl) {
        ShareListDialogFragment fragment = new ShareListDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        // A null imageUrl means the profile campaign. Any non-null value, even an empty one, means
        // event and is also stored under its own key.
        if (imageUrl == null) {
            args.putString(KEY_CAMPAIGN, CAMPAIGN_PROFILE);
        } else {
            args.putString(KEY_CAMPAIGN, CAMPAIGN_EVENT);
            args.putString(KEY_IMAGE_URL, imageUrl);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_list_dialog, container, false);
        if (getArguments() != null) {
            // Falls back to profile when the campaign key is absent.
            campaign = getArguments().getString(KEY_CAMPAIGN, CAMPAIGN_PROFILE);
            title = getArguments().getString(KEY_TITLE);
            content = getArguments().getString(KEY_CONTENT);
            imageUrl = getArguments().getString(KEY_IMAGE_URL);
        }
        // If either title or content is missing, both are replaced with the defaults, so a given
        // title is dropped when content is null.
        if (getArguments() == null || title == null || content == null) {
            title = ResourceProvider.getInstance(getContext()).getResources().getString(R.string.share_title_default);
            content = ResourceProvider.getInstance(getContext()).getResources().getString(R.string.share_content_default);
        }
        shareView = view.findViewById(R.id.share_view);
        shareView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment as its click listener, so taps arrive in onClickShare.
        shareView.setAdapter(new ShareAdapter(getContext(), this));
        shareTitle = view.findViewById(R.id.share_title);
        shareTitle.setText(title);
        return view;
    }

    private String getShareLink(ShareItem.Channel channel) {
        // A null campaign, as when no arguments were set, counts as profile.
        if (campaign == null || campaign.equals(CAMPAIGN_PROFILE)) {
            return profileLinks.get(channel);
        } else {
            return eventLinks.get(channel);
        }
    }

    private void shareEventLink() {
        // Only event shares are reported; profile shares make no network call.
        if (campaign != null && campaign.equals(CAMPAIGN_EVENT)) {
            // The activity is captured now because the callback may run after this fragment is
            // detached, when getActivity would return null.
            final Activity activity = getActivity();
            RetrofitManager.shareLink(getContext(), new RetrofitCallback() {
                @Override
                public void onSuccess(String response) {
                    // Lets an EventPuzzleActivity host reload its event info once the share is
                    // recorded.
                    if (activity instanceof EventPuzzleActivity) {
                        ((EventPuzzleActivity) activity).loadEventInfo();
                    }
                    // The reply usually comes while the share target is in front, so the host may
                    // have saved its state, or closed and detached this sheet.
                    if (isAdded()) dismissAllowingStateLoss();
                }

                @Override
                public void onFailure(String response) {
                    // On failure the sheet stays open, and the error is passed with the captured
                    // activity.
                    RetrofitManager.handleError(activity, response);
                }
            });
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        shareEventLink();
    }

    @Override
    public void onClickShare(ShareItem.Channel channel) {
        Context context = getContext();
        // Taps that arrive after the fragment is detached are ignored.
        if (context == null) {
            return;
        }

        if (campaign != null && campaign.equals(CAMPAIGN_EVENT)) {
            // Only event shares log the channel's value to analytics.
            FAManager.shareEvent(context, channel.value);
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Built once for the channels that send text and link together. For example, content "Hi"
        // on KakaoTalk becomes "Hi", a newline, then the KakaoTalk link.
        final String textWithLink = content + "\n" + getShareLink(channel);
        switch (channel) {
            case KakaoTalk:
                intent.putExtra(Intent.EXTRA_TEXT, textWithLink);
                // setPackage sends the intent straight to one app. If that app is missing,
                // startActivity throws and the catch shows a toast instead.
                intent.setPackage(SharePackages.KAKAO_PACKAGE);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    SafeToast.makeText(context.getApplicationContext(),
                            R.string.share_error_kakao, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case Facebook:
                // Facebook gets only the link, without the content text.
                intent.putExtra(Intent.EXTRA_TEXT, getShareLink(ShareItem.Channel.Facebook));
                intent.setPackage(SharePackages.FACEBOOK_PACKAGE);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    SafeToast.makeText(context.getApplicationContext(),
                            R.string.share_error_facebook, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case Twitter:
                intent.putExtra(Intent.EXTRA_TEXT, textWithLink);
                intent.setPackage(SharePackages.TWITTER_PACKAGE);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    SafeToast.makeText(context.getApplicationContext(),
                            R.string.share_error_twitter, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case More:
                // More also sends only the link, letting the user pick any app from a system
                // chooser titled with the sheet title.
                intent.putExtra(Intent.EXTRA_TEXT, getShareLink(ShareItem.Channel.More));
                startActivity(Intent.createChooser(intent, title));
                break;
            default:
                break;
        }
    }
}
