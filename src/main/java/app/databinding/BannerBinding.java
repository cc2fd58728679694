/*
 * Binds a banner layout holding an action button, a nested scroll host and a ViewPager2. Its only
 * binding work is passing the button and a ratio of 0.66 to
 * FeatureBannerViewHolder.BannerLayoutHelper.applyWidthRatio. It declares no variables:
 * setVariable returns true for every id without storing anything. A pass does work only when bit
 * 0x1 is set, which happens at construction and through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.home.holder.FeatureBannerViewHolder;

public class BannerBinding extends HomeFeaturedBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the scroll host and the pager at slots 2 and 3, beside the root at 0 and the button
        // at 1.
        sViewsWithIds.put(R.id.nested_scrollable_host, 2);
        sViewsWithIds.put(R.id.pager_banner, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count for the root, the button, the host and the pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.evnetra.hellobot.util.viewpager.NestedScrollableHost) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this class uses, so invalidateAll is the only way besides
                // the initial all-ones value to make executeBindings apply the ratio again.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock so that an invalidateAll racing with a
            // pass still leaves a bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            // Runs once per invalidation. Nothing else sets 0x1, so later passes skip this call.
            FeatureBannerViewHolder.BannerLayoutHelper.applyWidthRatio(this.actionButton, 0.66f);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
