/*
 * Base for skill-banner holders, typed by the BannerItem subtype each one binds. The
 * package-private constructor limits subclasses to this package.
 */
package com.evnetra.hellobot.friends.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.evnetra.hellobot.friends.model.BannerItem;

public abstract class SkillBannerBaseViewHolder<T extends BannerItem> extends RecyclerView.ViewHolder {

    SkillBannerBaseViewHolder(View itemView) {
        super(itemView);
    }

    abstract public void setData(T data);
}
