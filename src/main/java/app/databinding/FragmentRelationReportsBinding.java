/*
 * Looks up the relation reports views by id and wraps them in one object. inflate creates the
 * layout detached, adds it to the parent if asked, and hands the root to bind. bind either finds
 * all three children or throws a NullPointerException naming the resource of the first missing
 * one. Nothing is held beyond the final view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetra.hellobot.R;

/**
 * View binding for the relation reports fragment. It only looks up views and does no data binding
 * or observing.
 */
public final class FragmentRelationReportsBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same view that bind received.
   */
  private final ConstraintLayout mRootLayout;

  public final LinearLayout llEmptyImage;

  public final ProgressBar progressBar;

  public final RecyclerView rvReports;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentRelationReportsBinding(ConstraintLayout rootLayout, LinearLayout emptyLayout,
      ProgressBar progressBar, RecyclerView reportsList) {
    this.mRootLayout = rootLayout;
    this.llEmptyImage = emptyLayout;
    this.progressBar = progressBar;
    this.rvReports = reportsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return mRootLayout;
  }

  @NonNull
  public static FragmentRelationReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching, then added by hand. This way bind() always
    // receives the inflated root itself, not the parent. A null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.fragment_relation_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationReportsBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in order, and the first missing one leaves the block. id then holds that
    // view's resource id for the error message.
    missingId: {
      // findChildViewById searches only below rootView, so a match on the root itself does not
      // count.
      id = R.id.ll_empty_image;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = com.evnetra.hellobot.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_reports;
      RecyclerView reportsList = ViewBindings.findChildViewById(rootView, id);
      if (reportsList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new FragmentRelationReportsBinding((ConstraintLayout) rootView, emptyLayout,
          progressBar, reportsList);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
