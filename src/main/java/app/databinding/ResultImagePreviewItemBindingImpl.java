/*
 * Binds a preview item layout (a root, a thumbnail and a card) to a ResultHistoryItemViewModel.
 * setItem watches the item at local field 1, and executeBindings watches the item's image URL
 * field at local field 0. A change to either one sets a dirty bit, and the next pass fetches the
 * URL and reloads the thumbnail. The ClickHandler on the root forwards clicks to the item's
 * onHistoryClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ResultHistoryItemViewModel;
import click.ClickHandler;
import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;

/**
 * Binding for a result image preview; it loads the item's image URL into the thumbnail and
 * forwards clicks.
 */
public class ResultImagePreviewItemBindingImpl extends ResultImagePreviewItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ImageView thumbnailView;
    private final View.OnClickListener clickListener;

    /**
     * Bit 1 is the image URL field, bit 2 the item and bit 4 one-time setup; -1 marks everything
     * dirty at first.
     */
    private long dirtyFlags = -1L;

    static {
        // No included layouts.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the card is found by id, at slot 2. The root and the thumbnail come from tags at
        // slots 0 and 1, which gives the array size of 3 below.
        sViewsWithIds.put(R.id.cv_image, 2);
    }

    public ResultImagePreviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableField<String> ImageUrl = null;
        // The item is read once, so the URL lookup and the image load in this pass use the same
        // item.
        ResultHistoryItemViewModel viewModel = this.mItem;
        // 7 covers all three bits, so any change re-reads the URL field and moves the field 0
        // observer to it.
        if ((7 & dirtyFlags) != 0) {
            // ImageUrl
            if (viewModel != null) {
                ImageUrl = viewModel.getImageUrl();
            }
            // With no item, ImageUrl stays null, and registering null drops the observer on any
            // previous item's field.
            updateRegistration(0, ImageUrl);
        }

        // Bit 4 is only set by invalidateAll, so the listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 4) != 0) {
            // The listener goes on the root layout, so a click anywhere on the item reaches
            // onClick.
            rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            // A missing item or field passes a null URL to the loader.
            ViewBindings.loadImageArgb(thumbnailView, (ImageUrl) != null ? ImageUrl.get() : null, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the setup bit; both masks include 4, so the image still reloads.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        // Slot 0 is the URL field and slot 1 is the item, matching the slots given to
        // updateRegistration. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField) object, branch);
            case 1 :
                return onItemChanged((ResultHistoryItemViewModel) object, branch);
        }
        return false;
    }

    /**
     * Handles slot 0, the image URL field. Only fieldId 0 sets bit 1; any other id leaves the
     * flags alone.
     */
    private boolean onTitleChanged(ObservableField Title, int branch) {
        switch (branch) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 2 falls under mask 7, so the next pass fetches the item's URL field again and
     * re-registers slot 0 on it.
     */
    private boolean onItemChanged(ResultHistoryItemViewModel Item, int branch) {
        switch (branch) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean Click;
        // There is only one click source, so the source id is not checked; a click with no item
        // does nothing.
        Click = this.mItem != null;
        if (Click) {
            this.mItem.onHistoryClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable 55 is the only one this layout takes, and it is routed to setItem.
        boolean retValue = true;
        switch (variableId) {
            case 55:
                setItem(((ResultHistoryItemViewModel) variable));
                break;
            default:
                retValue = false;
                break;
        }
        return retValue;
    }

    @Override
    public void setItem(ResultHistoryItemViewModel Item) {
        // The item is watched in slot 1, so its property changes set bit 2 and reload the image.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Observers of this binding are notified with id 55, the same id setVariable accepts.
        notifyPropertyChanged(55);
        super.requestRebind();
    }


    /**
     * The 2 is the number of watched fields, slots 0 and 1 in onFieldChange. The card from slot 2
     * goes to the base class.
     */
    private ResultImagePreviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                2,
                (androidx.cardview.widget.CardView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (android.widget.ImageView) bindings[1];
        this.thumbnailView.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id this binding creates.
        this.clickListener = new ClickHandler(this, 1);
        // invalidateAll runs last, so the listener field is already set when the first pass
        // attaches it.
        invalidateAll();
    }
}
