/*
 * Holds the views of one inflated report card whose root must be a ConstraintLayout, and exposes
 * its image, title and description. inflate creates the view from R.layout.item_relation_report
 * and passes it to bind. bind looks up the three children, and if any is missing it throws instead
 * of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetra.hellobot.R;

/**
 * View binding for one relation report bridge card: its image, title and description.
 */
public final class ItemRelationReportBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final ImageView image;

	public final TextView tvDescription;

	public final TextView tvTitle;

	private ItemRelationReportBinding(ConstraintLayout rootView, ImageView image, TextView tvDescription,
			TextView tvTitle) {
		this.rootView = rootView;
		this.image = image;
		this.tvDescription = tvDescription;
		this.tvTitle = tvTitle;
	}

	/**
	 * Looks up each required child in order; the first missing one ends the chain and its id names
	 * the failure.
	 */
	public static ItemRelationReportBinding bind(View view) {
		int id = R.id.image;
		ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
		if (image != null) {
			id = R.id.tv_description;
			TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, id);
			if (tvDescription != null) {
				id = R.id.tv_title;
				TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
				if (tvTitle != null) {
					// The root cast throws ClassCastException if view is not a ConstraintLayout.
					return new ItemRelationReportBinding((ConstraintLayout) view, image, tvDescription, tvTitle);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static ItemRelationReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The view is inflated with attachToParent false and added to the parent by this method
		// when requested. parent must be non-null when attachToParent is true.
		View view = inflater.inflate(R.layout.item_relation_report, parent, false);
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
