/*
 * Shows one SkillData row: its title, its price as plain text, and either the price block or the
 * reserved label depending on whether the skill is opened.
 */
package com.evnetra.hellobot.store.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.model.SkillData;
import com.evnetra.hellobot.utils.custom.ViewHolder;

public class SkillViewHolder extends ViewHolder<SkillData> {
	private final TextView tvName;
	private final TextView tvPrice;
	private final TextView tvReserved;
	private final LinearLayout viewPrice;

	public SkillViewHolder(View view) {
		super(view);
		tvName = (TextView) view.findViewById(R.id.skill_tv_name);
		tvPrice = (TextView) view.findViewById(R.id.skill_tv_price);
		tvReserved = (TextView) view.findViewById(R.id.skill_tv_reserved);
		viewPrice = (LinearLayout) view.findViewById(R.id.skill_price_view);
	}

	@Override
	public void setData(SkillData data) {
		tvName.setText(data.getTitle());
		tvPrice.setText(String.valueOf(data.getPrice()));
		// Both branches set both views, so exactly one is visible and a recycled row never keeps
		// the previous skill's state.
		if (data.isOpened()) {
			tvReserved.setVisibility(View.GONE);
			viewPrice.setVisibility(View.VISIBLE);
		} else {
			tvReserved.setVisibility(View.VISIBLE);
			viewPrice.setVisibility(View.GONE);
		}
	}
}
