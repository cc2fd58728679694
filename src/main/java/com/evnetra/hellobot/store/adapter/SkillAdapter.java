/*
 * Feeds a list of SkillData into a RecyclerView: each row inflates skill_item, wraps it in a
 * SkillViewHolder and binds the element at its position. The list is held by reference, so its
 * owner can refill it and then call notifyDataSetChanged for the rows to follow.
 */
package com.evnetra.hellobot.store.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.store.adapter.viewholder.SkillViewHolder;
import com.evnetra.hellobot.heart_store.model.SkillData;

import java.util.ArrayList;

public class SkillAdapter extends RecyclerView.Adapter<SkillViewHolder> {
	private final ArrayList<SkillData> skills;
	public SkillAdapter(ArrayList<SkillData> skills) {
		this.skills = skills;
	}

	@NonNull
	@Override
	public SkillViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skill_item, viewGroup, false);
		SkillViewHolder viewHolder = new SkillViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull SkillViewHolder viewHolder, int i) {
		SkillData data = skills.get(i);
		// A null entry returns early, leaving a recycled row showing whatever it was last bound
		// to.
		if (data == null) {
			return;
		}
		viewHolder.setData(data);
	}

	@Override
	public int getItemCount() {
		return skills.size();
	}
}
