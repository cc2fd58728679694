/*
 * Adds no behaviour of its own: its only constructor hands the binding component and root view to
 * FragmentChatListBindingImpl, which maps the views and performs every bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnetra.hellobot.databinding.FragmentChatListBindingImpl;

/**
 * Binding of fragment_chat_list: the chat list with its pull-to-refresh, bound to ChatListViewModel
 * as FragmentChatListBindingImpl binds it; the chat tab inflates the layout as FragmentChatListBinding.
 */
public class ChatListBinding extends FragmentChatListBindingImpl {

    public ChatListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
