/*
 * Holds the two views of an effect gauge layout, a Lottie animation and a count text, for
 * subclasses to bind; it declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding for an effect gauge: a Lottie animation with a count text.
 */
public abstract class EffectGaugeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LottieAnimationView effectGauge;

    @NonNull
    public final TextView tvCount;

    /**
     * Both views are final and are set only here, so subclasses cannot swap them later.
     */
    protected EffectGaugeBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView effectGauge, TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.effectGauge = effectGauge;
        this.tvCount = tvCount;
    }
}
