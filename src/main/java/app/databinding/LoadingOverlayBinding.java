/*
 * Wraps a loading overlay layout, a ConstraintLayout holding a Lottie animation view and two text
 * views, in typed fields. Only bind is offered: it looks up each child by ID in a fixed order and
 * returns an instance, or throws an exception naming the first child it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evnetra.hellobot.R;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingProgress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescription;

  private LoadingOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingProgress, @NonNull TextView tvCount,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break exits with id still holding that view's ID, which is
    // then turned into a resource name for the exception message.
    missingId: {
      id = R.id.loading_progress;
      LottieAnimationView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoadingOverlayBinding((ConstraintLayout) rootView, loadingProgress, tvCount,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
