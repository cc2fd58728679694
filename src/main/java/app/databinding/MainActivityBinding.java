/*
 * Gives the main activity typed access to its root layout, its content container and two
 * navigation views. It is created by inflating R.layout.activity_main with no parent. It declares
 * no bound variables, so nothing here is observed or rebound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.evnetra.hellobot.R;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final NavigationRailView navigationRail;

  /**
   * Both navigation views are held as non-null final fields, so callers need no null checks before
   * using either one.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout contentContainer,
      BottomNavigationView bottomNavigation, NavigationRailView navigationRail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.bottomNavigation = bottomNavigation;
    this.navigationRail = navigationRail;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * With no parent, the caller must attach the root, for example by passing getRoot() to
   * setContentView.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
