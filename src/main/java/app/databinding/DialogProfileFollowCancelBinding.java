/*
 * Inflates the dialog_profile_follow_cancel layout detached from any parent and exposes its
 * confirm button, title and message text views. Unlike the other dialog bindings, it declares no
 * setter or getter for its view model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel;

public abstract class DialogProfileFollowCancelBinding extends ViewDataBinding {
    @NonNull
    public static DialogProfileFollowCancelBinding inflate(@NonNull LayoutInflater inflater) { DataBindingUtil.getDefaultComponent(); return inflate(inflater, null); }
    /**
     * The cast succeeds only if inflateInternal returns a subclass of this binding for this layout
     * id; otherwise it throws ClassCastException.
     */
    @NonNull
    public static DialogProfileFollowCancelBinding inflate(@NonNull LayoutInflater inflater, Object component) { return (DialogProfileFollowCancelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_profile_follow_cancel, null, false, component); }
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;
    protected DialogProfileFollowCancelBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, TextView title, TextView message) { super(_bindingComponent, _root, _localFieldCount); this.confirmButton = confirmButton; this.title = title; this.message = message; }
    /**
     * This field is protected, so only subclasses and code in app.databinding can read or set it.
     */
    protected ProfileHellobotViewModel mViewModel;
}
