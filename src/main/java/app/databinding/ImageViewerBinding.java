/*
 * Binds a single PhotoView, which is also the layout root, to an image URL through
 * ViewBindings.loadImageArgb. setImageUrl or setVariable with id 15 stores the URL, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the bits under the lock, and reloads the
 * image when either of the two low bits is set. onFieldChange returns false and no local fields
 * are registered, so only the setters and invalidateAll cause a reload.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;

public class ImageViewerBinding extends FragmentImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ImageViewerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot holds the PhotoView at index 0, because the root view is the PhotoView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }
    private ImageViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[0]
        );
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first pass call the loader even before any URL is set, in
                // which case it passes null.
                this.dirtyFlags = 0x2L;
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
        // The URL is read after the bits are cleared. A setImageUrl landing in between is then
        // loaded now and again on the pass its own bit schedules.
        java.lang.String imageUrl = this.mImageUrl;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.loadImageArgb(this.photoView, imageUrl, false);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 matches the one setImageUrl passes to notifyPropertyChanged. Other ids return
        // false.
        if (15 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
