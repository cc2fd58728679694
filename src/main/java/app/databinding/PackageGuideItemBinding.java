/*
 * Binds the package_guide_item layout to one TextView. It has no bindable variable, so it only
 * gives typed access to that view, created through the inflate pair under an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Guide item binding
 *
 */
public abstract class PackageGuideItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView guideText;

  protected PackageGuideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guideText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideText = guideText;
  }

  @NonNull
  public static PackageGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched without use; null is passed as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PackageGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only given root's layout
    // parameters.
    return ViewDataBinding.<PackageGuideItemBinding>inflateInternal(inflater, R.layout.package_guide_item, root, attachToRoot, component);
  }
}
