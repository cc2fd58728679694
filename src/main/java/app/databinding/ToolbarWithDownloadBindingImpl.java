/*
 * Writes a single title string into the header's text view. setTitle stores the value, raises its
 * bit and requests a rebind. executeBindings copies and clears the flags under the lock and sets
 * the text when either the title bit or the full-rebind bit is set. The close and download buttons
 * are only looked up and handed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.BackButton;

/**
 * Binds a header whose only bound value is the title text. Bit 0x1 is the title and 0x2 a full
 * rebind.
 */
public class ToolbarWithDownloadBindingImpl extends ToolbarWithDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Close and download buttons are mapped by id into slots 2 and 3 for the base class;
        // nothing binds data to them.
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.btn_download, 3);
    }
    /**
     * Starts with every bit set, so a pending-binding check before the first pass reports true.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Four slots: the root layout, the title text, and the two buttons mapped by id.
     */
    public ToolbarWithDownloadBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor takes the slot-3 view first and the slot-2 view second, so the argument
     * order differs from the slot order.
     */
    private ToolbarWithDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (BackButton) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the title is written once even if setTitle never runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask in executeBindings, so a full invalidation rewrites
                // the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 must match the id in setTitle's notifyPropertyChanged.
        if (53 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Example: setTitle("A") sets bit 0x1; 0x1 & 0x3 is nonzero, so the next pass writes A.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing can mark the binding dirty through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a later setTitle raises 0x1 again for the next pass.
        String title = this.mTitle;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null title is passed straight to setText, which clears any earlier text.
                TextBindingAdapter.setText(this.mboundView1, title);
        }
    }

}
