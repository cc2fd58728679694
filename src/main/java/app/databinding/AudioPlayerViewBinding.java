/*
 * Binds the audio_player_view layout to an AudioPlayerViewModel and exposes its close button,
 * equalizer view and title text as final fields, which a subclass fills through the protected
 * constructor. Callers create it with one of the static inflate methods and then hand over the
 * model with setViewModel, whose body lives in the subclass. getViewModel returns the stored
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chatroom.tarot.AudioPlayerViewModel;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.custom.EqualizerView;

public abstract class AudioPlayerViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final EqualizerView equalizerView;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected AudioPlayerViewModel viewModel;

    protected AudioPlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, EqualizerView equalizerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.equalizerView = equalizerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable AudioPlayerViewModel viewModel);

    public AudioPlayerViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static AudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is passed on to the layout.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here: the layout id is fixed to R.layout.audio_player_view, and
     * parent, attachToParent and component go through to inflateInternal unchanged.
     */
    @NonNull
    public static AudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<AudioPlayerViewBinding>inflateInternal
                (inflater, R.layout.audio_player_view, parent, attachToParent, component);
    }

}
