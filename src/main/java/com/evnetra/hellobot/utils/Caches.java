/*
 * Keeps process-wide static state for the signed-in account, its access token and two lists of
 * ChatbotData: the user's chatrooms and all chatbots. The get methods return cached data or fetch
 * it through RetrofitManager, while the load methods always fetch and overwrite the cache before
 * calling back. The mutation methods edit the cached lists in place and do nothing until both
 * lists are loaded. The reset methods drop the cache so the next get fetches again; resetLoginData
 * also clears the stored login preferences.
 */
package com.evnetra.hellobot.utils;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.model.ChatBotType;
import com.evnetra.hellobot.friends.utils.FriendsCallback;
import com.evnetra.hellobot.user.model.AccountData;
import com.evnetra.hellobot.utils.analytics.HellobotAnalytics;
import com.evnetra.hellobot.utils.connector.ChatbotCallback;
import com.evnetra.hellobot.utils.connector.ChatroomCallback;
import com.evnetra.hellobot.utils.connector.GetAccountData;
import com.evnetra.hellobot.utils.connector.RetrofitManager;
import com.evnetra.hellobot.utils.database.PreferenceManager;
import com.evnetra.hellobot.utils.parser.JSONParser;
import com.evnetra.hellobot.utils.tapjoy.TapjoyManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;

public class Caches {

    /**
     * Raw token read from preferences; cleared together with myData so the next getAccessToken
     * reads preferences again.
     */
    @Nullable private static String access_token = null;
    @Nullable private static AccountData myData = null;

    /**
     * Null means not loaded yet, which is distinct from a loaded empty list.
     */
    @Nullable private static ArrayList<ChatbotData> chatrooms = null;
    @Nullable private static ArrayList<ChatbotData> chatbots = null;

    public static void resetCaches() {
        resetMyData();
        resetChatbotData();
    }

    public static void resetLoginData(@NonNull Context context) {
        resetMyData();
        resetChatbotData();
        PreferenceManager.resetLoginPreference(context);
    }

    public static void resetMyData() {
        myData = null;
        access_token = null;
    }

    /**
     * Applies the side effects of a newly loaded account: analytics user properties and the "test"
     * messaging topic, which only Tester accounts stay subscribed to, so loading any other account
     * unsubscribes the device.
     */
    private static void handleMyData(@NonNull Context context, @Nullable AccountData data) {
        if(data == null) {
            return;
        }

        HellobotAnalytics.setUserProperties(context, data);

        if(data.getType() == AccountData.Type.Tester) {
            FirebaseMessaging.getInstance().subscribeToTopic("test");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("test");
        }
    }

    @NonNull public static AccountData getMyData(@NonNull Context context) {
        // Nothing cached but a token is stored: load the account synchronously
        if(myData == null) {
            // Without a stored token no request is made and AccountData.empty is returned.
            if(PreferenceManager.getInstance(context).getAccessToken() != null) {
                String response = "";
                try {
                    response = new GetAccountData().execute().get();
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }

                myData = JSONParser.parseAccount(response);
                if(myData != null) {
                    handleMyData(context, myData);
                    TapjoyManager.setUserData(myData);
                }
            }
        }
        // Callers always get a non-null value, with AccountData.empty when no account is loaded.
        return myData == null ? AccountData.empty : myData;
    }

    /**
     * Returns only what is cached, without loading, so the result can be null.
     */
    @Nullable public static AccountData getMyData() {
        return myData;
    }
    public static void setMyData(@Nullable AccountData data) {
        // Null is ignored; resetMyData is the way to clear the account.
        if(data != null) {
            myData = data;
        }
    }

    /**
     * Preferences are read only while the cached token is null; the result is the token prefixed
     * with "user ".
     */
    public static String getAccessToken(@NonNull Context context) {
        if(access_token == null) {
            access_token = PreferenceManager.getInstance(context).getAccessToken();
        }
        return "user " + access_token;
    }

    public static void resetChatbotData() {
        chatrooms = null;
        chatbots = null;
    }

