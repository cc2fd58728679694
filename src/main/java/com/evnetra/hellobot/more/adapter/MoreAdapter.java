/*
 * Builds the More screen list and turns each entry into a view: a profile header chosen by sign-up
 * state, the fixed settings menu, and a free-charge entry placed according to a remote-config
 * flag. The constructor fills moreList once. getItemViewType maps each entry's MoreData.Type to a
 * view type, and onCreateViewHolder inflates the matching holder. onBindViewHolder tags the row
 * view with its MoreData, then passes that data and the charge-button flag to the holder. Header
 * holders get the plain click listener; button and setting rows report taps through
 * SettingClickListener using that tag.
 */
package com.evnetra.hellobot.more.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.more.adapter.viewholder.MoreAfterViewHolder;
import com.evnetra.hellobot.more.adapter.viewholder.MoreBaseViewHolder;
import com.evnetra.hellobot.more.adapter.viewholder.MoreBeforeViewHolder;
import com.evnetra.hellobot.more.adapter.viewholder.MoreButtonViewHolder;
import com.evnetra.hellobot.more.adapter.viewholder.MoreSettingViewHolder;
import com.evnetra.hellobot.more.model.MoreData;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.firebase.RemoteConfigUtil;

import java.util.ArrayList;

public class MoreAdapter extends RecyclerView.Adapter<MoreBaseViewHolder> {


    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; TYPE_ITEM is
     * also the default branch there, so any unmatched id inflates a setting row.
     */
    private final int TYPE_HEADER_AFTER = 0;
    private final int TYPE_HEADER_BEFORE = 1;
    private final int TYPE_ITEM = 2;
    private final int TYPE_BUTTON = 3;

    private final View.OnClickListener clickListener;
    private final SettingClickListener settingClickListener;
    private final boolean isShowChargeButton;

    /**
     * A single entry whose type the constructor switches between a button row and an ordinary
     * setting row, so its position and holder depend on the remote-config flag.
     */
    private final MoreData freeCharge = new MoreData(R.string.more_menu_free_charge, MoreData.Type.FreeChargeItem, R.drawable.icon_more_freecharge);
    private final ArrayList<MoreData> moreList = new ArrayList<>();
    /**
     * Shared by every adapter instance; the constructor adds its entries to moreList in this
     * order, so this is the order of the menu rows below the header.
     */
    private static final ArrayList<MoreData> settingMenu =
            new ArrayList<MoreData>() {{
                add(new MoreData(R.string.more_menu_heartco_story, MoreData.Type.Story, R.drawable.icon_more_heartnose_story));
                add(new MoreData(R.string.more_menu_push, MoreData.Type.Push, R.drawable.icon_more_pushalarm));
                add(new MoreData(R.string.more_menu_lock, MoreData.Type.Lock, R.drawable.icon_more_password));
                add(new MoreData(R.string.more_menu_tarot_number, MoreData.Type.TarotNumber, R.drawable.icon_more_tarotcardnumber));
                add(new MoreData(R.string.more_menu_notice, MoreData.Type.Notice, R.drawable.icon_more_notice));
                add(new MoreData(R.string.more_menu_faq, MoreData.Type.Faq, R.drawable.icon_more_faq));
                add(new MoreData(R.string.more_menu_review, MoreData.Type.Review, R.drawable.icon_more_review));
                add(new MoreData(R.string.more_menu_mail, MoreData.Type.SendMail, R.drawable.icon_more_mail));
                add(new MoreData(R.string.more_menu_app_info, MoreData.Type.ApplicationInformation, R.drawable.icon_more_info));
            }};

    public MoreAdapter(Context context, View.OnClickListener listener, SettingClickListener settingClickListener) {
        this.clickListener = listener;
        this.settingClickListener = settingClickListener;
        // Read once per adapter; the same value goes to every holder on bind, so a later
        // remote-config change only shows up in a new adapter.
        this.isShowChargeButton = RemoteConfigUtil.isShowChargeButton();

        boolean isSignedUp = Caches.getMyData(context).isSignup();

        // The header always takes index 0, which the index-based insert of the free-charge entry
        // below relies on.
        if (isSignedUp) {
            moreList.add(new MoreData(MoreData.Type.After));
        } else {
            moreList.add(new MoreData(MoreData.Type.Before));
        }

        moreList.addAll(settingMenu);

        // With the button shown the list becomes header, free charge, Story, Push and so on;
        // otherwise it is header, Story, free charge, Push and so on.
        if (isShowChargeButton) {
            freeCharge.setType(MoreData.Type.FreeChargeButton);
            moreList.add(1, freeCharge);
        } else {
            freeCharge.setType(MoreData.Type.FreeChargeItem);
            moreList.add(2, freeCharge);
        }
    }


    @NonNull
    @Override
    public MoreBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType) {
            case TYPE_HEADER_AFTER:
                view = inflater.inflate(R.layout.more_header_after, parent, false);
                return new MoreAfterViewHolder(view, clickListener);

            case TYPE_HEADER_BEFORE:
                view = inflater.inflate(R.layout.more_header_before, parent, false);
                return new MoreBeforeViewHolder(view, clickListener);

            case TYPE_BUTTON:
                view = inflater.inflate(R.layout.more_button, parent, false);
                return new MoreButtonViewHolder(view, settingClickListener);

            default:
                view = inflater.inflate(R.layout.more_item, parent, false);
                return new MoreSettingViewHolder(view, settingClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MoreBaseViewHolder holder, int position) {
        MoreData data = moreList.get(position);
        if (data == null) {
            return;
        }
        // The tag is set before setData, so a switch change fired during binding and later clicks
        // both read this row's data.
        holder.itemView.setTag(data);
        holder.setData(data, isShowChargeButton);
    }

    @Override
    public int getItemCount() {
        return moreList.size();
    }

    @Override
    public int getItemViewType(int position) {
        MoreData data = moreList.get(position);
        if (data == null) {
            // A null entry is treated as a before-signup header here, while onBindViewHolder skips
            // binding it.
            return TYPE_HEADER_BEFORE;
        } else {
            MoreData.Type type = data.getType();
            switch (type) {
                case Before:
                    return TYPE_HEADER_BEFORE;
                case After:
                    return TYPE_HEADER_AFTER;
                // Only the button form of free charge has its own layout; FreeChargeItem and every
                // settings type fall through to TYPE_ITEM.
                case FreeChargeButton:
                    return TYPE_BUTTON;
                default:
                    return TYPE_ITEM;
            }
        }
    }


    /**
     * Receives the MoreData of a tapped button or setting row; header entries are filtered out
     * before the call.
     */
    public interface SettingClickListener {
        void onClickSetting(MoreData data);
    }

}
