/*
 * Abstract binding that holds a LinearLayout root and a PhotoView, plus a bindable PhotoModel set
 * through setPhotoModel; it has no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import app.card.PhotoModel;

public abstract class PhotoViewerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout photoRoot;

  /**
   * PhotoView is an ImageView subclass from the chrisbanes library that handles pinch zoom and
   * pan.
   */
  @NonNull
  public final PhotoView photoView;

  @Bindable
  protected PhotoModel mPhotoModel;

  protected PhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout photoRoot, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoRoot = photoRoot;
    this.photoView = photoView;
  }

  public abstract void setPhotoModel(@Nullable PhotoModel photoModel);

  /**
   * Returns mPhotoModel as it stands, which is null until assigned.
   */
  public PhotoModel getPhotoModel() {
      return mPhotoModel;
  }
}
