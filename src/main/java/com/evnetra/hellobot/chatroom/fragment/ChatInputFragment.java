/*
 * Base class for the chat room's input area, plus static helpers that pick and swap the input
 * fragment in the single container ID_INPUT_FRAGMENT. generateInputType maps the message's class
 * to a Type and serializes the message back to JSON. replaceInputView then builds the matching
 * subclass and calls show, which replaces whatever occupied the container; hide removes it.
 * Subclasses read the JSON stored under KEY_MESSAGE by makeArguments.
 */
package com.evnetra.hellobot.chatroom.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseFragment;
import com.evnetra.hellobot.chatroom.ChatroomActivity;
import com.evnetra.hellobot.chatroom.model.InputTextMessageData;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.QuestionMessageData;
import com.evnetra.hellobot.chatroom.model.QuickReplyMessasgeData;
import com.evnetra.hellobot.chatroom.model.TarotMessageData;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.parser.JSONParser;

public class ChatInputFragment extends BaseFragment {
    public static int ID_INPUT_FRAGMENT = R.id.chatroom_input_space;

    protected static String KEY_MESSAGE = "message_json";
    protected static String VALUE_EMPTY_MESSAGE = "{}";

    /**
     * generateInputType never picks FixedMenu; it only comes from a direct replaceInputView call.
     */
    public enum Type {
        Text,
        Button,
        InputText,
        Tarot,
        FixedMenu
    }

    protected static Bundle makeArguments(@Nullable String json) {
        if (json == null) json = VALUE_EMPTY_MESSAGE;
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, json);
        return args;
    }

    public ChatInputFragment() {
    }

    public static void hide(@Nullable ChatroomActivity activity) {
        // Skipped once the activity is finishing or destroyed. commitAllowingStateLoss still runs
        // after state is saved, but the change can be lost if the activity is restored.
        if (activity == null || activity.getSupportFragmentManager() == null
                || activity.isFinishing() || activity.isDestroyed()) return;

        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentById(ChatInputFragment.ID_INPUT_FRAGMENT);
        if (fragment == null) return;

        activity.getSupportFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }

    public void show(@Nullable ChatroomActivity activity) {
        if (activity == null || activity.getSupportFragmentManager() == null
                || activity.isFinishing() || activity.isDestroyed()) return;

        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(ChatInputFragment.ID_INPUT_FRAGMENT, ChatInputFragment.this)
                .commitAllowingStateLoss();
    }

    public static void generateInputType(ChatroomActivity activity, MessageData data) {
        // Text is the fallback for any unmatched message, including null data, because isInstance
        // returns false for null.
        Type inputType = Type.Text;

        if (TarotMessageData.class.isInstance(data)) {
            inputType = Type.Tarot;
        } else if (InputTextMessageData.class.isInstance(data)) {
            inputType = Type.InputText;
        } else if (QuestionMessageData.class.isInstance(data)
                || QuickReplyMessasgeData.class.isInstance(data)) {
            inputType = Type.Button;
        }

        String json = JSONParser.parseMessageToJSON(data);
        replaceInputView(activity, inputType, json);
    }

    public static void replaceInputView(ChatroomActivity activity, Type type,
                                        String json) {
        ChatInputFragment fragment = null;

        // Types with no typing field hide the keyboard; Text and InputText leave it as it is.
        if (type == Type.Button || type == Type.Tarot || type == Type.FixedMenu) {
            Manager.hideSoftKeyboard(activity);
        }

        switch (type) {
            case Text:
                // The Text and FixedMenu cases ignore json and build from the activity's own data.
                fragment = TextInputFragment.newInstance(activity.getChatbotSeq());
                break;

            case Button:
                fragment = ButtonInputFragment.newInstance(json, activity.getChatbotName());
                break;

            case InputText:
                fragment = InputTextInputFragment.newInstance(json);
                break;

            case Tarot:
                fragment = TarotInputFragment.newInstance(json);
                break;

            case FixedMenu:
                activity.analyticsFixedMenu();
                fragment = FixedMenuInputFragment.newInstance(activity.getFixedMenus());
                break;
        }

        if (fragment == null) return;

        fragment.show(activity);
    }
}
