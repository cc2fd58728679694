/*
 * View binding for a section item layout: a card header with an image, a product RecyclerView, a
 * spacer, and title and subtitle texts. inflate builds the view tree and passes it to bind, which
 * looks up each required child by id. If any child is missing, bind fails with that id's resource
 * name. Nothing is bound to data; callers fill the exposed views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetra.hellobot.R;

public final class ExhiSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardHeader;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ExhiSectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardHeader,
      @NonNull ImageView headerImage, @NonNull RecyclerView productList,
      @NonNull Space topSpace, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.headerImage = headerImage;
    this.productList = productList;
    this.topSpace = topSpace;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhiSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout parameters from it. It is added
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.exhi_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhiSectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a failed lookup breaks out with id holding exactly
    // the missing view's id. Checks run in a fixed order, and the first missing view ends the
    // search.
    missingId: {
      id = R.id.cv_header;
      CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.rv_exhi_product;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = com.evnetra.hellobot.R.id.top;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ExhiSectionItemBinding((ConstraintLayout) rootView, cardHeader, headerImage,
          productList, topSpace, subtitleText, titleText);
    }
    // Example: if tv_sub is absent, id is R.id.tv_sub and the exception message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
