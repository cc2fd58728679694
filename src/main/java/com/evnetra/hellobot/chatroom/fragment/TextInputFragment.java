/*
 * Provides the chatroom's free-text input bar: a menu button, a heart button, a send button and an
 * edit field. Typed text reaches sendTextMessage from either the send button or the keyboard's
 * send action, and both paths show the message locally, send it through the hosting
 * ChatroomActivity and reset its hearts counter. The heart button sends a heart emoji instead and
 * increments that counter. The menu button swaps this fragment for the fixed-menu input.
 */
package com.evnetra.hellobot.chatroom.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.ChatroomActivity;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.UserMessageData;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.custom.SafeToast;

/**
 * Chatroom input type fragment.
 * 텍스트 입력
 */

public class TextInputFragment extends ChatInputFragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the chatbot sequence and onCreateView reads it
     * back.
     */
    private static String KEY_CHATBOT_SEQ = "chatbot_seq";

    private ImageButton menuBtn;
    private ImageButton heartBtn;
    private ImageButton sendBtn;
    private EditText inputText;

    /**
     * Chatbot sequence from the arguments, left at 0 when none were set; it is used only to tag
     * the heart analytics event.
     */
    private int seq = 0;

    /**
     * The sequence goes into the arguments Bundle so it survives the system recreating the
     * fragment.
     */
    public static TextInputFragment newInstance(int chatbotSeq) {
        Bundle args = new Bundle();
        args.putInt(KEY_CHATBOT_SEQ, chatbotSeq);

        TextInputFragment fragment = new TextInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.input_fragment_text, container, false);

        if (getArguments() != null) {
            seq = getArguments().getInt(KEY_CHATBOT_SEQ, 0);
        }

        menuBtn = (ImageButton) v.findViewById(R.id.chatroom_menu_btn);
        heartBtn = (ImageButton) v.findViewById(R.id.chatroom_heart_btn);
        sendBtn = (ImageButton) v.findViewById(R.id.chatroom_send_btn);
        inputText = (EditText) v.findViewById(R.id.chatroom_input_message);

        menuBtn.setOnClickListener(this);
        heartBtn.setOnClickListener(this);
        sendBtn.setOnClickListener(this);

        // Switches the send icon between its enabled and disabled looks as the field becomes
        // non-empty or empty; the button stays clickable either way, so sendTextMessage must still
        // reject empty text.
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (inputText == null || sendBtn == null) {
                    return;
                }

                // Reads the field itself rather than s, and a single space already counts as
                // length 1 and shows the enabled icon.
                sendBtn.setImageResource(inputText.getText().length() > 0 ? R.drawable.btn_chat_send : R.drawable.btn_chat_send_disabled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the IME send action is handled, and it returns sendTextMessage's result, so an
        // empty field leaves the event unconsumed; any other action returns false.
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                String inputString = inputText.getText().toString();

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    return sendTextMessage(inputString);
                }

                return false;
            }
        });

        return v;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.chatroom_menu_btn: //화살표 버튼

                //화살표 버튼 누를시 메뉴 입력 프래그먼트로 교체한다.
                changeToFixedMenu();

                break;

            case R.id.chatroom_heart_btn: //하트 버튼

                //하트문자를 전송한다.
                sendHeartMessage();

                break;

            // The boolean from sendTextMessage is ignored here, but an empty field still shows the
            // toast.
            case R.id.chatroom_send_btn: //전송버튼

                //작성된 텍스트를 전송한다.
                sendTextMessage(inputText.getText().toString());

                break;

        }

    }

    private void changeToFixedMenu(){

        FragmentActivity activity = getActivity();

        // instanceof is false for a null activity, so a detached fragment does nothing.
        if (activity instanceof ChatroomActivity){

            ChatInputFragment.replaceInputView((ChatroomActivity) activity, Type.FixedMenu, "");

        }

    }

    private boolean sendTextMessage(String message){

        // Only the empty string is rejected; whitespace-only text passes and is sent as typed.
        if (message.length() == 0) {
            SafeToast.makeText(getContext(), R.string.chat_toast_content_cannot_empty, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Returns false without a toast when the fragment is detached or hosted by another
        // activity.
        if (getActivity() == null || !ChatroomActivity.class.isInstance(getActivity())){

            return false;

        }

        ChatroomActivity activity = (ChatroomActivity) getActivity();

        FAManager.sendMsgByUser(activity, "text", message);

        Manager.hideSoftKeyboard(activity);

        // 텍스트 전송

        activity.loadLastUserMessage(new UserMessageData(MessageData.Type.Text, message));
        // The message is shown locally as a user Text bubble first and then sent; hearts is reset
        // to 0 afterwards so the heart streak counts only consecutive hearts.
        activity.sendMessage(message);
        activity.hearts = 0;

        return true;

    }

    private void sendHeartMessage(){

        if (getActivity() == null || !ChatroomActivity.class.isInstance(getActivity())){

            return;

        }

        ChatroomActivity activity = (ChatroomActivity) getActivity();

        FAManager.sendHeart(activity, seq);

        Manager.hideSoftKeyboard(activity);

        activity.loadLastUserMessage(new UserMessageData(MessageData.Type.Text, getHeartEmojiByUnicode()));
        activity.sendMessage(getHeartEmojiByUnicode());
        // hearts counts hearts since the last text, e.g. three taps in a row take it 0→1→2→3 and
        // show the popup; a fourth tap makes it 4, so the popup does not repeat until a text
        // resets it.
        activity.hearts += 1;

        if (activity.hearts == 3){
            activity.setViewPopup("send_three_heart");
        }

    }

    private String getHeartEmojiByUnicode() {
        return Manager.getEmojiByUnicode(0x2764);
    }

}
