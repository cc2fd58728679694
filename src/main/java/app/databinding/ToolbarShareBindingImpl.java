/*
 * Turns the copy URL and label into view state for the share toolbar. Each setter stores its
 * value, raises its dirty bit and asks for a rebind. executeBindings later takes the bits under
 * the lock, clears them, and writes only the parts whose bits are set. The copy URL drives both
 * the copy button's URL and its visibility, while the label feeds both the button and the text
 * view. The close button has no binding and is only exposed as a base field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.util.custom.CloseButton;
import com.evnetra.hellobot.util.custom.UrlCopyButton;

/**
 * Binds the copy url and label strings to the copy button and label text; the close button is
 * reached by id only.
 */
public class ToolbarShareBindingImpl extends ToolbarShareBinding  {

    /**
     * With no included layouts, mapBindings walks only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The close button gets slot 3 because it has an id but no binding expression.
        sViewsWithIds.put(R.id.closeButton, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.TextView labelText;

    public ToolbarShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: container, label text, copy button, and the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2 and 3 go to the base class fields, and slots 0 and 1 are kept in this class.
     */
    private ToolbarShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UrlCopyButton) bindings[2]
            , (CloseButton) bindings[3]
            );
        // Each bound view's tag is cleared before setRootTag runs, so only the root ends up tagged
        // with this binding.
        this.copyButton.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 means "bind everything"; both the 0x5 and 0x6 masks include it, so
                // every block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is owed; the flags go back to zero only in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 and 53 are the variable ids for copyUrl and label; any other id returns false so the
        // caller can try elsewhere.
        if (47 == variableId) {
            setCopyUrl((String) variable);
        }
        else if (53 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change can
        // ever be reported here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during
            // binding raises a bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared; a value set after this read still has its
        // bit raised for the next pass.
        String copyUrl = mCopyUrl;
        String label = mLabel;
        // Example: a null or empty copyUrl gives a length of 0, so the button is hidden; a
        // 5-character url gives 5 > 0, so it is shown.
        boolean copyButtonVisible = false;

        // Mask 0x5 is the copyUrl flag plus the full-rebind flag, so an invalidateAll also
        // recomputes visibility.
        if ((dirtyFlags & 0x5L) != 0) {
                    // the copy button is shown only for a non-empty url
                    copyButtonVisible = ((copyUrl != null) ? copyUrl.length() : 0) > 0;
        }
        // Example: setCopyUrl alone leaves the flags at 0x1, so this block runs and the label
        // block (0x6) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            this.copyButton.setCopyUrl(copyUrl);
            app.binding2.ViewBindings.setViewVisibility(this.copyButton, copyButtonVisible, false);
        }
        // The label goes to both the copy button and the label text view, so they always get the
        // same value.
        if ((dirtyFlags & 0x6L) != 0) {

            this.copyButton.setLabel(label);
            adapters.TextBindingAdapter.setText(this.labelText, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): copyUrl
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void setCopyUrl(@Nullable String CopyUrl) {
        // Assigned before the flag is raised so the rebind reads the new value.
        this.mCopyUrl = CopyUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying with the same id used in setVariable tells outer observers this property
        // changed.
        notifyPropertyChanged(47);
        // requestRebind only schedules the pass; the views change when executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Example: setLabel after setCopyUrl leaves 0x3, so the next pass runs both the URL
            // block and the label block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
