/*
 * Wraps an inflated relation report section in a view binding. inflate creates the view from
 * R.layout.home_relation_report_bridge_section, and bind finds the skill RecyclerView and the two
 * TextViews among its children and stores them in final fields. A binding is only built when all
 * three children exist, so callers can use the fields without null checks. getRoot returns the
 * view that was passed to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the relation report bridge section, built by id lookup rather than generated
 * data binding.
 */
public final class HomeRelationReportBridgeSectionBinding implements ViewBinding {
	/**
	 * Exposed only through getRoot.
	 */
	private final ConstraintLayout rootView;

	public final RecyclerView rvSkill;

	public final TextView tvAll;

	public final TextView tvSectionTitle;

	private HomeRelationReportBridgeSectionBinding(ConstraintLayout constraintLayout,
			RecyclerView recyclerView,
			TextView textView, TextView textView2) {
		this.rootView = constraintLayout;
		this.rvSkill = recyclerView;
		this.tvAll = textView;
		this.tvSectionTitle = textView2;
	}

	/**
	 * Looks up each required child in order; the first missing one ends the chain and its id names
	 * the failure.
	 */
	public static HomeRelationReportBridgeSectionBinding bind(View view) {
		// The tracked id is updated before each lookup so the error message names exactly the view
		// not found.
		int i = R.id.rv_skill;
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_skill);
		if (recyclerView != null) {
			i = R.id.tv_all;
			TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_all);
			if (textView != null) {
				i = R.id.tv_section_title;
				TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_section_title);
				if (textView2 != null) {
					// The root cast assumes the layout's top element is a ConstraintLayout; a
					// different root throws ClassCastException.
					return new HomeRelationReportBridgeSectionBinding((ConstraintLayout) view, recyclerView, textView, textView2);
				}
			}
		}
		// Reached when any lookup returns null; i still holds the id of that lookup, so
		// getResourceName puts the missing view's resource name in the message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}

	/**
	 * Inflates with attach false so bind runs on the detached view; when asked to attach, it is
	 * added to the parent before binding, so a null parent then throws.
	 */
	public static HomeRelationReportBridgeSectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		// Passing false keeps LayoutInflater from attaching, but viewGroup still supplies layout
		// params for the inflated root.
		View inflate = layoutInflater.inflate(R.layout.home_relation_report_bridge_section, viewGroup, false);
		if (z) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	@Override // androidx.viewbinding.ViewBinding
	public ConstraintLayout getRoot() {
		return this.rootView;
	}
}
