/*
 * Shows a chatbot's fixed menu items as a scrolling list in the chat room's input area.
 * newInstance stores the items in the fragment arguments. onCreateView copies them into
 * fixedMenuList and hands them to a FixedMenuAdapter, which reports clicks to the host activity
 * when the activity implements the listener. Two views send their clicks to onClick, which asks a
 * ChatroomActivity host to switch back to the text input.
 */
package com.evnetra.hellobot.chatroom.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.ChatroomActivity;
import com.evnetra.hellobot.friend_profile.adapter.FixedMenuAdapter;
import com.evnetra.hellobot.friend_profile.model.FixedMenuItem;

import java.util.ArrayList;

/**
 * Input panel listing the chatbot's fixed menu; either of its two buttons returns to the text
 * input.
 */
public class FixedMenuInputFragment extends ChatInputFragment
        implements View.OnClickListener {

    private static String KEY_FIXED_MENU = "fixed_menus";

    private FixedMenuAdapter adapter;
    private RecyclerView fixedMenuView;

    private ArrayList<FixedMenuItem> fixedMenuList = new ArrayList<>();

    public FixedMenuInputFragment() {
    }

    @NonNull
    public static FixedMenuInputFragment newInstance(@Nullable ArrayList<? extends Parcelable> list) {
        Bundle args = new Bundle();
        // A null list is stored as given; onCreateView turns it into an empty menu.
        args.putParcelableArrayList(KEY_FIXED_MENU, list);
        FixedMenuInputFragment fragment = new FixedMenuInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.input_fragment_fixed_menu, container, false);
        Bundle args = getArguments();

        // The raw ArrayList cast does not check the element type, so the bundle must hold
        // FixedMenuItem parcelables even though newInstance accepts any Parcelable list.
        ArrayList<FixedMenuItem> tempFixedMenuList =
                args != null ? (ArrayList) args.getParcelableArrayList(KEY_FIXED_MENU) : null;
        // A missing or absent list gives an empty menu instead of a null adapter list.
        if(tempFixedMenuList == null) tempFixedMenuList = new ArrayList<>();

        // Cleared before filling because the field outlives the view, and onCreateView can run
        // again on the same instance.
        fixedMenuList.clear();
        fixedMenuList.addAll(tempFixedMenuList);

        fixedMenuView = view.findViewById(R.id.chatroom_menu_view);

        // Menu clicks reach the activity only if it implements the listener; otherwise the adapter
        // is created without one.
        if(getActivity() instanceof FixedMenuAdapter.ProfileMenuClickListener) {
            adapter = new FixedMenuAdapter((FixedMenuAdapter.ProfileMenuClickListener) getActivity());
        } else {
            adapter = new FixedMenuAdapter();
        }
        // The adapter receives fixedMenuList itself, which is the same instance that a later
        // onCreateView clears and refills.
        adapter.setFixedMenus(fixedMenuList);
        fixedMenuView.setAdapter(adapter);
        fixedMenuView.setVerticalScrollBarEnabled(true);

        view.findViewById(R.id.chatroom_menu_btn).setOnClickListener(this);
        view.findViewById(R.id.chatroom_input_message).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        changeToTextInput();
    }

    private void changeToTextInput() {
        // When the host is not a ChatroomActivity, a click does nothing. Otherwise
        // replaceInputView gets that activity and Type.Text.
        if (getActivity() instanceof ChatroomActivity) {
                // The empty JSON is ignored, since the text input is built from the chatbot
                // sequence alone.
                replaceInputView((ChatroomActivity) getActivity(),
                        Type.Text, "");
        }
    }
}
