/*
 * Holds the views of the home fragment layout and a bindable HomeViewModel field, and creates the
 * binding by inflating R.layout.fragment_home. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, and the result is not attached to any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.viewmodel.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The field is protected, so only subclasses and classes in this package can read or write it.
   */
  @Bindable
  protected HomeViewModel viewModel;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ImageButton menuButton, ImageView searchIcon,
      ImageView notificationIcon, ViewPager2 viewPager, TabLayout tabLayout, ImageView profileIcon,
      TextView titleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.menuButton = menuButton;
    this.searchIcon = searchIcon;
    this.notificationIcon = notificationIcon;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.profileIcon = profileIcon;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no parent layout params, and
    // the caller must add it to a window or container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }
}
