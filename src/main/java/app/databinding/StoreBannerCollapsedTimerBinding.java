/*
 * Holds the one TextView that a subclass maps from its layout. The subclass passes the root view
 * and the observable-field count up to ViewDataBinding, and this class keeps the TextView in a
 * public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes a single TextView with no layout variables, so a subclass only needs to bind views.
 */
public abstract class StoreBannerCollapsedTimerBinding extends ViewDataBinding {
    public final TextView text;

    protected StoreBannerCollapsedTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
