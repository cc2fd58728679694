/*
 * Holds the views and view-model variable of the dormant account screen and inflates that layout
 * with no parent. A concrete subclass fills the fields through the constructor. toolbar is the
 * binding of an included toolbar layout, not a plain view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dormant.SignUpViewModel;
import com.evnetra.hellobot.R;

public abstract class DormantAccountActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarWithBackBinding toolbar;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected SignUpViewModel mViewModel;

  protected DormantAccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout layout, ScrollView scrollView, ToolbarWithBackBinding toolbar,
      TextView titleView) {
    // The local field count tells the base class how many observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layout = layout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @NonNull
  public static DormantAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DormantAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return a detached root, which the activity must set as
    // its content itself.
    return (DormantAccountActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dormant_account, null, false, component);
  }
}
