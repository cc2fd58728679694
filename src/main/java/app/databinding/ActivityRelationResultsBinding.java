/*
 * Typed view holder for the activity_relation_results layout: a pager, its tabs, and an included
 * toolbar wrapped in its own binding. inflate builds the tree and delegates to bind, which checks
 * each required child by id and throws a NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evnetra.hellobot.R;

public final class ActivityRelationResultsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewPager pager;

  public final TabLayout tabs;

  public final ToolbarWithBackBinding toolbar;

  private ActivityRelationResultsBinding(ConstraintLayout rootView,
      ViewPager pager, TabLayout tabs, ToolbarWithBackBinding toolbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRelationResultsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added afterwards only when attachToParent is true; a null
   * parent with attachToParent true fails in addView.
   */
  public static ActivityRelationResultsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_relation_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRelationResultsBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // exception message names that view.
    missingId: {
      id = R.id.pager_relation_results;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_relation_results;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_relation_results;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWithBackBinding binding_toolbar = ToolbarWithBackBinding.bind(toolbar);

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // a ClassCastException here.
      return new ActivityRelationResultsBinding((ConstraintLayout) rootView, pager, tabs,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
