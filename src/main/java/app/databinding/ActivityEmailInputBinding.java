/*
 * Defines the base binding for the email input screen layout. It holds typed references to that
 * layout's views and the included toolbar binding, and two static factories inflate the layout
 * through the data-binding runtime. A subclass locates the views and passes them to the
 * constructor, which stores each one once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.ClearEditText;

import app.dormant.ValidatedInputViewModel;

public abstract class ActivityEmailInputBinding extends ViewDataBinding {

    /**
     * Declared for subclasses; nothing in this class assigns it.
     */
    protected ValidatedInputViewModel mViewModel;

    public static ActivityEmailInputBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ActivityEmailInputBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy. The cast holds because the runtime returns the binding class registered
        // for this layout.
        return (ActivityEmailInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_input, null, false, component);
    }

    public final ClearEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextView errorText;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    /** Toolbar-with-back include binding. */
    public final ToolbarWithBackBinding toolbar;

    public final Button submitButton;

    /**
     * The parameter order differs from the field order, so a subclass must pass the views in this
     * order. _localFieldCount tells the base class how many observed fields to track.
     */
    protected ActivityEmailInputBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Button submitButton,
        ClearEditText emailInput,
        TextInputLayout emailLayout,
        TextView errorText,
        ToolbarWithBackBinding toolbar,
        TextView titleText,
        LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.errorText = errorText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }
}
