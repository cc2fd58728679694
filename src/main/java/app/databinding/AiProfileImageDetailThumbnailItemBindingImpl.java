/*
 * Generated data-binding implementation for an image thumbnail item. setImage or setVariable
 * stores an AiProfileDetailImage, marks a dirty bit and requests a rebind. executeBindings later
 * reads the image's selected flag and applies it to the overlay's visibility. Dirty bits are read
 * and cleared under the object lock, so a setter called during a pass is either seen in that pass
 * or left for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.aiprofile.model.AiProfileDetailImage;

import app.binding2.ViewBindings;

/**
 * Binds one AI profile image item: the selection overlay is visible while the image is selected.
 */
public class AiProfileImageDetailThumbnailItemBindingImpl extends AiProfileImageDetailThumbnailItemBinding {

    /**
     * No included layouts; only the image view is looked up by id, in slot 2, with the overlay in
     * slot 1 and the root in 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image id to slot 2, so mapBindings places that view at bindings[2] for the super
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_ai_profile_image, 2);
    }
    /**
     * Bits: 0x1 image variable, 0x2 full rebind; -1 forces the first bind.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;


    public AiProfileImageDetailThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: 0 root, 1 overlay, 2 image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AiProfileImageDetailThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Local field count 0: nothing observable is registered, so only setImage or invalidateAll
        // trigger a rebind.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.view.View) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags on the two views that were found through layout tags; the image
        // view was found by id.
        this.mboundView0.setTag(null);
        this.selectionOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * There are no observed slots, so no field change is handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null image the overlay is hidden. A change of selected on the same image object
        // is not seen until setImage is called again.
        boolean ImageSelectedGet = false;
        AiProfileDetailImage Image = this.mImage;

        // Mask 0x3 passes for a setImage change (0x1) or a full rebind (0x2). For example, the
        // first pass after construction has dirtyFlags 2, so 2 & 3 = 2 and the overlay is bound.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Image != null) {
                    // read Image.selected
                    ImageSelectedGet = Image.getSelected();
                }
        }

            if ((dirtyFlags & 0x3L) != 0) {
                ViewBindings.setViewVisibility(this.selectionOverlay, ImageSelectedGet, false);
            }
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 34 is the generated id of the image variable; any other id is rejected.
        if (34 == variableId) {
            setImage((AiProfileDetailImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(AiProfileDetailImage Image) {
        this.mImage = Image;
        synchronized(this) {
            // OR keeps any pending full-rebind bit, so a setImage right after invalidateAll still
            // ends in a pass covering both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 34, the same id setVariable accepts, before the rebind is
        // requested.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
}
