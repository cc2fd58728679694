/*
 * Builds the dialog_bonus_heart layout as a detached view tree and pairs it with a
 * BonusHeartViewModel. inflate never attaches the root view, so the caller must place it somewhere
 * itself, then set the view model. The close and confirm buttons, the icon, the message and the
 * LinearLayout container are reached through the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import heart.charge.BonusHeartViewModel;

public abstract class DialogBonusHeartBinding extends ViewDataBinding {
    @NonNull
    public static DialogBonusHeartBinding inflate(@NonNull LayoutInflater inflater) { DataBindingUtil.getDefaultComponent(); return inflate(inflater, null); }
    /**
     * component goes to inflateInternal unchanged, and the one-argument overload passes null here.
     */
    @NonNull
    public static DialogBonusHeartBinding inflate(@NonNull LayoutInflater inflater, Object component) { return (DialogBonusHeartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bonus_heart, null, false, component); }
    public abstract void setViewModel(@Nullable BonusHeartViewModel viewModel);

    /**
     * Returns null until a subclass assigns mViewModel.
     */
    public BonusHeartViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView message;
    /**
     * The argument order must match the assignments: an ImageButton also fits the ImageView
     * parameter, so swapping closeButton and icon would still compile.
     */
    protected DialogBonusHeartBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, Button confirmButton, LinearLayout container, ImageView icon, TextView message) { super(_bindingComponent, _root, _localFieldCount); this.closeButton = closeButton; this.confirmButton = confirmButton; this.container = container; this.icon = icon; this.message = message; }
    protected BonusHeartViewModel mViewModel;
}
