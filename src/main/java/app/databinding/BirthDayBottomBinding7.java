/*
 * Declares a binding with one NumberPicker for the day and a bindable BirthDayBottomViewModel that
 * subclasses set and getViewModel reads.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

public abstract class BirthDayBottomBinding7 extends ViewDataBinding {
  public final NumberPicker dayPicker;

  @Bindable
  protected BirthDayBottomViewModel viewModel;

  protected BirthDayBottomBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker dayPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayPicker = dayPicker;
  }

  /**
   * Returns null until a subclass has stored a view model in the protected field.
   */
  @Nullable
  public BirthDayBottomViewModel getViewModel() {
    return viewModel;
  }
}
