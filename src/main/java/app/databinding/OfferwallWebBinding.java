/*
 * Declares the views of the URL share sheet, including the already inflated preview binding, and a
 * WebViewModel slot that subclasses fill through setShareUrl. The constructor only stores the
 * references it is given. getShareUrl returns whatever the last setter stored, and null before
 * that.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.util.custom.CloseButton;
import com.evnetra.hellobot.util.custom.UrlCopyButton;

import web.WebViewModel;

/**
 * Abstract binding for the URL share layout; previewView is a nested binding rather than a plain
 * view.
 */
public abstract class OfferwallWebBinding extends ViewDataBinding {

    /**
     * Nested LayoutWebviewBinding is passed in already inflated, so this class does not own its
     * inflation.
     */
    protected OfferwallWebBinding(Object _bindingComponent, View _root, int _localFieldCount, CloseButton closeButton, UrlCopyButton copyButton, LayoutWebviewBinding previewView, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.copyButton = copyButton;
        this.previewView = previewView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * Implementations keep the model in shareUrl and apply it to the views.
     */
    public abstract void setShareUrl(WebViewModel shareUrl);

    public WebViewModel getShareUrl() {
        return shareUrl;
    }

    /**
     * Public and final, so callers reach the views directly but the references never change after
     * construction.
     */
    public final CloseButton closeButton;
    public final UrlCopyButton copyButton;
    public final LayoutWebviewBinding previewView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    /**
     * Set by setShareUrl implementations and returned by getShareUrl.
     */
    protected WebViewModel shareUrl;
}
