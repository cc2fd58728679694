/*
 * Inflates the button_twitter_signup layout, exposes its signupButton and carries a
 * SignupViewModel for the layout's expressions. Both inflate overloads pass a null parent and
 * attachToRoot false, so the caller must add the binding's root view to a container itself.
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

public abstract class ButtonTwitterSignupBinding extends ViewDataBinding {
    @NonNull
    public static ButtonTwitterSignupBinding inflate(@NonNull LayoutInflater inflater) { DataBindingUtil.getDefaultComponent(); return inflate(inflater, null); }
    /**
     * With no parent, LayoutInflater builds no layout params from the root element's XML, so the
     * container the view is later added to decides its size.
     */
    @NonNull
    public static ButtonTwitterSignupBinding inflate(@NonNull LayoutInflater inflater, Object component) { return (ButtonTwitterSignupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.button_twitter_signup, null, false, component); }
    public abstract void setViewModel(@Nullable SignupViewModel viewModel);

    public SignupViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public final Button signupButton;
    protected ButtonTwitterSignupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button signupButton) { super(_bindingComponent, _root, _localFieldCount); this.signupButton = signupButton; }
    protected SignupViewModel mViewModel;
}
