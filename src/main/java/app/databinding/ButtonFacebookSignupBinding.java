/*
 * Abstract data binding for the button_facebook_signup layout, exposing its button and a bindable
 * SignupViewModel. The one-argument inflate calls DataBindingUtil.getDefaultComponent and then
 * delegates to the two-argument form, which always inflates with no parent and without attaching.
 * A subclass must implement setViewModel, while getViewModel only reads the protected field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dormant.SignupViewModel;

import com.evnetra.hellobot.R;

public abstract class ButtonFacebookSignupBinding  extends ViewDataBinding {
    @NonNull
    public final Button signupButton;
    /**
     * Protected so a concrete setViewModel can assign it; nothing in this class writes it.
     */
    @Bindable
    protected SignupViewModel viewModel;
    
    protected ButtonFacebookSignupBinding(final Object o, final View view, final int n, final Button signupButton) {
        super(o, view, n);
        this.signupButton = signupButton;
    }
    
    @NonNull
    public static ButtonFacebookSignupBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }
    
    @NonNull
    public static ButtonFacebookSignupBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.button_facebook_signup, null, false, o);
    }
    
    public abstract void setViewModel(@Nullable final SignupViewModel p0);

    public SignupViewModel getViewModel() {
        return viewModel;
    }
}
