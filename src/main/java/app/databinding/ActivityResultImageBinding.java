/*
 * Declares the data-binding class for the result-image activity screen: a ViewPager, a TabLayout
 * and an included toolbar binding, plus a bindable ResultFlagViewModel. Subclasses fill the views
 * through the protected constructor, and inflate builds the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evnetra.hellobot.R;

import app.binding.ResultFlagViewModel;

public abstract class ActivityResultImageBinding extends ViewDataBinding {
  public final ViewPager pager;

  public final TabLayout tabs;

  public final ToolbarWithBackBinding contentLayout;

  @Bindable
  protected ResultFlagViewModel viewModel;

  protected ActivityResultImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, TabLayout tabs, ToolbarWithBackBinding contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ActivityResultImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The component returned here is dropped, and the two-argument overload receives null.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityResultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the calling activity decides
    // where the root goes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_result_image, null, false, component);
  }
}
