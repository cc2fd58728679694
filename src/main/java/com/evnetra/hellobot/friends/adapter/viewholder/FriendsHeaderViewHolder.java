/*
 * Holder for the list header. The constructor builds a FriendsHeaderViewModel from a
 * ResourceProvider and the header handler, and sets up the nested skill-banner list with its own
 * SkillBannerAdapter. setData pushes the header into the reused view model and applies the binding
 * at once.
 */
package com.evnetra.hellobot.friends.adapter.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnetra.hellobot.databinding.FriendHeaderBinding;
import com.evnetra.hellobot.friends.adapter.FriendsAdapter;
import com.evnetra.hellobot.friends.adapter.SkillBannerAdapter;
import com.evnetra.hellobot.friends.model.ChatbotHeader;
import com.evnetra.hellobot.friends.viewmodel.FriendsHeaderViewModel;
import resource.ResourceProvider;

public class FriendsHeaderViewHolder extends FriendsBaseViewHolder<ChatbotHeader> {

    private final FriendsHeaderViewModel viewModel;
    private final FriendHeaderBinding binding;

    public FriendsHeaderViewHolder(FriendHeaderBinding binding, FriendsAdapter.FriendsHeaderHandler friendsHeaderHandler) {
        super(binding.getRoot());

        this.binding = binding;

        Context context = binding.getRoot().getContext();
        viewModel = new FriendsHeaderViewModel(ResourceProvider.getInstance(context), friendsHeaderHandler);

        // Horizontal orientation matches SkillBannerAdapter, whose spacers are sized by width.
        binding.rvSkillBanner.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts empty, and this holder never calls setSkillBanners on it.
        binding.rvSkillBanner.setAdapter(new SkillBannerAdapter());
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void setData(ChatbotHeader header) {

        // The same view model is reused on each bind, so setting the header replaces what the
        // previous header showed.
        viewModel.setHeader(header);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

    }
}
