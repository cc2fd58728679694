/*
 * Wraps the inflated relation collection layout and holds typed references to its ConstraintLayout
 * root, two LinearLayouts, a ProgressBar and a RecyclerView. inflate builds the view tree and
 * hands it to bind. bind resolves every child once and either returns a fully populated binding or
 * throws an exception naming the first id it could not find. Callers then use the public fields
 * directly instead of looking views up by id again, and getRoot returns the root to attach
 * wherever the layout is shown.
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

import com.evnetra.hellobot.R;

/**
 * View binding for the relation collection fragment; bind looks up each required child view by id.
 */
public final class RelationCollectionFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private and reachable only through getRoot, the one method the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout comingSoonLayout;

  @NonNull
  public final LinearLayout emptyImageLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView collectionList;

  /**
   * Private, so every instance comes from bind, and bind calls this only after each lookup
   * returned a non-null view.
   */
  private RelationCollectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout comingSoonLayout, @NonNull LinearLayout emptyImageLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView collectionList) {
    this.rootLayout = rootView;
    this.comingSoonLayout = comingSoonLayout;
    this.emptyImageLayout = emptyImageLayout;
    this.progressBar = progressBar;
    this.collectionList = collectionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RelationCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand afterwards, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_relation_collection, parent, false);
    // When false, the root is returned detached and the caller must add it to a parent itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationCollectionFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value is still readable after a
    // break.
    int id;
    // Each failed lookup breaks out of this block with id holding the first missing view's id, and
    // that id goes into the exception message.
    missingId: {
      id = R.id.ll_coming_soon;
      LinearLayout comingSoonLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (comingSoonLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty_image;
      LinearLayout emptyImageLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyImageLayout == null) {
        break missingId;
      }

      id = com.evnetra.hellobot.R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      RecyclerView collectionList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a ConstraintLayout.
      return new RelationCollectionFragmentBinding((ConstraintLayout) rootView, comingSoonLayout,
          emptyImageLayout, progressBar, collectionList);
    }
    // Turns the stored numeric id into its resource name, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
