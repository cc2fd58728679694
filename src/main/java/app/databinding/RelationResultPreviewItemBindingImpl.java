/*
 * Binds one preview item to an ItemViewModel. A ShapeableImageView shows an image loaded from the
 * item's preview-URL field, and an ImageView background is shown or hidden from its private flag.
 * setItem registers the item on observable slot 2 and marks it dirty. executeBindings then
 * registers slots 0 and 1 on the item's current fields, so later changes to those fields reach
 * onFieldChange and set only their own bit. Each pass copies and clears the flags under the lock,
 * rereads only what the set bits need and updates just the affected view, while root clicks go
 * through onClick to the bound item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import click.ClickHandler;
import com.google.android.material.imageview.ShapeableImageView;
import app.binding2.ViewBindings;
import app.relationreports.ItemViewModel;

/**
 * Binds a profile-image list item to ItemViewModel, observing its title and selected fields.
 */
public class RelationResultPreviewItemBindingImpl extends RelationResultPreviewItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener rootClickListener;

    /**
     * All bits set so the first pass binds both views and attaches the root click listener.
     */
    private long dirtyFlags = -1L;

    public RelationResultPreviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 here sizes the array of views mapBindings returns, indexed 0 to 2 below; it is
        // separate from the 3 observable slots passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private RelationResultPreviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: title, selected and the item itself.
        super(bindingComponent, root, 3
                , (ImageView) bindings[2]
                , (ShapeableImageView) bindings[1]
        );
        this.background.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.rootClickListener = new ClickHandler(this, 1);
        // Leaves only the full-rebind bit set for the first pass, replacing the all-ones starting
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; it passes both the title mask 13 and the selected mask
            // 14.
            dirtyFlags = 0x8L;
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
        // 55 is the same id setItem passes to notifyPropertyChanged; any other id is reported as
        // not set.
        if (55 == variableId) {
            setItem((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemViewModel item) {
        // Registering before assignment moves slot 2 off the previous item so its notifications
        // stop marking this binding.
        updateRegistration(2, item);
        // mItem is inherited and is the field both executeBindings and onClick read.
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 2 :
                // Slot 2 is the item; any field id other than 0 is ignored, so only whole-object
                // notifications trigger a rebind.
                return onChangeViewModel((ItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reached through slot 0, which executeBindings points at the item's preview-URL field; a
     * value change arrives with fieldId 0 and sets 0x1.
     */
    private boolean onChangeTitle(ObservableField item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 follows the item's private flag and sets 0x2, which only the visibility step uses.
     */
    private boolean onChangeSelected(ObservableBoolean item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ItemViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every step in this pass sees the same item.
        ItemViewModel _item = this.mItem;
        ObservableBoolean itemSelected = null;
        String title = null;
        boolean selected;

        // 15 covers all four bits; with none set nothing is read, title stays null and selected
        // false.
        if ((dirtyFlags & 15L) != 0) {
            // 13 = item(0x4) | rebind(0x8) | title(0x1): a selected change alone skips reloading
            // the image.
            if ((dirtyFlags & 13L) != 0) {
                ObservableField itemTitle;
                if (_item != null) {
                    // With no item, itemTitle stays null, which unregisters slot 0 and gives the
                    // image a null source.
                    itemTitle = _item.getPreviewImageUrl();
                } else {
                    itemTitle = null;
                }
                // Re-registering slot 0 follows the current item's title field, so changing items
                // drops the old observer.
                updateRegistration(0, itemTitle);
                if (itemTitle != null) {
                    title = (String) itemTitle.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // 14 = item(0x4) | rebind(0x8) | selected(0x2).
            if ((dirtyFlags & 14L) != 0) {
                if (_item != null) {
                    // A missing item leaves itemSelected null, which unregisters slot 1 and leaves
                    // selected false.
                    itemSelected = _item.getPrivateFlag();
                }
                updateRegistration(1, itemSelected);
                if (itemSelected != null) {
                    selected = itemSelected.get();
                } else {
                    // Example: flags of 0x2 alone pass mask 14 but not 13, so only the private
                    // flag is reread and only the background's visibility changes.
                    selected = false;
                }
            } else {
                selected = false;
            }
        } else {
            selected = false;
        }
        if ((dirtyFlags & 14L) != 0) {
            ViewBindings.setViewVisibility(this.background, selected, false);
        }
        if ((dirtyFlags & 13L) != 0) {
            // The title string is what is passed as the image source here.
            ViewBindings.loadImageArgb(this.thumbnail, title, false);
        }
        // Only a full rebind reaches here, so the listener is attached on the first pass and after
        // invalidateAll, never on an item change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemViewModel item = this.mItem;
        // A click with no item bound does nothing.
        if (item != null) {
            // Acts on the item bound at click time, not the one present when the listener was
            // attached.
            item.reportSelected();
        }
    }

/* flag mapping
    flag 0 (0x1L): item.title
    flag 1 (0x2L): item.selected
    flag 2 (0x4L): item
    flag 3 (0x8L): null
flag mapping end*/
}
