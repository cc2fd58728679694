/*
 * Builds the native ad row binding from an inflated view. mapBindings collects the tagged views
 * into a seven-slot array, and each slot is then cast into the matching base-class field. With no
 * variables and no observed data, the dirty flag only records whether the initial rebind pass is
 * still pending. The constructor marks it pending through invalidateAll, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Binding for a native ad item that has no variables. It exists only to map the ad views into
 * their fields.
 */
public class ListNativeAdItemBindingImpl extends ListNativeAdItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Slots 1 to 6 plus the root at slot 0 make the 7 passed to mapBindings.
        sViewsWithIds.put(R.id.admob_ad_view, 1);
        sViewsWithIds.put(R.id.constraint_content, 2);
        sViewsWithIds.put(R.id.iv_ads_icon, 3);
        sViewsWithIds.put(R.id.ad_app_title, 4);
        sViewsWithIds.put(R.id.ad_app_text, 5);
        sViewsWithIds.put(R.id.ads_sponsored, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // dirty flag
    private long mDirtyFlags = -1;

    public ListNativeAdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor computes the bindings array and delegates, because the array must
        // exist before the superclass call can receive the views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListNativeAdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means this binding observes no fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.gms.ads.nativead.NativeAdView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
        );
        // Slot 0 is always the root, so the row's top-level ConstraintLayout comes from here
        // rather than from the id table.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, so a caller setting a variable on this
        // row gets the same answer whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags, letting hasPendingBindings
        // report false afterwards.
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
            // Any nonzero value makes hasPendingBindings report true; 1 is the only bit this
            // binding uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
