/*
 * Base data binding for a signup button layout. It exposes the button and keeps the
 * SignupViewModel that a concrete subclass receives through setViewModel. The inflate methods
 * build it from button_kakao_signup without a parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.dormant.SignupViewModel;

public abstract class KakaoSignupButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button signupButton;

  protected SignupViewModel mViewModel;

  protected KakaoSignupButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button signupButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signupButton = signupButton;
  }

  public abstract void setViewModel(@Nullable SignupViewModel viewModel);

  /**
   * Returns the model the subclass stored in mViewModel, or null if none has been set.
   */
  public SignupViewModel getViewModel() {
      return mViewModel;
  }

  @NonNull
  public static KakaoSignupButtonBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static KakaoSignupButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the root and supply its layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.button_kakao_signup, null, false, component);
  }
}