    @Nullable public static ChatbotData getAnonymousChatbot() {
        if (chatbots == null) {
            return null;
        }
        for(int i = 0; i < chatbots.size(); ++i) {
            if(chatbots.get(i).isChatAnonymous ()) {
                return chatbots.get(i);
            }
        }
        return null;
    }

    @Nullable public static ArrayList<ChatbotData> getChatrooms() {
        // When nothing is loaded this returns a new empty list, so items added to it are not kept
        // in the cache.
        return chatrooms == null ? new ArrayList<>() : chatrooms;
    }
    public static boolean isChatbotsNull() {
        return chatbots == null;
    }

    public static boolean isChatroomsNull() {
        return chatrooms == null;
    }

    /**
     * Chatbots whose isChatroom flag is false; empty when chatbots is not loaded.
     */
    @NonNull private static ArrayList<ChatbotData> getInactiveChatbots() {
        ArrayList<ChatbotData> list = new ArrayList<>();
        if(chatbots == null) {
            return list;
        }
        for(ChatbotData chatbot : chatbots) {
            if(!chatbot.isChatroom()) {
                list.add(chatbot);
            }
        }
        return list;
    }

    @Nullable public static ChatbotData getChatbot(int seq) {
        // Seq 0 is treated as no chatbot.
        if(seq == 0) {
            return null;
        }

        int index = getChatbotIndex(seq);
        // getChatbotIndex returns -1 when chatbots is null, so the bounds check stops before
        // chatbots.size() is reached.
        return index >= 0 && index < chatbots.size() ? chatbots.get(index) : null;
    }

    private static int getChatbotIndex(int seq) {
        if(chatbots == null) {
            return -1;
        }

        for (int i = 0; i < chatbots.size(); ++i) {
            if (chatbots.get(i).getSeq() == seq) {
                return i;
            }
        }
        return -1;
    }

    @Nullable public static ChatbotData getChatroom(int index) {
        return chatrooms != null && index >= 0 && chatrooms.size() > index ? chatrooms.get(index) : null;
    }

