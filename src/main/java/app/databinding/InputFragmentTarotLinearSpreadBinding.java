/*
 * Typed handle on the linear tarot spread input layout, holding its root ConstraintLayout, two
 * RecyclerViews and a title TextView. The inflate overloads build the tree from
 * R.layout.input_fragment_tarot_linear_spread, and the constructor assigns each view to a final
 * field once, never to be reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

public abstract class InputFragmentTarotLinearSpreadBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView cardsRecycler;
    @NonNull
    public final RecyclerView spreadRecycler;
    @NonNull
    public final TextView titleText;

    /**
     * The two RecyclerView parameters share a type, so a subclass that passes them in swapped
     * order still compiles but mixes up cardsRecycler and spreadRecycler.
     */
    protected InputFragmentTarotLinearSpreadBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RecyclerView cardsRecycler, RecyclerView spreadRecycler, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardsRecycler = cardsRecycler;
        this.spreadRecycler = spreadRecycler;
        this.titleText = titleText;
    }

    @NonNull
    public static InputFragmentTarotLinearSpreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component and passes root and attachToRoot through unchanged; for
        // example, (inflater, container, false) sizes the view for container without adding it.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static InputFragmentTarotLinearSpreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.input_fragment_tarot_linear_spread, root, attachToRoot, component);
    }
}
