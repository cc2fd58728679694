/*
 * Wraps an already inflated toolbar view that holds a BackButton, an optional icon and a bindable
 * title string. Callers bind an existing view through bind and then call setTitle, whose concrete
 * subclass stores the text in mTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.BackButton;

public abstract class ToolbarWithDownloadBinding extends ViewDataBinding {

    @Nullable
    public final ImageView icon;
    @NonNull
    public final BackButton backButton;
    @Bindable
    protected String mTitle;

    protected ToolbarWithDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, BackButton backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.backButton = backButton;
    }

    public abstract void setTitle(@Nullable String title);

    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ToolbarWithDownloadBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ToolbarWithDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.toolbar_with_download.
        return (ToolbarWithDownloadBinding) ViewDataBinding.bind(component, view, R.layout.toolbar_with_download);
    }
}
