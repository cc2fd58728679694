/*
 * Holds a ProgressBar and a LinearLayout content container taken by the constructor. Unlike the
 * other bindings, it declares no inflate helpers and no data variable, so an instance comes only
 * through a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {

    protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
    }

    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;
}
