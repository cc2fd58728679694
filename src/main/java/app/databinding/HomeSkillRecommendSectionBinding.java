/*
 * Binds the views of a recommended-skill section. inflate builds
 * R.layout.home_skill_recommend_section without attaching, optionally adds it to the parent, and
 * passes it to bind, which looks up the FrameLayout, the RecyclerView and the two TextViews by id.
 * All four must exist or bind throws, so a constructed binding always has non-null view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetra.hellobot.R;

/**
 * View binding for a recommended-skill section of the home: the title, the "see all" link and the
 * grid of skills inside its container.
 */
public final class HomeSkillRecommendSectionBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final FrameLayout layout;

	public final RecyclerView rvSkill;

	public final TextView tvAll;

	public final TextView tvSectionTitle;

	private HomeSkillRecommendSectionBinding(ConstraintLayout rootView, FrameLayout layout,
			RecyclerView rvSkill, TextView tvAll, TextView tvSectionTitle) {
		this.rootView = rootView;
		this.layout = layout;
		this.rvSkill = rvSkill;
		this.tvAll = tvAll;
		this.tvSectionTitle = tvSectionTitle;
	}

	/**
	 * Looks up each required child in order; the first missing one ends the chain and its id names
	 * the failure.
	 */
	public static HomeSkillRecommendSectionBinding bind(View view) {
		// id is reassigned before each lookup, so the exception after the chain names the first
		// view that is missing; for example, a layout without tv_all fails with that id's resource
		// name.
		int id = R.id.layout;
		FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, id);
		if (layout != null) {
			id = R.id.rv_skill;
			RecyclerView rvSkill = (RecyclerView) ViewBindings.findChildViewById(view, id);
			if (rvSkill != null) {
				id = R.id.tv_all;
				TextView tvAll = (TextView) ViewBindings.findChildViewById(view, id);
				if (tvAll != null) {
					id = R.id.tv_section_title;
					TextView tvSectionTitle = (TextView) ViewBindings.findChildViewById(view, id);
					if (tvSectionTitle != null) {
						// Casting the root to ConstraintLayout throws ClassCastException if the
						// layout's top element is another type.
						return new HomeSkillRecommendSectionBinding((ConstraintLayout) view, layout, rvSkill, tvAll, tvSectionTitle);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static HomeSkillRecommendSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToParent is handled separately so bind always sees the inflated view itself, not
		// the parent that LayoutInflater.inflate returns when it attaches.
		View view = inflater.inflate(R.layout.home_skill_recommend_section, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
