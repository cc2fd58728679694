/*
 * Binds the fragment_heart layout: a tab container, ViewPager and TabLayout, four TextViews and a
 * bindable CouponViewModel. The one-argument inflate forwards the default component to the
 * two-argument form, which calls ViewDataBinding.inflateInternal with no parent and attachToRoot
 * false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evnetra.hellobot.R;

import app.heartstore.viewmodel.CouponViewModel;

public abstract class FragmentHeartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ViewPager tabPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView heartTitle;

  @NonNull
  public final TextView heartCount;

  @NonNull
  public final TextView heartDescription;

  @NonNull
  public final TextView heartAction;

  /**
   * Bindable model with no setter in this class; it stays null unless a subclass assigns it.
   */
  @Bindable
  protected CouponViewModel mHeartModel;

  protected FragmentHeartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabContainer, ViewPager tabPager, TabLayout tabLayout, TextView heartTitle,
      TextView heartCount, TextView heartDescription, TextView heartAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.tabPager = tabPager;
    this.tabLayout = tabLayout;
    this.heartTitle = heartTitle;
    this.heartCount = heartCount;
    this.heartDescription = heartDescription;
    this.heartAction = heartAction;
  }

  /**
   * Whatever was registered with DataBindingUtil.setDefaultComponent is forwarded here, or null if
   * nothing was, so binding adapters defined on a component apply to this tree.
   */
  @NonNull
  public static FragmentHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation continues with the default component.
    return inflate(inflater,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached root returned here has to be attached by the caller.
    return ViewDataBinding.<FragmentHeartBinding>inflateInternal(inflater, R.layout.fragment_heart, null, false, component);
  }
}
