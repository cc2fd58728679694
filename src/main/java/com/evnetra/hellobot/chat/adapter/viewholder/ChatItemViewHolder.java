/*
 * Holds one chatroom row of the chat list, bound through data binding to a ChatItemViewModel. The
 * holder creates that view model once and reuses it on every rebind. setData swaps the chatroom in
 * the view model, attaches it to the binding and flushes pending bindings at once, so a recycled
 * row shows the new values before it is drawn. On pre-Lollipop devices the constructor also
 * replaces the profile's view shadow with a background and border.
 */
package com.evnetra.hellobot.chat.adapter.viewholder;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.adapter.ChatAdapter;
import com.evnetra.hellobot.chat.viewmodel.ChatItemViewModel;
import com.evnetra.hellobot.databinding.ChattingItemHellobotBinding;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.utils.Manager;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatItemViewHolder extends ChatBaseViewHolder<ChatbotData> {
    private final ChattingItemHellobotBinding binding;

    private final Context context;

    private final ChatItemViewModel viewModel;

    public ChatItemViewHolder(ChattingItemHellobotBinding binding, ChatAdapter.ChatroomHandler handler) {
        super(binding.getRoot());

        this.binding = binding;

        // Assigned before setProfileShadow below, which reads this field for the border color and
        // width; the view model also receives the application context, not the activity.
        context = this.binding.getRoot().getContext().getApplicationContext();
        viewModel = new ChatItemViewModel(context, handler);

        setProfileShadow(binding.profileShadowView, binding.ivChatProfile);
    }

    @Override
    public void setData(ChatbotData data) {
        viewModel.setChatroom(data);

        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }

    public void setProfileShadow(ConstraintLayout profileShadowView, CircleImageView ivChatProfile) {
        // Returns early on Lollipop and later, or when the binding lacks either view, so only
        // older devices get the replacement background and border.
        if (!Manager.isPreLollipop() || profileShadowView == null || ivChatProfile == null) {
            return;
        }

        // Remove view shadow on pre-lollipop
        profileShadowView.setBackground(null);

        // Setting profile CircleImageView
        ivChatProfile.setBackgroundResource(R.drawable.profile_shadow_small_kitkat);
        ivChatProfile.setBorderColor(ContextCompat.getColor(context, R.color.gray_300));
        ivChatProfile.setBorderWidth((int) Manager.convertDpToPixel(1.0F, context));
    }
}
