/*
 * Binds a ShareChannelItemViewModel to one ImageButton: the item's image-resource ObservableInt
 * sets the button image, and a click calls the item's onShareClick. setItem registers the item in
 * slot 1. executeBindings reads getChannelImageResource(), registers it in slot 0 and loads its
 * value with ViewBindings.loadImageResource. Clicks reach onClick through the ClickHandler built
 * in the constructor with source id 1, and that listener is attached only on a full-rebind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.share.ui.ShareChannelItemViewModel;
import click.ClickHandler;

/**
 * Generated-style binding for a single image button; dirty bits are 0x1 for the image-resource
 * observable, 0x2 for the item and 0x4 for a full rebind.
 */
public class ShareItemCircleBindingImpl extends ShareItemCircleBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @NonNull
    private final View.OnClickListener mClickListener;
    // status bit flags
    private long mDirtyFlags = -1L;

    public ShareItemCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the root layout and index 1 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ShareItemCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: slot 0 is the image resource ObservableInt and slot 1 is
        // the item.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[1]
        );
        this.button.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; it is the only bit that attaches the click listener.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is the shared variable id also sent to notifyPropertyChanged; any other id is
        // reported as not handled.
        if (55 == variableId) {
            setItem((ShareChannelItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ShareChannelItemViewModel Item) {
        // Registration slot 1 must match case 1 in onFieldChange, or item changes are missed.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 only ever holds the ObservableInt registered in executeBindings, and slot
                // 1 the item from setItem, so each cast matches its slot.
                return onChangeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModel((ShareChannelItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        // Field id 0 is the whole-value change id, which an ObservableInt sends when set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ShareChannelItemViewModel Item, int fieldId) {
        // Only a whole-item change counts; a change reported under a single property id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareChannelItemViewModel item = this.mItem;
        // Stays 0 when there is no item or no image observable, so loadImageResource is then
        // called with 0.
        int CountImageResource = 0;
        ObservableInt Count = null;

        // 0x7 covers any change, so the image observable is re-read and re-registered whenever the
        // item, its image or everything changes.
        if ((dirtyFlags & 0x7L) != 0) {


            if (item != null) {
                // read item.getImageResource()
                Count = item.getChannelImageResource();
            }
            // A null Count still registers, which drops the listener on the previous observable.
            updateRegistration(0, Count);


            if (Count != null) {
                // read item.getImageResource().get()
                CountImageResource = Count.get();
            }
        }
        // Example: setItem alone gives 0x2, which passes the 0x7 checks but not this one, so the
        // image is reloaded and the listener already on the button is kept; only an invalidateAll
        // pass (0x4) sets it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindings.loadImageResource(this.button, CountImageResource, false);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ShareChannelItemViewModel item = this.mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // The item is read once into a local, so a concurrent setItem(null) cannot cause an NPE
        // between the check and the call.
        itemJavaLangObjectNull = (item) != (null);
        // With no item set, a click does nothing.
        if (itemJavaLangObjectNull) {
            item.onShareClick();
        }
    }
}
