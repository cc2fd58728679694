/*
 * Declares the abstract binding for the R.layout.character_item_rounded row. It exposes the row's
 * single Button and a protected app.dormant.CharacterItemViewModel slot: setViewModel is abstract,
 * and getViewModel returns mViewModel. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which creates the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class CharacterItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button button;
    // variables
    protected app.dormant.CharacterItemViewModel mViewModel;

    protected CharacterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;

    }
    public abstract void setViewModel(@Nullable app.dormant.CharacterItemViewModel ViewModel);

    /**
     * Returns mViewModel as it stands, which is null until something assigns it.
     */
    public app.dormant.CharacterItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static CharacterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static CharacterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if inflateInternal returns a binding for this layout. root and
        // attachToRoot are handed to the inflation unchanged.
        return ((CharacterItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.character_item_rounded, root, attachToRoot, component));
    }
}
