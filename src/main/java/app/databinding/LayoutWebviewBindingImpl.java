/*
 * Binds a web screen's toolbar, buttons and progress bar to a WebViewModel. setWebContent, or a
 * change in one of the model's four ObservableBooleans, sets a dirty bit and requests a rebind.
 * executeBindings then copies and clears the bits and rereads and re-registers only the
 * observables whose mask matches. It updates the two buttons' enabled states and the visibility of
 * the toolbar and progress bar. Clicks flow the other way: each button's ClickHandler carries an
 * id from 1 to 3 and calls onClick, which forwards to the model's goBack, goForward or reload.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import web.WebViewModel;
import app.binding2.ViewBindings;
import click.ClickHandler;

/**
 * Implements ClickHandler.Listener so that the three handlers built in the constructor call back
 * into onClick with their ids.
 */
public class LayoutWebviewBindingImpl extends LayoutWebviewBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The web view has an id but no binding expression, so mapBindings places it at index 6 of
        // the 7 slots.
        sViewsWithIds.put(R.id.webview, 6);
    }

    /**
     * Starts at all ones so that any bit test is true until the first invalidateAll narrows the
     * flags.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout layoutRoot;
    /**
     * Shown or hidden in executeBindings according to getLoading; callers have no access to it.
     */
    private final ProgressBar progressBar;
    /**
     * The three handlers map to buttons by sourceId: 1 is back, 2 is forward and 3 is reload, both
     * where they are attached in executeBindings and in onClick.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;

    @SuppressWarnings("unchecked")
    public LayoutWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The seven mapped views are: 0 the root, 1 the toolbar, 2 to 4 the buttons, 5 the
        // progress bar and 6 the web view.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding can register, local field ids 0 to
        // 4.
        super(bindingComponent, root, 5
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (WebView) bindings[6]
        );
        // Clearing the tags that mapBindings used to find the views leaves them free for other
        // code.
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.reloadButton.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.toolbarLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        thirdClickListener = new ClickHandler(this, 3);
        // Runs after the handlers exist, so the first pass, which attaches them, never sees them
        // as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is the full-rebind bit. Every mask used in executeBindings includes it,
            // so all views are refreshed and the click listeners are set.
            dirtyFlags = 0x20L;
        }
        // Only schedules executeBindings, so several changes share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value from construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the only variable id this layout accepts; any other id returns false so the caller
        // can try elsewhere.
        if (55 == variableId) {
            // A value that is not a WebViewModel throws ClassCastException at this cast.
            setWebContent((WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWebContent(@Nullable WebViewModel WebContent) {
        // Moves slot 4 onto the new model, or drops it on null, so that changes to the old model
        // stop marking this binding dirty.
        updateRegistration(4, WebContent);
        this.webContent = WebContent;
        synchronized (this) {
            // Together with 0x20, the model bit 0x10 is part of every value mask, so a new model
            // re-reads all four observables.
            dirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 55 changed, then schedules the pass.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the model's ObservableBooleans and slot 4 is the model, as registered
        // in executeBindings and setWebContent; the casts rely on that.
        switch (localFieldId) {
            case 0:
                return onChangeBoolean0((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeBoolean1((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeBoolean2((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeBoolean3((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModel((WebViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBoolean0(ObservableBoolean Boolean, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, marks the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolean1(ObservableBoolean Boolean, int fieldId) {
        // Slot 1, forward, marks 0x2, and slots 2 and 3 below mark 0x4 and 0x8, each inside its
        // own read mask.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolean2(ObservableBoolean Boolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolean3(ObservableBoolean Boolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(WebViewModel WebContent, int fieldId) {
        // fieldId 0 is a change of the whole model. Single property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field, and all bit tests below use the snapshot.
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            // hasPendingBindings reads this zeroed field, so it reports false while this pass runs
            // unless a new change arrives.
            this.dirtyFlags = 0;
        }
        // Read once so that every group in this pass uses the same model, even if setWebContent
        // runs meanwhile.
        WebViewModel webContent = this.webContent;
        // All four stay false when the model or an observable is null, which disables the back and
        // forward buttons and passes false to both visibility calls.
        boolean webContentBack = false;
        boolean webContentForward = false;
        boolean webContentReload = false;
        boolean webContentVisible = false;

        // 0x3f is the union of every bit, so this skips all model reads when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each mask is the observable's own bit plus 0x10 and 0x20, so a read happens when
            // that value, the model or everything changed. For example, back uses 0x1|0x10|0x20 =
            // 0x31.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean back = null;
                if (webContent != null) {
                    // read webContent.back
                    back = webContent.getNavigatorVisible();
                }
                // Registering null when the model or the field is absent drops any earlier
                // listener in slot 0. The value then stays false.
                updateRegistration(0, back);
                if (back != null) {
                    webContentBack = back.get();
                }
            }
            // 0x32 is forward's bit 0x2 together with the model and full-rebind bits; slot 1 holds
            // getCanGoForward.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean forward = null;
                if (webContent != null) {
                    // read webContent.forward
                    forward = webContent.getCanGoForward();
                }
                updateRegistration(1, forward);
                if (forward != null) {
                    webContentForward = forward.get();
                }
            }
            // 0x34 uses bit 0x4; slot 2 holds getCanGoBack, stored in the reload local.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean reload = null;
                if (webContent != null) {
                    // read webContent.reload
                    reload = webContent.getCanGoBack();
                }
                updateRegistration(2, reload);
                if (reload != null) {
                    webContentReload = reload.get();
                }
            }
            // 0x38 uses bit 0x8; slot 3 holds getLoading, which drives the progress bar.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean visible = null;
                if (webContent != null) {
                    // read webContent.visible
                    visible = webContent.getLoading();
                }
                updateRegistration(3, visible);
                if (visible != null) {
                    webContentVisible = visible.get();
                }
            }
        }
        // The back button's enabled state follows the reload value and its mask 0x34.
        if ((dirtyFlags & 0x34L) != 0) {
            this.backButton.setEnabled(webContentReload);
        }
        // Listeners are set only on a full rebind, because the handlers are final and never
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backButton.setOnClickListener(firstClickListener);
            this.forwardButton.setOnClickListener(secondClickListener);
            this.reloadButton.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // For example, flags 0x2 from slot 1 pass only the 0x3f and 0x32 tests, so only the
            // forward button is updated.
            this.forwardButton.setEnabled(webContentForward);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The final argument passed to ViewBindings is false at every call site.
            ViewBindings.setViewVisibility(this.progressBar, webContentVisible, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The toolbar's visibility follows the back value, under the back mask 0x31.
            ViewBindings.setViewVisibility(this.toolbarLayout, webContentBack, false);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        WebViewModel webContent = this.webContent;

        // A null model makes every click a no-op. Ids other than 1 to 3 are ignored.
        switch (sourceId) {
            // Example: a tap on the reload button arrives with sourceId 3 from its ClickHandler
            // and calls webContent.reload.
            case 1: {
                if ((webContent != null) ? true : false) {
                    webContent.goBack();
                }
                break;
            }
            case 2: {
                if ((webContent != null) ? true : false) {
                    webContent.goForward();
                }
                break;
            }
            case 3: {
                if ((webContent != null) ? true : false) {
                    webContent.reload();
                }
                break;
            }
        }
    }
}
