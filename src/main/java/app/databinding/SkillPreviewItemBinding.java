/*
 * Binds a skill preview item's single image view to an image URL string. The abstract setImageUrl
 * stores into mImageUrl, which getImageUrl returns. Inflation of R.layout.skill_preview_item goes
 * through the four-argument overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class SkillPreviewItemBinding extends ViewDataBinding {
  public final ImageView image;

  /**
   * Null until setImageUrl is called.
   */
  protected String mImageUrl;

  protected SkillPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setImageUrl(String imageUrl);

  public String getImageUrl() {
      return mImageUrl;
  }

  public static SkillPreviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SkillPreviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SkillPreviewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.skill_preview_item, root, attachToRoot, component);
  }
}
