/*
 * Row holder for Adbot entries. The constructor creates one FriendsAdbotViewModel that holds the
 * chat handler and applies the profile shadow. setData points that same view model at the new
 * chatbot, sets it on the binding, and executePendingBindings applies the change at once so a
 * recycled row does not briefly show its previous chatbot.
 */
package com.evnetra.hellobot.friends.adapter.viewholder;

import com.evnetra.hellobot.databinding.FriendItemAdbotBinding;
import com.evnetra.hellobot.friends.adapter.FriendsAdapter;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.viewmodel.FriendsAdbotViewModel;

public class FriendsAdbotViewHolder extends FriendsBaseViewHolder<ChatbotData> {

    private final FriendsAdbotViewModel viewModel;
    private final FriendItemAdbotBinding binding;

    public FriendsAdbotViewHolder(FriendItemAdbotBinding binding, FriendsAdapter.FriendsChatHandler friendsChatHandler) {
        super(binding.getRoot());

        this.binding = binding;
        // One view model per holder, reused on every bind.
        viewModel = new FriendsAdbotViewModel(friendsChatHandler);

        setProfileShadow(binding.profileShadowView, binding.ivProfile);
    }

    @Override
    public void setData(final ChatbotData chatbot) {

        viewModel.setChatbot(chatbot);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }
}
