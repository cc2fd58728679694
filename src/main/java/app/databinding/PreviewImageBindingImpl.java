/*
 * Binds a single image URL to an image view, loading it as a rounded image with a placeholder
 * drawable and a corner radius read from resources. setImageUrl stores the URL, marks it dirty and
 * asks for a rebind. executeBindings snapshots and clears the flags under the object's lock. It
 * reloads the image when either the URL bit or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;

public class PreviewImageBindingImpl extends SkillPreviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks the URL as changed and 0x2 marks a full rebind. The constructor's call to
     * invalidateAll replaces the all-ones start value with 0x2.
     */
    private long dirtyFlags = -1L;

    public PreviewImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: slot 0 is the root layout and slot 1 is the tagged image view. No
        // views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private PreviewImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Variable id 15 is the only one accepted. Other ids return false, and a value that is not
        // a String fails the cast.
        if (15 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String _imageUrl) {
        this.mImageUrl = _imageUrl;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // The field is cleared inside the lock, so any setter that runs while this pass works
            // sets a fresh bit and triggers another pass.
            this.dirtyFlags = 0;
        }
        String _imageUrl = this.mImageUrl;

        // Mask 3 covers the URL bit and the full-rebind bit. The first pass after construction
        // therefore loads the image even if no URL was set, passing null.
        if ((dirtyFlags & 3L) != 0) {
            ImageView imageView = this.image;
            // The placeholder drawable is resolved through AppCompatResources with the image
            // view's context. getDimension returns the radius already converted to pixels as a
            // float.
            ViewBindings.loadRoundedImage(
                    imageView,
                    _imageUrl,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.img_hellobot_place_holder),
                    this.image.getResources().getDimension(R.dimen.preview_radius)
            );
        }
    }

/* flag mapping
    flag 0 (0x1L): imageUrl
    flag 1 (0x2L): null
flag mapping end*/
}
