/*
 * Declares the abstract binding for a toolbar with a back button and a bindable title. It also
 * offers static bind helpers that attach a binding to a view that is already inflated. The
 * subclass implements setTitle and must keep the title field current for getTitle.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Base binding for toolbar_with_back: a back button and a title text bound to the title variable.
 */
public abstract class ToolbarWithBackBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.evnetra.hellobot.utils.custom.BackButton backButton;

    @Bindable
    protected java.lang.String title;

    protected ToolbarWithBackBinding(Object bindingComponent, View root, int localFieldCount, com.evnetra.hellobot.utils.custom.BackButton backButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return title;
    }

    public static ToolbarWithBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarWithBackBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds against R.layout.toolbar_with_back; the cast holds only if the view was inflated
        // from that layout.
        return (ToolbarWithBackBinding) bind(component, view, R.layout.toolbar_with_back);
    }
}
