/*
 * Defines the views of an image upload message item and its bindable CardViewModel. The views are
 * a card, an image, a progress bar, a status text, a cancel button and a remove icon. Instances
 * come from inflating R.layout.message_item_image_upload. A subclass supplies setUploadItem, and
 * getUploadItem returns the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.CardViewModel;

import com.evnetra.hellobot.R;

public abstract class ImageUploadItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected CardViewModel uploadItem;

  /**
   * Each view is held in a final field, so callers use it directly without findViewById.
   */
  protected ImageUploadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancelButton, ConstraintLayout contentLayout, CardView imageCard,
      ImageView imageView, ImageView removeIcon, ProgressBar uploadProgress, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.imageCard = imageCard;
    this.imageView = imageView;
    this.removeIcon = removeIcon;
    this.uploadProgress = uploadProgress;
    this.statusText = statusText;
  }

  /**
   * root may be null. When attachToRoot is false, root only supplies layout params; when it is
   * true, the inflated view is added to root.
   */
  @NonNull
  public static ImageUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ImageUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses this layout id to choose which binding subclass to build.
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_item_image_upload, root, attachToRoot, component);
  }

  public abstract void setUploadItem(@Nullable CardViewModel uploadItem);

  /**
   * Returns the protected field as it was last written, which is null until it is set.
   */
  public CardViewModel getUploadItem() {
      return uploadItem;
  }
}
