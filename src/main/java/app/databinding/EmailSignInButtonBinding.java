/*
 * Declares the abstract binding for R.layout.button_email_signin, exposing its Button and a
 * protected app.dormant.SignupViewModel slot that getViewModel reads back. Unlike the row binding,
 * neither inflate overload accepts a parent: both inflate with a null parent and attachToRoot
 * false. The caller must therefore add the returned root view to a container itself.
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

public abstract class EmailSignInButtonBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button button;
    // variables
    protected app.dormant.SignupViewModel mViewModel;

    protected EmailSignInButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;

    }
    public abstract void setViewModel(@Nullable app.dormant.SignupViewModel ViewModel);

    /**
     * Returns whatever mViewModel holds, which is null until it is assigned.
     */
    public app.dormant.SignupViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static EmailSignInButtonBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static EmailSignInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent here means no parent layout params are applied while inflating.
        return ((EmailSignInButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.button_email_signin, null, false, component));
    }
}