    /**
     * Linear search by seq returning the first match, or -1 when absent or not loaded.
     */
    public static int getChatroomIndex(int chatbotSeq) {
        if(chatrooms == null) {
            return -1;
        }

        for (int i = 0; i < chatrooms.size(); ++i) {
            if (chatrooms.get(i).getSeq() == chatbotSeq) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves a listed chatroom to the top with a fresh room state; removal relies on ChatbotData
     * equality. If the object is not in the list, enterChatroom adds it instead, which skips items
     * already flagged as chatrooms. Adbot items are never placed.
     */
    public static void replaceTopChatroom(@Nullable ChatbotData data) {
        if(chatrooms == null || chatbots == null || data == null || data.getType() == ChatBotType.Adbot) {
            return;
        }

        if(chatrooms.remove(data)) {
            data.setChatroom(null, new Date(), false);
            chatrooms.add(0, data);
        } else {
            enterChatroom(data);
        }
    }

    public static void enterChatroom(@Nullable ChatbotData data) {
        if(chatrooms == null || chatbots == null || data == null || data.getType() == ChatBotType.Adbot || data.isChatroom()) {
            return;
        }

        int index = getChatroomIndex(data.getSeq());
        if(index >= 0 && index < chatrooms.size()) { //이미 있으면 넣지 않음
            return;
        }

        // Marks the item as a chatroom at the current time before it goes to the top.
        data.setChatroom(null, new Date(), false);
        chatrooms.add(0, data);
    }

    public static void deleteChatroom(@Nullable ChatbotData data) {
        // Anonymous chats and items not flagged as chatrooms are left alone.
        if(chatrooms == null || chatbots == null || data == null || data.isChatAnonymous() || !data.isChatroom()) {
            return;
        }

        int index = getChatroomIndex(data.getSeq());
        if(index >= 0 && index < chatrooms.size()) {
            chatrooms.remove(index);
        }

        // The chatbots entry with the same seq is reset as well, since the two lists can hold
        // different objects for one seq.
        index = getChatbotIndex(data.getSeq());
        if(index >= 0 && index < chatbots.size()) {
            chatbots.get(index).setChatroom();
        }
    }

    public static void replaceChatbot(@Nullable ChatbotData data) {
        if(chatrooms == null || chatbots == null || data == null) {
            return;
        }

        // Done first so data takes over the room state of the entry it replaces before it is
        // stored in both lists.
        int roomIndex = getChatroomIndex(data.getSeq());
        if(roomIndex >= 0 && roomIndex < chatrooms.size()) {
            data.setChatroom(chatrooms.get(roomIndex));
            chatrooms.set(roomIndex, data);
        }

        int chatbotIndex = getChatbotIndex(data.getSeq());
        if(chatbotIndex >= 0 && chatbotIndex < chatbots.size()) {
            chatbots.set(chatbotIndex, data);
        }
    }


    /**
     * Calls back at once when cached; otherwise the callback comes from the request.
     */
    public static void getChatroomList(@NonNull final Activity activity, @NonNull final ChatroomCallback callback) {
        if(chatrooms == null) {
            loadChatroomList(activity, callback);
        } else {
            callback.loadChatrooms(chatrooms);
        }
    }

    public static void loadChatroomList(@NonNull final Activity activity, @NonNull final ChatroomCallback callback) {
        RetrofitManager.getChatroomList(activity, new ChatroomCallback() {
            @Override
            public void loadChatrooms(@Nullable ArrayList<ChatbotData> data) {
                // A null result is cached as null, so the next getChatroomList fetches again.
                chatrooms = data;
                // Empty list: fall back to the friends list
                if(chatrooms != null && chatrooms.size() <= 0) {
                    Caches.loadFriendsList(activity, new FriendsCallback() {
                        @Override
                        public void loadFriends(@Nullable ArrayList<ChatbotData> chatrooms, @Nullable ArrayList<ChatbotData> chatbots) {
                            // Overwrites chatrooms with the friends list's rooms; loadFriendsList
                            // has already set both lists.
                            Caches.chatrooms = chatrooms;
                            callback.loadChatrooms(chatrooms);
                        }
                    });
                } else {
                    callback.loadChatrooms(chatrooms);
                }
            }
        });
    }

    public static void getChatbotList(@NonNull final Activity activity, @NonNull final ChatbotCallback callback) {
        if(chatbots == null) {
            loadChatbotList(activity, callback);
        } else {
            callback.loadChatbots(chatbots);
        }
    }

    /**
     * Always fetches and replaces chatbots, even with null.
     */
    public static void loadChatbotList(@NonNull final Activity activity, @NonNull final ChatbotCallback callback) {
        RetrofitManager.getChatbotList(activity, new ChatbotCallback() {
            @Override
            public void loadChatbots(@Nullable ArrayList<ChatbotData> data) {
                chatbots = data;
                callback.loadChatbots(chatbots);
            }
        });
    }

    public static void getFriendsList(@NonNull Activity activity, @NonNull final FriendsCallback callback) {
        // Both lists must be present; otherwise one request reloads both.
        if(chatrooms == null || chatbots == null) {
            loadFriendsList(activity, callback);
        } else {
            callback.loadFriends(chatrooms, getInactiveChatbots());
        }
    }

    public static void loadFriendsList(@NonNull Activity activity, @NonNull final FriendsCallback callback) {
        RetrofitManager.getFriendsList(activity, new FriendsCallback() {
            @Override
            public void loadFriends(@Nullable ArrayList<ChatbotData> friends, @Nullable ArrayList<ChatbotData> chatbotsList) {
                chatrooms = friends;
                chatbots = chatbotsList;

                // The anonymous chatbot is appended at the end of chatrooms when no room has its
                // seq, e.g. rooms with seqs [5, 9] and anonymous seq 3 give [5, 9, 3].
                ChatbotData chatbot = Caches.getAnonymousChatbot();

                if (chatbot != null) {
                    int index = Caches.getChatroomIndex(chatbot.getSeq());
                    if (index < 0 || index >= chatrooms.size()) {
                        chatrooms.add(chatbot);
                    }
                }

                callback.loadFriends(chatrooms, getInactiveChatbots());
            }
        });
    }
}
