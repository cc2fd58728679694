/*
 * Shows a chatbot's profile as a dialog fragment: it reads the chatbot sequence from its
 * arguments, renders cached data at once and refreshes it from the server, and sends the profile
 * button and fixed-menu taps to either a chatroom or signup. Dragging down on the scroll view
 * stretches the cover image. If the cover is dragged to the screen height, or released past the
 * midpoint between its minimum and the screen height, the dialog closes; otherwise it snaps back.
 */
package com.evnetra.hellobot.friend_profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Point;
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
import com.evnetra.hellobot.chatroom.ChatroomActivity;
import com.evnetra.hellobot.databinding.DialogProfileHellobotBinding;
import com.evnetra.hellobot.friend_profile.adapter.FixedMenuAdapter;
import com.evnetra.hellobot.friend_profile.model.FixedMenuData;
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileBaseViewModel;
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.main.MainActivity;
import com.evnetra.hellobot.main.MainTab;
import com.evnetra.hellobot.share.ShareListDialogFragment;
import com.evnetra.hellobot.user.model.AccountData;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.connector.RetrofitCallback;
import com.evnetra.hellobot.utils.connector.RetrofitManager;
import com.evnetra.hellobot.utils.custom.SafeToast;
import com.evnetra.hellobot.utils.database.PreferenceManager;
import com.evnetra.hellobot.utils.listener.ActivityEnabledListener;
import com.evnetra.hellobot.utils.parser.JSONParser;

import java.util.Date;

