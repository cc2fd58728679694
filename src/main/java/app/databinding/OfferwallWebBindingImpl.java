/*
 * Keeps a URL share sheet in step with a WebViewModel and its observable name, label and enabled
 * fields, and drives an included web preview binding as a child. setShareUrl registers the model
 * in slot 2 and sets bit 0x4. executeBindings then rereads each field, registers it again in its
 * own slot so later changes arrive through onFieldChange, and writes the copy button, title and
 * visibility. After the parent's views are set, the child binding is given the model and runs its
 * own pending work in the same pass. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the child as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapter;
import com.evnetra.hellobot.R;

/**
 * Binding for the URL copy sheet. It owns the included previewView binding and passes
 * invalidation, lifecycle and execution down to it.
 */
public class OfferwallWebBindingImpl extends OfferwallWebBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 4, urlPanel, contains an include of layout_webview, whose binding is placed in slot
        // 5 out of 7 slots in total.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(4, new String[]{"layout_webview"}, new int[]{5}, new int[]{R.layout.layout_webview});
        sViewsWithIds = new SparseIntArray();
        // The close button has no binding expression, so it is looked up by id and placed in slot
        // 6, the last of seven.
        sViewsWithIds.put(R.id.btn_close, 6);
    }
// views

    private final ConstraintLayout rootLayout3;

    /**
     * Slot 4: the container that hosts the included preview; only its tag is cleared here.
     */
    private final ConstraintLayout urlPanel;

    /**
     * -1 marks everything pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    public OfferwallWebBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 outer root, 1 root layout, 2 title, 3 copy button, 4 url panel, 5 preview
        // binding, 6 close button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OfferwallWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local observable slots (0 to 4). The last one, slot 4, belongs to the included layout.
        super(bindingComponent, root, 5
                , (com.evnetra.hellobot.util.custom.CloseButton) bindings[6]
                , (com.evnetra.hellobot.util.custom.UrlCopyButton) bindings[3]
                , (app.databinding.LayoutWebviewBinding) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to locate the views with expressions.
        this.copyButton.setTag(null);
        // Registers previewView as a child binding, so changes in it reach onFieldChange slot 4.
        setContainedBinding(this.previewView);
        // The outer root in slot 0 is separate from the rootLayout field in slot 1, whose
        // visibility is bound.
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.urlPanel = (ConstraintLayout) bindings[4];
        this.urlPanel.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // runs execute pending bindings with dirty flags
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own flags are checked under the lock; the child is asked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The sheet is still pending while the included binding has pending work, even if this
        // binding's own flags are clear.
        if (previewView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the invalidate-all bit. Every section mask (0x25, 0x26, 0x24, 0x2c) includes
            // it.
            mDirtyFlags = 32L;
        }
        // The child is invalidated as well, so a full refresh reaches the web preview too.
        previewView.invalidateAll();
        // Scheduled after the child is invalidated, so the parent's pass runs the child's bindings
        // through executeBindingsOn.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the updateRegistration calls in executeBindings and setShareUrl:
        // name, label, model and enabled.
        switch (localFieldId) {
            case 0 :
                return onChangeUrlCopyViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUrlCopyViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUrlCopyViewModelItem((web.WebViewModel) object, fieldId);
            case 3 :
                return onChangeUrlCopyViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIncludedLayout((app.databinding.LayoutWebviewBinding) object, fieldId);
        }
        // Any slot not listed reports no change.
        return false;
    }
    private boolean onChangeUrlCopyViewModelName(androidx.databinding.ObservableField<java.lang.String> UrlCopyViewModelName, int fieldId) {
        // Only a change reported with id 0 sets bit 0x1 and asks for a rebind; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUrlCopyViewModelLabel(androidx.databinding.ObservableField<java.lang.String> UrlCopyViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the model itself. Its bit 0x4 is in the name, label, preview and enabled masks, so
     * a new model refreshes all of them.
     */
    private boolean onChangeUrlCopyViewModelItem(web.WebViewModel UrlCopyViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUrlCopyViewModelEnabled(androidx.databinding.ObservableBoolean UrlCopyViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, but no section mask includes 0x10. The child still rebinds through
     * executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeIncludedLayout(app.databinding.LayoutWebviewBinding IncludedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes that arrive during the pass set new bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String UrlCopyViewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> urlCopyViewModelName = null;
        boolean urlCopyViewModelNameLength = false;
        boolean urlCopyViewModelEnabled = false;
        java.lang.String UrlCopyViewModelLabel = null;
        androidx.databinding.ObservableField<java.lang.String> urlCopyViewModelLabel = null;
        // Read once, so every section of this pass uses the same model.
        web.WebViewModel urlCopyViewModel = this.shareUrl;
        androidx.databinding.ObservableBoolean urlCopyViewModelEnabled1 = null;

        // 0x2f covers every field bit plus invalidate-all, leaving out only the included-layout
        // bit 0x10.
        if ((dirtyFlags & 0x2fL) != 0) {
            // Example: the name becomes "abc", so bit 0x1 matches 0x25, the name is read again and
            // its length 3 > 0, so the copy button gets the URL and is shown; a null or empty name
            // gives false and hides it.
            if ((dirtyFlags & 0x25L) != 0) {
                if (urlCopyViewModel != null) {
                    // read urlCopyViewModel.name
                    urlCopyViewModelName = urlCopyViewModel.getShareUrlField();
                }
                // Moves the slot 0 listener to the current name field; with no model, null is
                // registered and the old listener is dropped.
                updateRegistration(0, urlCopyViewModelName);


                if (urlCopyViewModelName != null) {
                    // read urlCopyViewModel.name.get()
                    UrlCopyViewModelName = urlCopyViewModelName.get();
                }

                // read urlCopyViewModel.name.get().length()
                urlCopyViewModelNameLength = (UrlCopyViewModelName != null ? UrlCopyViewModelName.length() : 0) > 0;
            }
            // Runs for a label change (0x2), a new model (0x4) or a full rebind (0x20).
            if ((dirtyFlags & 0x26L) != 0) {
                if (urlCopyViewModel != null) {
                    // read urlCopyViewModel.label
                    urlCopyViewModelLabel = urlCopyViewModel.getTitleField();
                }
                // Slot 1 now tracks the current label field, so later label edits set bit 0x2.
                updateRegistration(1, urlCopyViewModelLabel);


                if (urlCopyViewModelLabel != null) {
                    // read urlCopyViewModel.label.get()
                    UrlCopyViewModelLabel = urlCopyViewModelLabel.get();
                }
            }
            // 0x2c combines enabled (0x8), model (0x4) and full rebind (0x20).
            if ((dirtyFlags & 0x2cL) != 0) {
                if (urlCopyViewModel != null) {
                    // read urlCopyViewModel.enabled
                    urlCopyViewModelEnabled1 = urlCopyViewModel.getToolbarVisible();
                }
                // Slot 3 tracks the enabled flag; with no model or no flag, the value stays false.
                updateRegistration(3, urlCopyViewModelEnabled1);


                if (urlCopyViewModelEnabled1 != null) {
                    // read urlCopyViewModel.enabled.get()
                    urlCopyViewModelEnabled = urlCopyViewModelEnabled1.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            // read urlCopyViewModel.name.get()
            this.copyButton.setCopyUrl(UrlCopyViewModelName);

            // Hidden whenever the name is null or empty, since the length check is false for both.
            app.binding2.ViewBindings.setViewVisibility(this.copyButton, urlCopyViewModelNameLength, false);
        }
        // One label read feeds both the copy button label and the title text.
        if ((dirtyFlags & 0x26L) != 0) {
            // read urlCopyViewModel.label.get()
            this.copyButton.setLabel(UrlCopyViewModelLabel);
            // read urlCopyViewModel.label.get()
            TextBindingAdapter.setText(this.titleText, UrlCopyViewModelLabel);
        }
        // Only a model change (0x4) or invalidate-all pushes the model into the preview.
        if ((dirtyFlags & 0x24L) != 0) {
            // read urlCopyViewModel
            this.previewView.setWebContent(urlCopyViewModel);
        }
        // The whole rootLayout's visibility follows the enabled flag, so a missing model or flag
        // gives false.
        if ((dirtyFlags & 0x2cL) != 0) {
            // read urlCopyViewModel.enabled.get()
            app.binding2.ViewBindings.setViewVisibility(this.rootLayout, urlCopyViewModelEnabled, false);
        }
        // Runs the child's pending bindings in the same pass, after the parent has given it the
        // current model.
        ViewDataBinding.executeBindingsOn(previewView);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The parent is set first and then the child, so both bindings share one owner.
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so any LiveData it observes follows the sheet's
        // lifecycle.
        this.previewView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 55 here is setShareUrl's variable. A binding class takes its own value for the shared
        // id.
        if (55 == variableId) {
            // A non-null value of the wrong type fails the cast; null is accepted and clears the
            // model.
            setShareUrl((web.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShareUrl(@Nullable web.WebViewModel ShareUrl) {
        // Moves the slot 2 listener from the previous model to this one before storing it, so the
        // old model's changes stop reaching this binding.
        updateRegistration(2, ShareUrl);
        // Stored in shareUrl, the field that executeBindings reads as urlCopyViewModel.
        this.shareUrl = ShareUrl;
        synchronized(this) {
            // Bit 0x4 is in every section mask, so the next pass rereads name, label and enabled
            // and pushes the model to the preview.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): urlCopyViewModel.name
        flag 1 (0x2L): urlCopyViewModel.label
        flag 2 (0x4L): urlCopyViewModel
        flag 3 (0x8L): urlCopyViewModel.enabled
        flag 4 (0x10L): includedLayout
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
