/*
 * Binds one settings row: icon and title from the MoreData, then an extra that depends on the
 * type, which is either the tarot-number switch, the lock on/off label, or an app-version line.
 * Switch changes come back through onCheckedChanged, which reads the row's MoreData from the
 * itemView tag and saves the tarot preference. Taps on the row itself go through the click
 * listener inherited from MoreButtonViewHolder.
 */
package com.evnetra.hellobot.more.adapter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.lock.utils.PinLockUtils;
import com.evnetra.hellobot.more.adapter.MoreAdapter;
import com.evnetra.hellobot.more.model.MoreData;
import resource.ResourceProvider;
import com.evnetra.hellobot.utils.database.PreferenceManager;

public class MoreSettingViewHolder extends MoreButtonViewHolder implements CompoundButton.OnCheckedChangeListener {

    private final Switch toggle;
    private final TextView title;
    private final TextView tvDetailInfo;
    private final ImageView icon;

    private final Context context;
    private final Resources resources;
    private final View separator;

    public MoreSettingViewHolder(View v, MoreAdapter.SettingClickListener listener) {
        super(v, listener);
        context = v.getContext().getApplicationContext();
        resources = ResourceProvider.getInstance(context).getResources();

        title = v.findViewById(R.id.tv_more_title);
        tvDetailInfo = v.findViewById(R.id.tv_detail_info);
        toggle = v.findViewById(R.id.more_switch);
        icon = v.findViewById(R.id.iv_more_icon);
        separator = v.findViewById(R.id.more_separator);

        // Hidden until setData shows it for the tarot row; this holder is its change listener.
        toggle.setVisibility(View.GONE);
        toggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void setData(MoreData data, boolean isShowFreeChargeButton) {
        int position = getAdapterPosition();
        // With the charge button at position 1, position 2 is the Story row just below it, and
        // that row drops its separator; every other row keeps one.
        if (isShowFreeChargeButton && position == 2) {
            separator.setVisibility(View.GONE);
        } else {
            separator.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(data.getIconResId()).into(icon);
        title.setText(data.getTitleResource());

        // Both extras are reset before the type switch, so a holder reused from another row type
        // never keeps its toggle or detail text.
        toggle.setVisibility(View.GONE);
        tvDetailInfo.setVisibility(View.GONE);

        switch (data.getType()) {
            case TarotNumber:
                // setChecked fires onCheckedChanged, which writes the value just read back to
                // preferences; if PreferenceManager is unavailable, the switch defaults to on.
                toggle.setChecked(
                        PreferenceManager.getInstance(context) != null
                                ? PreferenceManager.getInstance(context).isShowNumberOfTarot()
                                : true
                );
                toggle.setVisibility(View.VISIBLE);
                break;

            case Lock:
                int lockOnOff = PinLockUtils.isAppLocked(context) ? R.string.more_lock_on : R.string.more_lock_off;
                tvDetailInfo.setText(lockOnOff);
                tvDetailInfo.setVisibility(View.VISIBLE);
                break;

            case ApplicationInformation:
                String latestVersionName = PreferenceManager.getInstance(context).getLatestAppVersion();
                String currentVersionName = PreferenceManager.getInstance(context).getCurrentAppVersion();

                // The version line appears only when neither stored version equals "1.0.0";
                // otherwise the detail text stays hidden from the reset above.
                if (!latestVersionName.equals("1.0.0") && !currentVersionName.equals("1.0.0")) {
                    tvDetailInfo.setVisibility(View.VISIBLE);
                    tvDetailInfo.setText(resources.getString(R.string.more_app_info_version_detail, currentVersionName, latestVersionName));
                }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Drops the change when the preference store is missing or the row has no MoreData tag,
        // for example before its first bind.
        if (itemView == null || context == null || PreferenceManager.getInstance(context) == null || !MoreData.class.isInstance(itemView.getTag())) {
            return;
        }

        MoreData data = (MoreData) itemView.getTag();
        switch (data.getType()) {
            case TarotNumber:
                // Only the tarot row shows its switch, so only that type's change is saved.
                PreferenceManager.getInstance(context).saveIsShowNumberOfTarot(isChecked);
        }
    }
}
