/*
 * Wraps a layout that holds one RecyclerView of buttons and has no bound variables. It is created
 * through two inflate overloads that differ only in the component argument.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

public abstract class InputFragmentButtonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView buttonList;

  /**
   * No bindable variable is declared, so this binding only gives typed access to buttonList.
   */
  protected InputFragmentButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView buttonList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonList = buttonList;
  }

  @NonNull
  public static InputFragmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Both overloads reach inflateInternal with input_fragment_button; attachToRoot true adds the
   * view to root at once.
   */
  @NonNull
  public static InputFragmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.input_fragment_button, root, attachToRoot, component);
  }
}
