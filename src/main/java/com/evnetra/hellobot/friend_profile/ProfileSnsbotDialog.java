/*
 * Shows a chatbot's profile, looked up in a cache by the sequence number passed in the fragment
 * arguments. onCreateView reads that number, binds a view model that reports button taps back
 * through the ProfileClickListener methods, and once an activity is available sizes the cover
 * image from the screen width and hands the chatbot to the view model. Touch events on the scroll
 * view resize the cover between minImageHeight and screenHeight and dismiss the dialog when it is
 * pulled far enough. Both heights stay zero until the activity callback runs.
 */
package com.evnetra.hellobot.friend_profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseDialogFragment;
import com.evnetra.hellobot.databinding.DialogProfileSnsbotBinding;
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileBaseViewModel;
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileSnsbotViewModel;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.share.ShareListDialogFragment;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.custom.SafeToast;
import com.evnetra.hellobot.utils.listener.ActivityEnabledListener;
import com.evnetra.hellobot.utils.listener.ContextEnabledListener;

public class ProfileSnsbotDialog extends BaseDialogFragment implements View.OnTouchListener, ProfileBaseViewModel.ProfileClickListener {

    private DialogProfileSnsbotBinding binding;
    /**
     * Built with this fragment as its click listener, so it exists before any view is inflated.
     */
    private final ProfileSnsbotViewModel viewModel = new ProfileSnsbotViewModel(this);

    private ChatbotData chatbot;

    private int screenHeight = 0;
    private int minImageHeight = 0;
    /**
     * A value of -1 means no drag is in progress; ACTION_DOWN sets it and ACTION_UP resets it.
     */
    private float preY = -1f;

    private int chatbotSeq;

    public static void show(Activity activity, FragmentManager manager, int chatbotSeq) {

        // The same tag is used for this check and for show, so the check applies to this dialog.
        if (!BaseDialogFragment.canShowDialog(activity, manager, "PROFILE_DIALOG")) {
            return;
        }

        ProfileSnsbotDialog dialog = newInstance(chatbotSeq);
        dialog.show(manager, "PROFILE_DIALOG");
    }

    public static ProfileSnsbotDialog newInstance(int chatbotSeq) {
        ProfileSnsbotDialog dialog = new ProfileSnsbotDialog();

        Bundle args = new Bundle();
        // Kept in the arguments bundle rather than a field so the value is still there when the
        // fragment is recreated.
        args.putInt("chatbotSeq", chatbotSeq);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        FAManager.logEvent(getContext(), FAManager.Friends.VIEW_OTHERS_PROFILE.value);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A binding from an earlier call is reused instead of inflating again.
        if (this.binding == null) {
            this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_profile_snsbot, container, false);
        }

        if (getArguments() != null) {
            this.chatbotSeq = getArguments().getInt("chatbotSeq");
        }

        // A missing argument reads as 0 from getInt, so it lands here too: an error toast,
        // dismissal and no view.
        if (this.chatbotSeq < 1) {
            SafeToast.makeText(getActivity(), R.string.toast_error, Toast.LENGTH_SHORT).show();
            dismiss();
            return null;
        }

        // May be null when the cache has no entry; updateChatbotData checks for that before use.
        this.chatbot = Caches.getChatbot(chatbotSeq);

        this.binding.scrollView.setOnTouchListener(this);

        this.binding.setViewModel(viewModel);

        this.setProfileShadow();

        getAvailableActivity(new ActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;

                screenHeight = size.y;
                // cover image keeps a 180:113 aspect ratio at its smallest
                minImageHeight = width * 113 / 180;

                // Starts the cover at its minimum height; a 720-pixel-wide screen gives 720 * 113
                // / 180 = 452 pixels, with integer division truncating.
                setCoverImageHeight(minImageHeight);
                updateChatbotData();
            }
        });

        return this.binding.getRoot();
    }

    private void updateChatbotData() {
        // The activity callback can arrive after the fragment is detached, so every piece is
        // checked first.
        if (isAdded() && binding != null && chatbot != null) {
            this.viewModel.setChatbot(chatbot);
        }
    }

    private void setProfileShadow() {
        // Only pre-Lollipop devices get the drawable shadow and border; newer ones return here.
        if (!Manager.isPreLollipop()) {
            return;
        }

        if (this.binding != null && this.binding.ivProfile != null) {
            this.binding.ivProfile.setBackgroundResource(R.drawable.profile_shadow_big_kitkat);
            this.binding.ivProfile.setBorderColor(ContextCompat.getColor(getContext(), R.color.gray_300));
            this.binding.ivProfile.setBorderWidth((int) Manager.convertDpToPixel(2, getContext()));
        }
    }

    @Override
    public void clickProfileButton() {
        getAvailableContext(new ContextEnabledListener() {
            @Override
            public void onContextEnabled(Context context) {
                Manager.openWeb(context, new Intent(Intent.ACTION_VIEW, Uri.parse(chatbot.getChatbotUrl())));
            }
        });
    }

    @Override
    public void clickShare(String snsbotBirthday) {
        // Logs the share before opening the share list, whose text has the birthday string
        // formatted in.
        FAManager.shareFriends(getContext(), snsbotBirthday);
        ShareListDialogFragment.show(getActivity(), getFragmentManager(), snsbotBirthday, getString(R.string.share_content_snsbot, snsbotBirthday));
    }

    @Override
    public void clickClose() {
        dismiss();
    }

    // Dragging down at the top of the scroll view stretches the cover image;
    // stretching it past the screen height (or releasing past halfway) dismisses the dialog.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.binding == null || this.binding.scrollView == null || this.binding.profileCover == null) {
            return false;
        }

        int currentHeight = this.binding.profileCover.getHeight();
        float currentY = event.getY();
        // Computed for every action but only used by ACTION_MOVE, where preY holds the previous
        // position.
        float moveDistance = currentY - this.preY;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.preY = currentY;
                break;

            case MotionEvent.ACTION_UP:
                this.preY = -1f;

                // Only a cover left strictly between the two heights is handled; with min 452 and
                // screen 1280 the midpoint is (1280 + 452) / 2 = 866, so release at 700 snaps back
                // to 452 and release at 900 dismisses.
                if (currentHeight > this.minImageHeight && currentHeight < this.screenHeight) {
                    if (currentHeight < (this.screenHeight + this.minImageHeight) / 2) {
                        setCoverImageHeight(this.minImageHeight);
                    } else {
                        dismiss();
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // A move with no preceding ACTION_DOWN is left to the scroll view.
                if (this.preY < 0) {
                    return false;
                }

                this.preY = currentY;
                int newImageHeight = currentHeight + (int) moveDistance;

                if (moveDistance > 0) {
                    // Stretching only starts once the content is scrolled to the top; otherwise
                    // the drag scrolls normally.
                    if (this.binding.scrollView.getScrollY() > 0) {
                        return false;
                    }

                    if (newImageHeight >= this.screenHeight) {
                        dismiss();
                        return true;
                    }
                } else if (currentHeight <= this.minImageHeight) {
                    return false;
                }

                setCoverImageHeight(newImageHeight);
                // Consuming the event keeps the scroll view from scrolling while the cover is
                // resized.
                return true;
        }

        return false;
    }

    private void setCoverImageHeight(int newHeight) {
        if (this.binding == null || this.binding.profileCover == null) {
            return;
        }

        ViewGroup.LayoutParams params = this.binding.profileCover.getLayoutParams();
        // The params object is changed in place, then set again so the view lays out with the new
        // height.
        params.height = newHeight;
        this.binding.profileCover.setLayoutParams(params);
    }
}
