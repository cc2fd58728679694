/*
 * Wraps a fragment_image layout holding a PhotoView, together with an image URL string that a
 * subclass binds to it. The inflate overloads inflate the layout and return it typed as this
 * class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.evnetra.hellobot.R;

public abstract class FragmentImageBinding extends ViewDataBinding {
  
  public final PhotoView photoView;
  
  protected String mImageUrl;
  
  protected FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }
  
  public abstract void setImageUrl(String imageUrl);

  /**
   * Returns the URL last stored in mImageUrl, which may be null.
   */
  public String getImageUrl() {
      return mImageUrl;
  }
  
  public static FragmentImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * component is whatever the caller supplied, or the default component when this overload is
   * reached from the shorter one.
   */
  public static FragmentImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, component);
  }
}
