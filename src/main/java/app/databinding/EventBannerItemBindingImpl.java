/*
 * Fills an event banner row from one EventBannerUiItem: the card background color, an image loaded
 * from a URL through BindingAdapters, and a title and a subtitle. setItem stores the item, marks
 * bit 0x1, notifies variable 34 and requests a rebind, while the constructor's invalidateAll marks
 * 0x2 for the first pass. executeBindings takes and clears the flags under the object lock and
 * reads all four values from the item once. It then writes all four views together, so the row
 * never mixes data from an old item and a new one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnetra.hellobot.home.model.EventBannerUiItem;

import binding.BindingAdapters;

/**
 * Data-binding implementation for an event banner row. Bit 0x1 marks the item and bit 0x2 marks a
 * full invalidate. Nothing is observed, so onFieldChange always returns false.
 */
public class EventBannerItemBindingImpl extends EventBannerItemBinding {

    /**
     * There are no included layouts, and every view is reached through its binding slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final CardView mCardView;
    @NonNull
    private final ImageView mImageView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public EventBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers binding indices 0 to 4. There are no id-only views, so sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EventBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The item is a plain value, not LiveData.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clears the binding tag that mapBindings used to find each view.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCardView = (CardView) bindings[1];
        this.mCardView.setTag(null);
        this.mImageView = (ImageView) bindings[2];
        this.mImageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Invalidate through requestRebind
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is locked so the check agrees with setItem and executeBindings, which change
        // the flags under the same lock.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen in one locked step. A setItem that races with this
        // pass sets 0x1 again and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the field once, so the null check and every getter below use the same item even if
        // setItem runs in the meantime.
        EventBannerUiItem uiItem = this.mItem;
        // 0x3 is the item bit plus the invalidate bit. Either one rebinds every view.
        long dirtyItem = dirtyFlags & 0x3L;
        int backgroundColor;
        String uiItemSubText;
        String uiItemImageUrl;
        String uiItemMainText;

        // A null item resets the views: background color 0, no image URL, empty texts. A recycled
        // row therefore does not keep stale content.
        if (dirtyItem != 0L && uiItem != null) {
            // read item.getBackgroundColor()
            backgroundColor = uiItem.getBackgroundColor();
            // read item.subText
            uiItemSubText = uiItem.getSubText();
            // read item.imageUrl
            uiItemImageUrl = uiItem.getImageUrl();
            // read item.mainText
            uiItemMainText = uiItem.getMainText();
        } else {
            uiItemSubText = null;
            backgroundColor = 0;
            uiItemMainText = null;
            uiItemImageUrl = null;
        }
        // Views are written only when a bit was taken, so a pass with no pending bits leaves them
        // unchanged.
        if (dirtyItem != 0L) {
            this.mCardView.setCardBackgroundColor(backgroundColor);
            BindingAdapters.loadImageArgb(this.mImageView, uiItemImageUrl, false);
            TextViewBindingAdapter.setText(this.titleText, uiItemMainText);
            TextViewBindingAdapter.setText(this.subtitleText, uiItemSubText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34 is the generated id for the item variable.
        if (34 == variableId) {
            setItem((EventBannerUiItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable EventBannerUiItem item) {
        // The item is stored before the bit is set, so the pass triggered by requestRebind reads
        // the new value.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
}
