/*
 * Abstract data-binding base for a layout with no views or variables of its own; the generated
 * subclass supplies the bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings with no declared views or variables; it only passes the constructor arguments
 * through.
 */
public abstract class HomeLoadingItemBinding extends ViewDataBinding {

    protected HomeLoadingItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
