/*
 * Chat list tab that shows the user's chatrooms in a RecyclerView and mixes native ads into the
 * list. When the tab becomes visible, the list is pulled to refresh, or a room is deleted, it
 * reloads the rooms from Caches into the view model's observable list. The adapter watches that
 * list and redraws itself. After each load, one ad request is made for every four chats, and each
 * ad that arrives goes into every fifth row.
 */
package com.evnetra.hellobot.chat;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitec.buzzad.BuzzAdError;
import com.zenvitec.buzzad.nativead.Ad;
import com.zenvitec.buzzad.nativead.AdListener;
import com.zenvitec.buzzad.nativead.NativeAd;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseFragment;
import com.evnetra.hellobot.chat.adapter.ChatAdapter;
import com.evnetra.hellobot.chat.viewmodel.ChatListViewModel;
import com.evnetra.hellobot.databinding.FragmentChatListBinding;
import com.evnetra.hellobot.friends.model.ChatbotAd;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.main.MainTabFragment;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.connector.ChatroomCallback;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;
import com.evnetra.hellobot.utils.listener.ActivityEnabledListener;
import com.evnetra.hellobot.utils.listener.ContextEnabledListener;

import java.util.ArrayList;

public class ChatListFragment extends MainTabFragment implements ChatAdapter.ChatroomHandler {

    public static ChatListFragment newInstance() {
        return new ChatListFragment();
    }

    /**
     * Kept across view recreation: onCreateView inflates it only the first time, and reuses the
     * same view tree after that.
     */
    private FragmentChatListBinding binding;
    private final ChatListViewModel viewModel = new ChatListViewModel();
    private ChatAdapter adapter;

    /**
     * Loaded ads in the order they arrived. The count of entries sets the slot index for the next
     * ad.
     */
    private final ArrayList<ChatbotAd> adList = new ArrayList<>();
    private NativeAd nativeAd = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_list, container, false);
        }

        // A new adapter is made on every onCreateView but bound to the same viewModel.chatList, so
        // list changes reach whichever adapter is current.
        adapter = new ChatAdapter(this, viewModel.chatList);

        binding.setViewModel(viewModel);
        binding.listChat.setAdapter(adapter);
        binding.chatRefresh.initialize();
        binding.chatRefresh.setOnRefreshListener(new LeafySwipeRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the cached chatbot data first so the reload fetches fresh rooms rather
                // than the cached copy.
                Caches.resetChatbotData();
                loadData();
            }
        });

        // The ad loader needs a Context. If the fragment is not yet attached, it is built later in
        // onAttach.
        getAvailableContext(new ContextEnabledListener() {
            @Override
            public void onContextEnabled(Context context) {
                nativeAd = new NativeAd(context, getString(R.string.buzznative_placement_id), true);
                nativeAd.setAdListener(nativeAdListener);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because BaseFragment keeps only the first listener, later resumes still reload at once
        // while the tab is visible, and the first listener also reloads on later visibility hints.
        registerVisibleListener(new BaseFragment.VisibleListener() {
            @Override
            public void onFragmentVisible() {
                loadData();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the ad loader before super.onDestroy and clears the field, so loadAd returns
        // early afterwards.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }

        super.onDestroy();
    }

    /***********************************************************************************************
     * Handler
     **********************************************************************************************/
    @Override
    public void deleteChatroom(ChatbotData chatbotData) {
        // Removes the room from the cache, then reloads the whole list, which also requests the
        // ads again.
        Caches.deleteChatroom(chatbotData);
        loadChatrooms();
    }

    /***********************************************************************************************
     * Ad Listener
     **********************************************************************************************/
    private final AdListener nativeAdListener = new AdListener() {
        /**
         * 광고 가져오기가 실패할 때 호출됩니다.
         * Error 파라미터에 어떠한 에러가 발생했는지 전달됩니다.
         *
         * @param buzzAdError - 에러 타입
         */
        @Override
        public void onError(BuzzAdError buzzAdError) {
            Log.e("#BUZZ NATIVE", "AdListener : onError - " + buzzAdError);
        }

        /**
         * 광고 가져오기가 성공할 때 호출됩니다.
         * Ad 파라미터에 불러와진 광고 정보 객체가 전달됩니다.
         *
         * @param ad - Ad 객체
         */
        @Override
        public void onAdLoaded(Ad ad) {
            Log.e("#BUZZ NATIVE", "AdListener : onAdLoaded - " + (ad != null ? "Success" : "Fail"));
            // Each ad arriving is appended at the next free slot. For example, the first ad has
            // index 0 and the second has index 1, whatever order the requests were sent in.
            loadAdItem(adList.size(), ad);
        }

        /**
         * 광고가 노출되었을 때 호출됩니다.
         * Ad 파라미터에 노출된 광고 정보 객체가 전달됩니다.
         *
         * @param ad - Ad 객체
         */
        @Override
        public void onImpressed(Ad ad) {
            Log.d("#BUZZ NATIVE", "AdListener : onImpressed - " + ad);
        }

        /**
         * 광고가 클릭되었을 때 호출됩니다.
         * Ad 파라미터에 클릭한 광고 정보 객체가 전달됩니다.
         *
         * @param ad - Ad 객체
         */
        @Override
        public void onClick(Ad ad) {
            Log.d("#BUZZ NATIVE", "AdListener : onClicked - " + ad);
        }
    };

    /***********************************************************************************************
     * Function
     **********************************************************************************************/
    private void loadData() {
        loadChatrooms();
    }

    private void loadChatrooms() {
        getAvailableActivity(new ActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                Caches.getChatroomList(activity, new ChatroomCallback() {
                    @Override
                    public void loadChatrooms(ArrayList<ChatbotData> chatrooms) {
                        // The spinner is stopped only if a refresh gesture started it. Loads
                        // triggered by visibility or deletion leave it alone.
                        if (binding != null && binding.chatRefresh != null && binding.chatRefresh.isRefreshing()) {
                            binding.chatRefresh.setRefreshing(false);
                        }

                        viewModel.setChatList(chatrooms);

                        // Fewer than four counted chats means no ads. Otherwise integer division
                        // sets the number of ads: 10 chats ask for 2 ads, and 7 ask for 1.
                        if (viewModel.getChatCountForAd() < 4) return;

                        loadAd(viewModel.getChatCountForAd() / 4);
                    }
                });
            }
        });
    }

    private void loadAd(int adCount) {
        // Clearing first restarts slot numbering at 0 for this round of ads. It runs even when
        // there is no ad loader.
        adList.clear();

        if (nativeAd == null) {
            return;
        }

        // Sends adCount separate load requests. Each success comes back through onAdLoaded.
        while (adCount-- > 0) {
            nativeAd.loadAd();
        }
    }

    private void loadAdItem(int index, Ad ad) {
        ChatbotAd chatbotAd = new ChatbotAd(ad);
        adList.add(index, chatbotAd);

        // Maps the slot index to a list row: index 0 goes to row 4, index 1 to row 9, and index 2
        // to row 14. Inserting there leaves four rows before each ad.
        int position = ((index + 1) * 5) - 1;
        // The ad is skipped when the counted chats do not reach beyond that row, or when the row
        // already holds an ad.
        if (viewModel.getChatCountForAd() > position && !(viewModel.chatList.get(position) instanceof ChatbotAd)) {
            viewModel.chatList.add(position, chatbotAd);
        }
    }
}
