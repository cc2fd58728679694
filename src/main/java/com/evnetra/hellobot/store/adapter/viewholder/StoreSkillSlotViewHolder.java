/*
 * Binds a skill slot: a title, a sized image and a nested vertical list of skills. The constructor
 * builds one SkillAdapter over the holder's own skills list, and setData refills that same list
 * and notifies the adapter, so the inner RecyclerView is reused across binds. Image size and
 * spacing arrive from the item as dp values and are converted to pixels for the current screen.
 */
package com.evnetra.hellobot.store.adapter.viewholder;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.store.adapter.SkillAdapter;
import com.evnetra.hellobot.heart_store.model.SkillData;
import com.evnetra.hellobot.heart_store.model.StoreSkillSlot;
import com.evnetra.hellobot.utils.Manager;

import java.util.ArrayList;

public class StoreSkillSlotViewHolder extends StoreBaseViewHolder<StoreSkillSlot> {
	private final ImageView ivMain;
	private final TextView tvTitle;
	private final RecyclerView rvSkill;
	/**
	 * Owned by this holder and shared with its SkillAdapter; it must be changed in place, never
	 * replaced, or the adapter keeps showing the old list.
	 */
	private final ArrayList<SkillData> skills = new ArrayList<>();

	private final Context context;
	public StoreSkillSlotViewHolder(View view) {
		super(view);
		context = view.getContext().getApplicationContext();
		ivMain = (ImageView) view.findViewById(R.id.skillslot_iv_main);
		tvTitle = (TextView) view.findViewById(R.id.skillslot_tv_title);
		rvSkill = (RecyclerView) view.findViewById(R.id.skillslot_rv_skill);
		rvSkill.setLayoutManager(new LinearLayoutManager(this.context));
		SkillAdapter adapter = new SkillAdapter(skills);
		rvSkill.setAdapter(adapter);
	}

	@Override
	public void setData(StoreSkillSlot item) {
		tvTitle.setText(item.getTitleResource());
		Glide.with(context).load(item.getImageResource()).into(ivMain);
		skills.clear();
		skills.addAll(item.getSkills());
		rvSkill.getAdapter().notifyDataSetChanged();
		// The cast requires ivMain to be a direct child of a ConstraintLayout in both the left and
		// the right slot layouts.
		final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivMain.getLayoutParams();
		layoutParams.width = (int) Manager.convertDpToPixel(item.getImageWidth(), context);
		layoutParams.height = (int) Manager.convertDpToPixel(item.getImageHeight(), context);
		ivMain.setLayoutParams(layoutParams);

		// Top and bottom spacing is applied as padding on the row itself, and horizontal padding
		// is reset to zero on every bind.
		this.itemView.setPadding(0, (int) Manager.convertDpToPixel(item.getTopMargin(), context),
				0, (int)Manager.convertDpToPixel(item.getBottomMargin(), context));
	}
}
