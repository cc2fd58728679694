/*
 * Base binding for a card holding one image: the generated subclass passes the card and image
 * views from its bindings array, and the constructor stores them as public final fields that
 * callers reach directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a card holding one image; it declares no variables and no static inflate
 * methods.
 */
public abstract class ConversationMomentMoreBinding extends ViewDataBinding {
  public final CardView card;

  public final ImageView image;

  protected ConversationMomentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView image) {
    // The local field count is passed through to ViewDataBinding, which sizes its registration
    // slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
  }
}
