/*
 * Abstract data-binding base for a control row. A generated subclass hands in six final view
 * references and writes the bindable SignupViewModel in setViewModel, then reads it when it
 * rebinds. The constructor only forwards the binding component, root and observed-field count to
 * ViewDataBinding and resolves no views itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dormant.SignupViewModel;

/**
 * Bottom control binding with a thumbnail, title, time text and play button, bound to a
 * SignupViewModel.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout controlContainer;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageButton playButton;
    /**
     * The info container is exposed as well, so callers can reach it directly.
     */
    @NonNull
    public final LinearLayout infoContainer;

    /**
     * Protected so the implementing subclass can assign it in setViewModel; it stays null until
     * that call.
     */
    @Bindable
    protected SignupViewModel viewModel;

    protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout controlContainer, TextView timeText, ImageView thumbImage, TextView titleText, ImageButton playButton, LinearLayout infoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlContainer = controlContainer;
        this.timeText = timeText;
        this.thumbImage = thumbImage;
        this.titleText = titleText;
        this.playButton = playButton;
        this.infoContainer = infoContainer;
    }

    /**
     * Subclasses store the model and request a rebind; this declaration does not mark the argument
     * as nullable.
     */
    public abstract void setViewModel(SignupViewModel viewModel);

    /**
     * Reads the field directly, so it reflects the latest setViewModel call even before the
     * pending rebind has run.
     */
    public SignupViewModel getViewModel() {
        return viewModel;
    }


}
