/*
 * Declares the PIN-lock binding: a container, a PinTypingView, a RecyclerView list and a bindable
 * PinLockViewModel. Subclasses set the model through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.lock.custom.PinTypingView;

import com.evnetra.hellobot.lock.viewmodel.PinLockViewModel;

public abstract class PinLayoutBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final PinTypingView pinTyping;

  public final RecyclerView list;

  @Bindable
  protected PinLockViewModel viewModel;

  protected PinLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, PinTypingView pinTyping, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pinTyping = pinTyping;
    this.list = list;
  }

  /**
   * getViewModel only reads the protected field. An implementation has to assign viewModel for the
   * getter to return the new value.
   */
  public abstract void setViewModel(@Nullable PinLockViewModel viewModel);

  public PinLockViewModel getViewModel() {
      return viewModel;
  }
}
