/*
 * Row holder for Hellobot entries. It builds one FriendsHellobotViewModel from the application
 * context and applies the profile shadow, and setData rebinds that view model to each new chatbot.
 * Unlike the Adbot holder, it gets no chat handler.
 */
package com.evnetra.hellobot.friends.adapter.viewholder;

import android.content.Context;

import com.evnetra.hellobot.databinding.FriendItemHellobotBinding;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.viewmodel.FriendsHellobotViewModel;

public class FriendsHellobotViewHolder extends FriendsBaseViewHolder<ChatbotData> {

    private final FriendsHellobotViewModel viewModel;
    private final FriendItemHellobotBinding binding;

    public FriendsHellobotViewHolder(FriendItemHellobotBinding binding) {
        super(binding.getRoot());

        // The application context outlives the Activity, so the view model holds no reference to
        // the screen that hosts the row.
        Context context = binding.getRoot().getContext().getApplicationContext();

        this.binding = binding;
        this.viewModel = new FriendsHellobotViewModel(context);

        setProfileShadow(binding.profileShadowView, binding.ivProfile);
    }

    @Override
    public void setData(ChatbotData chatbot) {
        viewModel.setChatbot(chatbot);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }
}
