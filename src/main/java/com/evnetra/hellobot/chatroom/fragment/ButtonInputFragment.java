/*
 * Shows a row of answer buttons taken from a message JSON in the fragment arguments, and sends the
 * chosen answer to the chat room. newInstance stores the JSON and the bot name; onCreateView
 * parses the JSON into parsedList. Once an activity is available, it rebuilds buttonList as a
 * ButtonStop followed by the parsed buttons and attaches the adapter. It then posts
 * setStopButtonPosition so that it runs after layout. A click compares the user's cached coins
 * with the button's cost, then either forwards the button to ChatroomActivity or shows a coin
 * modal.
 */
package com.evnetra.hellobot.chatroom.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.ChatroomActivity;
import com.evnetra.hellobot.chatroom.adapter.ButtonAdapter;
import com.evnetra.hellobot.chatroom.model.ButtonData;
import com.evnetra.hellobot.chatroom.model.ButtonItem;
import com.evnetra.hellobot.chatroom.model.ButtonStop;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.QuestionMessageData;
import com.evnetra.hellobot.chatroom.model.QuickReplyMessasgeData;
import com.evnetra.hellobot.chatroom.model.UserMessageData;
import com.evnetra.hellobot.chatroom.utils.ChatHandler;
import com.evnetra.hellobot.chatroom.utils.TooltipHandler;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.listener.ActivityEnabledListener;
import com.evnetra.hellobot.utils.parser.JSONParser;

import java.util.ArrayList;

public class ButtonInputFragment extends ChatInputFragment implements ButtonAdapter.ButtonClickListener {

    /**
     * Adapter items, rebuilt by the activity callback with the ButtonStop at index 0, which is the
     * slot setStopButtonPosition reads and refreshes.
     */
    private final ArrayList<ButtonItem> buttonList = new ArrayList<>();
    private static String KEY_CHATBOT_NAME = "chatbot_name";

    private ArrayList<ButtonData> parsedList = null;
    private RecyclerView buttonView;
    private ButtonAdapter adapter;
    private TooltipHandler tooltipHandler = null;
    private ChatHandler chatHandler = null;

    private String botName = null;

    public ButtonInputFragment() {
    }

    @NonNull
    public static ButtonInputFragment newInstance(@Nullable String json, @Nullable String name) {
        // Null inputs become "{}" and an empty name, so the arguments always hold strings.
        if (json == null) json = VALUE_EMPTY_MESSAGE;
        if (name == null) name = "";

        Bundle args = makeArguments(json);
        args.putString(KEY_CHATBOT_NAME, name);

        ButtonInputFragment fragment = new ButtonInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.input_fragment_button, container, false);
        Bundle args = getArguments();
        String json;
        // Without arguments the bare layout is returned: no list is parsed, no adapter is attached
        // and the stop position is never computed.
        if (args == null) return view;

        json = args.getString(KEY_MESSAGE, VALUE_EMPTY_MESSAGE);

        botName = args.getString(KEY_CHATBOT_NAME, "");

        // Only question and quick-reply messages supply buttons; any other parsed type gives an
        // empty list, so only the stop item is shown.
        MessageData data = JSONParser.parseMessageData(json);
        if (data instanceof QuestionMessageData) {
            parsedList = ((QuestionMessageData) data).getAnswers();
        } else if (data instanceof QuickReplyMessasgeData) {
            parsedList = ((QuickReplyMessasgeData) data).getReplies();
        } else {
            parsedList = new ArrayList<>();
        }

        buttonView = view.findViewById(R.id.chatroom_button_view);

        // Everything below waits until getAvailableActivity supplies an activity; a handler the
        // activity does not implement stays null and is passed to the adapter as null.
        getAvailableActivity(new ActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                buttonList.clear();
                // Starts with a zero margin; setStopButtonPosition sets the real value after
                // layout.
                buttonList.add(new ButtonStop((int) Manager.convertDpToPixel(0, activity)));

                if (parsedList != null) {
                    buttonList.addAll(parsedList);
                }

                if (activity instanceof TooltipHandler) {
                    tooltipHandler = (TooltipHandler) activity;
                }

                if (activity instanceof ChatHandler) {
                    chatHandler = (ChatHandler) activity;
                }

                adapter = new ButtonAdapter(activity, buttonList,
                        tooltipHandler, chatHandler, ButtonInputFragment.this);
                buttonView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                buttonView.setAdapter(adapter);
                buttonView.setItemAnimator(null);
                buttonView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // 스크롤이 생길 시, 툴팁을 지운다.
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (tooltipHandler != null) {
                            tooltipHandler.hideTooltip();
                        }
                    }
                });
                // Posted so that it runs after the RecyclerView has laid out its items, because
                // computeHorizontalScrollRange needs measured children.
                buttonView.post(new Runnable() {
                    @Override
                    public void run() {
                        setStopButtonPosition();
                    }
                });
            }
        });

        return view;
    }

    private void setStopButtonPosition() {
        // The view is made visible first, so it shows even when the method returns early below.
        buttonView.setVisibility(View.VISIBLE);

        Activity activity = getActivity();
        if (activity == null || adapter == null) {
            return;
        }

        if (buttonList.size() > 0 && ButtonStop.class.isInstance(buttonList.get(0))) {

            ButtonStop stopBtn = (ButtonStop) buttonList.get(0);

            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // The stop item is taken as 60dp wide, so the rest of the scroll range is the answer
            // buttons. For example, at 3x density stopWidth is 180; with a 1080 screen and a
            // scroll range of 780, itemWidth is 600 and remain is 240, giving a right margin of
            // 60. Buttons wider than the screen make remain small or negative; it is clamped to
            // stopWidth, and the margin becomes 0.
            int stopWidth = (int) Manager.convertDpToPixel(60, activity);
            int origin = (int) Manager.convertDpToPixel(0, activity);
            int deviceWidth = metrics.widthPixels;
            int itemWidth = buttonView.computeHorizontalScrollRange() - stopWidth;
            int remain = (deviceWidth - itemWidth) / 2;

            if (remain <= stopWidth) {
                remain = stopWidth;
            }

            remain = origin + remain - stopWidth;

            stopBtn.setRightMargin(remain);
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onClickButton(ButtonData data) {
        // A cost equal to the cached coin balance is enough to send.
        int userCoin = Caches.getMyData(getContext()).getCoin();
        if (userCoin >= data.getCoin()) {
            sendButton(data);
        } else {
            String name = botName != null ? botName : "undefined";
            Manager.showCoinModal(getContext(), name);
        }
    }

    private void sendButton(ButtonData data) {
        // Nothing is sent unless the host is ChatroomActivity. The button text is first shown as
        // the user's text message, and then the button itself is passed on as the selection.
        if (!ChatroomActivity.class.isInstance(getActivity())) return;

        UserMessageData messageData = new UserMessageData(MessageData.Type.Text, data.getText());
        ((ChatroomActivity) getActivity()).loadLastUserMessage(messageData);
        ((ChatroomActivity) getActivity()).selectButton(data);
    }
}