public class ProfileHellobotDialog extends BaseDialogFragment
        implements View.OnTouchListener,
        ProfileBaseViewModel.ProfileClickListener,
        FixedMenuAdapter.ProfileMenuClickListener {

    private static final String PROFILE_DIALOG_TAG = "PROFILE_DIALOG";

    public static void show(Activity activity, FragmentManager manager, int chatbotSeq) {
        // The same tag is passed to canShowDialog and used for the show transaction.
        if (!canShowDialog(activity, manager, PROFILE_DIALOG_TAG)) return;
        newInstance(chatbotSeq).show(manager, PROFILE_DIALOG_TAG);
    }

    @NonNull
    public static ProfileHellobotDialog newInstance(int chatbotSeq) {
        ProfileHellobotDialog profileDialog = new ProfileHellobotDialog();
        Bundle args = new Bundle();
        args.putInt("chatbotSeq", chatbotSeq);
        profileDialog.setArguments(args);
        return profileDialog;
    }

    private DialogProfileHellobotBinding binding;
    private ProfileHellobotViewModel viewModel;
    private PreferenceManager prefer;
    private int chatbotSeq;
    private ChatbotData chatbot;
    /**
     * Filled from the display size once the activity is available and zero until then.
     */
    private int screenHeight = 0;
    private int minImageHeight = 0;
    /**
     * Last touch Y of the current drag, or -1 when no drag is in progress; onTouch ignores moves
     * while it is negative.
     */
    private float preY = -1;

    @Override
    public void onResume() {
        super.onResume();
        FAManager.logEvent(getContext(), FAManager.Friends.VIEW_HELLOBOT_PROFILE.value);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only once, so a view recreated for the same instance reuses the existing
        // binding.
        if (binding == null) binding = DataBindingUtil.inflate(inflater, R.layout.dialog_profile_hellobot, container, false);

        if (getArguments() != null) {
            chatbotSeq = getArguments().getInt("chatbotSeq");
        }

        // A missing or non-positive sequence closes the dialog with an error toast instead of
        // loading; getInt yields 0 when the key is absent.
        if (chatbotSeq < 1) {
            SafeToast.makeText(getActivity(), R.string.toast_error, Toast.LENGTH_SHORT).show();
            dismiss();
            return null;
        }
        // Cached copy, possibly null, shown first while a fresh copy is fetched.
        chatbot = Caches.getChatbot(chatbotSeq);

        // 이미지의 스와이프 동작 이벤트 처리
        binding.nestedScroll.setOnTouchListener(this);

        // RecyclerView의 스크롤 문제 처리
        binding.rvMenu.setNestedScrollingEnabled(false);
        binding.rvMenu.setAdapter(new FixedMenuAdapter(this));

        setProfileShadow();

        getAvailableActivity(new ActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                screenHeight = size.y;
                // The minimum cover height keeps a 180:113 width-to-height ratio in integer math;
                // a 1080-pixel-wide screen gives 1080 * 113 / 180 = 678.
                minImageHeight = width * 113 / 180;
                setCoverImageHeight(minImageHeight);
                setPreference(activity);

                // The view model must exist before updateChatbotData runs, because that method
                // returns early while it is null.
                viewModel = new ProfileHellobotViewModel(activity, ProfileHellobotDialog.this);
                binding.setViewModel(viewModel);
                RetrofitManager.getChatbot(activity, chatbotSeq, new RetrofitCallback() {
                    @Override
                    public void onSuccess(String responseMsg) {
                        // The server copy replaces both the field and the cache, then the view and
                        // the saved profile-view time are refreshed again.
                        chatbot = JSONParser.parseChatbot(responseMsg);
                        Caches.replaceChatbot(chatbot);
                        updateChatbotData();
                        setPreference(activity);
                    }

                    @Override
                    public void onFailure(String failMsg) {
                        RetrofitManager.handleError(activity, failMsg);
                    }
                });

                // Renders the cached chatbot right away; if the cache was empty this has no effect
                // until the request succeeds.
                updateChatbotData();
            }
        });

        return binding.getRoot();
    }

    private void setPreference(Activity activity) {
        // Nothing is recorded while the chatbot is unknown, so the time is saved from the cached
        // copy if present and again after the refresh.
        if (chatbot == null) return;
        prefer = PreferenceManager.getInstance(activity.getApplicationContext());
        prefer.saveProfileTime(chatbot.getProfileTimeKey(), new Date());
    }

    private void updateChatbotData() {
        // Guards against the request finishing after the dialog was detached, or before the view
        // model exists.
        if (!isAdded() || binding == null || chatbot == null || getActivity() == null || viewModel == null) return;

        viewModel.setChatbot(chatbot);
        viewModel.setFixedMenus(chatbot.getFixedMenuList());
    }

    private void validateChatroom(@Nullable String fixedMenu) {
        if (chatbot == null) return;
        // Open chatbots, or any chatbot for a Tester account, go straight to the chatroom; others
        // are handed to Manager.validateChatbot with the same menu.
        if (chatbot.isOpen() || Caches.getMyData(getContext()).getType() == AccountData.Type.Tester) {
            Intent intent = new Intent(getContext(), ChatroomActivity.class);
            intent.putExtra(getString(R.string.param_key_chatbot), chatbot.getSeq());
            intent.putExtra(getString(R.string.param_key_fixed_menu), fixedMenu);
            // Request code 333 is matched in onActivityResult to switch to the chat tab and close
            // this dialog.
            startActivityForResult(intent, 333);
        }
        else {
            Manager.validateChatbot(getActivity(), chatbot, fixedMenu);
        }
    }

    private void setProfileShadow() {
        // The shadow background and border are applied only before Lollipop.
        if (!Manager.isPreLollipop()) return;
        if (binding == null || binding.ivProfile == null) return;
        binding.ivProfile.setBackgroundResource(R.drawable.profile_shadow_big_kitkat);
        binding.ivProfile.setBorderColor(ContextCompat.getColor(getContext(), R.color.gray_300));
        binding.ivProfile.setBorderWidth((int) Manager.convertDpToPixel(2f, getContext()));
    }

    @Override
    public void onClickMenu(FixedMenuData menu) {
        // Signed-up users open the chatroom with the tapped menu's name; others go to signup with
        // a source label built from the chatbot name.
        if (Caches.getMyData(getContext()).isSignup()) {
            validateChatroom(menu.getName());
        }
        else {
            Manager.startSignupActivityForResult(getActivity(), "profile_" + chatbot.getName());
        }
    }

    @Override
    public void clickProfileButton() {
        if (Caches.getMyData(getContext()).isSignup()) {
            // Passes no fixed menu, so the chatroom intent carries a null menu extra.
            validateChatroom(null);
        }
        else {
            Manager.startSignupActivityForResult(getActivity(), "profile_" + chatbot.getName());
        }
    }

    @Override
    public void clickShare(String name) {
        FAManager.shareFriends(getContext(), name);
        ShareListDialogFragment.show(getActivity(), getFragmentManager(),
                getString(R.string.share_title_hellobot, name),
                getString(R.string.share_content_hellobot, name));
    }

    @Override
    public void clickClose() {
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            // Switches to the chat tab only when hosted by MainActivity; the dialog closes either
            // way.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setCurrentItem(MainTab.CHAT.getPosition());
            }
            dismiss();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (binding == null || binding.nestedScroll == null || binding.profileCover == null) return false;


        int height = binding.profileCover.getHeight();
        // Computed before the switch, so on ACTION_DOWN it uses the old preY and the value goes
        // unused.
        float diff = event.getY() - preY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                preY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // A move with no preceding down, or after an up has reset preY, is left to the
                // scroll view.
                if (preY < 0) return false;
                preY = event.getY();
                // For a 700-pixel cover and a finger moving from Y 400 to 430, diff is 30 and
                // newHeight is 730.
                int newHeight = (int) diff + height;
                if (diff > 0) {
                    // Dragging down grows the cover only while the content is scrolled to the top;
                    // once the new height reaches the screen height the dialog closes.
                    if (binding.nestedScroll.getScrollY() > 0) return false;
                    else if (newHeight >= screenHeight) {
                        dismiss();
                        return true;
                    }
                }
                else {
                    // Dragging up shrinks the cover until it is at or below the minimum, after
                    // which the scroll view takes the gesture.
                    if (height <= minImageHeight) return false;
                }
                setCoverImageHeight(newHeight);
                return true;
            case MotionEvent.ACTION_UP:
                preY = -1;
                // A release with the cover at the minimum or at the screen height does nothing,
                // and the gesture is not consumed.
                if (height <= minImageHeight || height >= screenHeight) return false;
                // With a minimum of 678 and a screen height of 1920 the midpoint is 1299: a
                // 1000-pixel cover snaps back to 678, while a 1400-pixel cover dismisses.
                if (height < (minImageHeight + screenHeight) / 2)
                    setCoverImageHeight(minImageHeight);
                else {
                    dismiss();
                    return true;
                }
        }
        return false;
    }

    private void setCoverImageHeight(int height) {
        if (binding == null || binding.profileCover == null) return;
        ViewGroup.LayoutParams params = binding.profileCover.getLayoutParams();
        // Only the height is changed; setLayoutParams requests a new layout so the change shows.
        params.height = height;
        binding.profileCover.setLayoutParams(params);
    }
}
