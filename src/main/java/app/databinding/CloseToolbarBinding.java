/*
 * Abstract binding for a toolbar with a CloseButton, holding the button as a final field and a
 * bindable title string. setTitle is left to a subclass, and getTitle returns the stored value,
 * which is null until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.util.custom.CloseButton;

public abstract class CloseToolbarBinding extends ViewDataBinding {

    @Bindable
    protected String title;

    @NonNull
    public final CloseButton closeButton;


    protected CloseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, CloseButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }

    public abstract void setTitle(@Nullable String title);

    public String getTitle() {
        return title;
    }

}
