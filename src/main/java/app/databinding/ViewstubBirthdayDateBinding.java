/*
 * Holds the birthday date picker view and a view model slot for a data-binding layout. A subclass
 * finds the picker and hands it to the protected constructor, which passes the binding component,
 * root view and observable-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

/**
 * Binding that holds only the date picker. There is no inflate helper or setter here, so instances
 * come only through a subclass constructor.
 */
public abstract class ViewstubBirthdayDateBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker picker;

  @Bindable
  protected BirthDayBottomViewModel mViewModel;

  protected ViewstubBirthdayDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picker = picker;
  }

}
