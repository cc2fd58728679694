/*
 * Binds a layout made of a LinearLayout root and one time TextView by extending
 * StoreBannerCollapsedTimerBinding. It declares no binding variables, so a binding pass has
 * nothing to write. The pass only clears the dirty flag that the constructor's invalidateAll sets.
 * setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public class TimeLayoutBindingImpl extends StoreBannerCollapsedTimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.tv_time, 1);
    }

    public TimeLayoutBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the LinearLayout root and slot 1 holds
        // the time TextView passed to the superclass.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, includes, viewsWithIds));
    }

    private TimeLayoutBindingImpl(DataBindingComponent _bindingComponent, View root, @NonNull Object[] bindings) {
        super(_bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value with 0x1, so hasPendingBindings
        // reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // With no variables to read, a pass only resets the flag, which makes hasPendingBindings
        // return false afterward.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This returns true for every variable id and stores nothing, so no value reaches the
        // views.
        boolean variableSet = true;
        return variableSet;
    }
}
