/*
 * Binds a sticker storage item that has a count text and a sticker container. A bindable
 * StickerStorageItem is set through the subclass's setStickerStorageItem. The binding inflates
 * R.layout.sticker_storage_item through two overloads that differ only in the component argument.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import profileviewmodel.StickerStorageItem;

public abstract class StickerStorageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  /**
   * A LinearLayout container; no sticker views inside it are declared here.
   */
  @NonNull
  public final LinearLayout stickerContainer;

  @Bindable
  protected StickerStorageItem stickerStorageItem;

  protected StickerStorageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, LinearLayout stickerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.stickerContainer = stickerContainer;
  }

  @NonNull
  public static StickerStorageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * inflateInternal returns a generic binding that is given back as this type.
   */
  @NonNull
  public static StickerStorageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sticker_storage_item, root, attachToRoot, component);
  }

  public abstract void setStickerStorageItem(@Nullable StickerStorageItem stickerStorageItem);

  @Nullable
  public StickerStorageItem getStickerStorageItem() {
    return stickerStorageItem;
  }
}
