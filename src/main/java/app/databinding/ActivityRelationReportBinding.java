/*
 * Base binding that holds one final WebView reference, set once by the subclass constructor, and
 * declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing a single WebView; it adds no variables.
 */
public abstract class ActivityRelationReportBinding extends ViewDataBinding {

    protected ActivityRelationReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
    @NonNull
    public final WebView webView;

}
