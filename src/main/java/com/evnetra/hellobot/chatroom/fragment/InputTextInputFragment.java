/*
 * Shows a text field between prefix and postfix labels, configured from an InputTextMessageData
 * parsed from the argument JSON, and sends the typed value to the chat room. onCreateView binds
 * the views, switches the send icon as text changes, and routes both the send button and the
 * keyboard's send action to sendInputTextMessage. Once an activity is available, it applies the
 * labels, field width and keyboard type and gives the stop button the activity's ChatHandler. The
 * user's bubble shows the text with prefix and postfix, but the bot gets only the raw input.
 */
package com.evnetra.hellobot.chatroom.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.ChatroomActivity;
import com.evnetra.hellobot.chatroom.custom.ChatStopButton;
import com.evnetra.hellobot.chatroom.model.InputTextMessageData;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.UserMessageData;
import com.evnetra.hellobot.chatroom.utils.ChatHandler;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.custom.SafeToast;
import com.evnetra.hellobot.utils.listener.ActivityEnabledListener;
import com.evnetra.hellobot.utils.parser.JSONParser;

public class InputTextInputFragment extends ChatInputFragment implements View.OnClickListener {

    private ChatStopButton stopBtn;
    private TextView prefix;
    private TextView postfix;
    private EditText inputText;
    private HorizontalScrollView scroll;

    private ImageButton sendBtn;

    /**
     * Null when the JSON is not an input-text message; then the labels, width and keyboard type
     * stay as in the layout, and the text is sent without affixes.
     */
    private InputTextMessageData inputTextMessageData;

    public InputTextInputFragment() {
    }

    public static InputTextInputFragment newInstance(String json) {
        Bundle args = makeArguments(json);

        InputTextInputFragment fragment = new InputTextInputFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.input_fragment_input_text, container, false);

        String json = VALUE_EMPTY_MESSAGE;
        Bundle args = getArguments();
        if (this.getArguments() != null) {
            json = args.getString(KEY_MESSAGE, VALUE_EMPTY_MESSAGE);
        }

        MessageData data = JSONParser.parseMessageData(json);
        if (InputTextMessageData.class.isInstance(data)) {
            inputTextMessageData = (InputTextMessageData) data;
        }

        prefix = view.findViewById(R.id.chatroom_prefix);
        postfix = view.findViewById(R.id.chatroom_postfix);
        stopBtn = view.findViewById(R.id.chatroom_stop_btn);
        inputText = view.findViewById(R.id.chatroom_input_text);
        scroll = view.findViewById(R.id.chatroom_scroll);
        sendBtn = view.findViewById(R.id.chatroom_input_send_btn);

        scroll.setHorizontalScrollBarEnabled(false);

        sendBtn.setOnClickListener(this);

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputText == null || sendBtn == null) {
                    return;
                }
                // The icon only reflects whether the field is empty; an empty field can still
                // reach sendInputTextMessage, which rejects it.
                sendBtn.setImageResource(inputText.getText().length() > 0 ? R.drawable.btn_chat_send : R.drawable.btn_chat_send_disabled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String msg = inputText.getText().toString();
                // Only the send action is handled. Returning false, for other actions or for a
                // rejected message, leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    return sendInputTextMessage(msg);
                }
                return false;
            }
        });

        getAvailableActivity(new ActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (inputTextMessageData != null) {
                    prefix.setText(inputTextMessageData.getPrefix());
                    postfix.setText(inputTextMessageData.getPostfix());

                    // Width is 24dp for each unit of size plus 24dp; for example, size 4 gives
                    // 4*24+24 = 120dp.
                    int inputLay = 24;
                    inputText.getLayoutParams().width = (int)
                            Manager.convertDpToPixel(inputLay * inputTextMessageData.getSize() + 24, activity);

                    // Number opens a numeric keyboard; any other keyboard type falls back to plain
                    // text.
                    if(inputTextMessageData.getKeyboardType() == MessageData.KeyboardType.Number) {
                        inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        inputText.setInputType(InputType.TYPE_CLASS_TEXT);
                    }

                }

                if (activity instanceof ChatHandler) {
                    stopBtn.setChatHandler((ChatHandler) activity);
                }
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chatroom_input_send_btn) {
            sendInputTextMessage(inputText.getText().toString());
        }
    }

    private boolean sendInputTextMessage(String msg) {
        // Empty input shows a short toast asking for content and sends nothing.
        if (msg.length() == 0) {
            SafeToast.makeText(getContext(), "내용을 입력해주세요", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (getActivity() == null || !ChatroomActivity.class.isInstance(getActivity())) {
            return false;
        }
        ChatroomActivity chatroomActivity = (ChatroomActivity) getActivity();
        Manager.hideSoftKeyboard(chatroomActivity);
        String title = msg;
        if (inputTextMessageData != null) {
            if (inputTextMessageData.getPrefix() != null) {
                title = inputTextMessageData.getPrefix() + " " + title;
            }
            if (inputTextMessageData.getPostfix() != null) {
                title += " " + inputTextMessageData.getPostfix();
            }
        }
        UserMessageData messageData = new UserMessageData(MessageData.Type.Text, title);
        FAManager.sendMsgByUser(chatroomActivity, "input text", messageData.getText());
        chatroomActivity.loadLastUserMessage(messageData);
        chatroomActivity.sendMessage(msg);
        // Resets the activity's hearts counter after every successful send.
        chatroomActivity.hearts = 0;
        return true;
    }
}
