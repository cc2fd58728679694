/*
 * Binds one notification row: a NotiItem's clicked state and type drive the icon image and
 * background, the row highlight and the message text. Each setter records what changed as a bit in
 * a dirty-flag set and requests a rebind. executeBindings later takes and clears those flags under
 * the object's lock and pushes fresh values to the views. The constructor marks everything dirty,
 * so the first pass fills every bound view.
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

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.notiCenter.model.NotiItem;
import com.evnetra.hellobot.notiCenter.model.NotiItemType;

import app.notice.holder.NotiItemViewHolder;

public class NotiItemBindingImpl extends NotiItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag get fixed slots 3 and 4 in the bindings
        // array. They are handed to the superclass but never written to here.
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.tv_date, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind. The constructor's call to
     * invalidateAll replaces this all-ones start value with 0x2.
     */
    private long dirtyFlags = -1L;

    public NotiItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. Slot 0 is the root layout, slots 1 and 2 are the
        // tagged icon and message views, and slots 3 and 4 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private NotiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // Tags are cleared after mapping, so the views carry no binding tags once the layout is
        // bound. setRootTag then attaches this binding to the root.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because the full-rebind bit alone already passes
            // executeBindings' mask of 3.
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
        // Only variable id 34 is accepted. Any other id returns false so the caller can tell the
        // variable was not taken, and a value that is not a NotiItem fails the cast.
        if (34 == variableId) {
            setItem((NotiItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable NotiItem item) {
        this.mItem = item;
        synchronized (this) {
            // The flag is set under the same lock executeBindings uses to read and clear it. A
            // change made during a bind pass therefore survives for the next pass.
            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotiItem _item = this.mItem;

        // Mask 3 catches both the item bit and the full-rebind bit. For example, after setItem
        // alone the flags are 0x1, and 0x1 & 3 is non-zero, so all three views refresh.
        long dirtyFlagGroup_1 = (dirtyFlags & 3L);
        boolean isClicked = false;
        int iconBackgroundRes = 0;
        int iconDrawableRes = 0;
        int descriptionRes = 0;

        if (dirtyFlagGroup_1 != 0L) {
            NotiItemType item_Type = null;
            // With a null item, clicked stays false and the type stays null, so the three resource
            // ids below unbox from null to 0.
            if (_item != null) {
                isClicked = _item.isClicked();
                item_Type = _item.getType();
            }

            Integer val_Type_getIconBackgroundRes = null;
            Integer val_Type_getIconDrawableRes = null;
            Integer val_Type_getDescriptionRes = null;
            if (item_Type != null) {
                val_Type_getIconBackgroundRes = item_Type.getIconBackgroundRes();
                val_Type_getIconDrawableRes = item_Type.getIconDrawableRes();
                val_Type_getDescriptionRes = item_Type.getDescriptionRes();
            }
            // safeUnbox turns a null Integer into 0 instead of throwing.
            iconBackgroundRes = ViewDataBinding.safeUnbox(val_Type_getIconBackgroundRes);
            iconDrawableRes = ViewDataBinding.safeUnbox(val_Type_getIconDrawableRes);
            descriptionRes = ViewDataBinding.safeUnbox(val_Type_getDescriptionRes);
        }
        if ((dirtyFlagGroup_1) != 0) {
            NotiItemViewHolder.ImageBinder.setImageAndBackground(this.icon, iconBackgroundRes, iconDrawableRes);
            NotiItemViewHolder.ImageBinder.setBackgroundHighlight(this.rootLayout, isClicked);
            this.messageText.setText(descriptionRes);
        }
    }

/* flag mapping
    flag 0 (0x1L): item
    flag 1 (0x2L): null
flag mapping end*/
}
