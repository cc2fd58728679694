/*
 * Gives typed access to the views of a layout inflated by two inflate overloads. Subclasses
 * receive the animation and message views through the protected constructor and publish them as
 * final fields. No bindable variables are declared, so the binding carries views only and callers
 * set the text and drive the animation themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evnetra.hellobot.R;

/**
 * Binding for the vellezo_prepare_view layout: a Lottie animation view and a message text.
 */
public abstract class VellezoPrepareViewBinding extends ViewDataBinding {
  public final LottieAnimationView animation;

  public final TextView message;

  protected VellezoPrepareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final and set once here, so they refer to the same view objects for the
    // whole life of the binding.
    this.animation = animation;
    this.message = message;
  }

  @NonNull
  public static VellezoPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The default component fetched here is not used; the next overload is given null instead.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static VellezoPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. attachToRoot decides whether the inflated view is
    // also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vellezo_prepare_view, root, attachToRoot, component);
  }
}
