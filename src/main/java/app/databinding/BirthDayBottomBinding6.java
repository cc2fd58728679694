/*
 * Abstract binding that pairs an EditText with a bindable BirthDayBottomViewModel; it declares no
 * inflate method or setter, so instances come from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

public abstract class BirthDayBottomBinding6 extends ViewDataBinding {
  @NonNull
  public final EditText birthInput;

  @Bindable
  protected BirthDayBottomViewModel mBirthViewModel;

  protected BirthDayBottomBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      EditText birthInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthInput = birthInput;
  }

  /**
   * Returns the stored model, which is null until a subclass assigns mBirthViewModel.
   */
  @Nullable
  public BirthDayBottomViewModel getBirthViewModel() {
    return mBirthViewModel;
  }
}
