/*
 * Binds the signed-in header: profile image, name, email or sign-in label, and coin count, all
 * read from the cached account data each time setData runs.
 */
package com.evnetra.hellobot.more.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.more.model.MoreData;
import com.evnetra.hellobot.user.model.AccountData;
import com.evnetra.hellobot.utils.Caches;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreAfterViewHolder extends MoreBaseViewHolder {

    private final TextView name;
    private final TextView email;
    private final TextView tvHeartCount;
    private final CircleImageView profile;

    private final Context context;

    public MoreAfterViewHolder(View v, View.OnClickListener listener) {
        super(v);
        // Glide.with on the application context ties image loads to the application lifecycle
        // rather than to the hosting screen.
        context = v.getContext().getApplicationContext();

        name = v.findViewById(R.id.more_name);
        email = v.findViewById(R.id.more_email);
        tvHeartCount = v.findViewById(R.id.tv_heart_count);
        profile = v.findViewById(R.id.more_profile);

        v.setOnClickListener(listener);
    }

    @Override
    public void setData(MoreData data, boolean isShowFreeChargeButton) {
        AccountData myData = Caches.getMyData(context);
        // Marks this holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        setIsRecyclable(false);

        setHeaderHeight(itemView, isShowFreeChargeButton);

        // A local thumbnail takes priority over the remote profile URL; if neither is present, the
        // image view is left as it was.
        if (myData.getThumbnailUri() != null && !myData.getThumbnailUri().isEmpty()) {
            Glide.with(context).load(myData.getThumbnailUri()).into(profile);
        } else if (myData.getProfileUrl() != null && !myData.getProfileUrl().isEmpty()) {
            Glide.with(context).load(myData.getProfileUrl()).into(profile);
        }

        // With no email, accounts of type Facebook get the Facebook label and every other account
        // type gets the other connected-by label.
        if (myData.getEmail() != null && myData.getEmail().length() != 0) {
            email.setText(myData.getEmail());
        } else if (myData.getType() == AccountData.Type.Facebook) {
            email.setText(R.string.user_label_connected_by_facebook);
        } else {
            email.setText(R.string.user_label_connected_by_kakao);
        }

        name.setText(myData.getName());
        tvHeartCount.setText(String.valueOf(Caches.getMyData(context).getCoin()));
    }
}
