/*
 * Wraps the tarot input layout's root and its one required RecyclerView. inflate builds the view
 * tree, and bind looks the list up by id, failing at once when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetra.hellobot.R;

public final class InputFragmentTarotBinding implements ViewBinding {

  private final ConstraintLayout mRootView;

  public final RecyclerView mTarotList;

  private InputFragmentTarotBinding(ConstraintLayout rootView, RecyclerView tarotList) {
    this.mRootView = rootView;
    this.mTarotList = tarotList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return mRootView;
  }

  @NonNull
  public static InputFragmentTarotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand; parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.input_fragment_tarot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFragmentTarotBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to one error path, which reports the
    // resource name of the id held in id.
    missingId: {
      id = R.id.chatroom_tarot_view;
      RecyclerView tarotList = ViewBindings.findChildViewById(rootView, id);
      if (tarotList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new InputFragmentTarotBinding((ConstraintLayout) rootView, tarotList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
