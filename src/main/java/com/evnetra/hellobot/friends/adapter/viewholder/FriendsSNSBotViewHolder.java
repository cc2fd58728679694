/*
 * Row holder for SNS bot entries, the fallback type for any chatbot that is not Hellobot or Adbot.
 * It applies the profile shadow and rebinds one reused view model on each setData.
 */
package com.evnetra.hellobot.friends.adapter.viewholder;

import com.evnetra.hellobot.databinding.FriendItemSnsBinding;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.viewmodel.FriendsSnsbotViewModel;

public class FriendsSNSBotViewHolder extends FriendsBaseViewHolder<ChatbotData> {

    /**
     * Created at field initialization, before the constructor body runs, and needs no arguments.
     */
    private final FriendsSnsbotViewModel viewModel = new FriendsSnsbotViewModel();
    private final FriendItemSnsBinding binding;

    public FriendsSNSBotViewHolder(FriendItemSnsBinding binding) {
        super(binding.getRoot());

        this.binding = binding;

        setProfileShadow(binding.profileShadowView, binding.ivProfile);
    }

    @Override
    public void setData(ChatbotData chatbot) {
        viewModel.setChatbot(chatbot);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }
}
