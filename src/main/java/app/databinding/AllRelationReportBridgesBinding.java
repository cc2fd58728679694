/*
 * View binding for a screen with a RecyclerView and an included toolbar. inflate builds the layout
 * and hands it to bind, which finds both children by id. bind then wraps the toolbar in its own
 * ToolbarWithBackBinding and returns a new instance holding them with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetra.hellobot.R;

/**
 * Plain view binding with no observable variables; it only resolves views once and caches them.
 */
public final class AllRelationReportBridgesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds only the RecyclerView; nothing here sets its adapter.
   */
  public final RecyclerView skillList;

  /**
   * A nested binding rather than a raw view, so the toolbar's own children are reached through its
   * fields.
   */
  public final ToolbarWithBackBinding toolbarBinding;

  /**
   * Private, so bind is the only place instances are created, and every reference passed in is
   * non-null.
   */
  private AllRelationReportBridgesBinding(ConstraintLayout rootView,
      RecyclerView skillList, ToolbarWithBackBinding toolbarBinding) {
    this.rootView = rootView;
    this.skillList = skillList;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller must add getRoot to a container itself.
   */
  public static AllRelationReportBridgesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AllRelationReportBridgesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the view by hand; passing the parent still gives
    // correct layout params. A null parent with attachToParent true throws when adding the view.
    View root = inflater.inflate(R.layout.activity_all_relation_report_bridges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AllRelationReportBridgesBinding bind(View rootView) {
    int id;
    // Any missing view breaks out of this block with id set to that view, so the error names the
    // first view that was not found.
    missingId: {
      // Each step assigns id before its lookup. For example, if rv_skills is found but
      // toolbar_all_skill is not, id holds R.id.toolbar_all_skill when the block is left.
      id = R.id.rv_skills;
      RecyclerView skillList = ViewBindings.findChildViewById(rootView, id);
      if (skillList == null) {
        break missingId;
      }

      id = R.id.toolbar_all_skill;
      View toolbar_all_skill = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_all_skill == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it gets its own binding built from that child view.
      ToolbarWithBackBinding toolbarBinding = ToolbarWithBackBinding.bind(toolbar_all_skill);

      // The root is cast to ConstraintLayout; a different root type in the layout throws
      // ClassCastException.
      return new AllRelationReportBridgesBinding((ConstraintLayout) rootView, skillList,
          toolbarBinding);
    }
    // Reached only when a required view is missing; this turns the id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
