/*
 * Abstract data binding for a sticker item that exposes a divider and two text views and holds an
 * EmojiStorageViewModel, which a concrete subclass sets through setItem and getItem returns as
 * stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import profileviewmodel.EmojiStorageViewModel;

public abstract class StickerItemBinding extends ViewDataBinding {
  public final View divider;

  public final TextView nameText;

  public final TextView countText;

  protected EmojiStorageViewModel mItem;

  /**
   * The constructor only stores the views handed to it by the calling subclass.
   */
  protected StickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView nameText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.nameText = nameText;
    this.countText = countText;
  }

  public abstract void setItem(EmojiStorageViewModel item);

  public EmojiStorageViewModel getItem() {
      return mItem;
  }

  /**
   * Delegates with the default binding component.
   */
  public static StickerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static StickerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the sticker item layout, attaching it to root only when
    // attachToRoot is true, and the cast assumes the generated binding extends this class.
    return (StickerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sticker_item, root, attachToRoot, component);
  }

}
