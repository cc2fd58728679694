/*
 * Holds the view references and the two bindable strings, copy URL and label, for a share toolbar
 * binding. The setters are abstract, and the subclass must write mCopyUrl and mLabel in them so
 * the getters return the last value set.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.util.custom.CloseButton;
import com.evnetra.hellobot.util.custom.UrlCopyButton;

/**
 * Base binding for toolbar_with_share: copy and close buttons, bound to the url to copy and the label.
 */
public abstract class ToolbarShareBinding extends ViewDataBinding {

    // views
    @NonNull
    public final UrlCopyButton copyButton;

    @NonNull
    public final CloseButton closeButton;

    @Bindable
    protected String mCopyUrl;

    @Bindable
    protected String mLabel;

    /**
     * The views arrive already found, so both fields stay fixed for the binding's life;
     * localFieldCount goes to the superclass unchanged.
     */
    protected ToolbarShareBinding(Object bindingComponent, View root, int localFieldCount, UrlCopyButton copyButton, CloseButton closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.copyButton = copyButton;
        this.closeButton = closeButton;
    }

    public abstract void setCopyUrl(@Nullable String copyUrl);

    @Nullable
    public String getCopyUrl() {
        return mCopyUrl;
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return mLabel;
    }
}
