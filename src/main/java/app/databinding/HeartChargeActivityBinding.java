/*
 * Holds the views of the heart charge screen, a fragment container and title and subtitle text
 * inside a linear layout, and inflates that layout as a detached activity root. The bindable
 * view-model field is there for the binding expressions of a concrete subclass.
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
import androidx.fragment.app.FragmentContainerView;

import com.evnetra.hellobot.R;
import heart.charge.HeartBalanceViewModel;

public abstract class HeartChargeActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected HeartBalanceViewModel viewModel;

  protected HeartChargeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, LinearLayout layout, TextView titleView,
      TextView subtitleView) {
    // The local field count sizes the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.layout = layout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static HeartChargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component from the lookup is passed on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeartChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached anywhere; the cast
    // needs the layout's generated binding to extend this class.
    return (HeartChargeActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_heart_charge, null, false, component);
  }
}
