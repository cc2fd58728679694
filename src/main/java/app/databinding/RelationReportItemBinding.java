/*
 * Holds typed references to every child of the relation report item layout under a
 * ConstraintLayout root: a lock icon, a shapeable report image, seven text views and a divider.
 * inflate creates the view from the layout and passes it to bind. bind finds each child once by
 * id, in a fixed order, and either builds the binding or throws an exception naming the first
 * missing child. After that the binding is a plain holder of final fields, so a caller can keep
 * one per inflated view and update it through the public fields without further lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnetra.hellobot.R;

/**
 * View binding for relation_report_item. It has no observables and no dirty flags, only fixed view
 * references found once in bind.
 */
public final class RelationReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLock;

  /**
   * Typed as ShapeableImageView so callers get its shape features without a cast.
   */
  @NonNull
  public final ShapeableImageView ivReport;

  @NonNull
  public final TextView tvAdded;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberIcon;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvSkillTitle;

  /**
   * Plain View: bind only requires that a view with this id exists, whatever its type.
   */
  @NonNull
  public final View viewDivider;

  private RelationReportItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock,
      @NonNull ShapeableImageView ivReport, @NonNull TextView tvAdded, @NonNull TextView tvAnd,
      @NonNull TextView tvMember, @NonNull TextView tvMemberIcon, @NonNull TextView tvOwner,
      @NonNull TextView tvReportTitle, @NonNull TextView tvSkillTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivReport = ivReport;
    this.tvAdded = tvAdded;
    this.tvAnd = tvAnd;
    this.tvMember = tvMember;
    this.tvMemberIcon = tvMemberIcon;
    this.tvOwner = tvOwner;
    this.tvReportTitle = tvReportTitle;
    this.tvSkillTitle = tvSkillTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand afterwards. A true flag
    // with a null parent throws here.
    View root = inflater.inflate(R.layout.relation_report_item, parent, false);
    // With attachToParent false the root is returned detached and the caller must add it to a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationReportItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the error after the block names the first
    // missing view.
    missingId: {
      id = R.id.iv_lock;
      // The lookup repeats the constant instead of reading id, so id serves only the error path;
      // both must name the same view if this block is edited.
      ImageView ivLock = ViewBindings.findChildViewById(rootView, R.id.iv_lock);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_report;
      // findChildViewById is generic, so the assignment target sets the expected type; a view of
      // another type with this id fails here with ClassCastException.
      ShapeableImageView ivReport = ViewBindings.findChildViewById(rootView, R.id.iv_report);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tv_added;
      TextView tvAdded = ViewBindings.findChildViewById(rootView, R.id.tv_added);
      if (tvAdded == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, R.id.tv_and);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, R.id.tv_member);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_member_icon;
      TextView tvMemberIcon = ViewBindings.findChildViewById(rootView, R.id.tv_member_icon);
      if (tvMemberIcon == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, R.id.tv_owner);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, R.id.tv_report_title);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_skill_title;
      TextView tvSkillTitle = ViewBindings.findChildViewById(rootView, R.id.tv_skill_title);
      if (tvSkillTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Last lookup: reaching the return below means all ten children were found.
      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new RelationReportItemBinding((ConstraintLayout) rootView, ivLock, ivReport, tvAdded,
          tvAnd, tvMember, tvMemberIcon, tvOwner, tvReportTitle, tvSkillTitle, viewDivider);
    }
    // This is reached only through a break, when a required child is not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without tv_owner passes the first six lookups and breaks at the seventh,
    // so the message carries the tv_owner resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
