/*
 * Base for friend-list row holders: each subclass implements setData for its item type, and
 * holders with a profile image call setProfileShadow from their constructor. The row's context is
 * kept for resource lookups.
 */
package com.evnetra.hellobot.friends.adapter.viewholder;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatbotItem;
import com.evnetra.hellobot.utils.Manager;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FriendsBaseViewHolder<T extends ChatbotItem> extends RecyclerView.ViewHolder {

    private final Context context;

    public FriendsBaseViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    // On pre-Lollipop devices the shadow background is replaced by a drawable and a border
    public void setProfileShadow(ConstraintLayout shadow, CircleImageView ivProfile) {
        // Does nothing on Lollipop and later or when either view is null. On older devices it
        // clears the container background and draws the shadow drawable plus a 1 dp gray border on
        // the image.
        if(Manager.isPreLollipop() && shadow != null && ivProfile!= null) {
            shadow.setBackground(null);
            ivProfile.setBackgroundResource(R.drawable.profile_shadow_small_kitkat);
            ivProfile.setBorderColor(ContextCompat.getColor(context, R.color.gray_300));
            ivProfile.setBorderWidth((int) Manager.convertDpToPixel(1, context));
        }
    }

    public abstract void setData(T data);
}
