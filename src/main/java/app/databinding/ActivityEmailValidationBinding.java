/*
 * Declares the views of the email code screen as final fields and a protected
 * EmailValidationViewModel slot, and leaves the setter and the binding logic to a concrete
 * subclass. The static inflate methods build an instance from R.layout.activity_email_validation
 * through ViewDataBinding.inflateInternal. The one-argument form passes DataBindingUtil's default
 * component to the two-argument form, which returns whichever concrete binding the framework
 * creates for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dormant.EmailValidationViewModel;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.user.custom.NumberInputView;

/**
 * Binding for the email validation screen, holding the nested toolbar binding and the view model.
 */
public abstract class ActivityEmailValidationBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final NumberInputView emailInput;
    /**
     * This is a nested binding, not a view, so rebinds and lifecycle reach it only through its own
     * binding.
     */
    @NonNull
    public final CloseToolbarBinding toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final LinearLayout container;

    /**
     * No getter or setter is declared here; the concrete subclass assigns and reads it.
     */
    @Bindable
    protected EmailValidationViewModel viewModel;

    /**
     * The underscore arguments go straight to ViewDataBinding; each view is stored once in a final
     * field and never reassigned.
     */
    protected ActivityEmailValidationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, NumberInputView emailInput, CloseToolbarBinding toolbar, TextView titleText, TextView descriptionText, TextView timerText, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.timerText = timerText;
        this.container = container;
    }

    /**
     * Inflates without a parent, so the caller must attach the root view, for example as an
     * activity's content view.
     */
    @NonNull
    public static ActivityEmailValidationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null; it is handed to inflateInternal together with the layout id.
     */
    @NonNull
    public static ActivityEmailValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attaching mean the root keeps no parent layout params until
        // it is attached.
        return ViewDataBinding.<ActivityEmailValidationBinding>inflateInternal
                (inflater, R.layout.activity_email_validation, null, false, component);
    }

}
