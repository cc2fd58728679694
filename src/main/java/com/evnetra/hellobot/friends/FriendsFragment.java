/*
 * A main-tab fragment that shows the chatbot friends list along with a notice, banners and event
 * state, all held in one FriendsViewModel bound to the layout. Each time the fragment becomes
 * visible after onResume, loadData fetches all four. Pull-to-refresh refetches the notice, banners
 * and event state and reloads the chatbot list through a separate Caches call. A chatbot sequence
 * number in the arguments opens that chatbot's profile dialog. The adapter calls back into the
 * handler methods here for notice close, event clicks and opening a chatroom.
 */
package com.evnetra.hellobot.friends;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseFragment;
import com.evnetra.hellobot.chatroom.ChatroomActivity;
import com.evnetra.hellobot.databinding.FragmentFriendsBinding;
import com.evnetra.hellobot.event.EventPuzzleActivity;
import com.evnetra.hellobot.event.model.EventTime;
import com.evnetra.hellobot.friend_profile.ProfileHellobotDialog;
import com.evnetra.hellobot.friends.adapter.FriendsAdapter;
import com.evnetra.hellobot.friends.model.BannerData;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.model.NoticeData;
import com.evnetra.hellobot.friends.viewmodel.FriendsViewModel;
import com.evnetra.hellobot.main.MainActivity;
import com.evnetra.hellobot.main.MainTab;
import com.evnetra.hellobot.main.MainTabFragment;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.connector.ChatbotCallback;
import com.evnetra.hellobot.utils.connector.RetrofitCallback;
import com.evnetra.hellobot.utils.connector.RetrofitManager;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;
import com.evnetra.hellobot.utils.database.PreferenceManager;
import com.evnetra.hellobot.utils.listener.ActivityEnabledListener;
import com.evnetra.hellobot.utils.parser.JSONParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FriendsFragment extends MainTabFragment implements FriendsAdapter.FriendsChatHandler, FriendsAdapter.FriendsHeaderHandler {

    private FragmentFriendsBinding binding;
    private FriendsAdapter adapter;

    private PreferenceManager pref;

    /**
     * Created once per fragment instance, so its state survives the view being rebuilt.
     */
    private final FriendsViewModel viewModel = new FriendsViewModel();

    public static FriendsFragment newInstance(@NonNull Bundle bundle) {
        FriendsFragment fragment = new FriendsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated binding is reused if the view is created again, but the adapter, refresh
        // listener and view-model binding are set up anew on every call.
        if(binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friends, container, false);
        }
        pref = PreferenceManager.getInstance(getContext());
        adapter = new FriendsAdapter(this, this);
        binding.friendsRefresh.initialize();
        binding.listFriends.setAdapter(adapter);
        binding.setViewModel(viewModel);
        binding.friendsRefresh.setOnRefreshListener(new LeafySwipeRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNotice();
                loadBannerData();
                loadEventState();

                Caches.loadChatbotList(getActivity(), new ChatbotCallback() {
                    @Override
                    public void loadChatbots(ArrayList<ChatbotData> chatbots) {
                        // Only the chatbot list stops the spinner; the notice, banner and event
                        // requests finish on their own.
                        binding.friendsRefresh.setRefreshing(false);
                        viewModel.setFriendsList(chatbots);
                    }
                });
            }
        });


        // Show the profile of the chatbot passed in the arguments
        Bundle args = getArguments();
        if (args == null) {
            return binding.getRoot();
        }
        // The default of -1 stands for "no chatbot", and any negative value skips the dialog.
        final int seq = args.getInt(getString(R.string.param_key_chatbot), -1);
        if (seq < 0) {
            return binding.getRoot();
        }
        // The activity may not be ready yet, so the dialog waits for it. The isAdded check stops
        // the dialog when the fragment has been detached before the callback runs.
        getAvailableActivity(new ActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (isAdded()) {
                    ProfileHellobotDialog.show(activity, activity.getSupportFragmentManager(), seq);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Data loads on visibility rather than directly in onResume, so a tab that is resumed but
        // hidden does not fetch.
        registerVisibleListener(new BaseFragment.VisibleListener() {
            @Override
            public void onFragmentVisible() {
                loadData();
            }
        });
    }

    @Override
    public void onNoticeClose() {
        // loadNotice compares against this time, so the closed notice stays hidden until a later
        // day or until a newer notice arrives.
        pref.saveNoticeCloseTime(new Date());
        viewModel.setNotice(null);
    }

    @Override
    public void onEventClick() {
        // Users who have not signed up go to signup with a message and the source tag instead of
        // opening the event.
        if(!Caches.getMyData(getContext()).isSignup()) {
            Manager.startSignupActivityForResult(getActivity(), getString(R.string.toast_plz_come_back_after_login), "friends_event");
            return;
        }
        startActivity(new Intent(getContext(), EventPuzzleActivity.class));
    }

    @Override
    public void goChatroom(ChatbotData chatbot) {
        if(chatbot == null || binding == null) return;

        if(!Caches.getMyData(getContext()).isSignup()) {
            Manager.startSignupActivityForResult(getActivity(), "friends_list");
            return;
        }
        // Switches the host to the chat tab before the chatbot is checked and opened; under
        // another host activity only the check runs.
        if(getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setCurrentItem(MainTab.CHAT.getPosition());
        }
        Manager.validateChatbot(getContext(), chatbot);
    }

    private void loadData() {
        loadChatbot();
        loadNotice();
        loadBannerData();
        loadEventState();
    }

    private void loadEventState() {
        RetrofitManager.getEventTime(new RetrofitCallback() {
            @Override
            public void onSuccess(String response) {
                EventTime eventTime = JSONParser.parseEventTime(response);
                if(eventTime == null) return;

                viewModel.setEventTime(eventTime);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("FriendsFragment", "get event time error!");
            }
        });
    }

    private void loadNotice() {
        RetrofitManager.getNotice(getContext(), new RetrofitCallback() {
            @Override
            public void onSuccess(String response) {
                // Returns when no adapter exists yet, before any preference or view-model access.
                if(adapter == null) return;

                NoticeData newNotice = JSONParser.parseNotice(response);
                Date closeTime = pref.getNoticeCloseTime();
                // If the notice was never closed, the parsed result is shown as is, which may be
                // null.
                if(closeTime == null) {
                    viewModel.setNotice(newNotice);
                    return;
                }

                if(newNotice != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date());
                    int todayYear = cal.get(Calendar.YEAR);
                    int todayDate = cal.get(Calendar.DAY_OF_YEAR);
                    cal.setTime(closeTime);
                    int closeYear = cal.get(Calendar.YEAR);
                    int closeDate = cal.get(Calendar.DAY_OF_YEAR);
                    // For example, with a close time on day 100 and today being day 101 of the
                    // same year, closedBeforeToday is true. A close time on day 365 of the
                    // previous year also counts.
                    boolean closedBeforeToday = closeYear < todayYear || (closeYear == todayYear && closeDate < todayDate);
                    // The notice reappears if it was created after the close time, even on the
                    // same day, or if the close happened on an earlier day. If it was closed
                    // earlier today and created before that, it stays hidden.
                    if(closeTime.getTime() < newNotice.getCtime().getTime() || closedBeforeToday) {
                        viewModel.setNotice(newNotice);
                        return;
                    }
                }
                // Reached when parsing gave no notice or the current notice was already closed
                // today.
                viewModel.setNotice(null);
            }

            @Override
            public void onFailure(String msg) {
                RetrofitManager.handleError(getActivity(), msg);
            }
        });
    }

    private void loadBannerData() {
        RetrofitManager.getBanners(getContext(), new RetrofitCallback() {
            @Override
            public void onSuccess(String response) {
                ArrayList<BannerData> bannerList = JSONParser.parseBanners(response);

                // Passes the parsed list on unchanged, with no check for null or empty.
                viewModel.setBanners(bannerList);
            }

            @Override
            public void onFailure(String msg) {
                RetrofitManager.handleError(getActivity(), msg);
            }
        });
    }

    private void loadChatbot() {
        getAvailableActivity(new ActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                // The initial load uses getChatbotList, while pull-to-refresh uses
                // loadChatbotList.
                Caches.getChatbotList(activity, new ChatbotCallback() {
                    @Override
                    public void loadChatbots(ArrayList<ChatbotData> chatbots) {
                        Context context = getContext();

                        viewModel.setFriendsList(chatbots);

                        ChatbotData chatbot = Caches.getAnonymousChatbot();
                        // On first launch, if an anonymous chatbot exists, its chatroom opens
                        // straight away.
                        if (pref.isFirst() && chatbot != null) {
                            // The first-launch flag is saved only after the chatroom actually
                            // starts, so a missing context leaves the flag unset and the next load
                            // tries again.
                            if (context != null) {
                                Intent intent = new Intent(context, ChatroomActivity.class);
                                intent.putExtra("chatbot_seq", chatbot.getSeq());
                                startActivity(intent);
                                pref.saveFirstFlag();
                            }
                        }
                    }
                });
            }
        });
    }
}
