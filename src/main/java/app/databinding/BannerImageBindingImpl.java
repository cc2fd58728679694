/*
 * Binds a banner item's image URL to one image view inside a constraint layout root. Setting the
 * item or invalidating sets dirty bits and requests a rebind. executeBindings then takes and
 * clears those bits under the instance lock, loads the URL into the image view, and shows the view
 * only when the URL is non-empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import com.evnetra.hellobot.home_section.model.CategoryUiItem;

public class BannerImageBindingImpl extends CategoryImageBannerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public BannerImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two binding slots are mapped: index 0 is the root layout and index 1 is the image view,
        // as the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.bannerImageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking everything dirty here means the first pass runs even before any item is set,
        // leaving the image hidden with a null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1 bit, but the later 0x3 mask still covers both
            // bits, so the rebind still happens.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 34 is handled, and any other id returns false.
        if (34 == variableId) {
            setBannerItem((CategoryUiItem.BannerImage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBannerItem(CategoryUiItem.BannerImage BannerItem) {
        this.mBannerItem = BannerItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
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
            // Clearing inside the lock means an item set while bindings run raises a fresh bit for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryUiItem.BannerImage bannerItem = mBannerItem;
        String bannerItemImageUrl = null;
        boolean bannerItemImageUrlNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

            if (bannerItem != null) {
                // read bannerItem.imageUrl
                bannerItemImageUrl = bannerItem.getImageUrl();
            }

            // With a null item or an empty URL the length is 0, so the flag is false and the view
            // is hidden.
            bannerItemImageUrlNotEmpty = (bannerItemImageUrl != null ? bannerItemImageUrl.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImageArgb(this.bannerImageView, bannerItemImageUrl, false);
            ViewBindings.setViewVisibility(this.bannerImageView, bannerItemImageUrlNotEmpty, false);
        }
    }
}
