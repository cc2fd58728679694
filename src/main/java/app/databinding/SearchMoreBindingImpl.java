/*
 * Binds a "more" button from two variables: a Boolean whose value is handed to the visibility
 * helper, and a title that is formatted into a string resource and passed to a bold-highlight
 * helper. Each setter sets its own dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the object's lock. It updates only the parts whose own bit, or the
 * full-rebind bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;

public class SearchMoreBindingImpl extends SearchMoreButtonItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 is enabled, 0x2 is title and 0x4 is a full rebind. The constructor's call to
     * invalidateAll replaces the all-ones start value with 0x4.
     */
    private long dirtyFlags = -1L;

    public SearchMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: slot 0 is the root layout and slot 1 is the tagged button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private SearchMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
        );
        this.moreButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 28 and 46 map to enabled and title. Any other id returns false, and a value of the
        // wrong type fails the cast.
        if (28 == variableId) {
            setEnabled((Boolean) variable);
        } else if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean _enabled) {
        this.mEnabled = _enabled;
        synchronized (this) {
            // Only this bit and the full-rebind bit reach the visibility update, so changing
            // enabled does not rebuild the button text.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String _title) {
        this.mTitle = _title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean _enabled = this.mEnabled;
        String _title = this.mTitle;

        // Mask 5 is enabled or full rebind, and mask 6 is title or full rebind. For example, after
        // setTitle alone the flags are 0x2. Then 0x2 & 5 is 0, so visibility is left alone, while
        // 0x2 & 6 is 2, so the text is rebuilt.
        long enabledFlags = dirtyFlags & 5L;
        // safeUnbox turns a null Boolean into false.
        boolean enabledValue = enabledFlags != 0L ? ViewDataBinding.safeUnbox(_enabled) : false;
        long titleFlags = dirtyFlags & 6L;
        // The title is the format argument of the button's string resource. A null title is still
        // passed to the formatter.
        String buttonText = titleFlags != 0L
                ? this.moreButton.getResources().getString(R.string.search_screen_button_more, _title)
                : null;

        if (titleFlags != 0) {
            // setBoldHighlight receives both the formatted text and the raw title.
            ViewBindings.setBoldHighlight(this.moreButton, buttonText, _title);
        }
        if (enabledFlags != 0) {
            ViewBindings.setViewVisibility(this.moreButton, enabledValue, false);
        }
    }

/* flag mapping
    flag 0 (0x1L): enabled
    flag 1 (0x2L): title
    flag 2 (0x4L): null
flag mapping end*/
}
