/*
 * Abstract data binding for a layout with a title TextView and a TimePicker; the constructor only
 * stores the two views, and the BirthDayBottomViewModel field is left for a concrete subclass to
 * fill and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

public abstract class BirthTimeBottomBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TimePicker timePicker;

  protected BirthDayBottomViewModel mViewModel;

  protected BirthTimeBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.timePicker = timePicker;
  }
}
