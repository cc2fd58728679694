/*
 * Binds a relation result preview tile, a background image and a shaped thumbnail, to an
 * ItemViewModel. setItem is abstract and its subclass implementation stores into mItem for
 * getItem. The inflate overloads build R.layout.relation_result_preview_item, attached to a parent
 * or detached for the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnetra.hellobot.R;

import app.relationreports.ItemViewModel;

public abstract class RelationResultPreviewItemBinding extends ViewDataBinding {
  public final ImageView background;

  /**
   * A ShapeableImageView from Material Components, whose shape appearance can clip the thumbnail,
   * as opposed to the plain background ImageView.
   */
  public final ShapeableImageView thumbnail;

  protected ItemViewModel mItem;

  protected RelationResultPreviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView background, ShapeableImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.thumbnail = thumbnail;
  }

  public abstract void setItem(ItemViewModel item);

  public ItemViewModel getItem() {
      // Null until setItem has run on this binding.
      return mItem;
  }

  public static RelationResultPreviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static RelationResultPreviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (RelationResultPreviewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relation_result_preview_item, root, attachToRoot, component);
  }
}
