/*
 * Friend row view model whose click first runs the base tap logging and then asks the injected
 * chat handler to open a chatroom for the bound chatbot.
 */
package com.evnetra.hellobot.friends.viewmodel;

import android.view.View;

import com.evnetra.hellobot.friends.adapter.FriendsAdapter;

public class FriendsAdbotViewModel extends FriendsItemViewModel {
    private final FriendsAdapter.FriendsChatHandler handler;

    public FriendsAdbotViewModel(FriendsAdapter.FriendsChatHandler handler) {
        this.handler = handler;
    }

    @Override
    public void clickFriend(View view) {
        super.clickFriend(view);

        // A null handler still lets the base logging run; only the chatroom step is skipped.
        if (handler == null)
            return;

        handler.goChatroom(getChatbot());
    }
}
