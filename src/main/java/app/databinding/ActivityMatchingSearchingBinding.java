/*
 * Abstract data binding for the matching-wait layout, holding a ripple background, two images, a
 * root and an info layout, two text views and a MatchingWaitViewModel.
 * ActivityMatchingSearchingBindingImpl passes its mapped views into this constructor. It also
 * implements setViewModel, which registers the model for change notifications before storing it in
 * mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.matching.ui.MatchingWaitViewModel;

import com.skyfishjy.library.RippleBackground;

/**
 * Base for matching-wait card bindings: it holds the views that subclasses bind and the current
 * view model. The view references are final and set once, in the constructor.
 */
public abstract class ActivityMatchingSearchingBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read during its executeBindings and click
     * handling; null until set.
     */
    protected MatchingWaitViewModel mViewModel;

    @NonNull
    public final RippleBackground rippleBackground;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * registers.
     */
    protected ActivityMatchingSearchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RippleBackground rippleBackground, ImageView iconImage, ImageView badgeImage,
        ConstraintLayout rootLayout, LinearLayout infoLayout, TextView primaryText,
        TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rippleBackground = rippleBackground;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.rootLayout = rootLayout;
        this.infoLayout = infoLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Subclasses store the view model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable MatchingWaitViewModel viewModel);

    /**
     * Returns the stored reference directly, so it is null before the first setViewModel call.
     */
    public MatchingWaitViewModel getViewModel() {
        return mViewModel;
    }
}
