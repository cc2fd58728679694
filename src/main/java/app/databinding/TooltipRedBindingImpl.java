/*
 * Connects a layout made of a title text and a triangle image to its base class without binding
 * any data. The constructor looks up both views by id, passes them on and queues one pass. After
 * that pass runs, hasPendingBindings turns from true to false and nothing raises the flag again,
 * except a later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Binding for a layout with a title text and a triangle image; it declares no variables and no
 * observed fields, so binding only clears the dirty flag.
 */
public class TooltipRedBindingImpl extends TooltipRedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root, so the array built
        // below has 3 entries.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor: 1 for the
        // text and 2 for the image.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_triangle, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public TooltipRedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must cover every slot used below (0 to 2), or the casts read past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The base takes the image before the text, the reverse of their slot order.
     */
    private TooltipRedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag stops the root's binding tag from being read as this view's own tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the only pass this binding needs, since setVariable requests no rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, even though this binding has no variables to store
        // it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; resetting the flag makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag here; setting it marks a pending rebind, which
            // hasPendingBindings then reports.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
